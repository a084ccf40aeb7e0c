/*
 * Adds nothing to HomeFragmentAdapter. The titles and fragments go straight to its constructor.
 */
package com.dralenix.township.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Tab pages: one fragment per title.
 */
public class UserFollowAdapter extends HomeFragmentAdapter {

    public UserFollowAdapter(FragmentManager fm, String[] titles, Fragment[] fragments) {
        super(fm, titles, fragments);
    }
}
