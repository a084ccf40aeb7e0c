/*
 * Runs a vertical, one-page-at-a-time video feed of posts. HomeRecommentPresenter fetches posts
 * and hands them back through setHomerecommentlist, which fills ListVideoAdapter; pull-to-refresh
 * reloads from page 1 and the scroll listener asks for more. A single shared VideoPlayView is
 * moved into whichever page ViewPagerLayoutManager selects, tracked by mCurrentPosition, released
 * when that page leaves, and toggled when HomeFragment reports visibility changes. Taps on like,
 * comment, share, follow and more become presenter requests or dialogs, and their results are
 * written back into the adapter's PostsResponse items by position. initView must build the list
 * before its first fetch, because results are dropped while videoAdapter is null.
 */
package com.dralenix.township.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.R;
import com.dralenix.township.api.OnViewPagerListener;
import com.dralenix.township.http.response.PlazaConmentListBean;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.ZanResponse;
import com.dralenix.township.presenter.HomeCommendContract;
import com.dralenix.township.presenter.HomeRecommentPresenter;
import com.dralenix.township.ui.activity.LoginActivity;
import com.dralenix.township.ui.activity.UserPageActivity;
import com.dralenix.township.ui.adapter.ListVideoAdapter;
import com.dralenix.township.ui.dialog.RecMoreDialog;
import com.dralenix.township.ui.widget.VideoPlayView;
import com.dralenix.township.ui.widget.ViewPagerLayoutManager;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ListViewScrollListen;
import com.dralenix.township.utils.StringUtil;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class RecomFragment1 extends BaseFragment implements HomeCommendContract.View, SwipeRefreshLayout.OnRefreshListener, ListVideoAdapter.ItemCompenontClickListener, HomeFragment.WindowVisiableListener, RecMoreDialog.OnMarkListerner, OnViewPagerListener {

    /**
     * Read by setPlusView to map visible adapter positions to child views.
     */
    private LinearLayoutManager layoutManager;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.home_recomment_swipe_refresh)
    SwipeRefreshLayout mRefreshLayout;
    private ListVideoAdapter videoAdapter;
    private HomeRecommentPresenter mpresenter;
    private CommentDialogFragment dialogFragment;
    /**
     * Set once the user taps follow, so the next idle scroll hides follow buttons of users already
     * followed.
     */
    private boolean attention = false;

    private RecMoreDialog mRecMoreDialog;
    /**
     * Static, so each new binding replaces the one kept from any earlier view.
     */
    private static Unbinder mUnbinder;
    private boolean firstTime = true;
    private VideoPlayView currentPlayer;
    private HomeFragment mHomeFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_township; // binds a SwipeRefreshLayout: activity_list holds the newer feeds' SmartRefreshLayout
    }
    /**
     * Registers this fragment as HomeFragment's visibility listener, which drives visibleListner.
     */
    public void setHomeFragment(HomeFragment homeFragment) {
        mHomeFragment = homeFragment;
        mHomeFragment.setWindowVisiableListener(this);

    }
    @Override
    protected void onMyCreateView(View view, Bundle savedInstanceState) {
        mUnbinder = ButterKnife.bind(this, view);
        // The new presenter is not kept here; mpresenter is only assigned in setmPresenter, so the
        // start() below depends on that callback having run during construction.
        new HomeRecommentPresenter(getContext(), this);
        mpresenter.start();

    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * 添加滚动事件
     */
    private void addListener() {
        // On scroll stop, releases the player remembered by onItemLoad, shows its thumbnail again,
        // and refreshes follow buttons if a follow was requested.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // 滚动停止
                    case RecyclerView.SCROLL_STATE_IDLE:
                        View view = snapHelper.findSnapView(layoutManager);
                        if (currentPlayer != null) {
                            currentPlayer.release();
                            currentPlayer.thumbImageView.setVisibility(View.VISIBLE);
                        }

                        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                        if (attention) {
                            setPlusView();
                        }
                        break;
                    // 滑动中
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    // 惯性滑动中
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }
        });
    }

    private PagerSnapHelper snapHelper;

    private VideoPlayView mIjkVideoView;

    /**
     * Ignores position and viewHolder and uses the RecyclerView's first attached child, which
     * holds the page being shown. The play and cover URLs come from tags set on that page's
     * layout_video container.
     */
    private void startPlay(int position, RecyclerView.ViewHolder viewHolder) {
        View view = mRecyclerView.getChildAt(0);
        RelativeLayout layoutcontaniner = (RelativeLayout) view.findViewById(R.id.layout_video);
        if (layoutcontaniner == null) return;
        String playUrl = (String) layoutcontaniner.getTag(R.id.img_tag1);
        String imgUrl = (String) layoutcontaniner.getTag(R.id.img_tag2);
        Log.e("TAG", "imagePath-----------------" + imgUrl);
        Log.e("TAG", "videoPath-----------------" + playUrl);
        ImageView img = mIjkVideoView.thumbImageView;
        Glide.with(view.getContext()).load(imgUrl).into(img);
        // The shared player must leave its old page first; adding a view that still has a parent
        // throws IllegalStateException.
        ViewParent parent = mIjkVideoView.getParent();
        if (parent instanceof RelativeLayout) {
            ((RelativeLayout) parent).removeView(mIjkVideoView);
        }
        layoutcontaniner.addView(mIjkVideoView);
        mIjkVideoView.setVideoPath(playUrl);
        mIjkVideoView.start(playUrl);
    }

    /**
     * 隐藏可见条目中已关注用户的关注按钮
     */
    private void setPlusView() {
        // Visible adapter positions are turned into child indexes by subtracting the first one:
        // with positions 3 to 4 visible, children 0 and 1 are checked.
        int lastItemPosition = layoutManager.findLastVisibleItemPosition();
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        int start = firstItemPosition;
        for (int i = start; i <= lastItemPosition; i++) {
            if (layoutManager.getChildAt(i - firstItemPosition) instanceof RelativeLayout) {
                RelativeLayout linearLayout = (RelativeLayout) layoutManager.getChildAt(i - firstItemPosition);
                ImageView attentionu = (ImageView) linearLayout.findViewById(R.id.home_item_comment_attention);
                PostsResponse tag = (PostsResponse) attentionu.getTag();

                // Only hides buttons; a post whose follow count is zero keeps whatever visibility
                // it already had.
                if (tag.getIsFollowed() > 0) {
                    attentionu.setVisibility(View.GONE);
                }

            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The shared player outlives page changes, so it is only released here with the view.
        if (mIjkVideoView != null) {
            mIjkVideoView.release();
        }
    }

    @Override
    public void initView() {
        initRecylerview();
        mpresenter.getHomerecommentlist();
    }

    @Override
    public void onRefresh() {
        // The spinner stops at once rather than waiting for the response.
        mRefreshLayout.setRefreshing(false);
        // Resetting the page counter to 1 makes the next result replace the list rather than
        // extend it.
        mpresenter.current = 1;
        mpresenter.getHomerecommentlist();
    }

    /**
     * 初始化Recyclerview
     */
    private void initRecylerview() {
        // The one player shared by every page; startPlay moves it between pages.
        mIjkVideoView = new VideoPlayView(getContext());
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setNestedScrollingEnabled(false);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        ArrayList<PostsResponse> arrayList = new ArrayList<>();
        videoAdapter = new ListVideoAdapter(getContext(), arrayList, this);
        mRecyclerView.setAdapter(videoAdapter);
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(getContext(), RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        layoutManager.setOnViewPagerListener(this);
        // Loads the next page when the listener reports state 1, unless the adapter has flagged
        // that no more data exists.
        ListViewScrollListen.addOnScrollListener(mRecyclerView, new ListViewScrollListen.StatuLsiten() {
            @Override
            public void statuLsiten(int state, int scrollY) {
                if (state == 1 && videoAdapter != null && !videoAdapter.isNoMoreData()) {
                    mpresenter.getHomerecommentlist();
                }
            }
        });
    }


    @Override
    public void setmPresenter(HomeCommendContract.Pecenter presenter) {
        // Any presenter that is not a HomeRecommentPresenter fails here with a ClassCastException.
        mpresenter = (HomeRecommentPresenter) presenter;
    }


    @Override
    public void setHomerecommentlist(List<PostsResponse> list, boolean isfresh) {
        // Cleared before the null check, so a late response still lets the next page be requested.
        mpresenter.isLoading = false;
        if (videoAdapter == null) {
            return;
        }
        // A refresh replaces the data; otherwise the page is appended at the current end, so with
        // 10 items held a new page starts at index 10. A null list changes nothing in either case.
        if (isfresh && list != null) {
            videoAdapter.setDatas(list);
        } else {
            if (list != null) {
                int last = videoAdapter.getDatas().size();
                videoAdapter.addDatas(list, last);
            }
        }
    }

    @Override
    public void setHomeVideoList(List<PostsResponse> list, boolean isfresh) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void setDeletePraise(List<PostsResponse> list, int deletePos) {
        // The call receives a delta of minus one, the opposite of the one passed when praising.
        PostsResponse postsResponse = (PostsResponse) videoAdapter.getDatas().get(deletePos);
        // deletePos must still index the same item in the adapter's current data.
        postsResponse.setZan(false);
        postsResponse.setPostThumbCountAdd(-1);
    }

    @Override
    public void setPraise(ZanResponse response, int praisePos) {
        // A null response leaves the like state and count unchanged.
        if (response == null) {
            return;
        }
        PostsResponse postsResponse = (PostsResponse) videoAdapter.getDatas().get(praisePos);
        postsResponse.setZan(true);
        postsResponse.setPostThumbCountAdd(1);
    }

    @Override
    public void sethomeCommentDate(List<PlazaConmentListBean> respons) {
        // Kept in dialogFragment, the same field comment() uses.
        dialogFragment = CommentDialogFragment.newInstance(respons);
        dialogFragment.show(getFragmentManager(), "dialog");

    }

    @Override
    public void setHomeattention(PostsResponse response, ImageView mimg, int mCurrenposition) {
        // The tapped item is marked followed first, then every item by the same user takes the
        // server's follow state, which can undo that mark if it reports 0.
        PostsResponse postsResponse = (PostsResponse) videoAdapter.getDatas().get(mCurrenposition);
        postsResponse.setIsFollowed(1);
        for (PostsResponse p :  videoAdapter.getDatas()) {
            if (p.getUserId() == response.getUserId()) {
                p.setIsFollowed(response.getIsFollowed());
            }
        }
        // A follow state of 0 makes the button tappable again; any other value hides it.
        if (response.getIsFollowed() == 0) {
            mimg.setEnabled(true);

        } else {
            mimg.setVisibility(View.GONE);
        }
    }

    @Override
    public void deleteVidioClick(long postId, String videourl, int deletePosition) {

    }

    @Override
    public void deletePost(int currposition) {

    }

    @Override
    public void downLoadVideoCallBack(String videourl) {

    }

    /**
     * 点赞
     */
    @Override
    public void praise(PostsResponse response, int pos) {
        // The position is passed through so setPraise can update the same item.
        mpresenter.praise(response, Constans.userInfo.getId(), 5, pos);
    }

    /**
     * 取消点赞
     */
    @Override
    public void deletePraise(PostsResponse response, int pos) {
        // The position is passed through so setDeletePraise can update the same item.
        mpresenter.deletePraise(response.getPostId(), response.getUserId(), 5, pos);
    }

    /**
     * 点击评论
     */
    @Override
    public void comment(PostsResponse response, int pos) {
        // Guests are sent to the login screen instead of the comment dialog.
        if (!Constans.isLogin()) {
            reLogin();
            return;
        }
        dialogFragment = CommentDialogFragment.newInstance(response);
        dialogFragment.show(getFragmentManager(), "dialog");
    }

    /**
     * 点击分享
     */
    @Override
    public void share(PostsResponse response, String sharcontent) throws URISyntaxException {
        if (!Constans.isLogin()) {
            reLogin();
            return;
        }
        // The share count is reported as soon as the dialog is shown, whether or not the user goes
        // on to share.
        ShareDialogFragment mDialogFragment = new ShareDialogFragment();
        mDialogFragment.setContext(getActivity());
        mDialogFragment.setResponse(response);
        mDialogFragment.show(getFragmentManager(), "dialog");
        //记录分享数(次数)
        mpresenter.upShareNum(response.getPostId());

    }

    /**
     * 点击头像
     */
    @Override
    public void health(PostsResponse response, int pos) {
        Bundle bundle = new Bundle();
        // The post author's id, stored under Constans.Key_Id, selects the profile to show.
        bundle.putLong(Constans.Key_Id, response.getUserId());
        redirectActivity(UserPageActivity.class, bundle);
    }

    /**
     * 点击关注
     */
    @Override
    public void attention(PostsResponse response, ImageView mimg, int mCurrenposition) {
        if (!Constans.isLogin()) {
            reLogin();
            return;
        }
        // Set before the type check, so it stays set even when the type matches neither branch and
        // no request is sent.
        attention = true;
        Log.e("TAG  getType", response.getType() + "");
        // Type "0" follows the user id and sends 0; type "1" follows the service number id and
        // sends 1.
        if (response.getType().equals("0")) { //达人
            Log.e("TAG  userid", response.getUserId() + "");
            mpresenter.attention(response, mimg, response.getUserId(), 0, mCurrenposition);
        } else if (response.getType().equals("1")) { //官方
            Log.e("TAG  getServiceNumberId", response.getServiceNumberId() + "");
            mpresenter.attention(response, mimg, response.getServiceNumberId(), 1, mCurrenposition);
        }

    }

    /**
     * 点击更多
     */
    @Override
    public void more(PostsResponse response, String type, String iscollect, int currPos) {
        mRecMoreDialog = new RecMoreDialog(getActivity(), response, type, iscollect, currPos);
        // Mark changes made in the dialog come back through onMarkListener.
        mRecMoreDialog.setOnMarkListerner(this);
        mRecMoreDialog.show();
    }

    @Override
    public void onItemLoad(VideoPlayView videoPlayView, int currPositon) {
        // Only the first load of position 0 is remembered; once any later position loads,
        // firstTime stays false, so scrolling back to position 0 does not replace currentPlayer.
        if (this.firstTime && currPositon == 0) {
            this.currentPlayer = videoPlayView;

        }
        if (currPositon > 0) {
            this.firstTime = false;
        }

    }

    /**
     * 播放 和暂停
     */
    @Override
    public void startAndstop(VideoPlayView mIjkvideo, View thumbImage) {
        // The same call both resumes and pauses, so each tap flips the player's state.
        mIjkvideo.restartAndpause();

    }

    private void reLogin() {
        // Clearing the task means Back from the login screen cannot return to this feed.
        redirectActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    public void visibleListner(boolean result) {
        Log.e("TAG", "result---------------------->" + result);
        // Both branches flip the player with the same call; they differ only in hiding the cover
        // before it or showing it after it.
        if (result) {
            if (mIjkVideoView != null) {
                mIjkVideoView.thumbImageView.setVisibility(View.GONE);
                mIjkVideoView.restartAndpause();
            }
        } else {
            if (mIjkVideoView != null) {
                mIjkVideoView.restartAndpause();
                mIjkVideoView.thumbImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 更新收藏状态
     */
    @Override
    public void onMarkListener(int pos, boolean isAdd) {
        // The dialog's position indexes the adapter's current data.
        PostsResponse postsResponse = (PostsResponse) videoAdapter.getDatas().get(pos);
        postsResponse.setMark(isAdd);

    }

    @Override
    public void downLoadVideo(String url) {
        // The two zero arguments are passed to the presenter unchanged.
        mpresenter.downLoadVideo(url, 0, 0);
    }

    @Override
    public void onInitComplete(RecyclerView.ViewHolder viewHolder) {
        // Starts the first page; mCurrentPosition is already 0, so a later onPageSelected for page
        // 0 returns early instead of starting it twice.
        startPlay(0, viewHolder);
    }

    @Override
    public void onPageRelease(boolean isNext, int position, RecyclerView.ViewHolder viewHolder) {
        // Pages other than the one playing are ignored, since only one player exists.
        if (mCurrentPosition == position) {
            mIjkVideoView.release();
        }
    }

    /**
     * Starts at 0 to match the page that onInitComplete starts.
     */
    private int mCurrentPosition;

    @Override
    public void onPageSelected(int position, boolean isBottom, RecyclerView.ViewHolder viewHolder) {
        // Reselecting the page already playing does nothing, so playback is not restarted.
        if (mCurrentPosition == position) {
            return;
        }
        // Moving from page 0 to page 1 moves the player into page 1 and records 1, so a later
        // release of page 1 stops it.
        startPlay(position, viewHolder);
        mCurrentPosition = position;
    }
}
