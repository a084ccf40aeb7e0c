/*
 * Shows the posts of one user, identified by id, in a RecyclerView driven by FoucusePresenter.
 * initView and refresh request the list; getTalkList builds one CircleRvListAdapter on the first
 * result and only swaps its data after that. Row taps open the post detail, the share dialog, a
 * video or picture viewer, the posting account's page, or a delete confirmation, and the
 * presenter's answers come back into this view. A started share is remembered in shareId and
 * sharePosition and counted once in onShareSuccess, which onResume calls. The fragment registers
 * with EventBus when its view is created and unregisters when the view is destroyed.
 */
package com.dralenix.township.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户动态
 */

@SuppressLint("ValidFragment")
public class UserTalkFragment extends BaseFragment implements FoucuseContract.View, CircleRvListAdapter.ICircleHandlerListener, SwipeRefreshLayout.OnRefreshListener, UMShareUtils.IOnShareListener,FocusMoreDialog.OnCollectListerner {

    /**
     * Assigned only in setmPresenter, and used right after the presenter is constructed in
     * onMyCreateView.
     */
    FoucusePresenter mPresenter;

    @BindView(R.id.circle_recyler_view)
    RecyclerView mCircleRecylerView;

    @BindView(R.id.circle_swipe_refresh_layout)
    LinearLayout mCircleSwipeRefreshLayout;
    /**
     * Id of the user whose posts are shown; a fragment made again by the system through the empty
     * constructor reads it back from the saved state.
     */
    private long id;
    private Unbinder bind;
    private CircleRvListAdapter mCircleRvAdapter;
    /**
     * Post id of a share waiting to be counted; 0 means none, and it is reset to 0 as soon as the
     * count is sent.
     */
    private long shareId;
    private int sharePosition;
    private long shareId1;
    private MessageButtonDialog dialog;

    public UserTalkFragment(){}
    public UserTalkFragment(long id) {
        this.id=id;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_talk;
    }

    @Override
    protected void onMyCreateView(View mSuperContentView, Bundle savedInstanceState) {
     // Views are bound first; then a saved id, when there is one, replaces the constructor's.
     bind= ButterKnife.bind(this,mSuperContentView);
        if (savedInstanceState != null) {
            id = savedInstanceState.getLong("id");
        }
        // Registered here and unregistered in onDestroyView, so each created view registers once.
        EventBus.getDefault().register(this);
        new FoucusePresenter(this,getContext());
        // start runs right after construction, which works only once mPresenter has been set.
        mPresenter.start();
    }

    public void refresh(){
        // The id is sent as its decimal text; for example, 42 becomes "42".
        mPresenter.getTalkList(""+id);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Keeps up to 20 off-screen rows cached instead of rebinding them.
        mCircleRecylerView.setItemViewCacheSize(20);
        mCircleRecylerView.setDrawingCacheEnabled(true);
        mCircleRecylerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // With focus disabled, the list does not take focus from other views.
        mCircleRecylerView.setFocusable(false);
        mCircleRecylerView.setFocusableInTouchMode(false);

        manager.setAutoMeasureEnabled(true);
        mCircleRecylerView.setLayoutManager(manager);
        mCircleRecylerView.addItemDecoration(new LinearLaySpacingItemDecoration(getContext(), 1, 1, R.color.C0E0D1A));
        ((SimpleItemAnimator) mCircleRecylerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void onItemClick(PostsResponse bean, int position) {
        Bundle bundle = new Bundle();
        // The detail screen receives both the post id and the whole post.
        bundle.putLong(Constans.Key_Id, bean.getPostId());
        bundle.putSerializable(Constans.KEY_DATA,bean);
        redirectActivity(PostDetailActivity.class, bundle);
    }

    @Override
    public void onShareClick(PostsResponse mShareBean, String url, int position) {
        // Remembered so that the next onShareSuccess counts this share against the right row.
        shareId = mShareBean.getPostId();
        sharePosition = position;

        ShareDialogFragment fragment = new ShareDialogFragment();
        fragment.setContext(getActivity());
        fragment.setResponse(mShareBean);
        fragment.show(getFragmentManager(), "dialog");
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
        // Every resume runs the share check, but it has an effect only after a share was opened,
        // because only then is shareId non-zero. The share is therefore counted at the first
        // resume after the dialog was opened, whatever the dialog's outcome.
        onShareSuccess(true);
    }

    @Override
    public void OnCollectClick(int index, PostsResponse response, boolean isCollected) {
        // The collect state is applied by replacing the row at index with the given post.
        mCircleRvAdapter.updateItemByIndex(index, response);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(dialog!=null||bind!=null){
            bind.unbind();
        }
    }

    @Override
    public void initView() {
        initRecyclerView();
        // The list is set up before the first load so that the result has a layout manager to
        // render into.
        mPresenter.getTalkList(""+id);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void setmPresenter(FoucuseContract.Presenter presenter) {
       mPresenter=(FoucusePresenter)presenter;
    }

    @Override
    public void cancleFocuse(View view, int position) {

    }

    @Override
    public void postFollow(View view, long userId, int position) {

    }

    @Override
    public void getLikeList(List<PostsResponse> list) {

    }

    @Override
    public void setDeletePraise(int position) {
    }

    @Override
    public void getPostList(List<PostsResponse> list,boolean isCashe) {
        // The presenter's loading flag is cleared first, before the adapter is built or refilled.
        mPresenter.isLoading=false;
            if (mCircleRvAdapter==null){
                mCircleRvAdapter = new CircleRvListAdapter(list, this);
                mCircleRvAdapter.setPageSize(mPresenter.PAGE_SIZE);
                mCircleRecylerView.setAdapter(mCircleRvAdapter);
            }else {
                mCircleRvAdapter.setDatas(list);
            }


    }

    @Override
    public void getRecommendUserList(List<UserFocuseReponse> list,int mCurrentpage) {

    }

    @Override
    public void zanPost(boolean boo, int position) {

    }

    @Override
    public void getTalkList(List<PostsResponse> list) {
        if (mCircleRvAdapter==null){
            mCircleRvAdapter = new CircleRvListAdapter(list, this);
            // Sets the my-page flag, which the adapters built in getPostList and getFollowList do
            // not set.
            mCircleRvAdapter.setMyPageFlag(true);
            mCircleRvAdapter.setPageSize(mPresenter.PAGE_SIZE);
            if(mCircleRecylerView==null){//视图已被释放
                return;
            }
            mCircleRecylerView.setAdapter(mCircleRvAdapter);
            mCircleRvAdapter.setEmptyMsg("还没有发表说说哦");
        }else {
            mCircleRvAdapter.setDatas(list);
        }
    }

    @Override
    public void getServiceTalkList(List<ServiceTalkResponse> list) {

    }


    @Override
    public void getFollowList(List<PostsResponse> list) {
        if (mCircleRvAdapter==null){
            mCircleRvAdapter = new CircleRvListAdapter(list, this);
            mCircleRvAdapter.setPageSize(mPresenter.PAGE_SIZE);
            mCircleRecylerView.setAdapter(mCircleRvAdapter);
            mCircleRvAdapter.setEmptyMsg("还没有发表说说哦");
        }else {
            mCircleRvAdapter.setDatas(list);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object even){
    }

    @Override
    public void onMarkClick(PostsResponse response, int position) {
    }

    @Override
    public void onAddFriendClick(PostsResponse response, int position) {
    }

    @Override
    public void onLikeClick(PostsResponse response, int position) {
    }

    @Override
    public void messageLocationClick(PostsResponse response, int position) {

    }

    @Override
    public void onDownloadClick(int position, String mFilePath) {
    }

    @Override
    public void itemImageClick(int position, List<String> fileList, List<String> otherList,PostsResponse response) {
        Bundle bundle2 = new Bundle();
        // A single .mp4 entry opens the video player on this post; anything else opens the
        // picture pager at the tapped index.
        if (fileList.size() == 1&&fileList.get(0).contains(".mp4")) {
            // The video player gets a one-item list with this post, the video path and type "1".
            ArrayList<PostsResponse> reponses = new ArrayList<>();
            reponses.add(response);
            bundle2.putSerializable("reponses", reponses);
            bundle2.putString(Constans.KEY_DATA, fileList.get(0));
            bundle2.putSerializable("reponse", response);
            bundle2.putString("TYPE", "1");
            redirectActivityForAnima(VideoListPlayerActivity.class, bundle2, R.anim.video_play_activity_enter);
        } else {
            // The cast requires the adapter to pass an ArrayList. The pager opens at the tapped
            // index, shows numbering, and downloads into the "pictureviewer" path.
            PictureConfig config=new PictureConfig.Builder()
                    .setListData((ArrayList<String>) fileList)
                    .setPosition(position)
                    .setDownloadPath("pictureviewer")
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(R.mipmap.ico_default_post)
                    .build();
            ImagePagerActivity.startActivity(context,config);
        }
    }

    @Override
    public void itemUserImageClick(PostsResponse response) {
        Bundle bundle = new Bundle();
        // The account page gets the post's service number id, but the signed-in user's id and data
        // plus the shared token, version and file server path, not the post author's.
        bundle.putLong("ServiceNumberId",response.getServiceNumberId());
        bundle.putLong(Constans.Key_Id, Constans.userInfo.getId());
        bundle.putSerializable(Constans.KEY_DATA, Constans.userInfo);
        bundle.putString("token", Constans.appToken);
        bundle.putString("version", Constans.version);
        bundle.putString("filePath", MyApplication.appFileServerPath);
        redirectActivity(OfficalAccountsActivity.class, bundle);
    }

    @Override
    public void itemDeletePostClick(PostsResponse responses,int position) {
        new MessageButtonDialog(getContext(), "温馨提示", "是否删除说说", "确定", "取消", false, new MessageButtonDialog.MyDialogOnClick() {
            @Override
            public void btnOk(Dialog dialog) {
                // The presenter's answer arrives in deletePost with the same position.
                mPresenter.deletePost(responses.getPostId(),position);
            }
            @Override
            public void btnNo(Dialog dialog) {
            }
        }).show();
    }

    @Override
    public void openUrl(PostsResponse response, int position) {

    }

    @Override
    public void onRefresh() {
        // Resets the presenter to its first page before asking for a fresh list.
        mPresenter.current=1;
        mPresenter.getFocuseList(true);
    }

    @Override
    public void onShareSuccess(boolean isSuccess) {
        // Worked case: sharing post 15 from row 3 sets shareId to 15. At the next call,
        // upShareNum(15) is sent, shareId becomes 0, row 3's transmit count goes up by 1, and only
        // that row is redrawn. A second call then does nothing.
        if (isSuccess && shareId > 0) {
            mPresenter.upShareNum(shareId);
            shareId = 0;
            mCircleRvAdapter.getDatas().get(sharePosition).setPostTransmitCountAdd(1);
            mCircleRvAdapter.notifyItemChanged(sharePosition);

        }
    }

    @Override
    public void onShareStar() {

    }

    @Override
    public void downLoadVideoCallBack(String mFilePath) {
    }

    @Override
    public void deletePost(int position) {
        // Negative positions are ignored. Otherwise the row is removed, the shared TALK_NUMBER is
        // set to -1, and the string event is posted on the default bus.
        if(position>=0){
            mCircleRvAdapter.deleteData(position);
            Constans.TALK_NUMBER=-1;
            EventBus.getDefault().post("MSG_UPDATE_TALK_NUMBER");
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key that onMyCreateView reads back.
        outState.putLong("id", id);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onMyCreateView. The view can be created again for the
        // same fragment, so unregistering here keeps the next register from finding it already
        // registered, which EventBus rejects.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
