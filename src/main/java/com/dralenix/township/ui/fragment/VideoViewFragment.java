/*
 * Inherits all recording behaviour from its parent class of the same name and only changes the
 * layout it inflates, to activity_record.
 */
package com.dralenix.township.ui.fragment;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.TabLayout;

/**
 * 拍视频 of the township screens: the recorder of the newer VideoViewFragment on the township record
 * layout, whose tab strip is a TabLayout.
 */
public class VideoViewFragment extends com.caldalio.countrymeet.ui.release.VideoViewFragment {
    TabLayout tabLayout;

    @Override
    protected int layoutId() {
        return R.layout.activity_record;
    }
}
