/*
 * Makes a BottomNavigationView always show its item labels and stop shifting its items. It sets
 * the labeled visibility mode and turns horizontal translation off, then changes each item view.
 */
package com.sollevik.dxgooddoctor.util;

import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;

/**
 * Keeps every bottom tab the same width with its label shown.
 */
public class BottomNavigationViewHelper {
    public static void disableShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
        // The menu view is expected as the first child; if it is not there, only the two
        // view-level settings above apply.
        if (view.getChildCount() > 0 && view.getChildAt(0) instanceof BottomNavigationMenuView) {
            BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                if (menuView.getChildAt(i) instanceof BottomNavigationItemView) {
                    BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                    item.setShifting(false);
                    if (item.getItemData() != null) {
                        // The checked state is reapplied from each item's menu entry so its look
                        // matches the new non-shifting mode.
                        item.setChecked(item.getItemData().isChecked());
                    }
                }
            }
        }
    }
}
