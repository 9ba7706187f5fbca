/*
 * A small stand-in written for this project, replacing the guide Builder of the NewbieGuide
 * library. Only the members the app calls are here.
 */
package com.app.hubert.guide.core;

import android.app.Activity;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/** Collects the label, the show count and the pages of one guide. */
public class Builder {

    final Activity activity;
    String label = "";
    int showCounts = 1;
    final List<GuidePage> pages = new ArrayList<>();

    public Builder(Activity activity) {
        this.activity = activity;
    }

    /** The name under which the shows of this guide are counted. */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    /** How many times the guide may be shown in all (0 or less: no limit). */
    public Builder setShowCounts(int showCounts) {
        this.showCounts = showCounts;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    /** Shows the first page unless the guide was already shown showCounts times. */
    public Controller show() {
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
