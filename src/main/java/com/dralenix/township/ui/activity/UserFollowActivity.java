/*
 * Shows the user's favourites screen with two tabs, videos and talks, each backed by a fragment.
 * The tab layout is linked to a `ViewPager` that holds a `UserFollowAdapter`. Both the title-bar
 * back hook and the toolbar click call `goBackBySlowly` to close the screen.
 */
package com.dralenix.township.ui.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.adapter.UserFollowAdapter;
import com.dralenix.township.ui.fragment.FollowTalkFragment;
import com.dralenix.township.ui.fragment.FollowVideosFragment1;
import com.dralenix.township.ui.widget.TabLayout;

/**
 * description:我的关注（收藏）
 */

public class UserFollowActivity extends BaseActivity {
    @BindView(R.id.user_follow_tab_layout)
    TabLayout userFollowTabLayout;
    @BindView(R.id.user_follow_view_page)
    ViewPager userFollowViewPage;
    @BindView(R.id.title_name)
    TextView title_name;

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_my_follow;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        // Binding must happen before any use of the view fields, or they would still be null.
        ButterKnife.bind(this);
        title_name.setText("我的收藏");
        String[] title = new String[2];
        title[0] = "视频";
        title[1] = "说说";

        // This screen uses tab mode 1, while the follow screen passes 0.
        userFollowTabLayout.setTabMode(1);
        // The order here must match `title`: index 0 pairs with "视频" and index 1 with "说说".
        Fragment[] fragments = new Fragment[2];
        fragments[0] = new FollowVideosFragment1();
        fragments[1] = new FollowTalkFragment();


        UserFollowAdapter userFollowFollowAdapter = new UserFollowAdapter(getSupportFragmentManager(), title, fragments);
        userFollowViewPage.setAdapter(userFollowFollowAdapter);

        // The adapter is set first, so the pager already holds its pages when the tab layout
        // attaches.
        userFollowTabLayout.setupWithViewPager(userFollowViewPage);

    }

    /**
     * This path and the toolbar click below both close the screen the same way.
     */
    @Override
    protected void onClickTitleBack() {
        goBackBySlowly();
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.toolbar_left_tv)
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_tv:
                goBackBySlowly();
                break;
        }
    }
}
