/*
 * Shows a vertically paged feed of recommended videos, one item per screen, and plays the page in
 * view. Two players alternate by page parity: one plays the current page while the other preloads
 * the next page's URL. Feed data arrives through the presenter's getRecommendVideos callback,
 * which builds the adapter on the first response and then replaces or appends on later pages. Page
 * changes from the layout manager drive startPlay and uploadBrowsingHistory. Parent visibility,
 * setUserVisibleHint and onPause pause or resume playback through the shared isVisible and isStop
 * flags. Item actions such as like, comment, share, follow and more go to the presenter, whose
 * results come back through the View callbacks.
 */
package com.caldalio.countrymeet.ui.video;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.caldalio.countrymeet.ui.video.adapter.ListVideoAdapter;
import com.caldalio.countrymeet.widget.MomentMoreDialog;
import com.caldalio.countrymeet.widget.ShareDialogFragment;
import com.cyrotor.kdd.model.ChoicenessInfomationsBean;
import com.cyrotor.kdd.model.CommentAndReplyBean;
import com.cyrotor.kdd.model.LikeOrUnLikeRequestBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.cyrotor.kdd.presenter.SquareDynamicContract;
import com.cyrotor.kdd.presenter.SquareDynamicPresenter;
import com.cyrotor.kdd.ui.base.BaseFragmentNew;
import com.cyrotor.kdd.utils.Utils;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralenix.township.api.OnVideoViewStateChangeListener;
import com.dralenix.township.api.OnViewPagerListener;
import com.dralenix.township.ui.dialog.RecMoreDialog;
import com.dralenix.township.ui.widget.IjkVideoView2;
import com.dralenix.township.ui.widget.VideoPlayView;
import com.dralenix.township.ui.widget.ViewPagerLayoutManager;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.PlayerConfig;
import com.dralenix.township.utils.ToastUtil;
import com.dralenix.township.utils.VideoCachePool;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 *  精选
 */
public class HotVideoFragment extends BaseFragmentNew implements SwipeRefreshLayout.OnRefreshListener, ListVideoAdapter.ItemCompenontClickListener, HomeHotVideoFragment.WindowVisiableListener, OnVideoViewStateChangeListener ,SquareDynamicContract.View {

    /**
     * Same value as the literal 12 that onRequestPermissionsResult checks for the storage request.
     */
    public static final int REQUEST_STORAGE_PERMISSION = 12;

    /**
     * The three bound views are null until ButterKnife.bind runs in onMyCreateView, so nothing may
     * touch them before that call.
     */
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.home_recomment_swipe_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rlv_root_view)
    RelativeLayout mRootView;
    /**
     * Shown until the first response with code 0 arrives. getRecommendVideos then hides it and
     * reveals the list.
     */
    private LinearLayout loading_view;

    /**
     * Created with this fragment as its view. Every network result comes back through the
     * SquareDynamicContract.View methods below.
     */
    private SquareDynamicPresenter mpresenter;
    /**
     * Adapter index of the page that is playing. onPageSelected uses it to skip repeat selections,
     * the state listeners compare player tags against it, and uploadBrowsingHistory uses it to
     * pick the item.
     */
    private int mCurrentPosition = 0;
    private ListVideoAdapter videoAdapter = null;
    /**
     * Pair of alternating players. Even positions play on videoPlayer1 and odd positions on
     * videoPlayer2, while the other player of the pair preloads position + 1.
     */
    private IjkVideoView2 videoPlayer1;
    private IjkVideoView2 videoPlayer2;
    /**
     * Second pair of players. They are placed in videoCachePool under keys 0 and -1, report their
     * states to this fragment's onPlayStateChanged, and are released in onDestroyView.
     */
    private IjkVideoView2 mvp1;
    private IjkVideoView2 mvp2;
    /**
     * Becomes true on the first follow tap and is never reset. From then on every idle scroll runs
     * setPlusView.
     */
    private boolean attention = false;
    private long currentUserId;
    /**
     * The player attached to the visible page, assigned in startPlay. While it is null, the
     * visibility handlers return early.
     */
    private IjkVideoView2 mIjkVideoView;
    /**
     * True while playback was paused by a tap or by resumeOrPause. It stops the state listeners
     * and visibleListner from restarting the video on their own.
     */
    private boolean isStop = false;
    /**
     * Cleared on the first STATE_PLAYING. Until then, the pause-flag release in videoPlayer1's
     * listener is skipped.
     */
    private boolean isFirstPlayer = true;
    /**
     * Copied from the current item's tags in startPlay and passed to downLoadVideo.
     */
    private int videoWidth = 0, videoHeight = 0;
    /**
     * Screen width divided by height from Constans, e.g. 1080 / 1920 = 0.5625.
     */
    private float screenRate;
    /**
     * Last play icon handed to startAndstop. It is hidden when the page changes or the fragment
     * becomes visible again while not stopped.
     */
    private View pauseView;
    private View mStartView;
    /**
     * Root view of the item whose video is attached. When another page starts, its layout_preview
     * cover is shown again, so a page left behind displays its thumbnail.
     */
    private RelativeLayout currentItem;
    private int mVideoIndex;
    private RecMoreDialog mRecMoreDialog;

    /**
     * Single shared instance that getVideoPath overwrites and returns. A caller's reference
     * therefore changes with the next call.
     */
    private VideoInfo videoInfo = new VideoInfo();
    //已经播放过的index缓存
    private List<Integer> playIndexCache = new ArrayList<>();
    /**
     * Holds mvp1 and mvp2, keyed 0 and -1 in initRecylerview.
     */
    private VideoCachePool<IjkVideoView2, Integer> videoCachePool = new VideoCachePool<>();
    /**
     * Set false by onItemLoad once an item at a position above 0 loads.
     */
    private boolean firstTime = true;
    /**
     * Feed type sent with every getRecommendVideos request. It is read from the "type" argument
     * and defaults to 0.
     */
    private int mType = 0;
    private boolean isInited = false;
    /**
     * Parent fragment that reports window visibility to visibleListner once setHomeFragment
     * registers this fragment.
     */
    private HomeHotVideoFragment mHomeFragment;
    /**
     * Opened in onMyCreateView and closed in onDestroy. downLoadVideoSuccess uses it to scan a
     * saved file.
     */
    private MediaScannerConnection mMediaScannerConnection;
    /**
     * getPersimmions appends one line to this for each permission for which addPermission returns
     * true.
     */
    private String permissionInfo;
    /**
     * Request code for the permission batch in getPersimmions.
     */
    private final int SDK_PERMISSION_REQUEST = 127;

    /**
     * Mutable holder for a URL and fixed dimensions, filled by getVideoPath.
     */
    class VideoInfo {
        public String path;

        public int fileWidth;
        public int fileHeight;

    }

    /**
     * Registering here is what routes the parent's show and hide events into visibleListner.
     */
    public void setHomeFragment(HomeHotVideoFragment homeHotVideoFragment) {
        this.mHomeFragment = homeHotVideoFragment;
        this.mHomeFragment.setWindowVisiableListener(this);
    }

    public long getCurrentUserId() {
        return currentUserId;
    }

    /**
     * The order matters. Views are bound before addListener touches mRecyclerView, and arguments
     * are read before the first request so that mPage and mType come from them. If the arguments
     * are null, the exception is swallowed: mDataList stays null and mVideoIndex, mPage and mType
     * stay at 0, 1 and 0.
     */
    @Override
    protected void onMyCreateView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        loading_view = view.findViewById(R.id.loading_view);
        mpresenter = new SquareDynamicPresenter(this);
        mpresenter.start();
        addListener();
        // Integer division is avoided by casting the width to float first.
        screenRate = (float) Constans.screenWidth / Constans.screenHeight;
        // Registered here and unregistered in onDestroyView. This requires the @Subscribe method
        // onMessageEvent.
        EventBus.getDefault().register(this);
        TAG = this.getClass().getSimpleName();
        // A null client means nothing is notified when a scan finishes. connect completes
        // asynchronously, so scanFile works only once the service is bound.
        mMediaScannerConnection = new MediaScannerConnection(context, null);
        mMediaScannerConnection.connect();
        try {
            // Unchecked cast. newInstans stores only "videoList" and "videoIndex", so fragments
            // built that way fall back to page 1 and type 0.
            mDataList = (List<RecommendVideoBean.Data>) getArguments().getSerializable("videoList");
            mVideoIndex = getArguments().getInt("videoIndex", 0);
            mPage = getArguments().getInt("page", 1);
            mType = getArguments().getInt("type", 0);
        } catch (Exception e) {
        }

        // The response to this first request creates the adapter in getRecommendVideos.
        mpresenter.getRecommendVideos(mPage, mType);
    }

    /**
     * Adds a scroll listener that acts on the idle and dragging states only.
     */
    private void addListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // The visible follow icons are rechecked only after a follow has been
                    // requested from this fragment.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (attention) {
                            setPlusView();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Log.e("TAG", "======");
                        break;
                }
            }
        });
    }

    /**
     * Binds a player to the page at position and starts it, preloading the next page on the other
     * player. Example for position 3: 3 is odd, so videoPlayer2 becomes current and is reused if
     * its getPosition() is 3 from the preload at page 2. videoPlayer1 is then released and loaded
     * with item 4's URL. The current player is then moved into the item's layout_video and
     * started.
     */
    private void startPlay(int position) {
        VideoInfo videoInfo;
        // Neither player preloads for a position already in the cache. Both are released, and
        // mIjkVideoView keeps the player of the previous page, which receives this page's URL
        // further down.
        if (playIndexCache.contains(position)) {
            videoPlayer1.release();
            videoPlayer2.release();
        } else if (position % 2 == 0) {
            // For the last page, getVideoPath falls back to the last item, so the other player
            // preloads that same URL.
            videoInfo = getVideoPath(position + 1);
            // A match means this player was preloaded for this page by the previous call and can
            // play without being released.
            if (videoPlayer1.getPosition() == position) {
                mIjkVideoView = videoPlayer1;
            } else {
                videoPlayer1.release();
                mIjkVideoView = videoPlayer1;
            }
            if (videoInfo != null && videoInfo.path != null) {
                videoPlayer2.release();
                videoPlayer2.setUrlWithOutCache(videoInfo.path);
                videoPlayer2.prepareAsync();
                videoPlayer2.setPosition(position + 1);
                // The current position is cached, not position + 1, so returning to it later takes
                // the release-only branch.
                playIndexCache.add(position);
            }
        } else {
            videoInfo = getVideoPath(position + 1);
            if (videoPlayer2.getPosition() == position) {
                mIjkVideoView = videoPlayer2;
            } else {
                videoPlayer2.release();
                mIjkVideoView = videoPlayer2;
            }
            if (videoInfo != null && videoInfo.path != null) {
                videoPlayer1.release();
                videoPlayer1.setUrlWithOutCache(videoInfo.path);
                videoPlayer1.prepareAsync();
                videoPlayer1.setPosition(position + 1);
                playIndexCache.add(position);
            }
        }
        mCurrentPosition = position;
        // Takes the first attached child as the selected page, on the basis that the paging layout
        // keeps one full-screen page on screen.
        View itemView = mRecyclerView.getChildAt(0);
        RelativeLayout layout;
        // Restores the thumbnail cover on the page being left, so it does not show a stale frame
        // from the moved player.
        if (currentItem != null) {
            layout = (RelativeLayout) currentItem.findViewById(R.id.layout_preview);
            if (layout != null && layout.getVisibility() != View.VISIBLE) {
                layout.setVisibility(View.VISIBLE);
            }
        }
        if (itemView instanceof RelativeLayout) {
            currentItem = (RelativeLayout) itemView;
            RelativeLayout layoutVideo = (RelativeLayout) itemView.findViewById(R.id.layout_video);
            if (layoutVideo == null) {
                return;
            }
            // Reads the tags the adapter puts on layout_video: URL, item data, width, height and
            // two scales. A missing tag makes the cast throw.
            String path = (String) layoutVideo.getTag(R.id.img_tag1);
            // Records the author of the playing item as the current user in Constans.
            Constans.setCurrentUserId(((RecommendVideoBean.Data) layoutVideo.getTag(R.id.img_auth)).getUserId());
            int w = (int) layoutVideo.getTag(R.id.img_tag3);
            int h = (int) layoutVideo.getTag(R.id.img_tag4);
            double finalWScale = (double) layoutVideo.getTag(R.id.tag_id2);
            double finalHScale = (double) layoutVideo.getTag(R.id.tag_id3);
            videoWidth = w;
            videoHeight = h;
            mStartView = itemView.findViewById(R.id.image_play);
            if (mStartView.getVisibility() == View.VISIBLE) {
                mStartView.setVisibility(View.GONE);
            }
            Glide.with(itemView.getContext())
                    .resumeRequests();
            // A view can have only one parent. Without this removal, the addView below would throw
            // IllegalStateException for a player moved from another page.
            ViewParent pare = mIjkVideoView.getParent();
            if (pare instanceof RelativeLayout && pare != null) {
                ((RelativeLayout) pare).removeView(mIjkVideoView);
            }
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutVideo.addView(mIjkVideoView, params2);

            RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Transparent full-size overlay added above the player. Tapping it toggles playback
            // through the page's image_play icon. Each call to startPlay adds another overlay.
            ImageView clickView = new ImageView(getContext());

            params3.addRule(RelativeLayout.CENTER_IN_PARENT);
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageView img = itemView.findViewById(R.id.image_play);
                    startOrPause(img);
                }
            });
            layoutVideo.addView(clickView, params3);

            // The URL is set before the check. A paused player is resumed; any other player gets
            // the URL again and starts.
            mIjkVideoView.setUrlWithOutCache(path);

            Log.e("TAG", "===setUrlWithOutCache====" + path);

            if (mIjkVideoView.getPlayState() == IjkVideoView2.STATE_PAUSED) {
                mIjkVideoView.start();
                Log.e("TAGvideoPlayer4", "==1==");
            } else {
                mIjkVideoView.setUrlWithOutCache(path);
                mIjkVideoView.start();
                Log.e("TAGvideoPlayer4", "==2==");
            }
            // The state listeners compare this tag with mCurrentPosition to decide whether an
            // auto-resume applies.
            mIjkVideoView.setTag(position);

        } else {
            // With no RelativeLayout page, nothing is attached and later preview hiding is
            // skipped.
            currentItem = null;
        }
    }

    /**
     * Walks the visible adapter positions and converts each one to a child index as position minus
     * the first visible position. Example: with first 4 and last 5, it checks children 0 and 1.
     * Follow icons whose item has attentionFlag 0 are hidden, which is the flag a successful
     * follow sets.
     */
    private void setPlusView() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int lastListItemPosition = layoutManager.findLastVisibleItemPosition();
        int firstListItemPosition = layoutManager.findFirstVisibleItemPosition();
        int firstItemPostion = firstListItemPosition;
        while (firstItemPostion <= lastListItemPosition) {
            if (layoutManager.getChildAt(firstItemPostion - firstListItemPosition) instanceof RelativeLayout) {
                RelativeLayout itemLayout = (RelativeLayout) layoutManager.getChildAt(firstItemPostion - firstListItemPosition);
                ImageView view_thump = (ImageView) itemLayout.findViewById(R.id.home_item_comment_attention);
                RecommendVideoBean.Data tag = (RecommendVideoBean.Data) view_thump.getTag();
                if (tag.getAttentionFlag() == 0) {
                    view_thump.setVisibility(View.GONE);
                }
            }
            firstItemPostion += 1;
        }
    }

    /**
     * Unregisters from the bus and releases all four players. The media scanner is disconnected
     * separately in onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (videoPlayer1 != null) {
            videoPlayer1.release();
        }
        if (videoPlayer2 != null) {
            videoPlayer2.release();
        }
        if (mvp1 != null) {
            mvp1.release();
        }
        if (mvp2 != null) {
            mvp2.release();
        }
    }

    /**
     * Sets up the players and list when the base class asks for the view.
     */
    @Override
    public void initView() {
        initRecylerview();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    /**
     * Swipe refresh that restarts at page 1 without touching isrefresh. How the response is merged
     * therefore depends on the last SmartRefreshLayout action.
     */
    @Override
    public void onRefresh() {

        mPage = 1;
        mpresenter.getRecommendVideos(mPage, mType);
    }

    /**
     * Creates the players, wires both refresh callbacks, and installs the paging layout manager.
     * The adapter can still be null here; getRecommendVideos sets it once data arrives.
     */
    private void initRecylerview() {
        videoPlayer1 = new IjkVideoView2(getContext());
        videoPlayer2 = new IjkVideoView2(getContext());
        mvp1 = new IjkVideoView2(getContext());
        mvp2 = new IjkVideoView2(getContext());

        // Keys 0 and -1 identify the two pooled players.
        videoCachePool.put(mvp1, 0);
        videoCachePool.put(mvp2, -1);

        mvp1.addOnVideoViewStateChangeListener(this);
        mvp2.addOnVideoViewStateChangeListener(this);

        // The looping config is applied only to the alternating pair, so their videos repeat.
        PlayerConfig config = new PlayerConfig.Builder()
                .setLooping()
                .build();

        videoPlayer1.setPlayerConfig(config);
        videoPlayer2.setPlayerConfig(config);
        mRefreshLayout.setNestedScrollingEnabled(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header animation ends after 1000 ms, whatever the response.
                mRefreshLayout.finishRefresh(1000);
                mPage = 1;
                // Makes the next response replace the list instead of appending to it.
                isrefresh = true;
                mpresenter.getRecommendVideos(mPage, mType);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mRefreshLayout.finishLoadMore(1000);
                // Asks for the next page. isrefresh false makes the response append.
                mPage = mPage + 1;
                isrefresh = false;
                mpresenter.getRecommendVideos(mPage, mType);
            }
        });

        // At most one off-screen item view is kept cached beyond the visible page.
        mRecyclerView.setItemViewCacheSize(1);
        ViewPagerLayoutManager viewPagerLayoutManager = new ViewPagerLayoutManager(getContext(), OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(viewPagerLayoutManager);
        mRecyclerView.setAdapter(videoAdapter);

        viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete(RecyclerView.ViewHolder holder) {
                Log.e(TAG, "onInitComplete==");
                startPlay(0);
                uploadBrowsingHistory();
            }

            @Override
            public void onPageRelease(boolean isNext, int position, RecyclerView.ViewHolder holder) {
                int index = mCurrentPosition;
            }

            @Override
            public void onPageSelected(int position, boolean isNext, RecyclerView.ViewHolder holder) {
                Log.e(TAG, "onPageSelected==" + mCurrentPosition + "=====" + position);
                if (mCurrentPosition == position) {
                    return;
                }
                startPlay(position);
                if (pauseView != null && pauseView.getVisibility() == View.VISIBLE) {
                    pauseView.setVisibility(View.GONE);
                }
                mCurrentPosition = position;

                uploadBrowsingHistory();
            }
        });


        videoPlayer1.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                // STATE_PAUSED on the player bound to the current page is resumed only while the
                // fragment is visible and the user has not paused it.
                if (videoPlayer1.getTag() != null && (int) videoPlayer1.getTag() == mCurrentPosition
                        && playState == IjkVideoView2.STATE_PAUSED && isVisible && !isStop) {
                    videoPlayer1.start();
                    Log.e("TAGvideoPlayer4", "==3==");
                }

                // A player that reaches STATE_PLAYING with its pause flag set is released, except on the
                // very first playback.
                if (playState == IjkVideoView2.STATE_PLAYING && videoPlayer1.isPause() && !isFirstPlayer) {
                    videoPlayer1.release();
                    videoPlayer1.setPause(true);
                }
                // On playback start, clears the flags, pauses if the fragment is hidden, and hides
                // the preview cover 120 ms later, leaving the thumbnail over the player for that
                // interval.
                if (playState == IjkVideoView2.STATE_PLAYING) {
                    isFirstPlayer = false;
                    videoPlayer1.setPause(false);
                    RelativeLayout layout;
                    // Without a current item there is no preview to hide, and the hidden-fragment
                    // pause below is skipped too.
                    if (currentItem == null) {
                        return;
                    }
                    layout = (RelativeLayout) currentItem.findViewById(R.id.layout_preview);
                    if (layout == null) {
                        return;
                    }
                    if (!isVisible) {
                        videoPlayer1.pause();
                    }
                    // Final copy so the delayed Runnable can capture it.
                    RelativeLayout finalLayout = layout;
                    currentItem.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finalLayout.setVisibility(View.INVISIBLE);
                        }
                    }, 120);
                }


            }
        });
        // Mirrors videoPlayer1's listener, except that it neither checks nor clears isFirstPlayer
        // and does not pause when the fragment is hidden.
        videoPlayer2.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {

            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                if (videoPlayer2.getTag() != null && (int) videoPlayer2.getTag() == mCurrentPosition
                        && playState == IjkVideoView2.STATE_PAUSED && isVisible && !isStop) {
                    videoPlayer2.start();
                    Log.e("TAGvideoPlayer4", "==4==");
                }

                if (playState == IjkVideoView2.STATE_PLAYING && videoPlayer2.isPause()) {
                    videoPlayer2.release();
                    videoPlayer2.setPause(true);
                }
                if (playState == IjkVideoView2.STATE_PLAYING) {

                    videoPlayer2.setPause(false);
                     RelativeLayout layout = (RelativeLayout) currentItem.findViewById(R.id.layout_preview);
                    if (layout == null) {
                        return;
                    }
                    RelativeLayout finalLayout = layout;
                    currentItem.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finalLayout.setVisibility(View.INVISIBLE);
                        }
                    }, 120);
                }
            }
        });
    }

    /**
     * Reports the current item to browsing history. An empty list does nothing. A video longer
     * than 10,000 ms is reported after a 3 s delay; a 15 s video, for example, gives 15000 > 10000
     * and takes the delayed branch. Shorter durations, including 0 before the player is prepared,
     * are reported at once.
     */
    private void uploadBrowsingHistory() {
        if (videoAdapter.getDatas().size() == 0) {
            return;
        }
        if (mIjkVideoView.getDuration() > 1000 * 10) {

            // Captured now, so a page change during the delay does not change which item is
            // reported.
            final RecommendVideoBean.Data historyData = videoAdapter.getDatas().get(mCurrentPosition);
            // A Handler created without a looper posts to the current thread's looper, here the
            // main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //调用接口添加浏览历史
                    mpresenter.add(historyData.itemId());
                }
            }, 3000);
        } else {
            //调用接口添加浏览历史
            mpresenter.add(videoAdapter.getDatas().get(mCurrentPosition).itemId());
        }
    }

    /**
     * Closes the scanner connection opened in onMyCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mMediaScannerConnection != null) {
            mMediaScannerConnection.disconnect();
        }
    }

    /**
     * v is the page's play icon. A hidden icon means the video should be running: if it is
     * playing, show the icon, set isStop and pause. A visible icon clears isStop, hides the icon
     * and starts playback.
     */
    private void startOrPause(View v) {

        if (v.getVisibility() != View.VISIBLE) {
            if (mIjkVideoView.isPlaying()) {
                v.setVisibility(View.VISIBLE);
                isStop = true;
                mIjkVideoView.pause();
            }
        } else {
            {
                isStop = false;
                v.setVisibility(View.INVISIBLE);
                mIjkVideoView.start();
            }
        }
    }

    private CommentDialogFragment dialogFragment;

    /**
     * actionType 0 and request type 0 mark a like, while deletePraise uses 1 for both.
     * likeOrUnlike receives the result.
     */
    @Override
    public void praise(RecommendVideoBean.Data data, int pos) {
        actionType = 0;

        LikeOrUnLikeRequestBean requestBean = new LikeOrUnLikeRequestBean(0, data.itemId(), data.itemType());
        mpresenter.likeOrUnlike(requestBean);
    }

    @Override
    public void deletePraise(RecommendVideoBean.Data data, int pos) {
        actionType = 1;
        LikeOrUnLikeRequestBean requestBean = new LikeOrUnLikeRequestBean(1, data.itemId(), data.itemType());
        mpresenter.likeOrUnlike(requestBean);
    }

    RecommendVideoBean.Data mData;
    int mPos;

    /**
     * The item and position are kept for the getCommentAndReply callback, which opens the dialog
     * and later updates this item's count. Replies are fetched from page 1.
     */
    @Override
    public void comment(RecommendVideoBean.Data mData, int mPos) {
        this.mData = mData;
        this.mPos = mPos;
        mpresenter.getCommentAndReply(this.mData.itemId(), this.mData.itemType(), 1);
    }

    /**
     * The share dialog needs a logged-in user; otherwise the task is cleared and login is opened.
     */
    @Override
    public void share(WeakReference<TextView> tv, RecommendVideoBean.Data response, String content) {

        if (!Utils.isLogin()) {
            reLogin();
        } else {

            ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
            shareDialogFragment.setContext(getActivity());
            shareDialogFragment.setResponse(response);
            shareDialogFragment.setThemeType(0);
            shareDialogFragment.setShowMore(true);
            shareDialogFragment.show(getChildFragmentManager(), "dialog");
        }
    }

    /**
     * Opens the author's home page with request code 100, which onActivityResult checks.
     */
    @Override
    public void health(RecommendVideoBean.Data response, int pos) {
        Bundle bundle = new Bundle();

        bundle.putInt("userId", response.getUserId());

        Intent intent = new Intent(getContext(), UserHomePageActivity.class);
        intent.putExtras(bundle);
        redirectActivityForResult(intent, 100);
        Log.e("TAG", "===position====" + pos);
    }

    /**
     * mPos is stored for the attention(ResponseBean) result. Setting attention enables setPlusView
     * on later idle scrolls.
     */
    @Override
    public void attention(RecommendVideoBean.Data data, ImageView imageView, int pos) {
        if (!Utils.isLogin()) {
            reLogin();
        } else {
            attention = true;
            this.mPos = pos;
            mpresenter.attention(data.getUserId(), 0);
        }
    }

    /**
     * Deleting from the more dialog finishes the host activity. The other dialog callbacks do
     * nothing.
     */
    @Override
    public void more(RecommendVideoBean.Data data, String doubtCode, String doubtContent, int pos) {
        MomentMoreDialog momentMoreDialog = new MomentMoreDialog(getActivity(), data, 0);
        momentMoreDialog.setOnMoreItemClickListerner(new MomentMoreDialog.OnMoreItemClickListerner() {
            @Override
            public void onCollectClick(boolean isCollection, int pos) {

            }

            @Override
            public void deleteItemClick(int pos) {
                getActivity().finish();
            }

            @Override
            public void uninterestedSuccess(int pos) {

            }
        });
        momentMoreDialog.show();
    }

    /**
     * Returns early only for the first load of position 0. The first load above 0 clears
     * firstTime.
     */
    @Override
    public void onItemLoad(VideoPlayView player, int position) {
        if (firstTime && position == 0) {
            return;
        }
        if (position > 0) {
            firstTime = false;
        }
    }

    /**
     * Toggles only once a player is attached, and remembers the icon so page changes can hide it.
     */
    @Override
    public void startAndstop(VideoPlayView player, View startView) {

        if (mIjkVideoView != null) {
            startOrPause(startView);
            pauseView = startView;
        }

    }

    /**
     * 0 for like, 1 for unlike, -1 before either action.
     */
    int actionType = -1;
    /**
     * Shared visibility flag written by visibleListner and setUserVisibleHint and read by the
     * player listeners.
     */
    boolean isVisible = false;

    /**
     * Clearing the task removes every activity in it before login opens.
     */
    private void reLogin() {
        redirectActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * Hiding pauses the current player and both alternating players. Showing restarts only if the
     * user has not paused, and hides any play icon left visible.
     */
    @Override
    public void visibleListner(boolean result) {
        isVisible = result;
        Log.e("TAG", "===result===" + result);
        if (mIjkVideoView == null) {
            return;
        }
        if (!result) {
            if (mIjkVideoView != null) {
                mIjkVideoView.pause();
                videoPlayer1.pause();
                videoPlayer2.pause();
            }
        } else {
            if (!isStop) {
                mIjkVideoView.start();
                if(pauseView != null && pauseView.getVisibility() == View.VISIBLE){
                    pauseView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Chooses replace (true) or append (false) for the next getRecommendVideos response.
     */
    boolean isrefresh = false;
    /**
     * Page number of the last request. It starts at 1 and is reset to 1 on refresh.
     */
    int mPage = 1;

    /**
     * Handles the storage request (12). Denial shows a toast. An empty permissions array, as on a
     * cancelled request, goes to the download branch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 12) {
            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showToastShort("打开相册失败，请允许存储权限后再试");
            } else {//允许相册权限
                mpresenter.downLoadVideo(context,videoUrl,videoWidth, videoHeight);
            }
        }
    }

    /**
     * Both branches call resumeOrPause with the new visibility, and only after startPlay has found
     * a play icon.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        Log.d(TAG, "setUserVisibleHint--------->" + isVisibleToUser + "-----" + mType);
        isVisible = isVisibleToUser;
        if (mIjkVideoView == null) {
            return;
        }
        if (!isVisibleToUser) {
            if (mStartView != null) {
                resumeOrPause(isVisible);
            }
        } else {
            if (mStartView != null) {
                resumeOrPause(isVisible);
            }
        }
    }

    /**
     * The parameter shadows the field of the same name. Resuming always clears isStop; pausing
     * sets it only if the video was playing.
     */
    private void resumeOrPause(boolean isVisible) {
        if (isVisible) {
            {
                isStop = false;
                mStartView.setVisibility(View.INVISIBLE);
                mIjkVideoView.start();
            }
        } else {
            if (mIjkVideoView.isPlaying()) {
                mStartView.setVisibility(View.VISIBLE);
                isStop = true;
                mIjkVideoView.pause();
            }
        }
    }

    /**
     * Leaving the screen goes through the hint path. If the video was playing, isStop is set, so
     * visibleListner(true) will not restart it; only setUserVisibleHint(true) or a tap will.
     */
    @Override
    public void onPause() {
        super.onPause();
        setUserVisibleHint(false);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    /**
     * State callback for mvp1 and mvp2, which register this fragment. On playback it clears the
     * pause flags, pauses when hidden, and hides the preview after 120 ms, as the alternating
     * players' listeners do.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        Log.e("TAG", "playState====>" + playState);
        if (playState == IjkVideoView2.STATE_PLAYING && videoPlayer1.isPause() && !isFirstPlayer) {

            mIjkVideoView.setPause(true);
        }
        if (playState == IjkVideoView2.STATE_PLAYING) {
            isFirstPlayer = false;
            this.mIjkVideoView.setPause(false);
            RelativeLayout layout;
            if (currentItem == null) {
                return;
            }
            layout = (RelativeLayout) currentItem.findViewById(R.id.layout_preview);
            if (layout == null) {
                return;
            }
            if (!isVisible) {
                if (mIjkVideoView != null) {
                    mIjkVideoView.pause();
                }
            }
            RelativeLayout finalLayout = layout;
            currentItem.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finalLayout.setVisibility(View.INVISIBLE);
                }
            }, 120);
        }
    }


    /**
     * Initial list passed in through the arguments. When present, it takes the place of the first
     * response's data.
     */
    private List<RecommendVideoBean.Data> mDataList;

    /**
     * Fills the shared VideoInfo for index, always with width 395 and height 200. An out-of-range
     * index takes the last item's URL. Example: with 5 items, index 5 gives item 4's URL. An empty
     * list leaves the previous path in place.
     */
    private VideoInfo getVideoPath(int index) {
        RecommendVideoBean.Data data;
        if (index < videoAdapter.getDatas().size() && index >= 0) {
            data = videoAdapter.getDatas().get(index);
            videoInfo.path = data.getUrl();
            videoInfo.fileWidth = 395;
            videoInfo.fileHeight = 200;
        } else {
            if (videoAdapter.getDatas().size() > 0) {
                data = videoAdapter.getDatas().get(videoAdapter.getDatas().size() - 1);
                videoInfo.path = data.getUrl();
            }
            videoInfo.fileWidth = 395;
            videoInfo.fileHeight = 200;
        }

        return videoInfo;
    }

    /**
     * Handles the return from the author page opened by health (code 100). If the result says the
     * author was followed, the whole list is redrawn.
     */
    @Override
    public void onActivityResult(int arg0, int arg1, Intent arg2) {
        super.onActivityResult(arg0, arg1, arg2);
        if (arg0 == 100) {
            if (arg2 != null) {
                boolean isFollowed = arg2.getBooleanExtra("IsFollowed", false);
                if (isFollowed) {
                    RecommendVideoBean.Data data = videoAdapter.getDatas().get(mCurrentPosition);

                    List<RecommendVideoBean.Data> allData = videoAdapter.getDatas();
                    for (RecommendVideoBean.Data d : allData) {
                        if (d.getUserId() == data.getUserId()) {
                            int collectFlag = d.getCollectionFlag();
                        }
                    }
                    videoAdapter.notifyDataSetChanged();

                }

                Logger.w("result = " + isFollowed);
            }
        }
    }


    @Override
    public void addInformationOfUser(ResponseBean responseBean) {

    }

    @Override
    public void getChoicenessInformationsByUserId(ChoicenessInfomationsBean choicenessInfomationsBean) {

    }

    @Override
    public void getDynamicesByUserId(RecommendVideoBean responseBean) {

    }

    @Override
    public void getDynamicesOfMyAttention(RecommendVideoBean responseBean) {

    }

    @Override
    public void getSameCityAdvertisingOfUser(RecommendVideoBean responseBean) {

    }

    @Override
    public void delAdvertisingOfSameCity(ResponseBean responseBean) {

    }

    @Override
    public void getDynamicesOfUser(RecommendVideoBean responseBean) {

    }

    /**
     * Code 0 reveals the list. The first response builds the adapter from the argument list if one
     * was given, otherwise from the response, sized to the root view's height. Later responses
     * either replace everything and reset the play cache and position, or append at the end.
     */
    @Override
    public void getRecommendVideos(RecommendVideoBean responseBean) {
        if (responseBean.getCode() == 0) {
            loading_view.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        if (videoAdapter == null) {

            if (mDataList == null) {
                videoAdapter = new ListVideoAdapter(getActivity(), responseBean.getData(), this, mRootView.getHeight());
                videoAdapter.setDatas(responseBean.getData());
            } else {
                videoAdapter = new ListVideoAdapter(getActivity(), mDataList, this, mRootView.getHeight());
                videoAdapter.setDatas(mDataList);
            }

            videoAdapter.setFragment(this);
            mRecyclerView.setAdapter(videoAdapter);
            // The 50 ms delay lets the new adapter lay out before jumping to the requested index.
            new Handler().postDelayed(() -> mRecyclerView.scrollToPosition(mVideoIndex), 50);

        } else {
            if (isrefresh && responseBean != null) {
                videoAdapter.clearData();
                videoAdapter.addDatas(responseBean.getData(), 0);
                // Positions now refer to new items, so cached indexes are cleared to allow
                // preloading again.
                playIndexCache.clear();
                mCurrentPosition = 0;
            } else if (responseBean != null) {
                int dataPos = videoAdapter.getDatas().size();
                videoAdapter.addDatas(responseBean.getData(), dataPos);
            }

        }

    }

    /**
     * Packs the list and start index. It does not set "page" or "type", so the defaults apply.
     */
    public static HotVideoFragment newInstans(List<RecommendVideoBean.Data> videoDatas, int videoIndex) {
        HotVideoFragment fragment = new HotVideoFragment();
        Bundle data = new Bundle();
        data.putSerializable("videoList", (Serializable) videoDatas);
        data.putInt("videoIndex", videoIndex);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void setmPresenter(SquareDynamicContract.Presenter presenter) {

    }

    /**
     * Always reports inactive to callers that query it.
     */
    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void delDynamicById(ResponseBean responseBean) {

    }

    @Override
    public void add(ResponseBean responseBean) {

    }

    @Override
    public void del(ResponseBean responseBean) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {

    }

    CommentAndReplyBean mCommentAndReplyBean;

    /**
     * Login is checked only after the comments arrive. The submit callback updates the visible
     * count of item mPos through child index mPos minus the first visible position; if that child
     * is not an item layout, nothing changes.
     */
    @Override
    public void getCommentAndReply(CommentAndReplyBean commentAndReplyBean) {
        Log.e("TAG", "==getCommentAndReply==");
        mCommentAndReplyBean = commentAndReplyBean;
        if (!Utils.isLogin()) {
            reLogin();
        } else {
            dialogFragment = CommentDialogFragment.newInstance(mData, mCommentAndReplyBean);
            dialogFragment.show(getChildFragmentManager(), "dialog");
            dialogFragment.setContext(getActivity());
            dialogFragment.setOnCommentSubmit(new CommentDialogFragment.OnCommentSubmit() {
                @Override
                public void onCommentSubmit(int commentCnt) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    // Despite its name, this holds the first visible position, which is the base
                    // for the child index.
                    int lastListItemPosition = layoutManager.findFirstVisibleItemPosition();
                    if (layoutManager.getChildAt(mPos - lastListItemPosition) instanceof RelativeLayout) {

                        RelativeLayout itemLayout = (RelativeLayout) layoutManager.getChildAt(mPos - lastListItemPosition);
                        TextView view_comment = (TextView) itemLayout.findViewById(R.id.home_item_comment_comment);
                        view_comment.setText("" + commentCnt);
                    } else {
                        return;
                    }
                }
            });
        }

    }

    /**
     * Reads the pending action type but makes no UI change.
     */
    @Override
    public void likeOrUnlike(ResponseBean responseBean) {
        if (responseBean.getCode() == 0) {
            int type = actionType;
        }
    }

    /**
     * A successful follow sets attentionFlag to 0 on item mPos and redraws it. setPlusView hides
     * icons with that flag.
     */
    @Override
    public void attention(ResponseBean responseBean) {
        if (responseBean.getCode() == 0) {
            ToastUtil.showToastShort("关注成功");
            videoAdapter.getDatas().get(mPos).setAttentionFlag(0);
            videoAdapter.notifyItemChanged(mPos);
        }
    }

    /**
     * URL given to downLoadVideo once storage permission is granted.
     */
    String videoUrl = null;

    /**
     * Scanning with the video/mp4 type makes the saved file visible to media apps. This needs the
     * connection opened in onMyCreateView.
     */
    @Override
    public void downLoadVideoSuccess(String filePath) {
        Log.e("TAG", "downLoadVideoSuccess");

        Log.e("downLoadVideoSuccess", "======" + filePath);
        mMediaScannerConnection.scanFile(filePath, "video/mp4");
    }


    /**
     * Collects ungranted permissions and requests them in one batch under code 127. Location
     * permissions are added whenever they are missing; storage and phone state go through
     * addPermission.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void getPersimmions() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            // 定位精确位置
            if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            /***
             * 定位权限为必须权限，用户如果禁止，则每次进入都会申请
             */
            //读写权限
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }

            //读取电话状态权限
            if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }

            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        }
    }

    /**
     * Returns false only after adding a missing permission to the list. It returns true when the
     * permission is already granted or when a rationale should be shown, and in that case the
     * permission is not added.
     */
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }

        } else {
            return true;
        }
    }


}
