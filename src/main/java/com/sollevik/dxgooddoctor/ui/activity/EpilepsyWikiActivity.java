/*
 * Hosts EpilepsyWikiFragment through FragmentHostActivity, which adds the fragment and sets the
 * title.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.support.v4.app.Fragment;

import com.sollevik.dxgooddoctor.ui.fragment.EpilepsyWikiFragment;

/**
 * Hosts EpilepsyWikiFragment (paged wiki list); title from "categorygtitle".
 */
public class EpilepsyWikiActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment() {
        return EpilepsyWikiFragment.newInstance();
    }

    @Override
    protected String defaultTitle() {
        // Used only when the intent carries no "categorygtitle" extra.
        return "癫痫百科";
    }
}
