/*
 * Supplies the main pager's fragments: position 0 gets a CameraViewFragment, position 1 a
 * HomeFragment, and every other position a MineFragment. Each instance is stored by position on
 * first request, so later getItem calls return the same object. The page count is the num given to
 * the constructor.
 */
package com.dralenix.township.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dralenix.township.ui.fragment.CameraViewFragment;
import com.dralenix.township.ui.fragment.HomeFragment;
import com.dralenix.township.ui.fragment.MainFragment;
import com.dralenix.township.ui.fragment.MineFragment;

import java.util.HashMap;

/**
 * The main pager: camera, home and mine; fragments are created once per position and cached.
 */
public class MainPageAdapter extends FragmentPagerAdapter {

    private int num;
    /**
     * Keyed by position. Entries are never removed, so each fragment lives as long as the adapter.
     */
    private HashMap<Integer, Fragment> mFragmentHashMap = new HashMap<>();

    public MainPageAdapter(FragmentManager fm, MainFragment mainFragment, int num) {
        super(fm);
        this.num = num;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f = mFragmentHashMap.get(position);
        if (f == null) {
            switch (position) {
                case 0:
                    f = new CameraViewFragment();
                    break;
                case 1:
                    f = new HomeFragment();
                    break;
                default:
                    f = new MineFragment();
                    break;
            }
            mFragmentHashMap.put(position, f);
        }
        return f;
    }

    @Override
    public int getCount() {
        // With num 3, positions 0 to 2 exist. Any num above 3 adds more MineFragment pages.
        return num;
    }
}
