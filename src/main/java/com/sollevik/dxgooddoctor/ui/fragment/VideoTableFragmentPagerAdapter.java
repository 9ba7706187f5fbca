/*
 * Supplies the video screen's tab pager: the page count and fragments come from the list given to
 * the constructor, and the three titles are fixed by position.
 */
package com.sollevik.dxgooddoctor.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 视频页的三个标签页：简介、相关、评论
 */
public class VideoTableFragmentPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"简介", "相关", "评论"};
    private final List<Fragment> fragments;

    public VideoTableFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the third, such as a fourth fragment, get a null title.
        return position < TITLES.length ? TITLES[position] : null;
    }
}
