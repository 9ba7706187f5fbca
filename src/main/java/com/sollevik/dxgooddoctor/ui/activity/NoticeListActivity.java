/*
 * Gives FragmentHostActivity a new NoticeListFragment and a fixed default title string.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.support.v4.app.Fragment;

import com.sollevik.dxgooddoctor.ui.fragment.NoticeListFragment;

/**
 * Hosts NoticeListFragment (push history); title from "categorygtitle".
 */
public class NoticeListActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment() {
        return NoticeListFragment.newInstance();
    }

    @Override
    protected String defaultTitle() {
        return "历史推送";
    }
}
