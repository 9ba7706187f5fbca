/*
 * A small stand-in written for this project, replacing NewbieGuide of the NewbieGuide library.
 * Only the members the app calls are here.
 */
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

/** Entry point: NewbieGuide.with(activity).setLabel(..).addGuidePage(..).show(). */
public class NewbieGuide {

    private NewbieGuide() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
