/*
 * Supplies the fragments for a pager with num pages, building each page's fragment on first
 * request and reusing it from mFragmentHashMap afterwards. Position 0 is a RecomFragment2 linked
 * to the HomeFragment given at construction, and position 1 is a TownFragment.
 */
package com.dralenix.township.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dralenix.township.ui.fragment.HomeFragment;
import com.dralenix.township.ui.fragment.RecomFragment2;
import com.dralenix.township.ui.fragment.TownFragment;

import java.util.HashMap;

public class VideoPageAdapter extends FragmentPagerAdapter {

    private int num;
    private HashMap<Integer, Fragment> mFragmentHashMap=new HashMap<>();
    private HomeFragment mHomeFragment;

    // fragments are created once per position and cached
    private Fragment createFragment(int position) {
        // The cache makes repeated getItem calls for one position return the same instance, so the
        // HomeFragment link is set only once.
        Fragment f = mFragmentHashMap.get(position);
        if (f == null) {
            switch (position){
                case 0:
                    f = new RecomFragment2 ();
                    ((RecomFragment2) f).setHomeFragment(mHomeFragment);
                    break;
                case 1:
                    f = new TownFragment ();
                    break;

            }
            mFragmentHashMap.put(position,f);
        }
        return f;
    }


    public VideoPageAdapter(FragmentManager fm, HomeFragment homeFragment,int mun) {
        super(fm);
        this.num=mun;
        this.mHomeFragment=homeFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);

    }

    @Override
    public int getCount() {
        // Returns the page count given to the constructor, unchanged.
        return num;
    }


}
