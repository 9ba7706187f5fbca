/*
 * A small stand-in written for this project, replacing HighLight of the NewbieGuide library.
 * Only the members the app calls are here, plus the getters the stand-in reads.
 */
package com.app.hubert.guide.model;

import android.view.View;

/** A view outlined on a guide page, with the outline's shape and corner radius. */
public class HighLight {

    public enum Shape {
        CIRCLE, RECTANGLE, OVAL
    }

    private final View view;
    private final Shape shape;
    private final int round;

    HighLight(View view, Shape shape, int round) {
        this.view = view;
        this.shape = shape == null ? Shape.RECTANGLE : shape;
        this.round = round;
    }

    public View getView() {
        return view;
    }

    public Shape getShape() {
        return shape;
    }

    public int getRound() {
        return round;
    }
}
