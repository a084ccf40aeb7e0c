/*
 * Lists a user's talk posts in a vertical feed and handles likes, shares and opening posts from
 * it. The id comes from the constructor or from saved state. onMyCreateView binds the views and
 * builds a FoucusePresenter that hands itself back through setmPresenter, and initView sets up the
 * list and requests the talk list for that id. The presenter's list callbacks create the
 * CircleRvListAdapter on first delivery and replace its data afterwards, while like and share
 * results edit one row in place and redraw it. Opening a post goes to its detail screen for a
 * result, and any returning result reloads the whole list.
 */
package com.dralenix.township.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.ui.login.LoginActivity;
import com.caldalio.countrymeet.widget.ShareDialogFragment;
import com.cyrotor.kdd.ui.base.BaseFragment;
import com.orhanobut.logger.Logger;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.ServiceTalkResponse;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.presenter.FoucuseContract;
import com.dralenix.township.presenter.FoucusePresenter;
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

public class HomeUserTalkFragment extends BaseFragment implements FoucuseContract.View,
        CircleRvListAdapter.ICircleHandlerListener, SwipeRefreshLayout.OnRefreshListener, UMShareUtils.IOnShareListener, FocusMoreDialog.OnCollectListerner {

    @BindView(R.id.circle_recyler_view)
    RecyclerView mCircleRecylerView;
    @BindView(R.id.circle_swipe_refresh_layout)
    LinearLayout mCircleSwipeRefreshLayout;
    /**
     * Null until the first list callback; the like, unlike and share handlers index into it by
     * position.
     */
    private CircleRvListAdapter mCircleRvAdapter;
    FoucusePresenter mPresenter;
    private MessageButtonDialog dialog;
    private Unbinder bind;
    /**
     * User whose talk list is loaded; kept across recreation under the "id" key.
     */
    private long id;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_talk;
    }

    /**
     * No-arg constructor for recreation; id stays 0 until onMyCreateView restores it from saved
     * state.
     */
    public HomeUserTalkFragment(){

    }

    public HomeUserTalkFragment(long id) {
        this.id = id;
    }

    @Override
    protected void onMyCreateView(View rootView, Bundle savedInstanceState) {
        bind = ButterKnife.bind(this, rootView);
        // A saved id exists only after recreation; on first creation the constructor's id is kept.
        if (savedInstanceState != null) {
            id = savedInstanceState.getLong("id");
        }
        //presenter 通过 setmPresenter 回传给本页面
        new FoucusePresenter(this, getContext());
        // mPresenter is non-null here only because the presenter's constructor called
        // setmPresenter.
        mPresenter.start();
    }

    /**
     * Builds the vertical list once from initView. Turning off change animations makes
     * notifyItemChanged(position, 1) in the like and share handlers rebind the row in place
     * without the default cross-fade. The cast expects the default animator, which is a
     * SimpleItemAnimator.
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
        onShareSuccess(true);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onMyCreateView.
        outState.putLong("id", id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null || bind != null) {
            bind.unbind();
        }
    }

    @Override
    public void initView() {
        initRecyclerView();
        // The id goes out as text, e.g. 42 becomes "42", and the list comes back through
        // getTalkList.
        mPresenter.getTalkList(id+"");
    }

    @Override
    public void setmPresenter(FoucuseContract.Presenter presenter) {
        this.mPresenter = (FoucusePresenter) presenter;
    }

    @Override
    public boolean isActive() {
        return false;
    }


    @Override
    public void onShareSuccess(boolean isSuccess) {

    }

    /**
     * Without a login the user is sent to the login screen and nothing else happens. Otherwise the
     * detail screen gets the post id, the post and its position, and its result triggers the
     * reload in onActivityResult.
     */
    @Override
    public void onItemClick(PostsResponse bean, int position) {
        if (!Constans.isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong(Constans.Key_Id, bean.getPostId());
        bundle.putSerializable(Constans.KEY_DATA, bean);
        bundle.putInt(Constans.KEY_DATA_2, position);
        Intent intent = new Intent(getActivity(), PostDetailActivity.class);
        intent.putExtras(bundle);
        redirectActivityForResult(intent,10001);
    }


    @Override
    public void openUrl(PostsResponse bean, int position) {
    }

    @Override
    public void onShareClick(PostsResponse response, String Path, int position) {
        if (!Constans.isLogin()) {
            // Unlike onItemClick, this login redirect starts a new task and clears the old one.
            redirectActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            return;
        }
        ShareDialogFragment dialogFragment = new ShareDialogFragment();
        dialogFragment.setContext(getActivity());
        dialogFragment.show(getChildFragmentManager(), "dialog");
        // Only a successful share counts: the server is told, the row's transmit count rises by
        // one locally and the row is redrawn with payload 1. position is the one captured when the
        // share started.
        dialogFragment.setShareResutListener(new ShareDialogFragment.ShareResutListener() {
            @Override
            public void onResult(boolean isShareSuccess) {
                if (isShareSuccess){
                    mPresenter.upShareNum(response.getPostId());
                    mCircleRvAdapter.getDatas().get(position).setTransmitCountAdd(1);
                    mCircleRvAdapter.notifyItemChanged(position, 1);
                }
            }
        });
    }

    @Override
    public void onLikeClick(PostsResponse response, int position) {
        Logger.w("onLikeClick response=" + response.isThumb());
        if (!Constans.isLogin()) {
            redirectActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            return;
        }
        // isThumb 0 means not yet liked, so the tap likes; any other value removes the like.
        // Replies arrive in zanPost and setDeletePraise.
        if (response.isThumb() == 0) {
            mPresenter.zanPost(response, 5,position);
        } else {
            mPresenter.deletePraise(response.getPostId(), response.getUserId(), 5,position);
        }
    }

    @Override
    public void onDownloadClick(int position, String Path) {

    }

    @Override
    public void onMarkClick(PostsResponse response, int position) {

    }

    @Override
    public void onShareStar() {

    }

    @Override
    public void itemUserImageClick(PostsResponse postsResponse) {

    }

    @Override
    public void itemImageClick(int position, List<String> media, List<String> mediaType, PostsResponse postsResponse) {
        Bundle bundle = new Bundle();
        // A lone .mp4 opens the video player on this post; every other list opens the pager at
        // index 0.
        if (media.size() == 1 && media.get(0).contains(".mp4")) {
            // The player gets a one-post list, so it holds only this post.
            ArrayList<PostsResponse> reponses = new ArrayList<>();
            reponses.add(postsResponse);
            bundle.putSerializable("reponses", reponses);
            bundle.putString(Constans.KEY_DATA, media.get(0));
            bundle.putSerializable("reponse", postsResponse);
            bundle.putString("TYPE", "1");
            redirectActivityForAnima(VideoListPlayerActivity.class, bundle, R.anim.video_play_activity_enter);
        } else {
            PictureConfig config = new PictureConfig.Builder()
                    .setListData((ArrayList<String>) media)
                    .setPosition(0)
                    .setDownloadPath("pictureviewer")
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(R.mipmap.ico_default_post)
                    .build();
            ImagePagerActivity.startActivity(context, config);
        }
    }

    /**
     * Needs a login; otherwise opens the more dialog for this row, whose choices come back through
     * OnCollectClick.
     */
    @Override
    public void itemDeletePostClick(PostsResponse response, int position) {
        if (!Constans.isLogin()) {
            redirectActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            return;
        }
        FocusMoreDialog moreDialog = new FocusMoreDialog();
        moreDialog.setPosition(position);
        moreDialog.setOnCollectListerner(this);
        moreDialog.show(getFragmentManager(), "dialog");
    }

    @Override
    public void getPostList(List<PostsResponse> responses, boolean isPhotoGrapgh) {
        // Clears the presenter's loading flag before showing the page.
        mPresenter.isLoading = false;
        if (mCircleRvAdapter == null) {
            mCircleRvAdapter = new CircleRvListAdapter(responses, this);
            // Page size 20 is set once, when the adapter is created; later deliveries replace the
            // data rather than add to it.
            mCircleRvAdapter.setPageSize(20);
            mCircleRecylerView.setAdapter(mCircleRvAdapter);
        } else {
            mCircleRvAdapter.setDatas(responses);
        }
    }

    @Override
    public void zanPost(boolean b, int position) {
        // Only a successful like changes the row: it is marked liked and the text count rises by
        // one, e.g. "12" becomes "13". A non-numeric count makes parseInt throw
        // NumberFormatException.
        if (b) {
             mCircleRvAdapter.getDatas().get(position).setIsThumb(1);
            int i = Integer.parseInt(mCircleRvAdapter.getDatas().get(position).getThumbCount());
            i += 1;
            mCircleRvAdapter.getDatas().get(position).setThumbCount(i + "");
            mCircleRvAdapter.notifyItemChanged(position, 1);
        }
    }

    @Override
    public void setDeletePraise(int po) {
        // Runs without a success flag: the row is marked unliked and its text count drops by one,
        // e.g. "3" becomes "2".
        int i = Integer.parseInt(mCircleRvAdapter.getDatas().get(po).getThumbCount());
            i -= 1;
        mCircleRvAdapter.getDatas().get(po).setIsThumb(0);

        mCircleRvAdapter.getDatas().get(po).setThumbCount(i + "");
        mCircleRvAdapter.notifyItemChanged(po, 1);
    }

    @Override
    public void postFollow(View view, long userId, int position) {

    }


    @Override
    public void deletePost(int position) {

    }

    @Override
    public void getTalkList(List<PostsResponse> responses) {
        if (mCircleRvAdapter == null) {
            mCircleRvAdapter = new CircleRvListAdapter(responses, this);
            mCircleRvAdapter.setPageSize(20);
            mCircleRecylerView.setAdapter(mCircleRvAdapter);
            // The empty message is set only on first creation, together with the adapter.
            mCircleRvAdapter.setEmptyMsg("还没有发表说说哦");
        } else {
            mCircleRvAdapter.setDatas(responses);
        }
    }

    @Override
    public void getLikeList(List<PostsResponse> responses) {

    }

    @Override
    public void getServiceTalkList(List<ServiceTalkResponse> responses) {

    }

    @Override
    public void downLoadVideoCallBack(String path) {

    }

    @Override
    public void getRecommendUserList(List<UserFocuseReponse> responses, int match) {

    }

    @Override
    public void onAddFriendClick(PostsResponse bean, int position) {

    }

    @Override
    public void messageLocationClick(PostsResponse bean, int position) {

    }


    @Override
    public void onRefresh() {
        // Resets the presenter's current page to 1 before asking for the focus list with true.
        mPresenter.current = 1;
        mPresenter.getFocuseList(true);
    }

    @Override
    public void OnCollectClick(int postion, PostsResponse response, boolean isCollected) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.w("onActivityResult");
        // Every returning screen reloads the talk list, whatever its request or result code; the
        // null check skips the reload while mPresenter has not been set.
        if (mPresenter != null) {
            mPresenter.getTalkList(id+"");
        }
    }

    @Override
    public void cancleFocuse(View view, int position) {

    }

    @Override
    public void getFollowList(List<PostsResponse> responses) {
        // Same handling as getTalkList, so either callback can fill the feed first.
        if (mCircleRvAdapter == null) {
            mCircleRvAdapter = new CircleRvListAdapter(responses, this);
            mCircleRvAdapter.setPageSize(20);
            mCircleRecylerView.setAdapter(mCircleRvAdapter);
            mCircleRvAdapter.setEmptyMsg("还没有发表说说哦");
        } else {
            mCircleRvAdapter.setDatas(responses);
        }
    }

}
