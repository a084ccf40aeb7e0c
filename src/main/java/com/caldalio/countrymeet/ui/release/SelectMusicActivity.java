/*
 * Shows a two-tab music picker and returns the chosen track to the calling activity as a RESULT_OK
 * result. Both tabs are MyCollectorFragment pages, told by a "TYPE" argument whether they hold HOT
 * (0) or COLOCTOR (1) entries. createdViewByBase binds the views, creates the DownLoadPresenter
 * and builds the tabs. onDownLoad keeps the path and passes it to the presenter; the downLoad
 * callback then stores the saved file path and finishes with "MusicPath" and "SavePath".
 * onGetAccessSucces uploads the file at filePath, so it needs downLoad to have run first.
 */
package com.caldalio.countrymeet.ui.release;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.GetBucketACLResult;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.alioss.AliOssUtils;
import com.caldalio.countrymeet.alioss.IGetAccessPermission;
import com.caldalio.countrymeet.alioss.IUpload;
import com.google.android.material.tabs.TabLayout;
import com.cyrotor.kdd.presenter.DownLoadContract;
import com.cyrotor.kdd.presenter.DownLoadPresenter;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.cyrotor.kdd.utils.Utils;
import com.dralenix.township.http.bean.MusicInfo;
import com.dralenix.township.ui.adapter.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectMusicActivity extends BaseActivity implements DownLoadContract.View, IUpload, IGetAccessPermission {
    @BindView(R.id.title_name)
    TextView titleNameView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.ll_more)
    ViewGroup viewGroup;

    /**
     * Kept as a field so getCurentFragment can fetch pages by the pager's current index.
     */
    private MyFragmentPagerAdapter mMyFragmentPagerAdapter;
    /**
     * Set by onDownLoad or setMusicipath and returned under the "MusicPath" key.
     */
    private String musicPath;
    private MusicInfo musicInfo;

    /**
     * These values go into each fragment's "TYPE" argument in getFragments; they are static but
     * not final.
     */
    public  static int HOT =0;    //0热门
    public  static int COLOCTOR = 1; //1收藏

    @OnClick({R.id.title_back})
    protected void OnClick(){
        goBackBySlowly();
    }

    DownLoadPresenter downLoadPresenter;
    @Override
    protected void onClickTitleBack() {
        goBackBySlowly();
    }

    /**
     * Returns a result without downloading. "musicInfo" and "select_music" carry the same object,
     * so a caller reading either key gets it. "SavePath" is null unless downLoad ran earlier.
     */
    public void selectSuccess(){
        Intent intent = new Intent();
        intent.putExtra("MusicPath",musicPath);
        intent.putExtra("musicInfo",musicInfo);
        intent.putExtra("SavePath",filePath);
        intent.putExtra("select_music",musicInfo);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    /**
     * musicPath is stored before the download starts so downLoad can return it alongside the saved
     * path.
     */
    public void onDownLoad(String path){
        musicPath = path;
        downLoadPresenter.downLoad(path);
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // onDownLoad uses this presenter, so it must not be called before createdViewByBase.
        downLoadPresenter = new DownLoadPresenter(this);
        viewGroup.setVisibility(View.GONE);
        titleNameView.setText("选择音乐");
        initTab();
    }


    String filePath;

    /**
     * Receives the saved file path. Unlike selectSuccess, this result carries no MusicInfo.
     */
    @Override
    public void downLoad(String path) {
        Log.e("TAG","====onDownLoad=="+path);
        filePath = path;
        Intent intent = new Intent();
        intent.putExtra("MusicPath",musicPath);
        intent.putExtra("SavePath",filePath);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onUploadSucces() {
        Log.e("TAG","====onUploadSucces==");
    }

    @Override
    public void onUploadfailed() {
        Log.e("TAG","====onUploadfailed==");
    }

    @Override
    public void onGetAccessSucces(GetBucketACLResult result) {
        // Needs filePath to have been set by downLoad.
        byte[] filedata = Utils.readFileToByteArray(filePath);
        // Keeps the text after the last slash, so "/a/b/song.mp3" gives "song.mp3". With no slash,
        // lastIndexOf returns -1 and the whole path is kept.
        videoPathNew = filePath.substring(filePath.lastIndexOf("/")+1);
        // Passing this as IUpload routes the outcome to onUploadSucces or onUploadfailed.
        AliOssUtils.upload(videoPathNew,filedata,this);
    }
    String videoPathNew;

    @Override
    public void onGetAccessFailed(ServiceException exception) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void setmPresenter(DownLoadContract.Presenter presenter) {

    }


    public void setMusicipath(String musicipath) {
        this.musicPath=musicipath;
    }

    public void setMusicInfo(MusicInfo mbgm) {
        this.musicInfo= mbgm;
    }

    @Override
    public void initView() {
    }

    /**
     * TabLayout builds its tabs from the adapter once it is attached. So setupTabIcons and
     * ResetTabColor, which index tabs 0 and 1, must run after setAdapter.
     */
    private void initTab() {
        List<Fragment> data = getFragments();
        String[] titles = new String[]{"今日热门", "我的收藏"};
        mMyFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), data, titles);
        tabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        mViewPager.setAdapter(mMyFragmentPagerAdapter);
        setupTabIcons();
        mViewPager.setCurrentItem(0);
        ResetTabColor(0);
        // A second listener keeps the tab icons matched to the page after each swipe.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //设置标签图片
                ResetTabColor(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Every page built by getFragments is a MyCollectorFragment, so this cast holds for both tabs.
     */
    public MyCollectorFragment getCurentFragment(){
        MyCollectorFragment hotCollectFragment = (MyCollectorFragment) mMyFragmentPagerAdapter.getItem(mViewPager.getCurrentItem());
        return hotCollectFragment;
    }


    /**
     * Needs both tabs to carry custom views holding iv_tab. Any position other than 0 or 1 leaves
     * the icons unchanged.
     */
    private void ResetTabColor(int position) {
        ImageView imageView1 = (ImageView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.iv_tab);
        ImageView imageView2 = (ImageView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.iv_tab);
        if (position == 0) {
            imageView1.setImageResource(R.drawable.ic_tab_music_hot_selected);
            imageView2.setImageResource(R.drawable.ic_tab_music_collect_normal);
        }
        if (position == 1) {
            imageView1.setImageResource(R.drawable.ic_tab_music_hot_normal);
            imageView2.setImageResource(R.drawable.ic_tab_music_collect_selected);
        }
    }

    private void setupTabIcons() {
        tabLayout.getTabAt(0).setCustomView(getTabView());
        tabLayout.getTabAt(1).setCustomView(getTabView());

    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_select_music;
    }

    /**
     * Each call inflates a new view, so the two tabs never share one. The null root means the
     * layout's own root parameters are not applied.
     */
    private View getTabView() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_square_tab, null);
        return view;
    }

    /**
     * List order sets tab order: the hot page is index 0 and the collector page is index 1. This
     * matches the titles array and the icons in ResetTabColor.
     */
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        MyCollectorFragment hotFragment = new MyCollectorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE",HOT);
        hotFragment.setArguments(bundle);
        MyCollectorFragment collectorFragment = new MyCollectorFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("TYPE",COLOCTOR);
        collectorFragment.setArguments(bundle2);
        fragments.add(hotFragment);
        fragments.add(collectorFragment);
        return fragments;
    }


}
