package com.dralenix.township.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * fragment+tablayout Adapter
 */

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Fragments and titles must stay index-aligned and the same length; a shorter title list
     * throws in getPageTitle.
     */
    private List<Fragment> mFragmentList;
    private List<String> mTabTitles;

    /**
     * Construct a BaseFragmentPagerAdapter
     *
     * @param fm     FragmentManager
     * @param FRAGMENT_LIST List of Fragment
     * @param TAB_TITLES    Fragment title
     */
    public BaseFragmentPagerAdapter (FragmentManager fm, List<Fragment> FRAGMENT_LIST, List<String> TAB_TITLES) {
        super(fm);
        mFragmentList = FRAGMENT_LIST;
        mTabTitles = TAB_TITLES;
    }

    @Override
    public Fragment getItem (int position) {
        // The list must not be null here, although getCount treats null as zero pages.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount () {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    /**
     * TabLayout bind ViewPager，return the title while enabled
     *
     * @param position position
     * @return title
     */
    @Override
    public CharSequence getPageTitle (int position) {
        // The titles list must be non-null whenever a tab layout asks for titles.
        return mTabTitles.get(position);
    }
}
