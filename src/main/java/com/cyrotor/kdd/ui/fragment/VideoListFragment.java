/*
 * Shows recommended videos as a vertically paged, full-screen feed in a RecyclerView and plays the
 * video on the current page. The presenter fetches pages of videos, and getRecommendVideos either
 * creates the adapter or refills or extends it. The ViewPagerLayoutManager's page callbacks call
 * startPlay, which moves the chosen player view into the item's video layout and preloads the next
 * item's URL into the other player. Two looping players take turns by page parity. Shared fields
 * such as mCurrentPosition, currentItem, isVisible and isStop decide whether a play-state change
 * auto-resumes, pauses or hides the cover. Item actions from the adapter become presenter calls
 * for likes, comments, follows, sharing and downloads, and their results return through the
 * contract's view methods.
 */
package com.cyrotor.kdd.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.ui.login.LoginActivity;
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity;
import com.caldalio.countrymeet.ui.video.CommentDialogFragment;
import com.caldalio.countrymeet.ui.video.HomeHotVideoFragment;
import com.caldalio.countrymeet.ui.video.adapter.ListVideoAdapter;
import com.caldalio.countrymeet.widget.ShareDialogFragment;
import com.cyrotor.kdd.model.ChoicenessInfomationsBean;
import com.cyrotor.kdd.model.CommentAndReplyBean;
import com.cyrotor.kdd.model.LikeOrUnLikeRequestBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.cyrotor.kdd.presenter.SquareDynamicContract;
import com.cyrotor.kdd.presenter.SquareDynamicPresenter;
import com.cyrotor.kdd.ui.base.BaseFragment;
import com.cyrotor.kdd.utils.Utils;
import com.orhanobut.logger.Logger;
import com.dralenix.township.api.OnVideoViewStateChangeListener;
import com.dralenix.township.api.OnViewPagerListener;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.ui.dialog.RecMoreDialog;
import com.dralenix.township.ui.widget.IjkVideoView2;
import com.dralenix.township.ui.widget.VideoPlayView;
import com.dralenix.township.ui.widget.ViewPagerLayoutManager;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ListViewScrollListen;
import com.dralenix.township.utils.PlayerConfig;
import com.dralenix.township.utils.ToastUtil;
import com.dralenix.township.utils.VideoCachePool;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the adapter's item-action listener, the parent fragment's visibility listener, a
 * more-dialog mark listener, a player state listener and the presenter's view, so most public
 * methods here are callbacks from those sources.
 */
public class VideoListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ListVideoAdapter.ItemCompenontClickListener, HomeHotVideoFragment.WindowVisiableListener, RecMoreDialog.OnMarkListerner, OnVideoViewStateChangeListener, SquareDynamicContract.View {
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.home_recomment_swipe_refresh)
    SwipeRefreshLayout mRefreshLayout;
    private ImageView loading_view;
    /**
     * Index of the page that is playing. getRecommendVideos sets it to -1 after a full reload, so
     * onPageSelected does not skip any position, including 0.
     */
    private int mCurrentPosition = 0;
    private ListVideoAdapter videoAdapter = null;
    private boolean attention = false;
    /**
     * The player attached to the current page. startPlay points it at videoPlayer1 on even
     * positions and at videoPlayer2 on odd ones, unless the position was already recorded in
     * playIndexCache.
     */
    private IjkVideoView2 mIjkVideoView;
    /**
     * The pause icon last handed over by the adapter through startAndstop. Page changes and
     * becoming visible hide it again.
     */
    private View pauseView;
    private CommentDialogFragment dialogFragment;
    private RecMoreDialog mRecMoreDialog;
    private HomeHotVideoFragment mHomeFragment;
    private MediaScannerConnection mMediaScannerConnection;
    /**
     * True after the user pauses through startOrPause. It keeps the visibility callbacks and the
     * players' STATE_PAUSED handlers from restarting playback.
     */
    private boolean isStop = false;
    /**
     * Cleared on the first STATE_PLAYING seen by videoPlayer1 or by this fragment's own listener.
     * Until then, videoPlayer1's release-on-play check is skipped.
     */
    private boolean isFirstPlayer = true;
    /**
     * Root view of the page now shown. Its layout_preview cover is hidden after playback starts
     * and made visible again when the page is left.
     */
    private RelativeLayout currentItem;
    private IjkVideoView2 videoPlayer1;
    private IjkVideoView2 videoPlayer2;
    /**
     * This player and the next one go into videoCachePool under the keys 0 and -1 and report state
     * changes to this fragment's onPlayStateChanged. They are released in onDestroy.
     */
    private IjkVideoView2 ijkVideoView21;
    private IjkVideoView2 ijkVideoView22;
    /**
     * Size of the current page's video, read from the item tags in startPlay. It is passed to the
     * presenter when a download starts.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;
    /**
     * Screen width divided by height. For example, a 1080x1920 screen gives 0.5625 and a 1080x2340
     * screen gives about 0.4615. startPlay uses it to choose between crop and original scaling.
     */
    private float screenRate;
    /**
     * getVideoPath returns this one instance on every call, so each call overwrites what the
     * previous caller received.
     */
    private VideoInfo videoInfo = new VideoInfo();
    private List<Integer> playIndexCache = new ArrayList();//记录已预加载过的位置
    private VideoCachePool<IjkVideoView2, Integer> videoCachePool = new VideoCachePool<>();
    private boolean firstTime = true;

    /**
     * Registers this fragment with the parent, so show and hide events reach visibleListner.
     */
    public void setHomeFragment(HomeHotVideoFragment mHomeFragment) {
        this.mHomeFragment = mHomeFragment;
        mHomeFragment.setWindowVisiableListener(this);

    }
    private long currentUserId;

    public long getCurrentUserId() {
        return currentUserId;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void onMyCreateView(View view, Bundle savedInstanceState) {
        // Binding has to come before addListener and initView, because both use mRecyclerView and
        // mRefreshLayout injected here.
        ButterKnife.bind(this, view);
        loading_view = view.findViewById(R.id.loading_view);
        mpresenter = new SquareDynamicPresenter(this);
        mpresenter.start();
        addListener();
        screenRate = Constans.screenWidth / (float) Constans.screenHeight;
        // Balanced by the unregister in onDestroyView. EventBus accepts the registration only
        // because onMessageEvent carries @Subscribe.
        EventBus.getDefault().register(this);
        TAG = this.getClass().getSimpleName();
        // The connection stays open so downLoadVideoSuccess can ask the media scanner to index
        // saved files. onDestroy disconnects it.
        mMediaScannerConnection = new MediaScannerConnection(context, null);
        mMediaScannerConnection.connect();
    }

    private void addListener() {
        // Once a follow request has been made (attention is true), each stop of scrolling
        // re-checks the visible items and hides follow buttons for authors already followed.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: // 静止，没有滚动
                        if (attention) {
                            setPlusView();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING: // 正在被外部拖拽,一般为用户正在用手指滚动
                        Log.e("TAG", "======");
                        break;
                }
            }
        });
    }

    /**
     * Picks the player for the given page, preloads the next page into the other player, moves the
     * chosen player into the item's layout_video, sizes it for the video's aspect ratio and starts
     * it with the item's URL. For a position already in playIndexCache, both players are released
     * and mIjkVideoView keeps its previous value.
     */
    private void startPlay(int position) {
        if (playIndexCache.contains(position)){
            videoPlayer1.release();
            videoPlayer2.release();
        }else{
            // Even page: the next item's URL goes into videoPlayer2, which is tagged with
            // position + 1. For position 2 that is the URL of item 3 with tag 3.
            if (position%2==0){
                VideoInfo videoPath = getVideoPath(position+1);
                // When an earlier preload already tagged videoPlayer1 with this position, it is
                // kept prepared. Otherwise it is released before being reused. Either way it
                // becomes the current player.
                if (videoPlayer1.getPosition()==position){
                    mIjkVideoView = videoPlayer1;
                }else{
                    mIjkVideoView = videoPlayer1;
                    videoPlayer1.release();
                }
                if (videoPath!=null&&videoPath.path!=null){
                    videoPlayer2.release();
                    videoPlayer2.setUrl(videoPath.path);
                    videoPlayer2.prepareAsync();
                    videoPlayer2.setPosition(position+1);
                    // Records the page being shown, not the one preloaded. Revisiting position 2
                    // later therefore takes the release branch above.
                    playIndexCache.add(position);
                }
            }else{
                // Odd page: videoPlayer2 becomes current and videoPlayer1 preloads the next item.
                // For position 3, videoPlayer1 gets item 4's URL and position 4.
                int nextPosition = position+1;
                VideoInfo videoPath = getVideoPath(nextPosition);
                if (videoPlayer2.getPosition()==position){//代表需要播放的视频
                    mIjkVideoView = videoPlayer2;
                }else{
                    mIjkVideoView = videoPlayer2;
                    videoPlayer2.release();
                }
                if (videoPath!=null&&videoPath.path!=null){
                    videoPlayer1.release();
                    videoPlayer1.setUrl(videoPath.path);
                    videoPlayer1.prepareAsync();
                    videoPlayer1.setPosition(nextPosition);
                    playIndexCache.add(position);
                }
            }

        }
        mCurrentPosition = position;
        // Treats the first attached child of the paging layout as the selected page's view.
        View itemView = mRecyclerView.getChildAt(0);
        // Shows the preview cover again on the page being left, so it does not come back blank.
        // The new page's cover is hidden only once playback reaches STATE_PLAYING.
        if (currentItem!=null){
            RelativeLayout frameLayout = currentItem.findViewById(R.id.layout_preview);
            if (frameLayout!=null&&frameLayout.getVisibility()!=View.VISIBLE){//代表不可见了
                frameLayout.setVisibility(View.VISIBLE);
            }
        }
        // A child that is not a RelativeLayout leaves currentItem null and stops here. No player
        // is attached or started for that page.
        if (itemView instanceof RelativeLayout){
            currentItem = ((RelativeLayout) itemView);
        }else{
            currentItem = null;
            return;
        }
        RelativeLayout videoLayout = itemView.findViewById(R.id.layout_video);
        if (videoLayout == null) return;
        // The adapter has to have set these tags with these exact types: a Data object, a String
        // URL, Integer width and height, and Double width and height. A missing Integer or Double
        // tag throws on unboxing.
        Constans.setCurrentUserId(((RecommendVideoBean.Data) videoLayout.getTag(R.id.img_auth)).getUserId());
        String url = (String) videoLayout.getTag(R.id.img_tag1);
        int width = (int) videoLayout.getTag(R.id.img_tag3);
        int height = (int) videoLayout.getTag(R.id.img_tag4);

        double mwidth = (double) videoLayout.getTag(R.id.tag_id2);
        double mheight = (double) videoLayout.getTag(R.id.tag_id3);
        videoWidth = width;
        videoHeight = height;
        View imageView = itemView.findViewById(R.id.image_play);
        if (imageView.getVisibility() == View.VISIBLE) {
            imageView.setVisibility(View.GONE);
        }
        Glide.with(itemView.getContext()).resumeRequests();
        // A view can have only one parent. Detaching the player from the previous page's layout
        // first keeps addView below from throwing IllegalStateException.
        ViewParent parent = mIjkVideoView.getParent();
        if ((parent instanceof RelativeLayout)){
            ((RelativeLayout) parent).removeView(mIjkVideoView);
        }
        RelativeLayout.LayoutParams videoLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // For example, a 720x1280 video gives 0.5625 and a 1280x720 video gives about 1.78.
        float videoRate = (float) (mwidth / mheight);

        // 0.5625 is 9/16. The crop branch runs only for an exact 9:16 video on a screen narrower
        // than 9:16. A 720x1280 video on a 1080x2340 screen is cropped to fill the screen between
        // the status and navigation bars. A 1280x720 video is centred at its tag size.
        if (videoRate != 0.5625f || screenRate >= 0.5625f) {
            Log.e("适配2", "====videoPath===" + 0.5625f + "====" + videoRate);
            videoLayoutParams.width = width;
            videoLayoutParams.height = height;

            mIjkVideoView.setVideoSize(width, height);
            mIjkVideoView.setScreenScale(IjkVideoView2.SCREEN_SCALE_ORIGINAL);
            videoLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        } else {
            Log.e("适配1", "====videoPath===" + 0.5625f + "====" + videoRate);

            videoLayoutParams.width = Constans.screenWidth;
            videoLayoutParams.height = Constans.screenHeight;
            videoLayoutParams.topMargin = Constans.statusBarHeight;
            videoLayoutParams.bottomMargin = Constans.navigationBarHeight;
            mIjkVideoView.setVideoSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mIjkVideoView.setScreenScale(IjkVideoView2.SCREEN_SCALE_CENTER_CROP);
        }
        videoLayout.addView(mIjkVideoView, videoLayoutParams);

        //------------全屏点击区域
        RelativeLayout.LayoutParams videoCliclParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView imageView1 = new ImageView(getContext());
        videoCliclParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView1.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView imgPlay = (ImageView) itemView.findViewById(R.id.image_play);
                startOrPause(imgPlay);
            }
        });
        videoLayout.addView(imageView1, videoCliclParams);
        mIjkVideoView.setUrl(url);
        Log.e("TAG", "====videoPath===" + url);
        // Both branches end in start. A paused player resumes from where it stopped; any other
        // state gets the URL set again before starting.
        if (mIjkVideoView.getPlayState() == IjkVideoView2.STATE_PAUSED) {
            mIjkVideoView.start();
        } else {
            mIjkVideoView.setUrl(url);//重新设置播放路径
            mIjkVideoView.start();
        }
        // The players' own state listeners compare this tag with mCurrentPosition to decide
        // whether a STATE_PAUSED event should auto-resume.
        mIjkVideoView.setTag(mCurrentPosition);
    }

    /**
     * Walks the visible adapter positions and maps each one to a child index by subtracting the
     * first visible position. With visible positions 4 to 5, it checks children 0 and 1. Each
     * RelativeLayout item must carry a PostsResponse tag on its follow button, or the cast or
     * getIsFollowed call fails.
     */
    private void setPlusView() {
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int lastPosition = mLayoutManager.findLastVisibleItemPosition();
        int firstPosition = mLayoutManager.findFirstVisibleItemPosition();
        for (int i = firstPosition; i <= lastPosition; i++) {
            View view = mLayoutManager.getChildAt(i - firstPosition);
            if (view instanceof RelativeLayout) {
                ImageView imgAuth = (ImageView) view.findViewById(R.id.home_item_comment_attention);
                PostsResponse data = (PostsResponse) imgAuth.getTag();
                if (data.getIsFollowed() > 0)
                    imgAuth.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onMyCreateView so events stop reaching a destroyed view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        initRecylerview();
    }


    @Override
    public void onRefresh() {
        // The spinner is dismissed at once rather than when data arrives. Resetting page to 1 with
        // loadMore false makes getRecommendVideos replace the whole list.
        mRefreshLayout.setRefreshing(false);
        page = 1;
        mpresenter.getRecommendVideos(page, 0);
    }

    private SquareDynamicPresenter mpresenter;

    /**
     * Sets up the four players, the paging RecyclerView, load-more detection and page callbacks.
     * Until the first response creates videoAdapter, a null adapter is set here, and
     * getRecommendVideos attaches the real one later.
     */
    private void initRecylerview() {
        videoPlayer1 = new IjkVideoView2(getContext());
        videoPlayer2 = new IjkVideoView2(getContext());
        ijkVideoView21 = new IjkVideoView2(getContext());
        ijkVideoView22 = new IjkVideoView2(getContext());
        videoCachePool.put(ijkVideoView21,0);
        videoCachePool.put(ijkVideoView22,-1);
        ijkVideoView21.addOnVideoViewStateChangeListener(this);
        ijkVideoView22.addOnVideoViewStateChangeListener(this);
        // Only the two paging players get the looping config. ijkVideoView21 and ijkVideoView22
        // keep their defaults.
        PlayerConfig playerConfig = new PlayerConfig.Builder().setLooping().build();//设置循环播放
        videoPlayer1.setPlayerConfig(playerConfig);
        videoPlayer2.setPlayerConfig(playerConfig);
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setNestedScrollingEnabled(false);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Keeps at most one off-screen item view cached, so little more than the current page and
        // its neighbour stay attached.
        mRecyclerView.setItemViewCacheSize(1);
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(getContext(), OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(videoAdapter);
        ListViewScrollListen.addOnScrollListener(mRecyclerView, new ListViewScrollListen.StatuLsiten() {
            @Override
            public void statuLsiten(int dx, int dy) {
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (videoAdapter != null && !videoAdapter.isNoMoreData()) {
                    // Requests the next page when the first visible item is the last one loaded
                    // and the vertical delta is 0. With 10 items on page 1, settling on index 9
                    // requests page 2, and setting loadMore makes the response append instead of
                    // replace.
                    if (firstVisibleItemPosition ==(videoAdapter.getDatas().size()-1)&&dy == 0) {
                        loadMore = true;
                        mpresenter.getRecommendVideos(++page, 0);
                    }
                }
            }
        });
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {

            @Override
            public void onInitComplete(RecyclerView.ViewHolder holder) {
                Log.e(TAG, "onInitComplete==");
                // The first page is started as soon as the layout manager finishes its initial
                // layout.
                startPlay(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position, RecyclerView.ViewHolder holder) {
            }

            @Override
            public void onPageSelected(int position, boolean isBottom, RecyclerView.ViewHolder holder) {
                Log.e(TAG, "onPageSelected==" + mCurrentPosition + "=====" + position);
                // Repeated selection of the same page is ignored. After a reload, mCurrentPosition
                // is -1, so any page passes.
                if (mCurrentPosition == position) return;
                startPlay(position);
                if (pauseView != null && pauseView.getVisibility() == View.VISIBLE) {
                    pauseView.setVisibility(View.GONE);
                }
                mCurrentPosition = position;
            }
        });
        // This listener drives videoPlayer1 while it is the current player. It restarts the player
        // after an unexpected pause, and on STATE_PLAYING it either pauses the player (when the
        // fragment is hidden) or schedules hiding the preview cover.
        videoPlayer1.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                // Auto-starts only when this player is tagged with the current page, the fragment
                // is visible, and the user has not paused.
                if (videoPlayer1.getTag() != null && (int) videoPlayer1.getTag() == mCurrentPosition) {
                    if (playState == IjkVideoView2.STATE_PAUSED && isVisible && !isStop) {
                        videoPlayer1.start();
                    }
                }
                // Runs only after the first playback. When the player's own pause flag is set and
                // it still reaches STATE_PLAYING, it is released and the flag set again.
                if (playState == IjkVideoView2.STATE_PLAYING && videoPlayer1.isPause()&&!isFirstPlayer) {
                    videoPlayer1.release();
                    videoPlayer1.setPause(true);
                }
                if (playState == IjkVideoView2.STATE_PLAYING) {
                    isFirstPlayer = false;
                    videoPlayer1.setPause(false);
                    if (currentItem==null)return;
                    RelativeLayout frameLayout = currentItem.findViewById(R.id.layout_preview);
                    if (frameLayout==null)return;
                    // The video can reach STATE_PLAYING while the fragment is hidden. Pausing here keeps
                    // it from playing in the background.
                    if (!isVisible){
                        videoPlayer1.pause();
                    }
                    // The cover is hidden 120 ms after STATE_PLAYING so the first video frame can appear
                    // before the placeholder disappears. frameLayout is captured now, so a later
                    // page change does not redirect it.
                    currentItem.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            frameLayout.setVisibility(View.INVISIBLE);
                        }
                    }, 120);
                }
            }
        });
        // Mirror of videoPlayer1's listener for odd pages. It reads and updates the same shared
        // fields, except that it never clears isFirstPlayer.
        videoPlayer2.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                if (videoPlayer2.getTag() != null && (int) videoPlayer2.getTag() == mCurrentPosition) {
                    if (playState == IjkVideoView2.STATE_PAUSED && isVisible && !isStop) {
                        videoPlayer2.start();
                    }
                }
                // Unlike videoPlayer1, this check has no isFirstPlayer guard.
                if (playState == IjkVideoView2.STATE_PLAYING && videoPlayer2.isPause()) {
                    videoPlayer2.release();
                    videoPlayer2.setPause(true);
                }
                if (playState == IjkVideoView2.STATE_PLAYING) {
                    videoPlayer2.setPause(false);
                    if (currentItem==null)return;
                    RelativeLayout frameLayout = currentItem.findViewById(R.id.layout_preview);
                    if (frameLayout==null)return;
                    if (!isVisible){
                        videoPlayer2.pause();
                    }
                    currentItem.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            frameLayout.setVisibility(View.INVISIBLE);
                        }
                    }, 120);

                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the media scanner connection opened in onMyCreateView and releases all four
        // players, so no player keeps decoding after the fragment is gone.
        if (mMediaScannerConnection != null) {
            mMediaScannerConnection.disconnect();
        }
        if (videoPlayer1 != null) videoPlayer1.release();
        if (videoPlayer2 != null) videoPlayer2.release();
        if (ijkVideoView21 != null) ijkVideoView21.release();
        if (ijkVideoView22 != null) ijkVideoView22.release();
    }

    /**
     * The visibility of the given icon stands for the paused state. A visible icon means paused,
     * so it is hidden and playback resumes. A hidden icon pauses only when the player is actually
     * playing, so a tap while buffering does nothing.
     */
    private void startOrPause(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.INVISIBLE);
            isStop = false;
            mIjkVideoView.start();
        } else {
            if (mIjkVideoView.isPlaying()) {
                view.setVisibility(View.VISIBLE);
                isStop = true;
                mIjkVideoView.pause();
            }
        }

    }

    /**
     * The item and adapter position of the last comment or follow action. Later presenter results
     * read them. mPos is shared, so a follow started after opening comments changes which row the
     * comment count update targets.
     */
    RecommendVideoBean.Data mData;
    int mPos;
    CommentAndReplyBean mCommentAndReplyBean;

    //点赞
    @Override
    public void praise(RecommendVideoBean.Data data, int position) {
        // actionType chooses the toast shown when likeOrUnlike reports success. The request is
        // built with 0 for like.
        actionType = 0;
        LikeOrUnLikeRequestBean likeOrUnLikeRequestBean = new LikeOrUnLikeRequestBean(0, data.getDynamicId(), 0);
        mpresenter.likeOrUnlike(likeOrUnLikeRequestBean);
    }

    //取消点赞
    @Override
    public void deletePraise(RecommendVideoBean.Data data, int position) {
        // The request is built with 1 for unlike, matching actionType 1 in likeOrUnlike.
        actionType = 1;
        LikeOrUnLikeRequestBean likeOrUnLikeRequestBean = new LikeOrUnLikeRequestBean(1, data.getDynamicId(), 0);
        mpresenter.likeOrUnlike(likeOrUnLikeRequestBean);
    }

    @Override
    public void comment(RecommendVideoBean.Data data, int position) {
        mData = data;
        mPos = position;
        //这里调用获取条评论数据接口
        mpresenter.getCommentAndReply(mData.getDynamicId(), Utils.COMMENT_DYNAMIC, 1);
    }

    @Override
    public void share(WeakReference<TextView> textView, RecommendVideoBean.Data data, String content) {
        // Sharing requires a logged-in user; otherwise the task is cleared and the login screen
        // opened.
        if (!Utils.isLogin()) {
            reLogin();
            return;
        }
        ShareDialogFragment shareFragment = new ShareDialogFragment();
        shareFragment.setContext(getActivity());
        shareFragment.setResponse(data);
        shareFragment.show(getChildFragmentManager(), "dialog");
    }

    @Override
    public void health(RecommendVideoBean.Data data, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", data.getUserId());
        Intent intent = new Intent(getContext(), UserHomePageActivity.class);
        intent.putExtras(bundle);
        redirectActivityForResult(intent, 100);
        Log.e("TAG", "===position====" + position);
    }

    @Override
    public void attention(RecommendVideoBean.Data response, ImageView attentionView, int position) {
        //先判断是否登录状态
        if (!Utils.isLogin()) {
            reLogin();
            return;
        }
        // Turns on the idle-scroll follow-button refresh, and saves the row that
        // attention(ResponseBean) updates when the request succeeds.
        attention = true;
        mPos = position;
        mpresenter.attention(response.getUserId(), 0);
    }

    @Override
    public void more(RecommendVideoBean.Data data, String miglics, String degicc, int position) {
        // This fragment is set as the dialog's mark listener, but onMarkListener does nothing.
        mRecMoreDialog = new RecMoreDialog(getActivity(), data, miglics, degicc, position);
        mRecMoreDialog.setOnMarkListerner(this);
        mRecMoreDialog.show();
    }


    @Override
    public void onItemLoad(VideoPlayView mIjkVideoView, int position) {
        // The only effect is that firstTime becomes false the first time an item above position 0
        // is loaded.
        if (firstTime&&position == 0) {
        } else {
            if (position > 0){
                firstTime = false;
            }
        }
    }

    @Override
    public void startAndstop(VideoPlayView mIjkVideoView, View pauseView) {
        // Taps are ignored until startPlay has chosen a current player. The icon is kept so page
        // changes and visibility changes can hide it.
        if (this.mIjkVideoView != null) {
            startOrPause(pauseView);
            this.pauseView = pauseView;
        }
    }

    private void reLogin() {
        // The two flags clear the back stack, so the login screen becomes the only task.
        redirectActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * Written by visibleListner, setUserVisibleHint and onPause. The play-state listeners read it
     * to pause any video that starts while the fragment is hidden.
     */
    boolean isVisible = false;

    @Override
    public void visibleListner(boolean result) {
        isVisible = result;
        Log.e("TAG", "===result===" + result);
        if (mIjkVideoView == null) return;
        if (!result) {//隐藏
            if (mIjkVideoView != null) {
                mIjkVideoView.pause();
                videoPlayer1.pause();
                videoPlayer2.pause();
            }
        } else {
            if (isStop) return;
            mIjkVideoView.start();
            if (this.pauseView != null && this.pauseView.getVisibility() == View.VISIBLE) {
                this.pauseView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onMarkListener(int mPos, boolean isProgress) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-requests the current value of page on every resume. Because loadMore is false here,
        // the response replaces the adapter's data and resets mCurrentPosition.
        mpresenter.getRecommendVideos(page, 0);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void add(ResponseBean response) {
    }

    @Override
    public void del(ResponseBean response) {
    }

    @Override
    public void deleteVidioClick(long dynamicId, String notShowtMeRea, int position) {
    }

    @Override
    public void setmPresenter(SquareDynamicContract.Presenter presenter) {

    }

    String videoUrl = null;

    @Override
    public void downLoadVideo(String uploadUrl) {
        videoUrl = uploadUrl;
        checkReadPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the storage request code is handled. An empty result, as when the request is
        // interrupted, falls into the download branch, as a grant does.
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // Permission request was denied.
                ToastUtil.showToastShort("打开相册失败，请允许存储权限后再试");
            } else {
                mpresenter.downLoadVideo(context, videoUrl, videoWidth, videoHeight);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (mIjkVideoView == null) return;
        if (!isVisible) {//隐藏
            mIjkVideoView.pause();
        } else {
            if (isStop) return;
            mIjkVideoView.start();
            if (pauseView != null && pauseView.getVisibility() == View.VISIBLE) {
                pauseView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the fragment hidden so a video that reaches STATE_PLAYING while paused in the
        // background is paused at once.
        isVisible = false;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        Log.e("TAG", "playState====>" + playState);
        if (playState == IjkVideoView2.STATE_PLAYING && videoPlayer1.isPause() && !isFirstPlayer) {
            mIjkVideoView.setPause(true);
        }
        if (playState == IjkVideoView2.STATE_PLAYING) {
            isFirstPlayer = false;
            mIjkVideoView.setPause(false);
            if (currentItem==null)return;
            RelativeLayout frameLayout = currentItem.findViewById(R.id.layout_preview);
            if (frameLayout==null)return;
            if (!isVisible&&null!=mIjkVideoView){
                mIjkVideoView.pause();
            }
            currentItem.postDelayed(new Runnable() {
                @Override
                public void run() {
                    frameLayout.setVisibility(View.INVISIBLE);
                }
            }, 120);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    /**
     * Holder for a video's URL and file size, as returned by getVideoPath.
     */
    class VideoInfo {
        public String path;
        public int fileWidth;
        public int fileHeight;

    }

    private VideoInfo getVideoPath(int position) {
        // Returns null for any position past either end, which tells startPlay to skip preloading.
        // With 5 items, position 5 gives null.
        if (position >= videoAdapter.getDatas().size()||position<0) return null;
        RecommendVideoBean.Data data = videoAdapter.getDatas().get(position);
        videoInfo.path = data.getUrl();
        // startPlay reads only path. These size fields are set but not used by the shown callers.
        videoInfo.fileWidth = 395;
        videoInfo.fileHeight = 200;
        return videoInfo;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the return from the author page opened by health. When the user followed there,
        // every feed item by that same author gets attention flag 0 and the whole list is redrawn,
        // so all of that author's rows update at once.
        if (requestCode == 100 && data != null) {
            boolean isFollowed = data.getBooleanExtra("IsFollowed", false);
            if (isFollowed && mCurrentPosition >= 0 && mCurrentPosition < videoAdapter.getDatas().size()) {
                // Uses mCurrentPosition, which is -1 after a data reload until a page is selected.
                RecommendVideoBean.Data current = videoAdapter.getDatas().get(mCurrentPosition);
                for (RecommendVideoBean.Data item : videoAdapter.getDatas()) {
                    if (item.getUserId() == current.getUserId()) {
                        item.setAttentionFlag(0);
                    }
                }
                videoAdapter.notifyDataSetChanged();
            }
            Logger.w("result = " + isFollowed);
        }
    }

    /**
     * Shared by checkReadPermission and onRequestPermissionsResult, so they must keep the same
     * value.
     */
    public static final int REQUEST_STORAGE_PERMISSION = 12;

    private void checkReadPermission() {
        // Downloads at once when read storage access is already granted. Both rationale branches
        // make the same request, and the download continues in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                requestPermissions(
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_STORAGE_PERMISSION);
            } else {
                Log.e(TAG, "requestPermissions");
                requestPermissions(
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_STORAGE_PERMISSION);
            }
        } else {
            mpresenter.downLoadVideo(context, videoUrl, videoWidth, videoHeight);
        }
    }

    /**
     * -1 means no like action has been sent yet. 0 is like and 1 is unlike. Only the latest action
     * counts, so overlapping requests show the toast for the last one.
     */
    int actionType = -1;

    @Override
    public void addInformationOfUser(ResponseBean responseBean) {
    }

    @Override
    public void getDynamicesOfMyAttention(RecommendVideoBean responseBean) {
    }

    @Override
    public void delDynamicById(ResponseBean responseBean) {
    }

    @Override
    public void getDynamicesOfUser(RecommendVideoBean responseBean) {
    }

    @Override
    public void getChoicenessInformationsByUserId(ChoicenessInfomationsBean responseBean) {
    }

    @Override
    public void getDynamicesByUserId(RecommendVideoBean responseBean) {
    }

    @Override
    public void delAdvertisingOfSameCity(ResponseBean responseBean) {
    }

    @Override
    public void getSameCityAdvertisingOfUser(RecommendVideoBean recommendVideoBean) {
    }

    /**
     * Next page number for the recommend request. loadMore marks a pending append request, and
     * getRecommendVideos resets it.
     */
    int page = 1;
    private boolean loadMore = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }

    @Override
    public void getRecommendVideos(RecommendVideoBean recommendVideoBean) {
        // Code 0 means success. The loading view gives way to the list the first time one arrives.
        if (recommendVideoBean.getCode() == 0) {
            loading_view.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        Log.i(TAG, "getRecommendVideos" + recommendVideoBean.toString());
        // The first response creates the adapter. Later non-null responses, other than load-more,
        // replace all data, clear the preload record and reset mCurrentPosition so the next
        // selected page starts fresh.
        if (videoAdapter == null) {
            videoAdapter = new ListVideoAdapter(getActivity(), recommendVideoBean.getData(), this, Constans.screenHeight);
            videoAdapter.setFragment(this);
            videoAdapter.setDatas(recommendVideoBean.getData());
            mRecyclerView.setAdapter(videoAdapter);
        } else if (recommendVideoBean != null && !loadMore) {
            videoAdapter.clearData();
            videoAdapter.addDatas(recommendVideoBean.getData(), 0);
            playIndexCache.clear();
            mCurrentPosition = -1;

        } else {
            // Append path for load-more responses. The new items go in at the current size, so 10
            // items plus 10 more place the new ones at indices 10 to 19.
            loadMore = false;
            if (recommendVideoBean != null) {
                int size = videoAdapter.getDatas().size();
                videoAdapter.addDatas(recommendVideoBean.getData(), size);
            }
        }
    }

    @Override
    public void getCommentAndReply(CommentAndReplyBean commentAndReplyBean) {
        Log.e("TAG", "==getCommentAndReply==");
        mCommentAndReplyBean = commentAndReplyBean;
        //先判断是否登录状态
        if (!Utils.isLogin()) {
            reLogin();
            return;
        }
        dialogFragment = CommentDialogFragment.newInstance(mData, mCommentAndReplyBean);
        dialogFragment.show(getChildFragmentManager(), "dialog");
        dialogFragment.setContext(getActivity());
        dialogFragment.setOnCommentSubmit(new CommentDialogFragment.OnCommentSubmit() {
            @Override
            public void onCommentSubmit(int commentCount) {
                // Updates the comment count on the row saved in mPos, if that row is still
                // attached. With first visible position 4 and mPos 4, child 0 is used. A row
                // scrolled away gives a null child, so nothing changes.
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                int firstPosition = mLayoutManager.findFirstVisibleItemPosition();
                View view = mLayoutManager.getChildAt(mPos - firstPosition);
                if (!(view instanceof RelativeLayout)) return;
                TextView tvCommentCount = (TextView) view.findViewById(R.id.home_item_comment_comment);
                tvCommentCount.setText(commentCount + "");
            }
        });
    }

    @Override
    public void likeOrUnlike(ResponseBean responseBean) {
        // Shows a toast only on success, chosen by the actionType set by praise or deletePraise.
        if (responseBean.getCode() == 0) {
            if (actionType != -1) {
                if (actionType == 0) {
                    ToastUtil.showToastShort("点赞成功");
                } else if (actionType == 1) {
                    ToastUtil.showToastShort("取消点赞成功");
                }
            }
        }
    }

    @Override
    public void attention(ResponseBean responseBean) {
        // On success, the row saved by attention(...) is marked followed with flag 0, as
        // onActivityResult does, and only that row is rebound.
        if (responseBean.getCode() == 0) {
            ToastUtil.showToastShort("关注成功");
            videoAdapter.getDatas().get(mPos).setAttentionFlag(0);
            videoAdapter.notifyItemChanged(mPos);
        }
    }

    @Override
    public void downLoadVideoSuccess(String path) {
        Log.e("TAG", "downLoadVideoSuccess");
        // Needs the connection opened in onMyCreateView. Scanning the saved path lets the system
        // media store list the downloaded mp4.
        mMediaScannerConnection.scanFile(path, "video/mp4");
    }

    /**
     * Runtime checks apply only on API 23 and above. Location permissions not granted are always
     * added to the batch. Storage and phone-state go through addPermission, and any collected
     * permissions are requested together under code 127.
     */
    private void getPersimmions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            /** 定位精确位置 */
            if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            // 读写权限
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            // 读取电话状态权限
            if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }

            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        }
    }

    private final int SDK_PERMISSION_REQUEST = 127;

    private String permissionInfo;

    /**
     * @param permissionList 待申请的权限列表
     * @param permission     要检查的权限
     * @return 返回false表示已加入待申请列表, true表示已授予或需要向用户说明
     */
    private boolean addPermission(ArrayList<String> permissionList, String permission) {
        if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            // When a rationale should be shown, the permission is left out of the batch and the
            // caller records a note in permissionInfo instead.
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionList.add(permission);
                return false;
            }
        } else {
            return true;
        }
    }


}
