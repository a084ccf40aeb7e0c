/*
 * Shows a vertical list of posts and reacts to taps on them. onMyCreateView binds the views and
 * builds the presenter, which hands itself back through setmPresenter before start is called.
 * initView configures the RecyclerView and asks for the follow list. The list callbacks
 * (getFollowList, getPostList, getTalkList) share one path: the first call builds the single
 * CircleRvListAdapter and later calls replace its data. Likes, shares and dialog results each edit
 * one adapter item by position and redraw just that row, and a pending share is held in shareId
 * and sharePosition until onShareSuccess settles it.
 */
package com.dralenix.township.ui.fragment;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.caldalio.countrymeet.R;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.ServiceTalkResponse;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.presenter.FoucuseContract;
import com.dralenix.township.presenter.FoucusePresenter;
import com.dralenix.township.ui.activity.OfficalAccountsActivity;
import com.dralenix.township.ui.activity.PostDetailActivity;
import com.dralenix.township.ui.activity.VideoListPlayerActivity;
import com.dralenix.township.ui.adapter.CircleRvListAdapter;
import com.dralenix.township.ui.dialog.FocusMoreDialog;
import com.dralenix.township.ui.dialog.MessageButtonDialog;
import com.dralenix.township.ui.widget.LinearLaySpacingItemDecoration;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.UMShareUtils;

import java.util.ArrayList;
import java.util.List;

public class FollowTalkFragment extends BaseFragment implements FoucuseContract.View,CircleRvListAdapter.ICircleHandlerListener, SwipeRefreshLayout.OnRefreshListener,UMShareUtils.IOnShareListener,FocusMoreDialog.OnCollectListerner {



    @BindView(R.id.circle_recyler_view)
    RecyclerView mCircleRecylerView;
    @BindView(R.id.circle_swipe_refresh_layout)
    LinearLayout mCircleSwipeRefreshLayout;
    private CircleRvListAdapter mCircleRvAdapter;
    private Unbinder bind;
    private MessageButtonDialog dialog;
    private long id;
    /**
     * shareId is the post id of a share that has started but not yet been counted. Zero means none
     * is pending, and onShareSuccess sets it back to zero after counting, so the same share is
     * never counted twice.
     */
    private long shareId,shareId1;
    /**
     * Cast to the concrete class so this fragment can read and write its isLoading, current and
     * PAGE_SIZE members directly.
     */
    FoucusePresenter mPresenter;
    /**
     * Adapter index of the post being shared, read when its share count is bumped.
     */
    private int sharePosition;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_talk;
    }

    @Override
    protected void onMyCreateView(View view, Bundle savedInstanceState) {
        // Keeps the Unbinder so onDestroy can release the bound views.
        bind=ButterKnife.bind(this,view);
        // the presenter registers itself through setmPresenter
        new FoucusePresenter(this,getContext());
        // Relies on mPresenter having been assigned during the constructor call above; without
        // that, this line throws NullPointerException.
        mPresenter.start();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Prepares the list before any adapter exists. It keeps up to 20 off-screen rows cached, lets
     * the layout manager size itself to its content and adds a divider decoration. It also turns
     * off change animations, so notifyItemChanged after a like or share redraws the row without a
     * cross-fade.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mCircleRecylerView.setItemViewCacheSize(20);
        mCircleRecylerView.setDrawingCacheEnabled(true);
        mCircleRecylerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        layoutManager.setAutoMeasureEnabled(true);
        mCircleRecylerView.setLayoutManager(layoutManager);
        mCircleRecylerView.addItemDecoration(new LinearLaySpacingItemDecoration(getContext(), 1, 1, R.color.C0E0D1A));
        ((SimpleItemAnimator) mCircleRecylerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the share screen resumes this fragment, so a share begun in onShareClick
        // is counted here. On a first resume shareId is still its default of 0, so nothing
        // happens.
        onShareSuccess(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null||bind!=null) {
            bind.unbind();
        }
    }

    @Override
    public void initView() {
        // The RecyclerView must be configured before any list arrives, because the list callbacks
        // attach the adapter to it.
        initRecyclerView();
        mPresenter.getFollowList();
    }

    @Override
    public void setmPresenter(FoucuseContract.Presenter presenter) {
        mPresenter = (FoucusePresenter) presenter;
    }

    /**
     * isLoadMore is not read here. Both a refresh and a further page go through the same
     * create-or-setDatas path, after the presenter's isLoading flag is cleared.
     */
    @Override
    public void getPostList(List<PostsResponse> list,boolean isLoadMore) {
        mPresenter.isLoading=false;
        changedData(list);
        if (mCircleRvAdapter==null){
            mCircleRvAdapter = new CircleRvListAdapter(list, this);
            mCircleRvAdapter.setPageSize(mPresenter.PAGE_SIZE);
            mCircleRecylerView.setAdapter(mCircleRvAdapter);
        }else {
            mCircleRvAdapter.setDatas(list);
        }
    }

    /**
     * Sets the collection value of each post to 1 in place, before the adapter is built or given
     * the list. An empty list passes through unchanged, and getTalkList does not call this.
     */
    private void changedData(List<PostsResponse> list) {
        for (PostsResponse response:list){
            response.setIsCollection(1);
        }
    }

    /**
     * Runs with the outcome of the like request started in onLikeClick. On success it marks the
     * post at position as liked, adds 1 to its like count (7 becomes 8) and redraws only that row.
     * On failure nothing changes. position must still index the adapter's current data.
     */
    @Override
    public void zanPost(boolean success,int position) {
        if (success){
            ((PostsResponse) mCircleRvAdapter.getDatas().get(position)).setZan(true);
            ((PostsResponse) mCircleRvAdapter.getDatas().get(position)).setPostThumbCountAdd(1);
            mCircleRvAdapter.notifyItemChanged(position);
        }
    }


    /**
     * Follows the same create-or-replace path as getFollowList, but the posts keep whatever
     * collection value they arrived with.
     */
    @Override
    public void getTalkList(List<PostsResponse> list) {
        if (mCircleRvAdapter==null){
            mCircleRvAdapter = new CircleRvListAdapter(list, this);
            mCircleRvAdapter.setPageSize(mPresenter.PAGE_SIZE);
            mCircleRecylerView.setAdapter(mCircleRvAdapter);
            // The empty-state text and image are set only when the adapter is first built; later
            // calls keep them.
            mCircleRvAdapter.setEmptyMsg("暂无收藏数据");
            mCircleRvAdapter.setEmptyResImage(R.mipmap.collect_empty_talk);
        }else {
            mCircleRvAdapter.setDatas(list);
        }
    }


    @Override
    public void getFollowList(List<PostsResponse> list) {
        // Marks the posts before they reach the adapter, so even the first build shows the updated
        // values.
        changedData(list);
        if (mCircleRvAdapter==null){
            mCircleRvAdapter = new CircleRvListAdapter(list, this);
            mCircleRvAdapter.setPageSize(mPresenter.PAGE_SIZE);
            mCircleRecylerView.setAdapter(mCircleRvAdapter);
            mCircleRvAdapter.setEmptyMsg("暂无收藏数据");
            mCircleRvAdapter.setEmptyResImage(R.mipmap.collect_empty_talk);
        }else {
            mCircleRvAdapter.setDatas(list);
        }
    }

    @Override
    public void getRecommendUserList(List<UserFocuseReponse> responses, int position) {

    }

    @Override
    public void getLikeList(List<PostsResponse> responses) {

    }



    @Override
    public boolean isActive() {

        // Always reports false, whatever the fragment's lifecycle state.
        return false;
  }

    @Override
    public void getServiceTalkList(List<ServiceTalkResponse> list) {

    }


    @Override
    public void setDeletePraise(int position) {

    }

    @Override
    public void postFollow(View view, long id,int position ) {

    }

    @Override
    public void cancleFocuse(View view,int position) {

    }

    @Override
    public void deletePost(int position) {

    }



    /**
     * Opens the post detail screen, passing both the post id under Key_Id and the whole
     * serializable post under KEY_DATA.
     */
    @Override
    public void onItemClick(PostsResponse response, int position) {
        Bundle bundle = new Bundle();
        bundle.putLong(Constans.Key_Id, response.getPostId());
        bundle.putSerializable(Constans.KEY_DATA, response);
        redirectActivity(PostDetailActivity.class, bundle);
    }

    @Override
    public void onLikeClick(PostsResponse response, int position) {
        // The adapter position travels with the request, so the result can come back to zanPost
        // and update that row.
        mPresenter.zanPost(response, 5, position);
    }


    @Override
    public void onAddFriendClick(PostsResponse response, int position) {

    }

    /**
     * Records which post and row are being shared, then shows the share dialog. The share count is
     * bumped later, in onShareSuccess. The type argument is not read.
     */
    @Override
    public void onShareClick(PostsResponse response, String type, int position) {
        shareId = response.getPostId();
        sharePosition=position;
        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
        shareDialogFragment.setContext(getActivity());
        shareDialogFragment.setResponse(response);
        shareDialogFragment.show(getFragmentManager(), "dialog");
    }

    @Override
    public void itemImageClick(int position, List<String> imageList, List<String> smallImageList, PostsResponse response) {
        Bundle bundle = new Bundle();
        // A single URL that contains ".mp4" opens the video player on this post. Every other list
        // opens the picture pager at index 0, whatever position was clicked.
        if (imageList.size() == 1 && imageList.get(0).contains(".mp4")) {
            ArrayList<PostsResponse> reponses = new ArrayList<>();
            reponses.add(response);
            // The video screen gets a one-item list holding this post, the video URL, the post
            // itself and the type string "1".
            bundle.putSerializable("reponses", reponses);
            bundle.putString(Constans.KEY_DATA, imageList.get(0));
            bundle.putSerializable("reponse", response);
            bundle.putString("TYPE", "1");
            redirectActivityForAnima(VideoListPlayerActivity.class, bundle, R.anim.video_play_activity_enter);
        } else {
                // The pager shows the full-size imageList; smallImageList is not read. Downloads
                // go to a "pictureviewer" path, and a page counter and placeholder image are
                // shown.
                PictureConfig pictureConfig = new PictureConfig.Builder()
                        .setListData((ArrayList<String>) imageList)
                        .setPosition(0)
                        .setDownloadPath("pictureviewer")
                        .setIsShowNumber(true)
                        .needDownload(true)
                        .setPlacrHolder(R.mipmap.ico_default_post)
                        .build();
                ImagePagerActivity.startActivity(context, pictureConfig);
            }
        }



    @Override
    public void onDownloadClick(int position, String downUrl) {

    }


    @Override
    public void onMarkClick(PostsResponse response, int position) {

    }

    @Override
    public void openUrl(PostsResponse response, int position) {

    }

    @Override
    public void downLoadVideoCallBack(String url) {

    }

    @Override
    public void messageLocationClick(PostsResponse response, int position) {

    }

    /**
     * Opens the account page for the post's service number. It forwards the signed-in user, token,
     * version and file server path, read from the static Constans and MyApplication fields at tap
     * time.
     */
    @Override
    public void itemUserImageClick(PostsResponse response) {
        Bundle bundle = new Bundle();
        bundle.putLong("ServiceNumberId", response.getServiceNumberId());
        bundle.putLong(Constans.Key_Id, Constans.userInfo.getId());
        bundle.putSerializable(Constans.KEY_DATA,Constans.userInfo);
        bundle.putString("token", Constans.appToken);
        bundle.putString("version", Constans.version);
        bundle.putString("filePath", MyApplication.appFileServerPath);
        redirectActivity(OfficalAccountsActivity.class, bundle);
    }

    @Override
    public void itemDeletePostClick(PostsResponse response, int position) {
        // Opens a FocusMoreDialog for this post and row, and registers this fragment to receive
        // its result in OnCollectClick.
        FocusMoreDialog collectDialog = new FocusMoreDialog();
        collectDialog.setPosition(position);
        collectDialog.setResponse(response);
        collectDialog.setOnCollectListerner(this);
        collectDialog.show(getFragmentManager(), "dialog");
    }


    @Override
    public void onRefresh() {
        // Resets the presenter's page counter to 1 so the reload starts from the first page, then
        // asks for the focus list with the flag set to true.
        mPresenter.current=1;
        mPresenter.getFocuseList(true);
    }

    /**
     * Counts a pending share at most once. When success is true and shareId is set, it reports the
     * share, clears shareId so later resumes skip it, adds 1 to the row's transmit count and
     * redraws that row. When success is false, the share stays pending.
     */
    @Override
    public void onShareSuccess(boolean success) {
        if (success) {
            if (shareId > 0) {
                mPresenter.upShareNum(shareId);
                shareId = 0;
                ((PostsResponse) mCircleRvAdapter.getDatas().get(sharePosition)).setPostTransmitCountAdd(1);
                mCircleRvAdapter.notifyItemChanged(sharePosition);
            }

        }
    }

    @Override
    public void onShareStar() {

    }

    @Override
    public void OnCollectClick(int position, PostsResponse response, boolean isCollected) {
        // Replaces the row at position with the post passed back by the dialog; isCollected is not
        // read.
        mCircleRvAdapter.updateItemByIndex(position,response);
    }
}
