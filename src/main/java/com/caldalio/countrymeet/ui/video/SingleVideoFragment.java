/*
 * Shows a vertical, one-page-per-item list of videos that arrive as a serializable list in the
 * fragment arguments, and plays the page that settles on screen. onMyCreateView binds views,
 * starts the presenter and builds the players and the paging layout manager, and onResume builds
 * or refills the adapter from that list. The pager callbacks call startPlay, which moves the
 * shared player view into the selected item's container. Item clicks for like, comment, share,
 * follow and more go to SquareDynamicPresenter, whose results come back through the
 * SquareDynamicContract.View methods. Parent visibility and lifecycle callbacks pause, resume or
 * release the players, while isStop keeps a user pause from being undone.
 */
package com.caldalio.countrymeet.ui.video;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.cyrotor.kdd.ui.base.BaseFragment;
import com.cyrotor.kdd.utils.Utils;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralenix.township.api.OnVideoViewStateChangeListener;
import com.dralenix.township.api.OnViewPagerListener;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.ui.dialog.RecMoreDialog;
import com.dralenix.township.ui.widget.IjkVideoView2;
import com.dralenix.township.ui.widget.VideoPlayView;
import com.dralenix.township.ui.widget.ViewPagerLayoutManager;
import com.dralenix.township.utils.Constans;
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
 * 视频笔记
 */
public class SingleVideoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ListVideoAdapter.ItemCompenontClickListener, HomeHotVideoFragment.WindowVisiableListener, OnVideoViewStateChangeListener, SquareDynamicContract.View {

    /**
     * Text built up by getPersimmions, with one line added for each permission for which
     * addPermission returns true.
     */
    private String permissionInfo;
    /**
     * Bound by ButterKnife in onMyCreateView, so it is null until that runs.
     */
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    /**
     * Root layout of the page that currently hosts the player. startPlay uses it to show the
     * previous page's preview cover again, and the state listeners hide its cover once playback
     * starts. It is null when the first child is not a RelativeLayout.
     */
    private RelativeLayout currentItem;
    /**
     * Loading placeholder that onResume hides as soon as a non-empty video list is present.
     */
    private LinearLayout loading_view;
    private RecMoreDialog mRecMoreDialog;
    /**
     * 当前播放item
     */
    private int mCurrentPosition = 0;

    /**
     * Both pull-to-refresh and load-more are turned off in initRecylerview, so onRefresh is not
     * triggered from here.
     */
    @BindView(R.id.home_recomment_swipe_refresh)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Stays null until onResume sees a non-empty list. getVideoPath, onActivityResult and the
     * follow result all read its data, so they depend on onResume having run.
     */
    private ListVideoAdapter videoAdapter = null;
    /**
     * Set to true by a follow click. After that, every scroll that comes to rest runs setPlusView.
     */
    private boolean attention = false;

    /**
     * True while the user has paused through the play icon. Visibility callbacks and the
     * auto-restart in the player listeners check it so they do not resume a video the user
     * stopped.
     */
    private boolean isStop = false;
    /**
     * True until the first STATE_PLAYING. While it is true, the videoPlayer1 listener and
     * onPlayStateChanged skip their paused-flag branch.
     */
    private boolean isFirstPlayer = true;

    /**
     * Request code that onRequestPermissionsResult matches before it starts the video download.
     */
    public static final int REQUEST_STORAGE_PERMISSION = 12;

    /**
     * Created and started in onMyCreateView; every like, comment, follow and download request goes
     * through it.
     */
    private SquareDynamicPresenter mpresenter;
    private CommentDialogFragment dialogFragment;

    /**
     * Dimensions of the current page, copied from its view tags in startPlay and passed to
     * downLoadVideo.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;

    // 已预加载过的视频位置
    private List<Integer> playIndexCache = new ArrayList<>();

    /**
     * Holds two extra players keyed 0 and -1. initRecylerview clears it first, so a re-created
     * view does not keep players from an earlier one.
     */
    private VideoCachePool<IjkVideoView2, Integer> videoCachePool = new VideoCachePool<>();

    /**
     * Lets onItemLoad ignore the first load of position 0 until a later position has loaded.
     */
    private boolean firstTime = true;
    /**
     * Item and adapter position of the last comment click, which getCommentAndReply uses to open
     * the dialog and update the count. attention() overwrites mPos with the followed item's
     * position.
     */
    RecommendVideoBean.Data mData;
    int mPos;
    /**
     * Returned by getCurrentUserId.
     */
    private long currentUserId;
    /**
     * Parent fragment; setHomeFragment registers this fragment as its visibility listener.
     */
    private HomeHotVideoFragment mHomeFragment;
    CommentAndReplyBean mCommentAndReplyBean;
    /**
     * Videos read from the argument key "dynamicobject". onResume shows the list only when this is
     * non-empty.
     */
    List<RecommendVideoBean.Data> mVideoList = null;
    /**
     * Last like action: 0 like, 1 unlike, -1 none yet. likeOrUnlike reads it to pick the toast.
     */
    int actionType = -1;
    boolean isVisible = false;
    /**
     * Start index passed to addDatas when onResume refills an adapter that already exists.
     */
    int mVideoPos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    /**
     * Registering here lets the parent's visibility changes reach visibleListner, which pauses or
     * resumes playback.
     */
    public void setHomeFragment(HomeHotVideoFragment mHomeFragment) {
        this.mHomeFragment = mHomeFragment;
        this.mHomeFragment.setWindowVisiableListener(this);
    }

    public long getCurrentUserId() {
        return currentUserId;
    }

    @Override
    protected void onMyCreateView(View view, Bundle savedInstanceState) {
        // Binding has to come first, because initRecylerview and addListener use mRecyclerView and
        // mRefreshLayout. The presenter is created before any item click can call it.
        ButterKnife.bind(this, view);
        loading_view = view.findViewById(R.id.loading_view);
        mpresenter = new SquareDynamicPresenter(this);
        mpresenter.start();
        initRecylerview();
        addListener();
        // Screen width over screen height, e.g. 1080 / 1920 = 0.5625; the float cast keeps the
        // fraction.
        screenRate = Constans.screenWidth / (float) Constans.screenHeight;
        // Paired with unregister in onDestroyView. EventBus needs the @Subscribe method
        // onMessageEvent for this call to succeed.
        EventBus.getDefault().register(this);
        TAG = getClass().getSimpleName();
        // Connected here so that downLoadVideoSuccess can later ask it to scan a saved file.
        mMediaScannerConnection = new MediaScannerConnection(context, null);
        mMediaScannerConnection.connect();
        if (getArguments() != null) {
            // Unchecked cast of the serialized list. The adapter is created from it in onResume,
            // not here.
            mVideoList = (List<RecommendVideoBean.Data>) getArguments().getSerializable("dynamicobject");
        }
    }

    /**
     * Only the idle state does work: once a follow has been clicked, each scroll that comes to
     * rest hides the follow icons of items already followed.
     */
    private void addListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (attention) {
                            setPlusView();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Log.e("TAG", "======");
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            }
        });
    }

    /**
     * Switches playback to the page at position. On the first visit, videoPlayer1 becomes
     * mIjkVideoView, is primed with the next item's URL and tagged with that index, and the
     * position is recorded. On a revisit, both players are released and mIjkVideoView is left as
     * it was. The player is then reattached to the page's container and prepared with that page's
     * path.
     */
    private void startPlay(int position) {

        // The cache holds positions already visited, not positions already preloaded. For example,
        // after visiting 0, 1 and 2, going back to 1 takes this branch.
        if (playIndexCache.contains(position)) {
            videoPlayer1.release();
            videoPlayer2.release();
        } else {
            if (videoPlayer1.getPosition() == position) {
                mIjkVideoView = videoPlayer1;
            } else {
                videoPlayer1.release();
                mIjkVideoView = videoPlayer1;
            }
            // The next index may run past the end; getVideoPath then falls back to the last item.
            // For example, position 4 in a list of 5 asks for index 5 and gets item 4.
            int index = position + 1;
            VideoInfo info = getVideoPath(index);
            videoPlayer1.release();
            videoPlayer1.setUrlWithOutCache(info.path);
            videoPlayer1.prepareAsync();
            videoPlayer1.setPosition(index);

            playIndexCache.add(position);
        }

        mCurrentPosition = position;
        // With the paging layout manager, the first attached child is treated as the page that was
        // just selected.
        View itemView = mRecyclerView.getChildAt(0);

        // Shows the previous page's cover again, so that page shows its still image rather than a
        // detached player surface.
        if (currentItem != null) {
            RelativeLayout frameLayout = (RelativeLayout) currentItem.findViewById(R.id.layout_preview);
            if (frameLayout != null) {
                if (frameLayout.getVisibility() != View.VISIBLE) {
                    frameLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        // Reads the tags the adapter stored on the video container: path, item, width, height,
        // latitude and longitude. A missing Integer or Double tag throws when it is unboxed.
        if (itemView instanceof RelativeLayout) {
            currentItem = (RelativeLayout) itemView;
            RelativeLayout itemLayout = (RelativeLayout) itemView;
            RelativeLayout frameLayout = (RelativeLayout) itemLayout.findViewById(R.id.layout_video);
            if (frameLayout == null) return;
            String path = (String) frameLayout.getTag(R.id.img_tag1);
            // Publishes the author of the visible item through Constans.
            Constans.setCurrentUserId(((RecommendVideoBean.Data) frameLayout.getTag(R.id.img_auth)).getUserId());
            int videoWidth = ((Integer) frameLayout.getTag(R.id.img_tag3)).intValue();
            int videoHeight = ((Integer) frameLayout.getTag(R.id.img_tag4)).intValue();
            double latitude = (Double) frameLayout.getTag(R.id.tag_id2);
            double longitude = (Double) frameLayout.getTag(R.id.tag_id3);
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            View imagePlay = itemLayout.findViewById(R.id.image_play);

            if (imagePlay.getVisibility() == View.VISIBLE) {
                imagePlay.setVisibility(View.GONE);
            }
            Glide.with(itemView.getContext()).resumeRequests();

            // A View can have only one parent, so the player is removed from its previous page
            // before addView. Otherwise addView throws IllegalStateException.
            ViewParent parent = mIjkVideoView.getParent();
            if (parent instanceof RelativeLayout) {
                ((RelativeLayout) parent).removeView(mIjkVideoView);
            }
            // -1 is MATCH_PARENT, so the player fills the container.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
            frameLayout.addView(mIjkVideoView, layoutParams);
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(-1, -1);
            // An empty ImageView the size of the container sits over the player and catches taps,
            // which toggle playback through the page's image_play icon.
            ImageView imageView = new ImageView(getContext());
            // 13 is RelativeLayout.CENTER_IN_PARENT.
            imageParams.addRule(13);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageView image_play = itemView.findViewById(R.id.image_play);
                    Log.e("onClick", "====image_play====");
                    startOrPause(image_play);
                }
            });

            frameLayout.addView(imageView, imageParams);
            mIjkVideoView.setUrlWithOutCache(path);

            // Both branches set the current path and call startPrepare(true); only the log tag
            // differs.
            if (mIjkVideoView.getPlayState() == IjkVideoView2.STATE_PAUSED) {
                mIjkVideoView.startPrepare(true);
                Log.e("TAGvideoPlayer4", "==1==");
            } else {
                mIjkVideoView.setUrlWithOutCache(path);
                mIjkVideoView.startPrepare(true);
                Log.e("TAGvideoPlayer4", "==2==");
            }

            // Tagging the player with its page lets it be matched to a position later.
            mIjkVideoView.setTag(position);
        } else {
            // Clearing this makes the state listeners skip hiding a cover.
            currentItem = null;
        }
    }


    /**
     * 设置当前的view的加关注
     */
    private void setPlusView() {
        // Walks the visible adapter positions and turns each one into a child index by subtracting
        // the first one. For example, with first=4 and last=5 it checks children 0 and 1. Every
        // follow icon must carry a non-null PostsResponse tag, or the cast or getIsFollowed call
        // throws.
        LinearLayoutManager lm = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int lastItem = lm.findLastVisibleItemPosition();
        int firstItem = lm.findFirstVisibleItemPosition();
        int startPosition = firstItem;
        int endPosition = lastItem;
        for (int i = startPosition; i <= endPosition; i++) {
            int position = i - firstItem;
            if (lm.getChildAt(position) instanceof RelativeLayout) {
                RelativeLayout layout = (RelativeLayout) lm.getChildAt(position);
                ImageView image_plus = (ImageView) layout.findViewById(R.id.home_item_comment_attention);
                PostsResponse response = (PostsResponse) image_plus.getTag();
                if (response.getIsFollowed() > 0) {
                    image_plus.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Releases all players and unregisters from EventBus, undoing the registration made in
     * onMyCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mIjkVideoView != null) {
            mIjkVideoView.release();
        }
        videoPlayer1.release();
        videoPlayer2.release();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        Log.d("HomeRecommend", "initView");
    }

    private IjkVideoView2 videoPlayer1;

    int page = 1;

    /**
     * Only resets the page counter; refresh is turned off in initRecylerview.
     */
    @Override
    public void onRefresh() {
        page = 1;
    }

    /**
     * Creates the two players used for playback and the two pooled players. All of them get a
     * looping config, and the two pooled players report to this fragment's onPlayStateChanged.
     * videoAdapter is still null here; onResume attaches the real adapter later. An item view
     * cache of 1 keeps few offscreen pages bound.
     */
    private void initRecylerview() {
        Log.d("HomeRecommend", "initRecylerview");
        videoCachePool.clear();
        videoPlayer1 = new IjkVideoView2(getContext());
        videoPlayer2 = new IjkVideoView2(getContext());
        IjkVideoView2 player1 = new IjkVideoView2(getContext());
        IjkVideoView2 player2 = new IjkVideoView2(getContext());
        // 保存视频Player到缓冲池
        videoCachePool.put(player1, 0);
        videoCachePool.put(player2, -1);
        player1.addOnVideoViewStateChangeListener(this);
        player2.addOnVideoViewStateChangeListener(this);
        PlayerConfig playerConfig = new PlayerConfig.Builder().setLooping().build();
        videoPlayer1.setPlayerConfig(playerConfig);
        videoPlayer2.setPlayerConfig(playerConfig);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setItemViewCacheSize(1);
        ViewPagerLayoutManager linearLayoutManager = new ViewPagerLayoutManager(getContext(), LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRecyclerView.setAdapter(videoAdapter);

        linearLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete(RecyclerView.ViewHolder viewHolder) {
                Log.e(TAG, "onInitComplete==");
                startPlay(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position, RecyclerView.ViewHolder viewHolder) {
            }

            @Override
            public void onPageSelected(int position, boolean isNext, RecyclerView.ViewHolder viewHolder) {
                Log.e(TAG, "onPageSelected==" + mCurrentPosition + "=====" + position);
                if (mCurrentPosition == position) return;
                startPlay(position);
                if (pauseView != null && pauseView.getVisibility() == View.VISIBLE) {
                    pauseView.setVisibility(View.GONE);
                }
                mCurrentPosition = position;
            }
        });
        videoPlayer1.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            // Auto-resume: if this player's tagged page is the current one and it paused while the
            // user had not stopped it, playback restarts. When both STATE_PLAYING blocks run, the
            // second one clears the paused flag and hides the cover.
            @Override
            public void onPlayStateChanged(int playState) {
                if (videoPlayer1 != null) {
                    int tag = videoPlayer1.getPosition();
                    if (tag == mCurrentPosition && playState == IjkVideoView2.STATE_PAUSED && !isStop) {
                        videoPlayer1.start();
                        Log.e("TAGvideoPlayer4", "==3==");
                    }
                }
                // Skipped on the very first playback because of isFirstPlayer. After that, a
                // player flagged as paused is released as soon as it reports playing, and the flag
                // is kept set.
                if (playState == IjkVideoView2.STATE_PLAYING) {
                    if (videoPlayer1.isPause() && !isFirstPlayer) {
                        videoPlayer1.release();
                        videoPlayer1.setPause(true);
                    }
                }
                if (playState == IjkVideoView2.STATE_PLAYING) {
                    isFirstPlayer = false;
                    videoPlayer1.setPause(false);
                    if (currentItem == null) return;
                    final RelativeLayout frameLayout = (RelativeLayout) currentItem.findViewById(R.id.layout_preview);
                    if (frameLayout == null) return;
                    // Waits 120 ms before hiding the cover so the video has time to draw its first
                    // frames. INVISIBLE keeps the cover's layout space.
                    currentItem.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            frameLayout.setVisibility(View.INVISIBLE);
                        }
                    }, 120);
                }
            }
        });

        videoPlayer2.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            // Same auto-resume and cover handling as videoPlayer1, but without the isFirstPlayer
            // check.
            @Override
            public void onPlayStateChanged(int playState) {
                if (videoPlayer2 != null) {
                    Log.e("videoPlayer2", "====getTag====");
                    int tag = videoPlayer2.getPosition();
                    Log.e("videoPlayer2", "====getTag====" + tag + "////" + playState + "////" + isVisible + "////" + isStop);

                    if (tag == mCurrentPosition && playState == IjkVideoView2.STATE_PAUSED && !isStop) {
                        videoPlayer2.start();
                        Log.e("TAGvideoPlayer4", "==4==");
                    }
                }
                if (playState == IjkVideoView2.STATE_PLAYING) {
                    if (videoPlayer2.isPause()) {
                        videoPlayer2.release();
                        videoPlayer2.setPause(true);
                    }
                }
                if (playState == IjkVideoView2.STATE_PLAYING) {
                    videoPlayer2.setPause(false);
                    // Unlike the videoPlayer1 listener, this reads currentItem without a null
                    // check first.
                    final RelativeLayout frameLayout = (RelativeLayout) currentItem.findViewById(R.id.layout_preview);
                    if (frameLayout == null) return;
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

    /**
     * Opened in onMyCreateView and disconnected in onDestroy.
     */
    private MediaScannerConnection mMediaScannerConnection;

    /**
     * Disconnects the media scanner and pauses any player that is still playing when the fragment
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMediaScannerConnection != null) {
            mMediaScannerConnection.disconnect();
        }
        if (videoPlayer1 != null && videoPlayer1.isPlaying()) {
            videoPlayer1.pause();
        }
        if (videoPlayer2 != null && videoPlayer2.isPlaying()) {
            videoPlayer2.pause();
        }

        if (mIjkVideoView != null && mIjkVideoView.isPlaying()) {
            mIjkVideoView.pause();
        }
    }

    private IjkVideoView2 videoPlayer2;

    private IjkVideoView2 mIjkVideoView;

    /**
     * Width-to-height ratio of the screen, set in onMyCreateView.
     */
    private float screenRate;

    /**
     * Request code getPersimmions uses for its batch permission request.
     */
    private final int SDK_PERMISSION_REQUEST = 127;


    /**
     * 判断主activity是否活着?
     */
    @Override
    public boolean isActive() {
        return false;
    }


    /**
     * The view is the page's play icon, and a visible icon means paused. If the icon is hidden and
     * the video is playing, the icon is shown, isStop is set and all three players pause. If the
     * icon is visible, it is hidden, isStop is cleared and the current player restarts. A hidden
     * icon with a video that is not playing changes nothing.
     */
    private void startOrPause(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            if (mIjkVideoView.isPlaying()) {
                view.setVisibility(View.VISIBLE);
                isStop = true;
                mIjkVideoView.pause();
                videoPlayer1.pause();
                videoPlayer2.pause();
            }
        } else {
            view.setVisibility(View.INVISIBLE);
            isStop = false;
            mIjkVideoView.start();
        }
    }

    /**
     * Flag 0 asks for a like. actionType is stored so likeOrUnlike can choose the right toast when
     * the result arrives.
     */
    @Override
    public void praise(RecommendVideoBean.Data data, int position) {
        actionType = 0;
        LikeOrUnLikeRequestBean bean = new LikeOrUnLikeRequestBean(0, data.itemId(), data.itemType());
        mpresenter.likeOrUnlike(bean);
    }


    /**
     * Flag 1 asks to remove a like; the result comes back through likeOrUnlike.
     */
    @Override
    public void deletePraise(RecommendVideoBean.Data data, int position) {
        actionType = 1;
        LikeOrUnLikeRequestBean bean = new LikeOrUnLikeRequestBean(1, data.itemId(), data.itemType());
        mpresenter.likeOrUnlike(bean);
    }

    /**
     * Stores the item and its position, then asks for page 1 of its comments. getCommentAndReply
     * opens the dialog once they arrive.
     */
    @Override
    public void comment(RecommendVideoBean.Data mData, int mPos) {
        this.mData = mData;
        this.mPos = mPos;
        mpresenter.getCommentAndReply(mData.itemId(), mData.itemType(), 1);
    }

    @Override
    public void share(WeakReference<TextView> textView, RecommendVideoBean.Data data, String from) {
        if (!Utils.isLogin()) {
            reLogin();
        } else {
            ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
            shareDialogFragment.setThemeType(0);
            shareDialogFragment.setContext(getActivity());
            shareDialogFragment.setResponse(data);
            shareDialogFragment.setShowMore(true);
            shareDialogFragment.show(getChildFragmentManager(), "dialog");
        }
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
    public void attention(RecommendVideoBean.Data data, ImageView image_plus, int position) {
        if (!Utils.isLogin()) {
            reLogin();
        } else {
            attention = true;
            mPos = position;
            mpresenter.attention(data.getUserId(), 0);
        }
    }

    @Override
    public void more(final RecommendVideoBean.Data data, String from, String viewType, final int position) {
        MomentMoreDialog mMomentMoreDialog = new MomentMoreDialog(getActivity(), data, 0);
        mMomentMoreDialog.setOnMoreItemClickListerner(new MomentMoreDialog.OnMoreItemClickListerner() {
            @Override
            public void deleteItemClick(int postID) {
                getActivity().finish();
            }

            @Override
            public void onCollectClick(boolean isCollect, int posts) {

            }

            @Override
            public void uninterestedSuccess(int posts) {
            }
        });
        mMomentMoreDialog.show();
    }


    @Override
    public void onItemLoad(VideoPlayView gsyVideoPlayer, int position) {
        if (firstTime && position == 0) {
            return;
        }
        if (position > 0) {
            firstTime = false;
        }
    }

    /**
     * Last play icon passed to startAndstop. It is hidden when the page changes and when the
     * fragment becomes visible again without a user pause.
     */
    private View pauseView;

    /**
     * 播放暂停
     *
     * @param view
     */
    @Override
    public void startAndstop(VideoPlayView videoPlayView, View view) {
        if (mIjkVideoView != null) {
            startOrPause(view);
            pauseView = view;
        }
    }

    private void reLogin() {
        // NEW_TASK together with CLEAR_TASK removes the current task, so the login screen becomes
        // the only activity.
        redirectActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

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
                if (pauseView != null && pauseView.getVisibility() == View.VISIBLE) {
                    pauseView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "getRecommendVideos==hidden");
        if (mVideoList != null && mVideoList.size() > 0) {
            loading_view.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            if (videoAdapter == null) {
                videoAdapter = new ListVideoAdapter(getActivity(), mVideoList, this, Constans.screenHeight);
                videoAdapter.setFragment(this);
                videoAdapter.setDatas(mVideoList);
                mRecyclerView.setAdapter(videoAdapter);
            } else {
                if (mVideoList != null) {
                    videoAdapter.clearData();
                    videoAdapter.addDatas(mVideoList, mVideoPos);
                    playIndexCache.clear();
                    mCurrentPosition = -1;
                } else {
                    if (mVideoList != null) {
                        int start = videoAdapter.getDatas().size();
                        videoAdapter.addDatas(mVideoList, start);
                    }
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE_PERMISSION:
                if (permissions.length == 0 || grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //开启写入权限后执行保存视频操作
                    mpresenter.downLoadVideo(context, videoUrl, videoWidth, videoHeight);
                } else {
                    //用户拒绝了该权限
                    ToastUtil.showToastShort("打开相册失败，请允许存储权限后再试");
                }
                break;
        }
    }

    /**
     * URL handed to downLoadVideo when storage permission is granted.
     */
    String videoUrl = null;

    boolean isrefresh = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (mIjkVideoView == null) {
            return;
        }
        if (!isVisibleToUser) {
            mIjkVideoView.pause();
        } else {
            if (!isStop) {
                mIjkVideoView.start();
                if (pauseView != null && pauseView.getVisibility() == View.VISIBLE) {
                    pauseView.setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        isVisible = false;
        if (videoPlayer1 != null) {
            videoPlayer1.release();
        }
        if (videoPlayer2 != null) {
            videoPlayer2.release();
        }

        if (mIjkVideoView != null) {
            mIjkVideoView.release();
        }
    }

    @Override
    public void onPlayStateChanged(int state) {
        // The two pooled players registered this fragment as their listener in initRecylerview.
        Log.e("TAG", "playState====>" + state);
        // Callback for the pooled players. When STATE_PLAYING is reached, the paused flag is reset and
        // the preview cover is hidden after 120 ms, as in the preload listeners.
        if (state == IjkVideoView2.STATE_PLAYING) {
            // Checks videoPlayer1's paused flag but sets the flag on mIjkVideoView.
            if (videoPlayer1.isPause() && !isFirstPlayer) {
                mIjkVideoView.setPause(true);
            }
        }
        if (state == IjkVideoView2.STATE_PLAYING) {
            // After the first STATE_PLAYING, later ones no longer count as the first playback.
            isFirstPlayer = false;
            mIjkVideoView.setPause(false);
            if (currentItem == null) return;
            final RelativeLayout frameLayout = (RelativeLayout) currentItem.findViewById(R.id.layout_preview);
            if (frameLayout == null) return;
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {

    }

    @Override
    public void add(ResponseBean responseBean) {

    }

    @Override
    public void del(ResponseBean responseBean) {

    }

    @Override
    public void getChoicenessInformationsByUserId(ChoicenessInfomationsBean choicenessInfomationsBean) {

    }

    @Override
    public void addInformationOfUser(ResponseBean ResponseBean) {

    }

    @Override
    public void getDynamicesOfUser(RecommendVideoBean shareOfUsersBean) {

    }

    @Override
    public void getDynamicesOfMyAttention(RecommendVideoBean shareOfUsersBean) {

    }

    @Override
    public void getDynamicesByUserId(RecommendVideoBean shareOfUsersBean) {

    }

    @Override
    public void delDynamicById(ResponseBean responseBean) {

    }

    @Override
    public void getRecommendVideos(RecommendVideoBean responseBean) {

    }

    @Override
    public void delAdvertisingOfSameCity(ResponseBean responseBean) {

    }

    @Override
    public void getSameCityAdvertisingOfUser(RecommendVideoBean shareOfUsersBean) {

    }

    @Override
    public void setmPresenter(SquareDynamicContract.Presenter presenter) {

    }

    /**
     * Result type of getVideoPath. A single shared instance is reused, so each call overwrites the
     * previous result.
     */
    class VideoInfo {
        public String path;
        public int fileWidth;
        public int fileHeight;
    }

    /**
     * Returns the item's URL when the index is in range, otherwise the last item's URL. The width
     * and height are fixed values, not read from the item. An empty adapter list makes get(-1)
     * throw.
     */
    private VideoInfo getVideoPath(int position) {
        if (position < videoAdapter.getDatas().size() && position >= 0) {
            RecommendVideoBean.Data bean = videoAdapter.getDatas().get(position);
            videoInfo.path = bean.getUrl();
            videoInfo.fileWidth = 395;
            videoInfo.fileHeight = 200;
            return videoInfo;
        } else {
            RecommendVideoBean.Data bean = videoAdapter.getDatas().get(videoAdapter.getDatas().size() - 1);
            videoInfo.path = bean.getUrl();
            videoInfo.fileWidth = 395;
            videoInfo.fileHeight = 200;
            return videoInfo;
        }
    }

    private VideoInfo videoInfo = new VideoInfo();

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (data != null) {
                boolean res = data.getBooleanExtra("IsFollowed", false);
                if (res && mCurrentPosition >= 0) {
                    RecommendVideoBean.Data mData = videoAdapter.getDatas().get(mCurrentPosition);
                    int userId = mData.getUserId();
                    for (RecommendVideoBean.Data bean : videoAdapter.getDatas()) {
                        if (bean.getUserId() == userId) {
                            if (bean.getCollectionFlag() > 0) {

                            }
                        }
                    }
                    videoAdapter.notifyDataSetChanged();
                }
                Logger.w("result = " + res);
            }
        }
    }

    @Override
    public void getCommentAndReply(CommentAndReplyBean data) {
        Log.e("TAG", "==getCommentAndReply==");
        mCommentAndReplyBean = data;
        if (!Utils.isLogin()) {
            reLogin();
        } else {
            dialogFragment = CommentDialogFragment.newInstance(mData, mCommentAndReplyBean);
            dialogFragment.show(getChildFragmentManager(), "dialog");
            dialogFragment.setContext(getActivity());
            dialogFragment.setOnCommentSubmit(new CommentDialogFragment.OnCommentSubmit() {
                @Override
                public void onCommentSubmit(int commentNum) {
                    LinearLayoutManager lm = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    int firstItem = lm.findFirstVisibleItemPosition();
                    int position = mPos - firstItem;
                    View items = lm.getChildAt(position);
                    if (items instanceof RelativeLayout) {
                        RelativeLayout layout = (RelativeLayout) items;
                        TextView comment_comment = (TextView) layout.findViewById(R.id.home_item_comment_comment);
                        comment_comment.setText(commentNum + "");
                        try {
                            videoAdapter.getDatas().get(firstItem).setCommentNum(commentNum);
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
    }

    @Override
    public void likeOrUnlike(ResponseBean data) {
        if (data.getCode() == 0) {
            switch (actionType) {
                //点赞
                case 0:
                    ToastUtil.showToastShort("点赞成功");
                    break;
                //取消点赞
                case 1:
                    ToastUtil.showToastShort("取消点赞成功");
                    break;
            }
        }
    }

    @Override
    public void attention(ResponseBean data) {
        if (data.getCode() == 0) {
            ToastUtil.showToastShort("关注成功");
            RecommendVideoBean.Data dataBen = videoAdapter.getDatas().get(mPos);
            dataBen.setAttentionFlag(0);
            videoAdapter.notifyItemChanged(mPos);
        }
    }

    @Override
    public void downLoadVideoSuccess(String path) {
        Log.e("TAG", "downLoadVideoSuccess");
        mMediaScannerConnection.scanFile(path, "video/mp4");
    }

    @TargetApi(23)
    private void getPersimmions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            // 定位精确位置
            if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        }
    }

    @TargetApi(23)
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
