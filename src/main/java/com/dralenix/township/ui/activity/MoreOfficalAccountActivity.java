/*
 * Shows official-account tags as swipeable pages under a tab strip. After ButterKnife binds the
 * views, a presenter is created and started, and initView asks it for the tags of the stored
 * user's home area code. The tag list is handled by getOfficalAccountTag, which builds the tab
 * titles, one fragment per title, and an adapter that links the ViewPager to the TabLayout. Both
 * bound view fields must be set before that method runs, since it uses each of them. The
 * page-change callbacks are registered but have empty bodies.
 */
package com.dralenix.township.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.http.response.OfficalAccountTagReponse;
import com.dralenix.township.presenter.OfficalAccountTagContract;
import com.dralenix.township.presenter.OfficalAccountTagPresenter;
import com.dralenix.township.ui.adapter.HomeFragmentAdapter;
import com.dralenix.township.ui.fragment.OfficalRecommendTagFragment;
import com.dralenix.township.ui.widget.TabLayout;
import com.dralenix.township.utils.Constans;

import java.util.ArrayList;
import java.util.List;

public class MoreOfficalAccountActivity extends BaseActivity implements ViewPager.OnPageChangeListener, OfficalAccountTagContract.View {

    @BindView(R.id.more_offical_tab)
    TabLayout more_offical_tab;
    @BindView(R.id.more_offical_view_page)
    ViewPager more_offical_view_page;
    @Override
    public void onClick(View v) {

    }

    /**
     * Assigned only in setmPresenter, by casting the contract presenter; start() and initView need
     * it to be non-null by the time they run.
     */
    OfficalAccountTagPresenter present;

    /**
     * Tab titles and fragments share indexes, and both arrays are sized from the same title list.
     */
    private String[] mTabTitles;

    private Fragment[] mFragmentArrays;

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_more_offical_account;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // the presenter registers itself through setmPresenter
        new OfficalAccountTagPresenter(this);
        present.start();
    }

    /**
     * Passes the stored user's home area code to the tag request; getOfficalAccountTag below is
     * the view method that takes a tag list.
     */
    @Override
    public void initView() {
        //获取标签
        present.getOfficalAccountTag(Constans.getUserInfo().getHomeAreaCode().intValue());
    }

    @Override
    protected void onClickTitleBack() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void setmPresenter(OfficalAccountTagContract.Presenter presenter) {
        present = (OfficalAccountTagPresenter) presenter;
    }

    @Override
    public void getOfficalAccountTag(List<OfficalAccountTagReponse> reponses) {
        // The pages are built only once; any later tag list is ignored once mFragmentArrays
        // exists.
        if (null == mFragmentArrays) {

        /*
         * 标题：“全部” + 各分类名称 + “其他”
         */

            List<String> titles = new ArrayList<>();
            titles.add("全部");
            // Example: class names [A, 其他, B] give titles [全部, A, B, 其他], which is four tabs. 其他
            // always ends up last, and it is added even when no response carries it.
            for (int i = 0; i < reponses.size(); i++){
                if(!reponses.get(i).getServiceNumberClassName().equals("其他")){
                    titles.add(reponses.get(i).getServiceNumberClassName());
                }
            }
            titles.add("其他");
            mFragmentArrays = new Fragment[titles.size()];
            mTabTitles = new String[titles.size()];
            for (int i = 0; i < titles.size(); i++) {
                mTabTitles[i] = titles.get(i);
            }
            // 设置TableLayout的模式
            more_offical_tab.setTabMode(0);


            for (int i = 0; i < mFragmentArrays.length; i++) {
                // Each fragment gets the whole response list plus its tab index, so index 0 is 全部
                // and the last index is 其他. The fragment count follows the titles, not
                // reponses.size().
                OfficalRecommendTagFragment fragment = new OfficalRecommendTagFragment(reponses, i);
                mFragmentArrays[i] = fragment;
            }
            HomeFragmentAdapter mAdapter = new HomeFragmentAdapter(getSupportFragmentManager(), mTabTitles, mFragmentArrays);
            // 给ViewPager设置适配器
            more_offical_view_page.setAdapter(mAdapter);
            // 将TabLayout和ViewPager进行关联，让两者联动起来
            more_offical_tab.setupWithViewPager(more_offical_view_page);

            // 当ViewPager中页面的状态发生改变时调用
            more_offical_view_page.addOnPageChangeListener(this);

        }
    }

    @Override
    public void postOfficalAccountTag(boolean tag) {

    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    /**
     * Only the view bound to this id in the binding calls this method, and it leaves through
     * goBackBySlowly.
     */
    @OnClick({2131298576})
    protected void click(View view) {

        if (view.getId() == 2131298576) {
            goBackBySlowly();
        }
    }
}
