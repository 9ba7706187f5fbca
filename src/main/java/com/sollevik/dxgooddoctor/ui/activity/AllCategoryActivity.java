/*
 * Hosts AllCategoryFragment through FragmentHostActivity, which adds the fragment and sets the
 * title.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.support.v4.app.Fragment;

import com.sollevik.dxgooddoctor.ui.fragment.AllCategoryFragment;

/**
 * Hosts AllCategoryFragment (grid of every category); title from "categorygtitle".
 */
public class AllCategoryActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment() {
        return AllCategoryFragment.newInstance();
    }

    @Override
    protected String defaultTitle() {
        // Used only when the intent carries no "categorygtitle" extra.
        return "全部分类";
    }
}
