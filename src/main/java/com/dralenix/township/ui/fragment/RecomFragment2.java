/*
 * Shows a paged vertical feed of recommended video posts and plays the one on screen with a single
 * shared IjkVideoView2 that is moved into each page as it becomes current. The presenter loads
 * pages of PostsResponse and pushes them back through the contract callbacks, which create or grow
 * the ListVideoAdapter. The pager listener drives startPlay, which reads the current row's view
 * tags for the URL and sizing. Row buttons (like, comment, share, follow, more) call back here and
 * are forwarded to the presenter or to dialogs. Visibility callbacks, the user's pause flag and
 * the player state listener decide when playback pauses, resumes, reveals the video and caches the
 * next item.
 */
package com.dralenix.township.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.R;
import com.dralenix.township.api.OnVideoViewStateChangeListener;
import com.dralenix.township.api.OnViewPagerListener;
import com.dralenix.township.http.response.PlazaConmentListBean;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.ZanResponse;
import com.dralenix.township.presenter.HomeCommendContract;
import com.dralenix.township.presenter.HomeRecommentPresenter;
import com.dralenix.township.ui.activity.LoginActivity;
import com.dralenix.township.ui.activity.UserPageActivity;
import com.dralenix.township.ui.adapter.ListVideoAdapter;
import com.dralenix.township.ui.controller.TikTokController;
import com.dralenix.township.ui.dialog.RecMoreDialog;
import com.dralenix.township.ui.widget.IjkVideoView2;
import com.dralenix.township.ui.widget.VideoPlayView;
import com.dralenix.township.ui.widget.ViewPagerLayoutManager;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ListViewScrollListen;
import com.dralenix.township.utils.PlayerConfig;
import com.dralenix.township.utils.ToastUtil;
import com.dralenix.township.utils.VideoCacheManager;

import java.net.URISyntaxException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for the presenter, the refresh listener, the adapter's row-click listener, the
 * host's visibility listener, the mark and comment dialogs' listener and the player state
 * listener, so most methods are entry points called from those objects.
 */
public class RecomFragment2 extends BaseFragment implements HomeCommendContract.View, SwipeRefreshLayout.OnRefreshListener, ListVideoAdapter.ItemCompenontClickListener, HomeFragment.WindowVisiableListener, RecMoreDialog.OnMarkListerner, CommentDialogFragment.OnCommentSubmit, OnVideoViewStateChangeListener {
    @BindView(R.id.home_recomment_swipe_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    private ListVideoAdapter videoAdapter = null;
    /**
     * Registering as the window listener lets the parent fragment's visibility reach
     * visibleListner, which pauses or resumes the shared player.
     */
    private HomeFragment mHomeFragment;
    /**
     * Set by a follow request; from then on every idle scroll state makes setPlusView rescan the
     * visible rows.
     */
    private boolean attention = false;
    private static Unbinder mUnbinder;
    private HomeRecommentPresenter mpresenter;
    private CommentDialogFragment dialogFragment;
    /**
     * Last page reported by onPageSelected, used only to ignore repeat selections and to match
     * onPageRelease; it starts at 0, so the first page played by onInitComplete is not restarted
     * when it is selected.
     */
    private int mCurrentPosition;//当前显示view的位置
    /**
     * True while the user has paused by tapping, so visibility callbacks do not restart playback
     * the user stopped.
     */
    private boolean isStop = false;
    private RecMoreDialog mRecMoreDialog;
    private TikTokController mTikTokController;
    private IjkVideoView2 mIjkVideoView;
    /**
     * videoWidth and videoHeight are the truncated tag ratios of the playing post, reused for
     * scaling and passed to downLoadVideo; currentPosition is the position given to startPlay,
     * from which preNext looks up the following item.
     */
    private int videoWidth = 0, videoHeight = 0, currentPosition = -1;
    private boolean firstTime = true;

    boolean isVisible = false;

    public RecomFragment2() {
        // Required empty public constructor
    }


    public void setHomeFragment(HomeFragment mHomeFragment) {
        this.mHomeFragment = mHomeFragment;
        this.mHomeFragment.setWindowVisiableListener(this);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_township; // binds a SwipeRefreshLayout: activity_list holds the newer feeds' SmartRefreshLayout
    }

    @Override
    protected void onMyCreateView(View inflate, Bundle savedInstanceState) {
        mUnbinder = ButterKnife.bind(this, inflate);
        // mpresenter is assigned only in setmPresenter, so the start() call on the next line
        // depends on the presenter having handed itself back through that callback while being
        // constructed.
        new HomeRecommentPresenter(getActivity(), this);
        mpresenter.start();
        addListener();
        // Registration needs the @Subscribe method onMessageEvent below; the matching unregister
        // is in onDestroyView.
        EventBus.getDefault().register(this);
    }

    private void addListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // Hiding follow buttons waits for the idle state so the rows that just settled
                    // on screen are the ones rescanned.
                    case RecyclerView.SCROLL_STATE_IDLE://闲置状态
                        if (attention) {
                            setPlusView();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private RelativeLayout currentItem;
    private View pauseView;
    private long currentUserId;

    public long getCurrentUserId() {
        return currentUserId;
    }

    /**
     * The page to play is taken as the first attached child rather than looked up by position;
     * position is only stored for preNext, and a child that is not a RelativeLayout clears
     * currentItem so the player state callback has nothing to reveal.
     */
    private void startPlay(int position) {
        currentPosition = position;
        View itemView = mRecyclerView.getChildAt(0);

        // The preview cover of the page played before is shown again so that page shows its still
        // image instead of an empty frame when scrolled back into view.
        if (currentItem != null) {
            //恢复上一条的预览图片
            RelativeLayout preLayoutPreview = (RelativeLayout) currentItem.findViewById(R.id.layout_preview);
            if (preLayoutPreview != null && preLayoutPreview.getVisibility() != View.VISIBLE) {
                preLayoutPreview.setVisibility(View.VISIBLE);
            }
        }

        if (itemView instanceof RelativeLayout) {
            currentItem = (RelativeLayout) itemView;
            RelativeLayout layoutVideo = (RelativeLayout) itemView.findViewById(R.id.layout_video);
            if (layoutVideo == null) {
                return;
            }

            // The adapter stores per-row data as view tags: img_tag1 holds the URL, img_auth the
            // post, img_tag3 and img_tag4 the layout size, and tag_id2 and tag_id3 the width and
            // height values compared below.
            String path = (String) layoutVideo.getTag(R.id.img_tag1);
            currentUserId = ((PostsResponse) layoutVideo.getTag(R.id.img_auth)).getUserId();
            int videoTargetWidth = (int) layoutVideo.getTag(R.id.img_tag3);
            int videoTargetHeight = (int) layoutVideo.getTag(R.id.img_tag4);
            double ratio1 = (double) layoutVideo.getTag(R.id.tag_id2);
            double ratio2 = (double) layoutVideo.getTag(R.id.tag_id3);
            videoWidth = (int) ratio1;
            videoHeight = (int) ratio2;
            View playView = itemView.findViewById(R.id.image_play);
            if (playView.getVisibility() == View.VISIBLE) {
                playView.setVisibility(View.GONE);
            }

            // Resuming Glide requests lets images for the newly shown row load.
            Glide.with(itemView.getContext()).resumeRequests();

            // A view can have only one parent, so the shared player must be detached from the
            // previous page before addView below, or Android throws IllegalStateException.
            ViewParent viewParent = mIjkVideoView.getParent();
            if (viewParent instanceof RelativeLayout) {
                ((RelativeLayout) viewParent).removeView(mIjkVideoView);
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);

            RelativeLayout.LayoutParams thumbParams = (RelativeLayout.LayoutParams)
                    mTikTokController.getThumb().getLayoutParams();

            layoutParams.width = videoTargetWidth;
            layoutParams.height = videoTargetHeight;


            //竖屏视频铺满显示，横屏视频按屏幕宽度等比缩放
            if (ratio1 < ratio2) {
                mIjkVideoView.setVideoSize(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                mIjkVideoView.setScreenScale(IjkVideoView2.SCREEN_SCALE_CENTER_CROP);
                thumbParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                thumbParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            } else {
                int scaleHeight = resizeVideoSize(Constans.screenWidth, videoWidth, videoHeight);
                mIjkVideoView.setVideoSize(Constans.screenWidth, scaleHeight);
                mIjkVideoView.setScreenScale(IjkVideoView2.SCREEN_SCALE_ORIGINAL);
                thumbParams.width = Constans.screenWidth;
                thumbParams.height = scaleHeight;
            }

            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            layoutVideo.addView(mIjkVideoView, layoutParams);

            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // A transparent ImageView stacked over the video catches taps for the whole area and
            // toggles the row's image_play indicator through startOrPause.
            ImageView controlView = new ImageView(getContext());
            layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
            controlView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageView view = (ImageView) itemView.findViewById(R.id.image_play);
                    startOrPause(view);

                }
            });

            layoutVideo.addView(controlView, layoutParams1);

            // The cover stays visible until onPlayStateChanged sees STATE_PLAYING, so the row
            // never shows a blank player while the stream starts.
            mIjkVideoView.setUrl(path);//url :网络视频地址
            mIjkVideoView.start();

        } else {
            currentItem = null;
        }
    }

    /**
     * Walks the visible rows and hides the follow button of any post whose isFollowed is above
     * zero; the follow ImageView's tag must hold its PostsResponse.
     */
    private void setPlusView() {
        LinearLayoutManager  layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

        int lastItem = layoutManager.findLastVisibleItemPosition();//获取最后一个可见view的位置
        int firstItem = layoutManager.findFirstVisibleItemPosition();//获取第一个可见view的位置
        for (int i = firstItem; i <= lastItem; i++) {
            // Layout manager children are indexed from the first visible item, so adapter position
            // i maps to child i - firstItem; for example positions 5 to 6 map to children 0 and 1.
            int position = i - firstItem;
            if (layoutManager.getChildAt(position) instanceof RelativeLayout) {
                RelativeLayout curSelview = (RelativeLayout) layoutManager.getChildAt(position);
                ImageView attention = (ImageView) curSelview.findViewById(R.id.home_item_comment_attention);
                PostsResponse attentionResponse = (PostsResponse) attention.getTag();
                if (attentionResponse.getIsFollowed() > 0) {//关注
                    attention.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mIjkVideoView != null) {
            // Releasing the shared player frees its decoder before the views go away; it is
            // recreated in initRecylerview.
            mIjkVideoView.release();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        initRecylerview();
        // The first page is requested only after the player and layout manager exist, because the
        // adapter set in setHomerecommentlist triggers onInitComplete and startPlay.
        mpresenter.getHomerecommentlist();
    }


    @Override
    public void onRefresh() {
        // The spinner is stopped at once rather than when data returns; resetting current to 1
        // makes the next request fetch the first page, which setHomerecommentlist then treats as a
        // refresh.
        mRefreshLayout.setRefreshing(false);
        mpresenter.current=1;
        mpresenter.getHomerecommentlist();
    }

    private void initRecylerview() {
        // One player and one controller serve the whole list; startPlay reparents the same
        // instance into each page, and this fragment receives its state changes through
        // onPlayStateChanged.
        mIjkVideoView = new IjkVideoView2(getContext());
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .setLooping()//视频循环播放
                .build();

        mIjkVideoView.setPlayerConfig(playerConfig);

        mTikTokController = new TikTokController(getContext());
        mIjkVideoView.setVideoController(mTikTokController);
        mIjkVideoView.addOnVideoViewStateChangeListener(this);
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setNestedScrollingEnabled(false);
        mRefreshLayout.setOnRefreshListener(this);

        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Keeping only one off-screen row cached limits how many detached pages hold tags and
        // inflated video layouts.
        mRecyclerView.setItemViewCacheSize(1);
        final ViewPagerLayoutManager viewPagerLayoutManager = new ViewPagerLayoutManager(getContext(), OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(viewPagerLayoutManager);

        ListViewScrollListen.addOnScrollListener(mRecyclerView, new ListViewScrollListen.StatuLsiten() {
            @Override
            public void statuLsiten(int scroll, int lastvisiblePositon) {
                // More data is requested only when the scroll helper reports 1 and the adapter has
                // not been told there is nothing left; before the first page arrives the adapter
                // is null and nothing is loaded.
                if (scroll == 1 && videoAdapter != null && !videoAdapter.isNoMoreData()) {
                    mpresenter.getHomerecommentlist();
                }
            }

        });


        viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete(RecyclerView.ViewHolder viewHolder) {
                //自动播放第一条
                startPlay(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position, RecyclerView.ViewHolder viewHolder) {
                // Only the page that owns the player releases it; releasing pages other than
                // mCurrentPosition would stop the video being watched.
                if (mCurrentPosition == position) {
                    mIjkVideoView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isNext, RecyclerView.ViewHolder viewHolder) {

                if (mCurrentPosition == position) {
                    return;
                }

                startPlay(position);

                // A pause indicator left showing from a previous page is hidden because startPlay
                // has already begun playback on the new page.
                if (pauseView != null) {
                    if (pauseView.getVisibility() == View.VISIBLE) {
                        pauseView.setVisibility(View.GONE);
                    }
                }

                mCurrentPosition = position;
            }
        });

    }

    @Override
    public void setmPresenter(HomeCommendContract.Pecenter presenter) {
        // This is the only place mpresenter is set; the cast means only a HomeRecommentPresenter
        // is accepted.
        mpresenter = (HomeRecommentPresenter) presenter;
    }

    @Override
    public void setHomerecommentlist(List<PostsResponse> list, boolean isRefresh) {
        // Clearing isLoading lets the presenter accept the next load-more request.
        mpresenter.isLoading = false;
        // The first delivery creates the adapter whatever isRefresh says; after that a refresh
        // replaces every item, and any other delivery appends at the current end, so with 10 items
        // the new page is inserted from index 10.
        if (videoAdapter == null) {
            videoAdapter = new ListVideoAdapter(getContext(), list, this);
            videoAdapter.setFragment(this);
            videoAdapter.setDatas(list);
            mRecyclerView.setAdapter(videoAdapter);

        } else {
            // A null list leaves the existing items untouched, both for refresh and for append.
            if (isRefresh && list != null) {
                videoAdapter.clearData();
                videoAdapter.addDatas(list, 0);
            } else if (list != null) {
                int position = videoAdapter.getDatas().size();
                videoAdapter.addDatas(list, position);
            }

        }

    }

    @Override
    public void setHomeVideoList(List<PostsResponse> list, boolean isRefresh) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setDeletePraise(List<PostsResponse> list, int position) {//取消赞
        PostsResponse ZhiBoListBean = (PostsResponse) videoAdapter.getDatas().get(position);
    }

    @Override
    public void setPraise(ZanResponse response, int position) {
        if (response == null) {
            return;
        }
        PostsResponse ZhiBoListBean = (PostsResponse) videoAdapter.getDatas().get(position);

    }

    @Override
    public void sethomeCommentDate(List<PlazaConmentListBean> konulist) {

        // Opens a comment dialog from a fetched comment list, with this fragment set to receive
        // the submitted count.
        dialogFragment = CommentDialogFragment.newInstance(konulist);
        dialogFragment.setOnCommentSubmit(this);
        dialogFragment.setContext(getActivity());
        dialogFragment.show(getFragmentManager(), "dialog");

    }

    @Override
    public void setHomeattention(PostsResponse postsResponse, ImageView img, int position) {//关注回调
        // The clicked post is marked as followed, then every loaded post by the same user copies
        // the server's isFollowed value so the other rows agree.
        PostsResponse date = (PostsResponse) videoAdapter.getDatas().get(position);
        date.setIsFollowed(1);
        for (PostsResponse bean : videoAdapter.getDatas()) {
            if (bean.getUserId()  == postsResponse.getUserId())
                bean.setIsFollowed(postsResponse.getIsFollowed());
        }

        // A value of 0 from the server re-enables the button for another try; any other value
        // hides it.
        if (postsResponse.getIsFollowed() == 0) {
            img.setEnabled(true);
        } else {
            img.setVisibility(View.GONE);
        }
        // Other subscribers learn that the follow list changed through this string event.
        EventBus.getDefault().post("MSG_UPDATE_FOCUS");
        ToastUtil.showToastShort("关注成功");

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }

    @Override
    public void deletePost(int position) {
    }

    @Override
    public void deleteVidioClick(long postId, String videourl, int deletePosition) {
    }

    @Override
    public void deletePraise(PostsResponse postsResponse, int position) {//取消赞
        PostsResponse ZhiBoListBean = (PostsResponse) videoAdapter.getDatas().get(position);
        // The post id comes from the adapter's copy at position while the user id comes from the
        // clicked post; 5 and position are passed through to the presenter, which reports back
        // through setDeletePraise.
        mpresenter.deletePraise(ZhiBoListBean.getPostId(), postsResponse.getUserId(), 5, position);
    }

    @Override
    public void praise(PostsResponse postsResponse, int position) {
        PostsResponse ZhiBoListBean = (PostsResponse) videoAdapter.getDatas().get(position);
        // Uses the logged-in user's id from Constans.userInfo as the liker.
        mpresenter.praise(postsResponse, Constans.userInfo.getId(), 5, position);
    }


    @Override
    public void comment(PostsResponse postsResponse, int position) {
        // Not logged in sends the user to the login screen, which clears the task; otherwise the
        // dialog gets the row position so onCommentSubmit can update that row.
        if (!Constans.isLogin()) {
            reLogin();
        } else {
            dialogFragment = CommentDialogFragment.newInstance(postsResponse);
            dialogFragment.show(getFragmentManager(), "dialog");
            dialogFragment.setContext(getActivity());
            dialogFragment.setOnCommentSubmit(this);
            dialogFragment.setPosition(position);
        }
    }

    @Override
    public void share(PostsResponse postsResponse, String image) throws URISyntaxException {
        if (!Constans.isLogin()) {
            reLogin();
        } else {
            ShareDialogFragment dialogFragment = new ShareDialogFragment();
            dialogFragment.setContext(getActivity());
            dialogFragment.setResponse(postsResponse);
            dialogFragment.show(getFragmentManager(), "dialog");
            // The share count is reported when the dialog is shown, not when a share completes.
            mpresenter.upShareNum(postsResponse.getPostId());
        }

    }

    @Override
    public void health(PostsResponse postsResponse, int position) {
        Bundle bundle = new Bundle();
        // Opens the author's profile page, passing the post's user id under Constans.Key_Id.
        bundle.putLong(Constans.Key_Id, postsResponse.getUserId());
        redirectActivity(UserPageActivity.class, bundle);
    }

    @Override
    public void attention(PostsResponse postsResponse, ImageView img, int position) {
        if (!Constans.isLogin()) {
            reLogin();
        } else {
            attention = true;
            Log.e("TAG  getType", postsResponse.getType() + "");
            // Type "0" follows the user by userId with kind 0, type "1" follows the service number
            // by serviceNumberId with kind 1, and any other type sends nothing though the
            // attention flag is still set.
            if (postsResponse.getType().equals("0")) {
                mpresenter.attention(postsResponse, img, postsResponse.getUserId(), 0, position);
            } else if (postsResponse.getType().equals("1")) {
                mpresenter.attention(postsResponse, img, postsResponse.getServiceNumberId(), 1, position);
            }
        }
    }

    @Override
    public void more(PostsResponse postsResponse, String seachContent, String Areacode, int position) {

        mRecMoreDialog = new RecMoreDialog(getActivity(), postsResponse, seachContent, Areacode, position);
        mRecMoreDialog.setOnMarkListerner(this);
        mRecMoreDialog.show();

    }


    @Override
    public void onItemLoad(VideoPlayView view, int position) {
        // Only tracks whether a row other than the first has loaded; firstTime becomes false once
        // a position above 0 arrives.
        if (firstTime && position == 0)
            return;
        if (position > 0) {
            firstTime = false;
        }
    }

    @Override
    public void startAndstop(VideoPlayView view, View v) {
        if (mIjkVideoView != null) {
            startOrPause(v);
            // The indicator is remembered so visibility changes and page switches can hide it when
            // playback resumes.
            this.pauseView = v;
        }
    }

    /**
     * The view is the row's pause indicator: hidden while playing means pause and show it, visible
     * means resume and hide it; hidden while the player is not playing changes nothing.
     */
    private void startOrPause(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            if (mIjkVideoView.isPlaying()) {
                view.setVisibility(View.VISIBLE);
                mIjkVideoView.pause();
                isStop = true;
            }
        } else {
            view.setVisibility(View.INVISIBLE);
            mIjkVideoView.start();
            isStop = false;
        }
    }


    private void reLogin() {
        redirectActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    public void visibleListner(boolean isVissible) {
        // The flag is stored before the null check so onPlayStateChanged still sees it if the
        // player is created later.
        this.isVisible = isVissible;
        if (mIjkVideoView == null) {
            return;
        }
        if (!isVissible) {
            if (mIjkVideoView != null) {
                mIjkVideoView.pause();
            }
        } else {
            // A return to view never overrides a pause made by tapping; only the isStop flag,
            // cleared by the next tap, allows resuming.
            if (isStop) {
                return;
            }
            mIjkVideoView.start();
            if (pauseView != null) {
                if (pauseView.getVisibility() == View.VISIBLE) {
                    pauseView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onMarkListener(int position, boolean isMarked) {
        // Keeps the loaded post's mark flag in step with the choice made in the more dialog.
        PostsResponse date = (PostsResponse) videoAdapter.getDatas().get(position);
        date.setMark(isMarked);
    }

    @Override
    public void downLoadVideo(String path) {
        // Passes the playing video's truncated width and height values along with the path.
        mpresenter.downLoadVideo(path, videoWidth, videoHeight);
    }

    @Override
    public void downLoadVideoCallBack(String path) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        if (mIjkVideoView == null) {
            return;
        }
        if (!isVisible) {
            mIjkVideoView.pause();
        } else {
            if (isStop) {
                return;
            }
            mIjkVideoView.start();
            if (pauseView != null) {
                if (pauseView.getVisibility() == View.VISIBLE) {
                    pauseView.setVisibility(View.GONE);
                }

            }
        }

    }

    @Override
    public void onCommentSubmit(int commtentNum, int position) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        // The row is found by offset from the first visible item; for example first visible 3 and
        // position 4 gives child 1. If that child is not an attached RelativeLayout, neither the
        // label nor the stored count changes.
        View viewGroup = linearLayoutManager.getChildAt(position - firstPosition);
        if (viewGroup instanceof RelativeLayout) {
            TextView commentNum = (TextView) viewGroup.findViewById(R.id.home_item_comment_comment);
            commentNum.setText(commtentNum + "");
            PostsResponse date = (PostsResponse) videoAdapter.getDatas().get(position);
            date.setCommentsCount(commtentNum + "");
        } else {
            return;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag makes onPlayStateChanged pause a video that reaches the playing state
        // while the fragment is paused.
        isVisible = false;
    }

    @Override
    public void onPlayStateChanged(int playState) {


        switch (playState) {
            // STATE_PLAYING is the state on which the preview image is hidden and the next video is
            // preloaded.
            case IjkVideoView2.STATE_PLAYING:
                // Playback can start after the fragment was hidden, so it is paused immediately in
                // that case, yet the preview is still removed and the next item cached.
                if (currentItem == null) {
                    return;
                }
                RelativeLayout preLayoutPreview = (RelativeLayout) currentItem.findViewById(R.id.layout_preview);
                if (preLayoutPreview == null) {
                    return;
                }
                if (!isVisible) {
                    if (mIjkVideoView != null) {
                        mIjkVideoView.pause();
                    }
                }
                //隐藏预览图片
                preLayoutPreview.setVisibility(View.INVISIBLE);

                //播放的时候预加载下一个
                preNext();
                break;
        }

    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    /**
     * Asking the cache proxy for the next item's URL lets it start caching that video while the
     * current one plays; the returned URL is not used, and null from the adapter, such as at the
     * last item, skips it.
     */
    private void preNext() {
        //预加载下一个视频
        String url = videoAdapter.getVideoPathByIndex(currentPosition + 1);
        if (url == null) {
            return;
        }
        VideoCacheManager.getProxy(getContext()).getProxyUrl(url);
    }

    /**
     * Returns the height that keeps the video's aspect ratio at the given width, computed in float
     * and truncated; for example 1080 wide with 1280 by 720 gives 720 * 0.84375 = 607.5, returned
     * as 607.
     */
    private int resizeVideoSize(int width, int videoWidth, int videoHeight) {
        //使用比例计算控件高度
        float video_height = videoHeight * ((float) width / videoWidth);
        return (int) video_height;
    }

}
