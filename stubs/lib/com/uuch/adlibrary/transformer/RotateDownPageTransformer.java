/*
 * A small stand-in written for this project, replacing RotateDownPageTransformer of the
 * android-adDialog library (com.uuch.adlibrary).
 */
package com.uuch.adlibrary.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Turns the pages beside the current one slightly about their bottom middle. */
public class RotateDownPageTransformer implements ViewPager.PageTransformer {

    private static final float MAX_ROTATION = 20f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setRotation(0);
            return;
        }
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight());
        page.setRotation(MAX_ROTATION * position);
    }
}
