/*
 * Shows a feed of posts from followed accounts and, when that feed comes back empty, swaps in a
 * panel of recommended users to follow. Loads are triggered by initView, pull-to-refresh, reaching
 * the bottom of the list, EventBus messages and onResume. Each load goes through mPresenter, which
 * reports back through getPostList, getRecommendUserList, zanPost, setDeletePraise, postFollow and
 * cancleFocuse. The fragment shares the presenter's isLoading flag and current page counter so
 * that overlapping page requests are suppressed. Row indexes passed out with each click come back
 * unchanged in the callbacks and in onActivityResult, where they are used to patch the row in
 * place.
 */
package com.dralenix.township.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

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
import com.dralenix.township.ui.activity.CompleteUserInfoActivity;
import com.dralenix.township.ui.activity.LoginActivity;
import com.dralenix.township.ui.activity.OfficalAccountsActivity;
import com.dralenix.township.ui.activity.PostDetailActivity;
import com.dralenix.township.ui.activity.UserPageActivity;
import com.dralenix.township.ui.activity.VideoListPlayerActivity;
import com.dralenix.township.ui.adapter.RocusListAdapter;
import com.dralenix.township.ui.adapter.UserFocuseRecomAdapter;
import com.dralenix.township.ui.dialog.FocusMoreDialog;
import com.dralenix.township.ui.dialog.MessageButtonDialog;
import com.dralenix.township.ui.widget.LinearLaySpacingItemDecoration;
import com.dralenix.township.utils.Base64Util;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ListViewScrollListen;
import com.dralenix.township.utils.UMShareUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FoucuseFragment extends BaseFragment1 implements FoucuseContract.View, RocusListAdapter.ICircleHandlerListener,
        SwipeRefreshLayout.OnRefreshListener, UMShareUtils.IOnShareListener, FocusMoreDialog.OnCollectListerner,UserFocuseRecomAdapter.ItemCliclkInterface {
    @BindView(R.id.focus_recyclerview)
    RecyclerView mFocusRecylerView;
    @BindView(R.id.circle_swipe_refresh_layout)
    SwipeRefreshLayout mCircleSwipeRefreshLayout;
    /**
     * Only one of the two swipe layouts is visible at a time; getPostList switches between them
     * depending on whether any posts arrived.
     */
    @BindView(R.id.focus_recom_swipe_refresh_layout)
    SwipeRefreshLayout mFocusRecomSwipeRefreshLayout;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.rec_recommend_offical)
    RecyclerView rec_recommend_offical;
    /**
     * Created on the first getRecommendUserList callback and reused for every later batch.
     */
    private UserFocuseRecomAdapter officalAdapter;

    FoucusePresenter mPresenter;
    /**
     * Stays null until the first non-empty page arrives, so the scroll listener checks for null
     * before paging.
     */
    private RocusListAdapter mFocusListAdapter;
    private Unbinder bind;

    private long shareId;
    private int sharePosition;
    private MessageButtonDialog dialog;
    /**
     * Recommendation page value sent to getRecomUserList; it starts at 1 and is replaced by
     * whatever pageSize the presenter reports back.
     */
    private int currentPageSize=1;
    /**
     * Request code that onActivityResult matches to recognise results coming back from
     * PostDetailActivity.
     */
    public static final int FOR_RESULT = 1099;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_facuse;
    }

    @Override
    protected void onMyCreateView(View view, Bundle savedInstanceState) {
        bind = ButterKnife.bind(this, view);
        // The fragment's mPresenter reference is assigned through setmPresenter, not from this
        // expression.
        new FoucusePresenter(this, getContext());
        // A user who is not logged in is only redirected, and no load starts here. For a logged-in
        // user the id is Base64-encoded into remarksId, which onRefresh requires to be non-null
        // before it reloads.
        if (!Constans.isLogin()) {
            redirectActivity(LoginActivity.class);
        } else {
            String s=Base64Util.encodeToString(String.valueOf(Constans.userInfo.getId()));
            Constans.userInfo.setRemarksId(s);
            mPresenter.start();
        }
        EventBus.getDefault().register(this);
        // Runs whether or not the user is logged in, opening the profile editor in Mode_Edite.
        if (!Constans.isBinded()){
            Intent intent=new Intent(getActivity(), CompleteUserInfoActivity.class);
            Bundle bundle=new Bundle();
            bundle.putInt(Constans.KEY_TYPE,CompleteUserInfoActivity.Mode_Edite);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        }

    }

    /**
     * "MSG_UPDATE_FOCUS" only sets the refresh flag, so the reload waits for the next onResume.
     * "MSG_UPDATE_HOME" requests a non-refresh page at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object msg) {
        if (msg.equals("MSG_UPDATE_FOCUS")) {
            refresh = true;
        } else if (msg instanceof String) {
            if ("MSG_UPDATE_HOME".equals(msg)) {
                mPresenter.getFocuseList(false);
                Log.e("TAG", "=====>" + msg);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Setting isLoading first stops the bottom-scroll listener from requesting a page while
        // this refresh is in flight. Clearing the flag afterwards makes each MSG_UPDATE_FOCUS
        // cause exactly one reload.
        if (refresh) {
            mPresenter.isLoading = true;
            showSwipeRefresh(true);
            mPresenter.getFocuseList(true);
            refresh = false;
        }
    }

    boolean refresh = false;

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mFocusRecylerView.setLayoutManager(manager);
        mFocusRecylerView.addItemDecoration(new LinearLaySpacingItemDecoration(getContext(), 1, 1, R.color.C292733));
        ((SimpleItemAnimator)mFocusRecylerView.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        rec_recommend_offical.setLayoutManager(manager1);
    }

    private void initListener() {
        // Both swipe layouts share onRefresh, so pulling either the feed or the recommendation
        // panel reloads the feed.
        mCircleSwipeRefreshLayout.setOnRefreshListener(this);
        mFocusRecomSwipeRefreshLayout.setOnRefreshListener(this);
        //底部加载
        ListViewScrollListen.addOnScrollListener(mFocusRecylerView, new ListViewScrollListen.StatuLsiten() {
            @Override
            public void statuLsiten(int state, int innerIndex) {
                // A page is requested only when the adapter exists, has not reported the end of
                // the data, and no request is pending. Setting isLoading before the call keeps a
                // burst of scroll events from issuing duplicate requests.
                if (state == 1) {
                    if (mFocusListAdapter != null && !mFocusListAdapter.isNoMoreData()) {
                        if (!mPresenter.isLoading) {
                            mPresenter.isLoading = true;
                            mPresenter.getFocuseList(false);
                        }
                    }
                }
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();

        // Stops any spinner so it is not still running when the user comes back to the screen.
        showSwipeRefresh(false);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Each layout is changed only when its state differs from the one requested. The null checks
     * cover calls made after unbind has cleared the fields.
     */
    public void showSwipeRefresh(boolean refreshing) {

        if (mCircleSwipeRefreshLayout != null) {
            if (!refreshing && mCircleSwipeRefreshLayout.isRefreshing()) {
                mCircleSwipeRefreshLayout.setRefreshing(false);
            } else if (refreshing && !mCircleSwipeRefreshLayout.isRefreshing()) {
                mCircleSwipeRefreshLayout.setRefreshing(true);
            }
        }
        if (mFocusRecomSwipeRefreshLayout != null) {
            if (!refreshing && mFocusRecomSwipeRefreshLayout.isRefreshing()) {
                mFocusRecomSwipeRefreshLayout.setRefreshing(false);
            } else if (refreshing && !mFocusRecomSwipeRefreshLayout.isRefreshing()) {
                mFocusRecomSwipeRefreshLayout.setRefreshing(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null || bind != null) {
            // unbind nulls the bound view fields, and the binder rejects a second unbind with an
            // exception.
            bind.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        initRecyclerView();
        initListener();
        mCircleSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // The first load is a non-refresh request, so getPostList builds the adapter on its
        // mFocusListAdapter == null branch.
        mPresenter.getFocuseList(false);
    }

    @Override
    public void setmPresenter(FoucuseContract.Presenter presenter) {
        // The cast to the concrete class is needed because isLoading and current are fields of
        // FoucusePresenter and are used directly elsewhere in this fragment.
        mPresenter = (FoucusePresenter) presenter;
    }


    @Override
    public void getFollowList(List<PostsResponse> datas) {
    }

    @Override
    public void getPostList(List<PostsResponse> datas, boolean isRefresh) {
        if (isRefresh) {
            showSwipeRefresh(false);
        }
        // An empty or null page swaps the post list for the recommended-user panel and asks for
        // recommendations instead. An empty load-more page keeps the posts already shown.
        if (datas == null || datas.size() == 0) {
            if (!isRefresh && mFocusListAdapter != null && mFocusListAdapter.getItemCount() > 0) {
                return;
            }
            mCircleSwipeRefreshLayout.setVisibility(View.GONE);
            mFocusRecomSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mPresenter.getRecomUserList(currentPageSize);
            return;
        }
        // From here on, the page has at least one post.
        mFocusRecomSwipeRefreshLayout.setVisibility(View.GONE);
        mCircleSwipeRefreshLayout.setVisibility(View.VISIBLE);
        if (mFocusListAdapter == null) {
            // An empty PostsResponse is inserted at index 3 as an extra row. For example, 20 posts
            // become 21 entries, with the blank one fourth. The size check avoids the
            // IndexOutOfBoundsException that add(3, ...) throws on lists shorter than three.
            if (datas.size() >= 3) {
                datas.add(3, new PostsResponse());
            }
            mFocusListAdapter = new RocusListAdapter(getActivity(), datas, this);
            mFocusListAdapter.setPageSize(20);
            mFocusRecylerView.setAdapter(mFocusListAdapter);

        } else {
            if (!isRefresh) {
                // A page being appended is passed with insertion position itemCount − 1 once the
                // list has more than 3 rows, and itemCount otherwise. For example, 21 rows give
                // position 20 and 2 rows give position 2.
                int position = mFocusListAdapter.getItemCount() > 3 ? mFocusListAdapter.getItemCount() - 1 : mFocusListAdapter.getItemCount();
                mFocusListAdapter.addDatas(datas, position);

            } else {
                // A refresh replaces the whole list, so the blank row is inserted again in the
                // same way as on first load.
                if (datas.size() >= 3) {
                    datas.add(3, new PostsResponse());
                }
                mFocusListAdapter.setDatas(datas);
            }
        }
    }

    @Override
    public void getTalkList(List<PostsResponse> datas) {

    }

    @Override
    public void getLikeList(List<PostsResponse> datas) {

    }

    @Override
    public void getServiceTalkList(List<ServiceTalkResponse> datas) {

    }

    @Override
    public void onLikeClick(PostsResponse response, int position) {
        // isThumb == 1 means the post is already liked, so the tap removes the like; any other
        // value adds one. The position goes to the presenter and returns in the callback so the
        // same row is updated.
        if (response.isThumb() == 1) {
            mPresenter.deletePraise(response.getPostId(), Constans.userInfo.getId(), 5, position);
        } else {
            mPresenter.zanPost(response, 5, position);
        }
    }

    @Override
    public void onAddFriendClick(PostsResponse response, int position) {

    }

    @Override
    public void onMarkClick(PostsResponse response, int position) {
    }

    @Override
    public void onShareStar() {

    }

    @Override
    public void zanPost(boolean isZan, int position) {
        // Only a successful like changes the row. The count is stored as a string that is parsed,
        // incremented and written back, so "7" becomes "8". A non-numeric count makes
        // Integer.parseInt throw NumberFormatException.
        if (isZan) {
            mFocusListAdapter.getDatas().get(position).setZan(true);
            int temp = Integer.parseInt(mFocusListAdapter.getDatas().get(position).getThumbCount()) + 1;
            mFocusListAdapter.getDatas().get(position).setThumbCount(temp + "");
            mFocusListAdapter.getDatas().get(position).setIsThumb(1);
            mFocusListAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void openUrl(PostsResponse response, int position) {

    }

    @Override
    public void getRecommendUserList(List<UserFocuseReponse> userFocuseReponse, int pageSize) {
        if(officalAdapter==null){
            officalAdapter=new UserFocuseRecomAdapter(userFocuseReponse,this);
            officalAdapter.setItemCliclkInterface(this);
            rec_recommend_offical.setAdapter(officalAdapter);
            officalAdapter.setDatas(userFocuseReponse);
        }else{
            officalAdapter.setDatas(userFocuseReponse);
        }
        currentPageSize=pageSize;

    }

    /**
     * Re-enables the button that clickFocuse disabled. The data entry at position is updated, but
     * the row notified is position + 1, one past the data index.
     */
    @Override
    public void postFollow(View v,long id, int position) {
        v.setEnabled(true);
        officalAdapter.getDatas().get(position).setIsFollower(1);
        officalAdapter.notifyItemChanged(position + 1);
    }

    @Override
    public void cancleFocuse(View v, int position) {
        v.setEnabled(true);
        officalAdapter.getDatas().get(position).setIsFollower(0);
        officalAdapter.notifyItemChanged(position + 1);
    }
    /**
     * 取消点赞
     *
     * @param response
     * @param position
     */
    @Override
    public void setDeletePraise(int position) {
        mFocusListAdapter.getDatas().get(position).setZan(false);
        int temp = Integer.parseInt(mFocusListAdapter.getDatas().get(position).getThumbCount()) - 1;
        mFocusListAdapter.getDatas().get(position).setThumbCount(temp + "");
        mFocusListAdapter.getDatas().get(position).setIsThumb(0);
        mFocusListAdapter.notifyItemChanged(position);
    }

    @Override
    public void onItemClick(PostsResponse response, int position) {
        Bundle bundle = new Bundle();
        bundle.putLong(Constans.Key_Id, response.getPostId());
        bundle.putSerializable(Constans.KEY_DATA, response);
        // The row position travels to PostDetailActivity and is expected back under KEY_DATA_2, so
        // onActivityResult can patch that row.
        bundle.putInt(Constans.KEY_DATA_2, position);
        Intent intent = new Intent(getActivity(), PostDetailActivity.class);
        intent.putExtras(bundle);
        redirectActivityForResult(intent, FOR_RESULT);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing position reads as −1 and is ignored. Otherwise the collection flag and the
        // three counters are copied onto the existing list entry instead of replacing the object,
        // and only that row is redrawn.
        if (requestCode == FOR_RESULT && data != null) {
            PostsResponse response = (PostsResponse) data.getSerializableExtra(Constans.KEY_DATA);
            int index = data.getIntExtra(Constans.KEY_DATA_2, -1);
            if (index >= 0) {
                PostsResponse source = mFocusListAdapter.getDatas().get(index);
                source.setIsCollection(response.getIsCollection());
                source.setThumbCount(response.getThumbCount());
                source.setCommentsCount(response.getCommentsCount());
                source.setPostTransmitCount(response.getPostTransmitCount());
                mFocusListAdapter.notifyItemChanged(index);
            }

        }
    }

    @Override
    public void onShareClick(PostsResponse response, String sharePicUrl, int position) {

        ShareDialogFragment dialogFragment = new ShareDialogFragment();
        dialogFragment.setContext(getActivity());
        dialogFragment.setResponse(response);
        dialogFragment.show(getFragmentManager(), "dialog");
        // The share count is reported as soon as the dialog opens, not when a share completes.
        mPresenter.upShareNum(response.getPostId());
    }

    @Override
    public void itemImageClick(int position, List<String> filePath, List<String> sizePath, PostsResponse response) {
        Bundle bundle = new Bundle();
        //对于动态发表的视频 传递数据到VideoListPlayerActivity
        if (filePath.size() == 1 && filePath.get(0).contains(".mp4")) {
            List<PostsResponse> temp = new ArrayList<>();
            response.setIsFollowed(1);
            temp.add(response);
            int index = temp.indexOf(response);
            bundle.putSerializable("reponses", (Serializable) temp);
            bundle.putInt("video_index", index);
            bundle.putString(Constans.KEY_DATA, filePath.get(0));
            bundle.putSerializable("reponse", response);
            bundle.putString("TYPE", "1");
            redirectActivityForAnima(VideoListPlayerActivity.class, bundle, R.anim.video_play_activity_enter);
        } else {
            PictureConfig config = new PictureConfig.Builder()
                    .setListData((ArrayList<String>) filePath)
                    .setPosition(position)
                    .setDownloadPath("pictureviewer")
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(R.mipmap.ico_default_post)
                    .build();
            ImagePagerActivity.startActivity(context, config);
        }

    }

    @Override
    public void itemUserImageClick(PostsResponse response) {

        // 跳转到用户详情界面
        if (response.getType().equals("0")) {
            Bundle bundle = new Bundle();
            bundle.putLong(Constans.Key_Id, response.getUserId());
            redirectActivity(UserPageActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putLong("ServiceNumberId", response.getServiceNumberId());
            bundle.putLong(Constans.Key_Id, Constans.userInfo.getId());
            bundle.putSerializable(Constans.KEY_DATA, Constans.userInfo);
            bundle.putString("token", Constans.appToken);
            bundle.putString("version", Constans.version);
            bundle.putString("filePath", MyApplication.appFileServerPath);
            redirectActivity(OfficalAccountsActivity.class, bundle);
        }

    }

    @Override
    public void itemDeletePostClick(PostsResponse response, int position) {
        // The dialog keeps this position and post, and reports a collect change back through
        // OnCollectClick, which replaces that row.
        FocusMoreDialog dialog = new FocusMoreDialog();
        dialog.setPosition(position);
        dialog.setResponse(response);
        dialog.setOnCollectListerner(this);
        dialog.show(getFragmentManager(), "dialog");
    }

    @Override
    public void changePitch() {
        // Fetches another recommendation batch with the page value stored by the last
        // getRecommendUserList.
        mPresenter.getRecomUserList(currentPageSize);
    }

    @Override
    public void clickFocuse(View v, UserFocuseReponse response, int position) {
        // The button stays disabled until postFollow or cancleFocuse re-enables it, which blocks
        // repeated taps while a request is pending. isFollower == 1 selects unfollow; any other
        // value selects follow.
        v.setEnabled(false);
        if (response.getIsFollower() == 1) {
            mPresenter.cancleFocuse(v, response.getUserId(), position);
        } else {
            mPresenter.postFollow(v, response.getUserId(), position);
        }
    }

    @Override
    public void health(UserFocuseReponse response, int position) {

    }

    @Override
    public void onRefresh() {
        // The presenter's page counter is reset to 1 before a refresh. The reload is skipped when
        // remarksId was never set, which happens when onMyCreateView found no login.
        mPresenter.current = 1;
        if (Constans.userInfo.getRemarksId() != null){
            showSwipeRefresh(true);
            mPresenter.getFocuseList(true);
        }

    }

    @Override
    public void onShareSuccess(boolean isSuccess) {
        // Acts only on a successful share with a positive shareId. shareId is then zeroed so that
        // a repeated callback does not count the share twice.
        if (isSuccess && shareId > 0) {
            mPresenter.upShareNum(shareId);
            shareId = 0;
            mFocusListAdapter.getDatas().get(sharePosition).setPostTransmitCountAdd(1);
            mFocusListAdapter.notifyItemChanged(sharePosition);
        }
    }

    @Override
    public void OnCollectClick(int position, PostsResponse response, boolean isCollect) {
        mFocusListAdapter.updateItemByIndex(position, response);
    }

    @Override
    public void onDownloadClick(int position, String s) {
        mPresenter.downLoadVideo(s);
    }

    @Override
    public void downLoadVideoCallBack(String s) {

    }

    @Override
    public void deletePost(int position) {

    }

    @Override
    public void messageLocationClick(PostsResponse response, int position) {

    }
}
