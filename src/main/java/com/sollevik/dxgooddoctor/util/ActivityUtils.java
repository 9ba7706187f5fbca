package com.sollevik.dxgooddoctor.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Fragment helpers for activities.
 */
public class ActivityUtils {
    /** Adds the fragment into the container view frameId. */
    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        fragmentManager.beginTransaction().add(frameId, fragment).commit();
    }
}
