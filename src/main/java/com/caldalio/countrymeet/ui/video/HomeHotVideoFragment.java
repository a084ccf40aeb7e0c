/*
 * Hosts three TikTokFragment pages, of types 0, 1 and 2, in a ViewPager linked to a TabLayout with
 * custom tab views, plus a publish button. Every tab but the first needs a login: swiping to one
 * while logged out snaps back to page 0 and opens LoginActivity. The root view is cached, so the
 * adapter, tabs and listeners are built once, on the first onCreateView. Hide and show events are
 * passed on to the page that is showing.
 */
package com.caldalio.countrymeet.ui.video;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.ui.login.LoginActivity;
import com.caldalio.countrymeet.ui.release.AliyunVideoRecorderActivity;
import com.caldalio.countrymeet.widget.TabsLazyFragmentAdapter;
import com.google.android.material.tabs.TabLayout;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.ui.base.BaseFragmentNew;
import com.cyrotor.kdd.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeHotVideoFragment extends BaseFragmentNew {

    public static final String TAG = "HomeHotVideoFragment";

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.iv_publish)
    ImageView ivPublish;


    /**
     * The tab titles follow the same order as the pages built in getFragments, at types 0, 1 and
     * 2.
     */
    private String[] tabs = {"推荐", "同城", "关注"};
    /**
     * Filled by getFragments while initView runs; onHiddenChanged reads it by the ViewPager's
     * current index.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private boolean mPageHidden = true;

    /**
     * Returns 0 before the views are bound.
     */
    public int getCurrentPage() {
        return viewPager != null ? viewPager.getCurrentItem() : 0;
    }

    public interface WindowVisiableListener {
        public void visibleListner(boolean visible);
    }

    private WindowVisiableListener mWindowVisiableListener;

    public void setWindowVisiableListener(WindowVisiableListener listener) {
        this.mWindowVisiableListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.moudle_fragment_home;
    }

    private View mRootView; // 这是内嵌的布局

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On the first call the view is inflated, bound and set up once. Later calls reuse it, but
        // it must first leave its old parent, because Android throws when a view that already has
        // a parent is added again.
        if (mRootView == null) {

            mRootView = inflater.inflate(R.layout.moudle_fragment_home, container, false);
            ButterKnife.bind(this, mRootView);
            initView();
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPageHidden = false;
    }

    @Override
    protected void onMyCreateView(View view, Bundle savedInstanceState) {

    }

    private void initView() {

        TabsLazyFragmentAdapter fragmentPagerAdapter = new TabsLazyFragmentAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                getFragments(), tabs);
        // A limit equal to the page count (3) keeps every page alive instead of letting far pages
        // be destroyed.
        viewPager.setOffscreenPageLimit(fragmentPagerAdapter.getCount());
        viewPager.setAdapter(fragmentPagerAdapter);
        tab_layout.setupWithViewPager(viewPager);
        setupTabIcons();
        // When logged in, the video recorder opens with the same_city_server_moduleid extra set to
        // 11; otherwise the login screen opens.
        ivPublish.setOnClickListener(v -> {
            if (Utils.isLogin()) {
                Intent intent = new Intent(getContext(), AliyunVideoRecorderActivity.class);
                intent.putExtra("same_city_server_moduleid", 11);
                startActivity(intent);
            } else {
                startActivity(new Intent(getContext(), LoginActivity.class));
            }
        });
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For a logged-out user on tabs 1 or 2 the labels keep their look; onPageSelected
                // then sends the user back to page 0.
                if (tab.getPosition() != 0 && !Utils.isLogin()) {
                    return;
                }
                Log.d(TAG, "onTabSelected");
                resetLable(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {


        }

        @Override
        public void onPageSelected(int position) {
            Log.d(TAG, "onPageSelected" + position);
            // Returns to page 0 before opening the login screen, so the locked page is not left
            // showing behind it.
            if (position != 0 && Utils.isNotLogin()) {
                viewPager.setCurrentItem(0);
                startActivity(new Intent(getContext(), LoginActivity.class));
            }
        }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Styles the first tab as selected at start, because no selection event fires for the
        // starting page.
        resetLable(0);
    }

    /**
     * Has to run after setupWithViewPager has created the tabs, or getTabAt returns null.
     */
    void setupTabIcons() {
        for (int i = 0; i < tabs.length; i++) {
            tab_layout.getTabAt(i).setCustomView(getTabView(i));
        }
    }

    /**
     * The selected tab gets 18sp bold text and its indicator image; all other tabs get 16sp bold
     * text with the image hidden.
     */
    void resetLable(int position) {
        for (int i = 0; i < tab_layout.getTabCount(); i++) {
            if (position == i) {
                TextView tab_name = tab_layout.getTabAt(i).getCustomView().findViewById(R.id.tab_name);
                tab_layout.getTabAt(i).getCustomView().findViewById(R.id.pic).setVisibility(View.VISIBLE);

                tab_name.setTextColor(Color.parseColor("#FFFFFF"));
                tab_name.setTextSize(18);
                tab_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                TextView tab_name = tab_layout.getTabAt(i).getCustomView().findViewById(R.id.tab_name);
                tab_name.setTextColor(Color.parseColor("#FFFFFF"));
                tab_name.setTextSize(16);
                tab_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tab_layout.getTabAt(i).getCustomView().findViewById(R.id.pic).setVisibility(View.GONE);

            }
        }
    }

    /**
     * The list is cast to Serializable, so it must be a Serializable List implementation such as
     * ArrayList, or the cast throws.
     */
    public static HomeHotVideoFragment newInstans(List<RecommendVideoBean.Data> list, int videoIndex) {
        HomeHotVideoFragment fragment = new HomeHotVideoFragment();
        Bundle args = new Bundle();
        args.putSerializable("videoList", (Serializable) list);
        args.putInt("videoIndex", videoIndex);
        fragment.setArguments(args);
        return fragment;
    }

    View getTabView(int i) {
        // context is a field inherited from BaseFragmentNew and must be set before the tabs are
        // built.
        View v = LayoutInflater.from(context).inflate(R.layout.item_tab, null);
        TextView tab_name = v.findViewById(R.id.tab_name);
        tab_name.setText(tabs[i]);
        tab_name.setGravity(Gravity.CENTER_VERTICAL);
        tab_name.setTextColor(Color.WHITE);
        v.findViewById(R.id.pic).setBackgroundResource(R.drawable.ic_video_tab_lable);
        return v;
    }

    /**
     * Each page gets a "type" argument from 0 to 2, and the pages are appended to fragmentList, so
     * this runs once, through initView.
     */
    private List<Fragment> getFragments() {
        TikTokFragment portlandFragment = new TikTokFragment();
        Bundle b1 = new Bundle();
        b1.putInt("type", 0);
        portlandFragment.setArguments(b1);
        TikTokFragment portlandFragment2 = new TikTokFragment();
        Bundle b2 = new Bundle();
        b2.putInt("type", 1);
        portlandFragment2.setArguments(b2);
        TikTokFragment portlandFragment3 = new TikTokFragment();
        Bundle b3 = new Bundle();
        b3.putInt("type", 2);
        portlandFragment3.setArguments(b3);
        fragmentList.add(portlandFragment);
        fragmentList.add(portlandFragment2);
        fragmentList.add(portlandFragment3);
        return fragmentList;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mPageHidden = hidden;
        if (hidden) {
            Log.d(TAG, "界面不可见---------------->");
        } else {
            Log.d(TAG, "界面可见---------------->");
        }
        // The exception is caught and only printed, for example when the list is still empty or
        // the current page is not a TikTokFragment.
        try {
            ((TikTokFragment) fragmentList.get(viewPager.getCurrentItem())).setHidden(hidden);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

}
