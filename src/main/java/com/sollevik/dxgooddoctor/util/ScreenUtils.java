package com.sollevik.dxgooddoctor.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes in pixels.
 */
public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Height of the area the app may use (without the navigation bar). */
    public static int getAvailableScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /** Height of an h x w image shown at screenWidth, keeping its aspect. */
    public static int aheight(int h, int w, int screenWidth) {
        if (w <= 0) return h;
        return screenWidth * h / w;
    }
}
