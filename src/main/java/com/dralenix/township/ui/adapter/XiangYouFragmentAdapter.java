/*
 * Adds nothing to HomeFragmentAdapter; its constructor receives the titles and fragments
 * unchanged.
 */
package com.dralenix.township.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Tab pages: one fragment per title.
 */
public class XiangYouFragmentAdapter extends HomeFragmentAdapter {

    public XiangYouFragmentAdapter(FragmentManager fm, String[] titles, Fragment[] fragments) {
        super(fm, titles, fragments);
    }
}
