/*
 * Serves pages from the fragments array by position, with optional titles matched by the same
 * index.
 */
package com.dralenix.township.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Tab pages: one fragment per title.
 */
public class HomeFragmentAdapter extends FragmentPagerAdapter {
    private final String[] titles;
    private final Fragment[] fragments;

    public HomeFragmentAdapter(FragmentManager fm, String[] titles, Fragment[] fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        // A null array gives no pages.
        return fragments == null ? 0 : fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing or short titles array gives no title for that page rather than an error.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
