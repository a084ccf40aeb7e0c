/*
 * Feeds a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter, with optional
 * tab titles. destroyItem is overridden with an empty body, so the base class's step of removing a
 * page's fragment never runs.
 */
package com.dralenix.township.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments = new ArrayList<>(0);
    private String[] names;

    public HomeFragmentPagerAdapter(FragmentManager fm, List<Fragment> dates, String[] names) {
        super(fm);
        fragments = dates;
        this.names = names;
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
        // A null names array gives empty titles; otherwise the array needs an entry for each page
        // position.
        return names != null ? names[position] : "";
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }
}
