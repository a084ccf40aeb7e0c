/*
 * Shows a bottom sheet of share targets for one RecommendVideoBean.Data item and passes the chosen
 * target to UMShareUtils. The caller sets the context, the item and an optional result listener,
 * then shows the fragment. onCreateView sizes the sheet, onViewCreated starts a CommentPresenter,
 * and initView fills the horizontal list from createData. A tap on an entry reaches onShareClick,
 * which checks the matching client with isAppInstalled before it shares and closes the sheet.
 * Share outcomes come back through onShareSuccess and go on to ShareResutListener.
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

public class HistoryShareDialogFragment extends BottomSheetDialogFragment implements BaseActivityView,
      HomeRecommentPupAdapter.Loadmorelistenter,CommendContract.View, ShareListAdapter.OnShareOnclickListener, UMShareUtils.IOnShareListener{
   /**
    * Built when the field is initialised, with this fragment as its IOnShareListener, so share
    * outcomes arrive at onShareSuccess and onShareStar.
    */
   private UMShareUtils shareUtils=new UMShareUtils(this);
   /**
    * Comes from setContext, not from the fragment itself. It is used for the layout managers, the
    * adapter, the client checks and, cast to Activity, for the share call. It must therefore be
    * set before the sheet is shown, and it must be an Activity.
    */
   private Context mContext;
   private CommentPresenter mPresent;
   private ShareResutListener shareResutListener;
   @BindView(R.id.recycler)
   RecyclerView mRecyclerView;
   private ShareListAdapter mAdapter;
   private String mFilePath, mFileName, mFileVideoImage;
   /**
    * The item being shared. onShareClick reads its URL, picture, nickname and title, so
    * setResponse has to be called before any target is tapped.
    */
   private RecommendVideoBean.Data response;
   public HistoryShareDialogFragment() {
   }

   public void setResponse(RecommendVideoBean.Data response) {
      this.response = response;
   }

   public void setContext(Context context) {
      mContext = context;
   }
   public void  setShareResutListener(ShareResutListener shareResutListener){
      this.shareResutListener=shareResutListener;
   }

   /**
    * The view binding routes close-button clicks here. The switch handles only that id, so any
    * other view sent here does nothing.
    */
   @SuppressWarnings("RestrictedApi")
   @OnClick({R.id.close})
   public  void  OnClick(View view){
      switch (view.getId()){
         case  R.id.close:
            dismiss();
            break;
      }

   }

   @Override
   public void onStart() {
      super.onStart();
      // Runs in onStart because the dialog and its window exist by then. Clearing the sheet
      // container's background leaves it drawing nothing behind the inflated layout.
      getDialog().getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
   }

   @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.dialog_bottom_share, container, false);
      ButterKnife.bind(this, view);
      int screenHeight = ScreenUtils.getScreenHeight(getActivity());
      // The height is 30% of the screen height, truncated by the int cast. A 2000 px screen gives
      // 600; a 1999 px screen gives 599.7, stored as 599.
      int dialogHeight = (int) (screenHeight * 0.3F);
      view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight));
      return view;
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      // Uses CommentBottomSheetDialog instead of the default dialog. onStart expects this dialog's
      // window to contain a view with id design_bottom_sheet.
      return new CommentBottomSheetDialog(getActivity());
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

     // The presenter gets the view's context and this fragment as its view. start() runs here,
     // after ButterKnife has bound the views in onCreateView.
     mPresent=new CommentPresenter(view.getContext(),this);
      mPresent.start();
      // Only a layout manager is set here. The adapter is created only in initView, so until then
      // the list shows no entries.
      LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
      mRecyclerView.setLayoutManager(linearLayoutManager);

   }

   @Override
   public void showLoadingDialog(boolean show) {

   }

   @Override
   public void showLoadingDialog(boolean show, String tip) {

   }

   @Override
   public void initView() {
      // Builds the share list. It sets a horizontal layout manager again, wraps createData's
      // entries in a ShareListAdapter and registers this fragment for taps, so taps land in
      // onShareClick.
      LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
      mRecyclerView.setLayoutManager(linearLayoutManager);
      List<ShareEntity> shareInformations=createData();
      mAdapter=new ShareListAdapter(mContext,shareInformations);
      mAdapter.setOnShareOnclickListener(this);
      // addItemDecoration appends, so each call to initView adds one more 32 spacing decoration.
      mRecyclerView.addItemDecoration(new SpacesItemDecoration(32));
      mRecyclerView.setAdapter(mAdapter);
   }

   @Override
   public void setmPresenter(CommendContract.Pecenter Presenter) {
         // Casts to CommentPresenter, so any other CommendContract.Pecenter implementation throws
         // ClassCastException.
         mPresent = (CommentPresenter) Presenter;
   }




   /**
    * Builds five targets, each a label, an icon and the SHARE_MEDIA value that both isAppInstalled
    * and the share call use.
    */
   private List<ShareEntity> createData() {
      List<ShareEntity> shareInformationList=new ArrayList<>();
      ShareEntity  shareWheich=new ShareEntity("微信",R.mipmap.share_to_weixin,SHARE_MEDIA.WEIXIN);
      ShareEntity shareQQ=new ShareEntity("QQ",R.mipmap.share_to_qq,SHARE_MEDIA.QQ);
      ShareEntity  shareWeibo=new ShareEntity("微博",R.mipmap.share_to_web,SHARE_MEDIA.SINA);
      ShareEntity  shareWricleFriend=new ShareEntity("朋友圈",R.mipmap.share_to_wxmoments,SHARE_MEDIA.WEIXIN_CIRCLE);
      ShareEntity  shareQzone=new ShareEntity("QQ空间",R.mipmap.share_to_zone,SHARE_MEDIA.QZONE);

      // The order of the add calls sets the list order, not the order of construction:
      // WEIXIN_CIRCLE, WEIXIN, QQ, QZONE, SINA.
      shareInformationList.add(shareWricleFriend);
      shareInformationList.add(shareWheich);
      shareInformationList.add(shareQQ);
      shareInformationList.add(shareQzone);
      shareInformationList.add(shareWeibo);
      return shareInformationList;
   }

   /**
    * 分享按钮监听
    */
   @Override
   public void onShareClick(View v) {
      // The tapped view's tag must hold a ShareEntity; the cast throws if it holds anything else.
      ShareEntity shareEntity=(ShareEntity)v.getTag();
      boolean  isinstall=isAppInstalled(shareEntity.getSHAREMedia());//判断分享平台是否安装
      // A missing client returns before dismiss, so the sheet stays open after the toast.
      if(!isinstall) return;//如果未安装 则不执行分享操作
      if( shareEntity.getSHAREMedia()!=null){
         String afile= response.getHtmlUrl();//分享URL
         // The item's own picture: the first image, or the video's first frame; none (the app
         // icon) for other types.
         String cfiley= response.getSharePicture();//分享图片
         String cfilez= response.getNickname();//分享标题
         String cfile= response.getTitle();//分享文本内容
         shareUtils.share((Activity) mContext,cfilez,cfile,afile,cfiley, shareEntity.getSHAREMedia());
      }
      // Also runs after a share request, so the sheet closes whatever the share's outcome.
      dismiss();
   }
   /**
    * Returns false and shows a long toast when the target's client is absent. QQ and QZONE share
    * the QQ client check, WEIXIN and WEIXIN_CIRCLE share StringUtil.isWeixinAvilible, and SINA
    * checks a package name through StringUtil.isInstall. Any other SHARE_MEDIA value passes with
    * no check.
    */
   private boolean isAppInstalled(SHARE_MEDIA share_media){
      if (share_media.equals(SHARE_MEDIA.QQ) && StringUtil.isQQClientAvailable(mContext) == false) {
         ToastUtil.showToastLong("请先安装QQ客户端");
         return false;
      }
      if (share_media.equals(SHARE_MEDIA.QZONE) && StringUtil.isQQClientAvailable(mContext) == false) {
         ToastUtil.showToastLong("请先安装QQ客户端");
         return false;
      }
      if (share_media.equals(SHARE_MEDIA.WEIXIN) && StringUtil.isWeixinAvilible(mContext) == false) {
         ToastUtil.showToastLong("请先安装微信客户端");
         return false;
      }
      if (share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE) && StringUtil.isWeixinAvilible(mContext) == false) {
         ToastUtil.showToastLong("请先安装微信客户端");
         return false;
      }
      if (share_media.equals(SHARE_MEDIA.SINA) && StringUtil.isInstall(mContext, "com.sina.weibo") == false) {
         ToastUtil.showToastLong("请先安装微博客户端");
         return false;
      }
      return  true;
   }

   @Override
   public void onShareSuccess(boolean success) {
      // Shows the toast only when the share succeeded, and notifies the result listener if one is set.
      if (success) {
         ToastUtil.showToastShort("分享成功");
      }
      if (shareResutListener != null) {
         shareResutListener.onResult(success);
      }
   }

   @Override
   public void onShareStar() {

   }

   /**
    * Implemented by the caller. It receives the same success flag that UMShareUtils passes to
    * onShareSuccess.
    */
   public interface  ShareResutListener{
      void  onResult(boolean success);
   }

   /**
    * This and the remaining contract callbacks have empty bodies, so loads, replies, comment data,
    * friend data and API errors delivered to this fragment have no effect.
    */
   @Override
   public void load(long id) {

   }

   @Override
   public void replayPost(PlazaConmentListBean.AllReplyDtoBean conmentsBean, long pid) {

   }

   @Override
   public void sethomeCommentData(List<PlazaConmentListBean> PlazaPostListBean) {

   }

   @Override
   public void replayPost(PlazaConmentListBean PlazaConmentListBean) {

   }

   @Override
   public void setDeletePraise(int type, int pid, int cid) {

   }

   @Override
   public void setFriendsOfUser(FriendsOfUserBean body) {

   }

   @Override
   public void catchApiSubscriberError(ErrorResponse errorResponse) {

   }

   @Override
   public boolean isActive() {
      return false;
   }

   @Override
   public void getReplyDetailCallback(List<PlazaConmentListBean.AllReplyDtoBean> list, int type, long pid, boolean isDJ) {

   }

   private void getVideoPath(RecommendVideoBean.Data item) {
   }
}
