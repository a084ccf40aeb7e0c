/*
 * Bottom sheet listing share targets for one collected item. Before showing it, the caller sets
 * the item with setResponse, a context that must be an Activity (it is cast in onShareClick), and
 * optionally a result listener. onViewCreated creates the comment presenter, which hands itself
 * back through setmPresenter; initView builds a horizontal list of five targets. Tapping a target
 * checks that its client app is installed, builds title, text, link and image from the item, hands
 * them to UMShareUtils and closes the sheet. The share result comes back through onShareSuccess to
 * the listener. The comment-presenter view callbacks here do nothing.
 */
package com.cyrotor.kdd.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.model.FriendsOfUserBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.model.UserCollectBean;
import com.cyrotor.kdd.utils.Utils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dralenix.township.api.BaseActivityView;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.bean.ShareEntity;
import com.dralenix.township.http.response.PlazaConmentListBean;
import com.dralenix.township.presenter.CommendContract;
import com.dralenix.township.presenter.CommentPresenter;
import com.dralenix.township.ui.adapter.HomeRecommentPupAdapter;
import com.dralenix.township.ui.adapter.ShareListAdapter;
import com.dralenix.township.ui.dialog.CommentBottomSheetDialog;
import com.dralenix.township.utils.ScreenUtils;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;
import com.dralenix.township.utils.UMShareUtils;
import com.dralenix.township.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CollectShareDialogFragment extends BottomSheetDialogFragment implements BaseActivityView, HomeRecommentPupAdapter.Loadmorelistenter, CommendContract.View, ShareListAdapter.OnShareOnclickListener, UMShareUtils.IOnShareListener {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    /**
     * Taken from setContext rather than from the fragment's attachment; used for the layout
     * managers, the adapter, the install checks and as the Activity passed to the share call.
     */
    private Context mContext;
    private CommentPresenter mPresent;
    private ShareListAdapter mAdapter;
    /**
     * Must be set before a share target is tapped, since onShareClick reads it without a null
     * check.
     */
    private UserCollectBean.Data response;

    private String mFilePath;
    private String mFileName;
    private String mFileVideoImage;
    private ShareResutListener shareResutListener;

    /**
     * Created along with the fragment with this as its listener, so results arrive in
     * onShareSuccess.
     */
    private UMShareUtils shareUtils = new UMShareUtils(this);

    public void setResponse(UserCollectBean.Data response) {
        this.response = response;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public void setShareResutListener(ShareResutListener shareResutListener) {
        this.shareResutListener = shareResutListener;
    }

    @OnClick({R.id.close})
    public void OnClick(View v) {
        // Wired up by the ButterKnife binding for the close view; closing simply dismisses the
        // sheet.
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because the dialog's window content exists only once the dialog is
        // shown. Making the Material sheet container transparent lets the inflated layout's own
        // background show instead of the default sheet background.
        getDialog().getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_bottom_share, container, false);
        ButterKnife.bind(this, v);
        float percent = 0.3f;//百分比 内容区域高度占屏幕比例
        // The content is fixed at 30% of the screen height; for example, a 1920 px tall screen
        // gives (int)(1920 * 0.3) = 576 px.
        int height = (int) (ScreenUtils.getScreenHeight(getActivity()) * percent);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return v;
    }
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Replaces the default bottom sheet dialog with CommentBottomSheetDialog.
        return new CommentBottomSheetDialog(getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // 创建时通过 setmPresenter 回传给 mPresent
        new CommentPresenter(view.getContext(),this);
        mPresent.start();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initView() {
        // Replaces the layout manager set in onViewCreated with an equivalent horizontal one
        // before attaching the adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        List<ShareEntity> list = createData();
        mAdapter = new ShareListAdapter(mContext, list);
        mAdapter.setOnShareOnclickListener(this);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(32));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setmPresenter(CommendContract.Pecenter presenter) {
        // The cast needs the presenter to be a CommentPresenter; any other
        // CommendContract.Pecenter would throw ClassCastException.
        mPresent = (CommentPresenter) presenter;
    }

   /**
    * The order in which items are added sets the on-screen order: moments, WeChat, QQ, QQ zone,
    * Weibo.
    */
   private List<ShareEntity> createData() {
        List<ShareEntity> list = new ArrayList<>();
        ShareEntity weixin = new ShareEntity("微信", R.mipmap.share_to_weixin, SHARE_MEDIA.WEIXIN);
        ShareEntity QQ = new ShareEntity("QQ", R.mipmap.share_to_qq, SHARE_MEDIA.QQ);
        ShareEntity weixin_fend = new ShareEntity("微博", R.mipmap.share_to_web, SHARE_MEDIA.SINA);
        ShareEntity QQ_Kongjian = new ShareEntity("朋友圈", R.mipmap.share_to_wxmoments, SHARE_MEDIA.WEIXIN_CIRCLE);
        ShareEntity Lianjie = new ShareEntity("QQ空间", R.mipmap.share_to_zone, SHARE_MEDIA.QZONE);
        list.add(QQ_Kongjian);
        list.add(weixin);
        list.add(QQ);
        list.add(Lianjie);
        list.add(weixin_fend);
        return list;
    }

    @Override
    public void onShareClick(View v) {
        // The view's tag must hold the ShareEntity for the tapped item, or the cast fails.
        ShareEntity entity = (ShareEntity) v.getTag();
        // Returning here skips dismiss, so the sheet stays open after the install toast.
        if (!isAppInstalled(entity.getSHAREMedia())) {
            return;
        }
        if (entity.getSHAREMedia() != null) {
            String url = response.getHtmlUrl();
            // The item's own picture, as the collect list shows it: the first of the images (type
            // 0), the video's first frame (type 1); none (the app icon) for a text item.
            String image = response.getType() == 0 ? response.getUrl().split(",")[0]
                    : response.getType() == 1 ? response.getUrl() + Utils.VIDEO_PIC : "";

            String content = response.getNickname();
            String title = response.getTitle();
            // mContext must be an Activity here; a plain Context would throw ClassCastException.
            shareUtils.share((Activity) mContext, title, content, url,  image, entity.getSHAREMedia());
        }
        dismiss();

    }

    /**
     * Both QQ and QQ zone need the QQ client, WeChat needs the WeChat client, and Weibo is checked
     * by package name. Any other media, WeChat moments included, passes without a check. Each
     * failure shows a toast and returns false.
     */
    private boolean isAppInstalled(SHARE_MEDIA sharemedia) {

        if (sharemedia.equals(SHARE_MEDIA.QQ) && !StringUtil.isQQClientAvailable(mContext)) {
            ToastUtil.showToastLong("请先安装QQ客户端");
            return false;
        }
        if (sharemedia.equals(SHARE_MEDIA.QZONE) && !StringUtil.isQQClientAvailable(mContext)) {
            ToastUtil.showToastLong("请先安装QQ客户端");
            return false;

        }
        if (sharemedia.equals(SHARE_MEDIA.WEIXIN) && !StringUtil.isWeixinAvilible(mContext)) {
            ToastUtil.showToastLong("请先安装微信客户端");
            return false;

        }
        if (sharemedia.equals(SHARE_MEDIA.WEIXIN) && !StringUtil.isWeixinAvilible(mContext)) {
            ToastUtil.showToastLong("请先安装微信客户端");
            return false;

        }
        if (sharemedia.equals(SHARE_MEDIA.SINA) && !StringUtil.isInstall(mContext, "com.sina.weibo")) {
            ToastUtil.showToastLong("请先安装微博客户端");
            return false;

        }
        return true;
    }

    @Override
    public void onShareStar() {
        //分享回调 暂未用到

    }

    @Override
    public void onShareSuccess(boolean success) {
        if (success) {
            ToastUtil.showToastShort("分享成功");
        }
        if (shareResutListener != null) {
            shareResutListener.onResult(success);
        }
    }

    /**
     * Lets the caller learn whether a share succeeded after the sheet has started it.
     */
    public interface ShareResutListener {

        /**
         * @param success true 成功 false表示失败
         */
        void onResult(boolean success);
    }

    /**
     * The comment and reply callbacks required by CommendContract.View do nothing in this sheet.
     */
    @Override
    public void sethomeCommentData(List<PlazaConmentListBean> list) {

    }

    @Override
    public void setFriendsOfUser(FriendsOfUserBean followBean) {

    }

    @Override
    public void replayPost(PlazaConmentListBean allReplyDtoBeans) {

    }



    @Override
    public void getReplyDetailCallback(List<PlazaConmentListBean.AllReplyDtoBean> list, int totalPage, long replyCount, boolean isMore) {

    }

    @Override
    public void load(long id) {

    }

    @Override
    public void replayPost(PlazaConmentListBean.AllReplyDtoBean bean, long id) {

    }

    @Override
    public void setDeletePraise(int status, int position, int id) {


    }

    private void getVideoPath(RecommendVideoBean.Data response) {

    }

    /**
     * Both loading-dialog calls do nothing here, so presenter loading requests show no UI.
     */
    @Override
    public void showLoadingDialog(boolean toShow) {

    }

    @Override
    public void showLoadingDialog(boolean toShow, String str) {

    }

    @Override
    public void catchApiSubscriberError(ErrorResponse errorResponse) {

    }

    @Override
    public boolean isActive() {
        return false;
    }
}
