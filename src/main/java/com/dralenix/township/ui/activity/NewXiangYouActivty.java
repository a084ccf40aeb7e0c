package com.dralenix.township.ui.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.dralenix.township.presenter.NewXiangyouPresenter;
import com.dralenix.township.presenter.NewXiaoyouContract;
import com.dralenix.township.ui.adapter.XiangYouFragmentAdapter;
import com.dralenix.township.ui.fragment.GoodFriendsFragment;
import com.dralenix.township.ui.fragment.GroupFragment;
import com.dralenix.township.ui.widget.TabLayout;

public class NewXiangYouActivty extends BaseActivity implements NewXiaoyouContract.View {


    @BindView(R.id.xiangyou_viewPage)
    ViewPager xiangyouViewPage;
    @BindView(R.id.xiangyou_tabLayout)
    TabLayout xiangyouTabLayout;
    private NewXiangyouPresenter mPresenter;
    private String[] mTabTitles;
    private Fragment[] mFragmentArrays;

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onClickTitleBack() {
        goBackBySlowly();
    }

    @Override
    public void initView() {
        if (mFragmentArrays == null) {
            mFragmentArrays = new Fragment[2];
            mTabTitles = new String[2];
            mTabTitles[0] = "好友";
            mTabTitles[1] = "群组";
            mFragmentArrays[0] = new GoodFriendsFragment();
            mFragmentArrays[1] = new GroupFragment();
            XiangYouFragmentAdapter pageAdapter = new XiangYouFragmentAdapter(getSupportFragmentManager(), mTabTitles, mFragmentArrays);
            xiangyouViewPage.setAdapter(pageAdapter);
            xiangyouTabLayout.setupWithViewPager(xiangyouViewPage);
        }

    }

    @Override
    public void setmPresenter(NewXiaoyouContract.Presenter presenter) {

    }

    @Override
    public void onClick(View view) {

    }

    @OnClick(2131297056)
    protected void click() {
        goBackBySlowly();
    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_xiangyou_new;
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
