/*
 * Switches between two child fragments in a view pager: a HuanXinChatRecordFragment at index 0 and
 * an AttentionFragment at index 1. The layout is the one getLayoutId names. Views are bound when
 * onMyCreateView receives the root, and then the pager is filled from a fresh list built by
 * getFragments. On back, the code moves from the second page to the first before the caller acts.
 */
package com.dralenix.township.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.adapter.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageMainFragment extends BaseFragment1 {
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private List<Fragment> mFragmentList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onMyCreateView(View mRootView, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, mRootView);
        initView();
    }

    private void initView() {
        mFragmentList = getFragments();
        // The adapter uses this fragment's getFragmentManager, not a child manager.
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getFragmentManager(), mFragmentList);
        mViewPager.setAdapter(adapter);
    }

    /**
     * Builds new child instances on every call and gives each one a reference to this fragment.
     * The order in the list sets the page indexes used by goToNextFragment and onBackPress.
     */
    public List<androidx.fragment.app.Fragment> getFragments() {
        List<Fragment> fList = new ArrayList<>();
        HuanXinChatRecordFragment mHuanXinChatRecordFragment = new HuanXinChatRecordFragment();
        mHuanXinChatRecordFragment.setParentFragment(this);
        AttentionFragment mAttentionFragment = new AttentionFragment();
        mAttentionFragment.setParentFragment(this);

        fList.add(mHuanXinChatRecordFragment);
        fList.add(mAttentionFragment);
        return fList;
    }

    public void goToNextFragment(int position) {
        mViewPager.setCurrentItem(position);
    }
    
    /**
     * @return 在第二页时切回第一页并返回false,否则返回true
     */
    public boolean onBackPress() {
        // Example: on page 1 the pager moves to page 0 and false is returned. On page 0 nothing
        // changes and true is returned.
        if (mViewPager.getCurrentItem() == 1) {
            mViewPager.setCurrentItem(0);
            return false;
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every Jzvd player when this fragment pauses, even if a child page started it.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_message;
    }
}
