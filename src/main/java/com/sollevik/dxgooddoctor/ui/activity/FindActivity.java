package com.sollevik.dxgooddoctor.ui.activity;

import android.support.v4.app.Fragment;

import com.sollevik.dxgooddoctor.ui.fragment.FindFragment;

/**
 * Hosts FindFragment (categories, today's topic, daily news); title from "categorygtitle".
 */
public class FindActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment() {
        return FindFragment.newInstance();
    }

    @Override
    protected String defaultTitle() {
        return "发现";
    }
}
