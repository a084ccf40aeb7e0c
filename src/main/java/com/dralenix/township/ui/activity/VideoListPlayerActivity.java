/*
 * Plays a vertically paged list of video posts, one page per screen, and lets the user like,
 * comment on, share, follow, mark, download and delete them through the presenter. A single player
 * view is created in initRecylerview and moved by startPlay into whichever item the pager listener
 * reports, so at most one item is playing at a time. The post list, the poster and the start index
 * come from the launching bundle. Deleted or unmarked posts are gathered in deleteIndexList and
 * handed back to the caller, together with the remaining list, by the overridden finish.
 */
package com.dralenix.township.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldalio.countrymeet.R;
import com.dralenix.township.api.OnVideoViewStateChangeListener;
import com.dralenix.township.api.OnViewPagerListener;
import com.dralenix.township.http.response.PlazaConmentListBean;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.ZanResponse;
import com.dralenix.township.presenter.HomeCommendContract;
import com.dralenix.township.presenter.HomeRecommentPresenter;
import com.dralenix.township.ui.adapter.ListVideoAdapter;
import com.dralenix.township.ui.dialog.MessageButtonDialog;
import com.dralenix.township.ui.dialog.MyMoreDialog;
import com.dralenix.township.ui.dialog.RecMoreDialog;
import com.dralenix.township.ui.fragment.CommentDialogFragment;
import com.dralenix.township.ui.fragment.ShareDialogFragment;
import com.dralenix.township.ui.widget.IjkVideoView2;
import com.dralenix.township.ui.widget.VideoPlayView;
import com.dralenix.township.ui.widget.ViewPagerLayoutManager;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.PlayerConfig;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class VideoListPlayerActivity extends BaseActivity implements HomeCommendContract.View,
        SwipeRefreshLayout.OnRefreshListener, ListVideoAdapter.ItemCompenontClickListener, RecMoreDialog.OnMarkListerner
        ,OnVideoViewStateChangeListener{
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.home_recomment_swipe_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.back)
    ImageView back;
    private HomeRecommentPresenter mpresenter;
    private ListVideoAdapter videoAdapter;
    private List<PostsResponse> prePostReponses;
    private PostsResponse postReponse;
    private boolean attention = false;
    private boolean isStop = false;
    private int selectPosition = 0;
    private String type = "-1";
    private RecMoreDialog mRecMoreDialog;
    /**
     * Posts that were deleted or unmarked on this screen, returned to the caller under
     * Constans.KEY_DATA_2; it is created in initRecylerview, so mark callbacks and finish rely on
     * initView having run.
     */
    private List<PostsResponse> deleteIndexList;
    private CommentDialogFragment dialogFragment;
    private int screenWIdth;
    private int screenHeight;
    private int videoWidth = 0;
    private int videoHeight = 0;
    /**
     * Stays true until an item at a position above 0 reports loading; onItemLoad reads and clears
     * it but nothing else depends on it.
     */
    private boolean firstTime = true;
    private boolean fistPlay = false;
    private IjkVideoView2 mIjkVideoView;

    /**
     * Play/pause icon of the item last toggled by the user, kept so that a page change can hide it
     * again.
     */
    private View pauseView;

    boolean hasPlay = false;

    private static Unbinder mUnbinder;

    /**
     * Item view that currently hosts the player; startPlay uses it to show the previous item's
     * preview again before moving on.
     */
    private View currentItem;
    /**
     * Starts at 0, which matches onInitComplete playing the first page, so selecting page 0 again
     * does not restart playback.
     */
    private int mCurrentPosition;
    private List<PostsResponse> postReponses;
    private ViewPagerLayoutManager layoutManager;

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        // The presenter constructor assigns mpresenter through setmPresenter, so start can only be
        // called after that constructor returns.
        mUnbinder = ButterKnife.bind(this);
        //mpresenter 由 setmPresenter 赋值
        new HomeRecommentPresenter(this, this);
        mpresenter.start();
        back.setVisibility(View.VISIBLE);
        // Pull-to-refresh is switched off here, so onRefresh is never reached from a swipe on this
        // screen.
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setEnabled(false);

        getHasVirtualKey();
    }

    @OnClick({R.id.back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        // the newer feeds' activity_list holds a SmartRefreshLayout; this screen binds a SwipeRefreshLayout
        return R.layout.activity_list_township;
    }

    @Override
    protected void onClickTitleBack() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 获取屏幕真实高度（含虚拟按键栏）
     */
    private int getHasVirtualKey() {
        int dpi = 0;
        WindowManager windowManager = getWindowManager();
        Display d = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        // Display.getRealMetrics is called reflectively; if the lookup or the call throws, the
        // stack trace is printed and 0 is returned instead of a height.
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(d, realDisplayMetrics);
            dpi = realDisplayMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dpi;
    }


    private void initRecylerview() {
        deleteIndexList = new ArrayList<>();
        // One player instance serves every page; startPlay detaches it from the old item and
        // attaches it to the new one instead of creating a player per item.
        mIjkVideoView = new IjkVideoView2(this);
        PlayerConfig config = new PlayerConfig.Builder()
                .setLooping()//循环
                .build();
        mIjkVideoView.setPlayerConfig(config);
        mIjkVideoView.addOnVideoViewStateChangeListener(this);
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setNestedScrollingEnabled(false);
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setNestedScrollingEnabled(false);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // "reponse" is the post shown to MyMoreDialog, "reponses" the page list, and "video_index"
        // the page to open, with -1 when the extra is absent.
        postReponse = (PostsResponse) getBundle().getSerializable("reponse");
        postReponses = (List) getBundle().getSerializable("reponses");
        selectPosition = getBundle().getInt("video_index", -1);

        type = getBundle().getString("TYPE");
        videoAdapter = new ListVideoAdapter(this, postReponses, this);
        videoAdapter.setUserPostResoponse(postReponse);

        videoAdapter.setType(type);
        mRecyclerView.setAdapter(videoAdapter);
        //垂直布局
        layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        //设置滑动监听
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete(RecyclerView.ViewHolder holder) {
                // startPlay does not use its argument; it always plays inside the RecyclerView's
                // first attached child.
                startPlay(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position, RecyclerView.ViewHolder holder) {
                // Only the page that owns the player releases it, so releasing some other recycled
                // page leaves current playback running.
                if (mCurrentPosition == position) mIjkVideoView.release();
            }

            @Override
            public void onPageSelected(int position, boolean isBottom, RecyclerView.ViewHolder holder) {
                // Repeated selection of the page already playing is ignored, which avoids
                // reloading the same URL.
                if (mCurrentPosition == position) return;
                startPlay(position);

                //切换页面时隐藏暂停图标
                if (pauseView != null) {
                    if (pauseView.getVisibility() == View.VISIBLE) {
                        pauseView.setVisibility(View.GONE);
                    }
                }
                // Updated only after startPlay, so onPageRelease compares against the page that
                // was playing until this point.
                mCurrentPosition = position;
            }
        });


        // Only positive indexes scroll; 0 and the -1 default leave the list at the first page.
        if (selectPosition > 0) {
            // Posting defers the jump until after the RecyclerView has been laid out with the new
            // adapter.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    moveToPosition(layoutManager, selectPosition);
                    mRecyclerView.smoothScrollToPosition(selectPosition);
                }
            }, 0);
        }
    }

    public void moveToPosition(LinearLayoutManager manager, int n) {
        manager.scrollToPositionWithOffset(n, 0);
        // After the jump, layout is stacked from the end.
        manager.setStackFromEnd(true);
    }

    @Override
    public void onRefresh() {

    }

    @Override
        public void initView() {
        initRecylerview();
    }

    @Override
    public void setmPresenter(HomeCommendContract.Pecenter presenter) {
        this.mpresenter = (HomeRecommentPresenter) presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setHomerecommentlist(List<PostsResponse> resoponses, boolean isrefresh) {
        // The loading flag is cleared first, so the presenter can issue its next request even if
        // the adapter does not exist yet.
        mpresenter.isLoading = false;
        if (videoAdapter == null) {
            return;
        } else if (isrefresh && resoponses != null) {
            videoAdapter.setDatas(resoponses);
        } else {
            if (resoponses != null) {
                // New items are appended after the current last index, e.g. 10 existing posts
                // means they are inserted from position 10.
                int postion = videoAdapter.getDatas().size();
                videoAdapter.addDatas(resoponses, postion);
            }
        }

    }

    @Override
    public void setHomeVideoList(List<PostsResponse> resoponses, boolean isrefresh) {
        mpresenter.isLoading = false;
        if (videoAdapter == null) {
            return;
        } else if (isrefresh && resoponses != null) {
            videoAdapter.setDatas(resoponses);
        } else {
            if (resoponses != null) {
                int postion = videoAdapter.getDatas().size();
                videoAdapter.addDatas(resoponses, postion);
            }
        }
    }

    @Override
    public void deletePost(int position) {
        if (mIjkVideoView != null) {
            // Playback is stopped before the item is removed, so the player is not left playing
            // the deleted post while the screen closes.
            if (mIjkVideoView.isPlaying()) {
                mIjkVideoView.release();
            }
        }
        // The post is recorded before deleteData removes it, because afterwards that position no
        // longer refers to it.
        deleteIndexList.add(videoAdapter.getDatas().get(position));
        videoAdapter.deleteData(position);
        finish();
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("DELETE", "delete");
        intent.putExtra(Constans.KEY_DATA_2, (Serializable) deleteIndexList);
        intent.putExtra(Constans.KEY_DATA, (Serializable) videoAdapter.getDatas());
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void sethomeCommentDate(List<PlazaConmentListBean> listBeen) {
        dialogFragment = CommentDialogFragment.newInstance(listBeen);
        dialogFragment.setContext(this);
        dialogFragment.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void setHomeattention(PostsResponse response, ImageView mArrowView, int postion) {

        // The tapped item is marked as followed first; the loop below then applies the server's
        // follow state to every post by the same user id.
        PostsResponse postsRespons = videoAdapter.getDatas().get(postion);
        postsRespons.setIsFollowed(1);
        List<PostsResponse> datas = videoAdapter.getDatas();
        for (PostsResponse resp : datas) {
            if (resp.getUserId() == response.getUserId()) {
                resp.setIsFollowed(response.getIsFollowed());
            }
        }
        // A follow state of 0 re-enables the follow arrow so it can be tapped again; any other
        // value hides it.
        if (response.getIsFollowed() == 0) {
            mArrowView.setEnabled(true);
        } else {
            mArrowView.setVisibility(View.GONE);
        }
    }


    /**
     * 点赞
     */
    @Override
    public void praise(PostsResponse reponse, int position) {
        // Without a login, the login screen is opened as a new task and no request is sent.
        if (!Constans.isLogin()) {
            reLogin();
            return;
        }
        mpresenter.praise(reponse, Constans.userInfo.getId(), 5, position);
    }

    @Override
    public void setPraise(ZanResponse praise, int postion) {
        if (praise == null) return;
    }

    @Override
    public void setDeletePraise(List<PostsResponse> resoponses, int position) {

    }

    @Override
    public void deletePraise(PostsResponse reponse, int positon) {
        // The post id is read from the adapter's item at this position rather than from the passed
        // post.
        PostsResponse response = videoAdapter.getDatas().get(positon);
        mpresenter.deletePraise(response.getPostId(), reponse.getUserId(), 5, positon);
    }

    @Override
    public void comment(PostsResponse response, int postion) {
        if (!Constans.isLogin()) {
            reLogin();
        } else {
            dialogFragment = CommentDialogFragment.newInstance(response);
            dialogFragment.setContext(this);
            dialogFragment.show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void share(PostsResponse reponse, String title) throws URISyntaxException {
        if (!Constans.isLogin()) {
            reLogin();
        } else {
            ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
            shareDialogFragment.setContext(this);
            shareDialogFragment.setResponse(reponse);
            shareDialogFragment.show(getSupportFragmentManager(), "dialog");
            mpresenter.upShareNum(reponse.getPostId());
        }
    }

    @Override
    public void health(PostsResponse response, int position) {
        Bundle bundle = new Bundle();
        bundle.putLong(Constans.Key_Id, response.getUserId());
        redirectActivity(UserPageActivity.class,bundle);
    }

    @Override
    public void attention(PostsResponse response, ImageView mArrowView, int postion) {
        if (!Constans.isLogin()) {
            reLogin();
        } else {
            attention = true;
            // Type "0" follows by user id and "1" by service number id; any other type sends no
            // request, although the attention flag is still set.
            if (response.getType().equals("0")) {
                mpresenter.attention(response, mArrowView, response.getUserId(), 0, postion);
            } else if (response.getType().equals("1")) {
                mpresenter.attention(response, mArrowView, response.getServiceNumberId(), 1, postion);
            }
        }

    }

    @Override
    public void more(PostsResponse response, String flav, String url, int position) {
        // The user's own posts get MyMoreDialog, everyone else's get RecMoreDialog, which also
        // receives the screen's type.
        if (response.getUserId() == Constans.userInfo.getId()) {
            MyMoreDialog myMoreDialog = new MyMoreDialog(this, postReponse,flav, url,position);
            myMoreDialog.setOnMarkListerner(this);
            myMoreDialog.show();
        } else {
            mRecMoreDialog = new RecMoreDialog(this, response, flav, url,position);
            mRecMoreDialog.setType(type);
            mRecMoreDialog.setOnMarkListerner(this);
            mRecMoreDialog.show();
        }
    }

    @Override
    public void onItemLoad(VideoPlayView videoPlayView, int postion) {
        // The first load at position 0 returns early; once any position above 0 loads, firstTime
        // is cleared for good.
        if (firstTime && postion == 0) {
            return;
        }
        if (postion > 0) {
            firstTime = false;
        }
    }

    @Override
    public void startAndstop(VideoPlayView videoPlayView, View playView) {
        // The icon is remembered so that a later page change can hide it.
        startOrPause(playView);
        pauseView = playView;
    }

    private void reLogin() {
        redirectActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    public void onMarkListener(int position, boolean ismark) {
        if (!Constans.isLogin()) {
            reLogin();
            return;
        }
        PostsResponse postsResponse = videoAdapter.getDatas().get(position);
        postsResponse.setMark(ismark);
        // Marking again removes the post from the returned list, and unmarking adds it, so the
        // caller learns which posts to drop.
        if (ismark) {
            if (deleteIndexList.contains(postsResponse)) {
                deleteIndexList.remove(postsResponse);
            }
        } else {
            deleteIndexList.add(postsResponse);
        }
    }

    @Override
    public void downLoadVideo(String url) {
        mpresenter.downLoadVideo(url, videoWidth, videoHeight);
    }

    @Override
    public void downLoadVideoCallBack(String mP4Path) {

    }

    @Override
    public void deleteVidioClick(long scommentId, String type, int sposition) {
        if (!Constans.isLogin()) {
            reLogin();
            return;
        }
        // The post is deleted only after the user confirms; presenter success comes back through
        // deletePost, which closes the screen.
        new MessageButtonDialog(this, "温馨提示", "是否删除视频", "确定", "取消", false,
                new MessageButtonDialog.MyDialogOnClick() {
                    @Override
                    public void btnOk(Dialog dialog) {
                        mpresenter.deletePost(scommentId, "1", sposition);
                    }

                    @Override
                    public void btnNo(Dialog dialog) {

                    }
                }).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing rather than releasing lets playback continue from the same point when the user
        // returns.
        if (mIjkVideoView != null) {
            mIjkVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy so the player's resources are freed while the activity
        // is still being torn down.
        if (mIjkVideoView != null) {
            mIjkVideoView.release();
        }
        super.onDestroy();
    }

    //开始播放
    private void startPlay(int position) {
        // With type "2" nothing plays on any page.
        if (type.equals("2")){
            return;
        }
        // Showing the old item's preview again means the previous page shows its cover instead of
        // a blank frame when the player leaves it.
        if (currentItem!=null){
            RelativeLayout layoutPerview = currentItem.findViewById(R.id.layout_preview);
            if (layoutPerview!=null){
                if (layoutPerview.getVisibility()!=View.VISIBLE){
                    layoutPerview.setVisibility(View.VISIBLE);
                }
            }
        }

        // The position is not used; the first attached child is treated as the current page.
        final View itemView = mRecyclerView.getChildAt(0);
        currentItem = itemView;
        RelativeLayout layoutVideo = itemView.findViewById(R.id.layout_video);
        if (layoutVideo == null) {
            return;
        }

        //播放地址
        String locationUrl = (String) layoutVideo.getTag(R.id.img_tag1);
        // The item's layout tags hold pixel sizes used for the player's layout params, and source
        // dimensions stored as Double used for scaling.
        int VideoWidth = (Integer) layoutVideo.getTag(R.id.img_tag3);
        int VIdeoHeight = (Integer) layoutVideo.getTag(R.id.img_tag4);

        double videoW = (Double) layoutVideo.getTag(R.id.tag_id2);
        double videoH = (Double) layoutVideo.getTag(R.id.tag_id3);

        View imagePlay = itemView.findViewById(R.id.image_play);
        if (imagePlay.getVisibility()==View.VISIBLE){
            imagePlay.setVisibility(View.GONE);
        }
        this.videoWidth = (int) videoW;
        this.videoHeight = (int) videoH;
        //设置视频比例
        ViewParent parent = mIjkVideoView.getParent();
        if (parent instanceof RelativeLayout) {
            ((RelativeLayout) parent).removeView(mIjkVideoView);
        }
        //播放器
        RelativeLayout.LayoutParams params2 =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The MATCH_PARENT values set in the constructor are replaced by the tagged pixel size.
        params2.width = VideoWidth;
        params2.height = VIdeoHeight;

         // Portrait sources fill the area with center crop; square or landscape sources are fitted
         // to the screen width.
         if (videoW<videoH){
             mIjkVideoView.setVideoSize(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
             mIjkVideoView.setScreenScale(IjkVideoView2.SCREEN_SCALE_CENTER_CROP);
         }else {
             // E.g. screen width 1080 with a 1920x1080 source gives a height of 1080 * 1080 / 1920
             // = 607.
             int res = resizeVideoSize(Constans.screenWidth, (int) videoW, (int) videoH);
             mIjkVideoView.setVideoSize(Constans.screenWidth,res);
             mIjkVideoView.setScreenScale(IjkVideoView2.SCREEN_SCALE_ORIGINAL);
         }
        params2.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutVideo.addView(mIjkVideoView, params2);
        RelativeLayout.LayoutParams opyaParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The image has no drawable; it covers the item and turns a tap anywhere on it into play
        // or pause.
        ImageView cover = new ImageView(this);
        opyaParams.addRule(RelativeLayout.CENTER_VERTICAL);
        cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView imageView = itemView.findViewById(R.id.image_play);
                startOrPause(imageView);
            }
        });
        layoutVideo.addView(cover, opyaParams);
        // The URL is set after the player is attached, then playback starts; the preview is hidden
        // later in onPlayStateChanged.
        mIjkVideoView.setUrl(locationUrl);
        mIjkVideoView.start();
    }


    private int[] resizeVideoWidth(int screenWidth,int videoW,int videoH) {
        // Fits the source to the screen width first, e.g. width 1080 and a 720x1280 source give a
        // scale of 1.5 and a height of 1920.
        float sc = screenWidth/(float)videoW;
        float heights = videoH*sc;
        int h =  (int) heights;
        // If that height reaches the screen height, the source is instead fitted to screen plus
        // navigation bar height, and the width is scaled by the same factor.
        if (h<Constans.screenHeight){
            return  new int[]{screenWidth, h};
        }else {
            int sHeight = Constans.screenHeight+Constans.navigationBarHeight;

            Log.e("TAG","Constans.screenHeight====>"+(Constans.screenHeight+Constans.navigationBarHeight));
            float scW = sHeight/(float)videoH;
            float ws = videoW*scW;
            int w =(int) ws;
            return new int[]{w, sHeight};
        }

    }

    private void startOrPause(View playView){
        // A hidden icon means the video is playing: show the icon and pause, doing nothing if the
        // player is not actually playing. A visible icon means paused: hide it and resume.
        if (playView.getVisibility() != View.VISIBLE) {
            if (mIjkVideoView.isPlaying()) {
                playView.setVisibility(View.VISIBLE);
                mIjkVideoView.pause();
                isStop = true;
            }
        } else {

            playView.setVisibility(View.INVISIBLE);
            mIjkVideoView.start();
            isStop = false;
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        //开始播放后隐藏预览图
        if (playState == IjkVideoView2.STATE_PLAYING) {
            if (currentItem==null){
                return;
            }
            RelativeLayout layoutPerview = currentItem.findViewById(R.id.layout_preview);
            if (layoutPerview==null){
                return;
            }
            layoutPerview.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    /**
     * 视频比例设置
     * @param width  控件宽
     * @param videoWidth  源 video 宽
     * @param videoHeight 源 video 高
     */
    private int resizeVideoSize(int width,int videoWidth,int videoHeight) {

        // Keeps the aspect ratio at the given width, e.g. width 1080 and a 1280x720 source give
        // 720 * 0.84375 = 607.
        float scalw = (float)width/videoWidth;
        float my_height = videoHeight*scalw;

        return (int) my_height;
    }

}
