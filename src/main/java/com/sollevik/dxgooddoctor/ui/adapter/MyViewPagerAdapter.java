/*
 * Feeds a ViewPager one fragment per page, with each page title taken from the category at the
 * same index; addData swaps both lists together and tells the pager to refresh.
 */
package com.sollevik.dxgooddoctor.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sollevik.dxgooddoctor.bean.GlobalArticleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 问吧分类页适配器：第 i 页为 fragments[i]，标题为 categories[i] 的分类名
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<GlobalArticleItem> categories = new ArrayList<GlobalArticleItem>();
    private List<Fragment> fragments = new ArrayList<Fragment>();

    public MyViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addData(ArrayList<GlobalArticleItem> categories, List<Fragment> fragments) {
        // Both lists are kept as given, not copied, so later changes the caller makes show up
        // here.
        this.categories = categories;
        this.fragments = fragments;
        notifyDataSetChanged();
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
        // The page count follows fragments, so with 3 fragments and 2 categories the third page
        // has a null title.
        return position < categories.size() ? categories.get(position).getGtitle() : null;
    }
}
