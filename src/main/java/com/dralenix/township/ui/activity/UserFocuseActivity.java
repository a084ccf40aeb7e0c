/*
 * Sets up a follow-list screen with two tabs, each backed by a fragment that gets the version and
 * app token from the launching bundle. `initView` first copies the file server path and user info
 * from that bundle into static fields (`MyApplication.appFileServerPath`, `Constans.userInfo`)
 * that other code can read. It then builds the fragments and pairs them by index with the titles
 * in a `HomeFragmentAdapter`, sets that on the `ViewPager` and links the `TabLayout` to the pager.
 * The toolbar's left view closes the screen through `goBackBySlowly`.
 */
package com.dralenix.township.ui.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.ui.adapter.HomeFragmentAdapter;
import com.dralenix.township.ui.fragment.UserFocuseOfficalFragment;
import com.dralenix.township.ui.fragment.UserFocuseUserFragment;
import com.dralenix.township.ui.widget.TabLayout;
import com.dralenix.township.utils.Constans;

public class UserFocuseActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.user_focuse_tab)
    TabLayout user_focuse_tab;
    @BindView(R.id.toolbar_left_tv)
    ImageView toolbar_left_tv;
    @BindView(R.id.user_focuse_view_page)
    ViewPager user_focuse_view_page;
    private String[] mTabTitles;
    private Fragment[] mFragmentArrays;

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_user_focuse;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initView();

    }

    /**
     * Called from `createdViewByBase` after `ButterKnife.bind`, so the bound view fields are
     * already set. The two static fields are overwritten on every call, whatever values they held
     * before.
     */
    private void initView() {
        String filePath = getBundle().getString("filePath");
        String version = getBundle().getString("version");
        String appToken = getBundle().getString("appToken");
        Constans.userInfo = (UserInfo) getBundle().getSerializable(Constans.KEY_DATA);
        MyApplication.appFileServerPath = filePath;
        // `mFragmentArrays` is null only until the first pass, so the tabs, fragments and adapter
        // are built once per activity instance.
        if (mFragmentArrays == null) {
            mFragmentArrays = new Fragment[2];
            mTabTitles = new String[2];
            mTabTitles[0] = "锵友";
            mTabTitles[1] = "订阅号";
            user_focuse_tab.setTabMode(0);

            // Index 0 of the fragments must match index 0 of the titles, because the adapter
            // receives both arrays and pairs them by position. Both fragments get the same
            // `version` and `appToken`.
            mFragmentArrays[0] = new UserFocuseUserFragment(version, appToken);
            mFragmentArrays[1] = new UserFocuseOfficalFragment(version, appToken);
            HomeFragmentAdapter mAdapter = new HomeFragmentAdapter(getSupportFragmentManager(), mTabTitles, mFragmentArrays);
            user_focuse_view_page.setAdapter(mAdapter);
            // The adapter is set before linking, so the pager already holds both pages when the
            // tab layout attaches to it.
            user_focuse_tab.setupWithViewPager(user_focuse_view_page);
            // The activity registers itself for page changes, but its three callbacks below have
            // empty bodies.
            user_focuse_view_page.addOnPageChangeListener(this);
        }
    }

    @Override
    protected void onClickTitleBack() {

    }

    /**
     * The toolbar's left view leads here through the binding's click listener; the switch acts
     * only on that id.
     */
    @OnClick(R.id.toolbar_left_tv)
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_tv:
                goBackBySlowly();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {

    }
}
