/*
 * Shows a bottom sheet of three share targets and shares a fixed link, title and text through
 * UMShareUtils. The caller sets the context and an optional result listener, then shows the
 * fragment. onCreateView sizes the sheet, onViewCreated starts a CommentPresenter, and initView
 * fills the horizontal list from createData. onShareClick checks the chosen client before it
 * shares and closes the sheet. Outcomes reach ShareResutListener through onShareSuccess.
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
import com.caldalio.countrymeet.network.ApiImp;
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

import java.util.ArrayList;
import java.util.List;

public class InvateDialogFragment extends BottomSheetDialogFragment implements BaseActivityView,
      HomeRecommentPupAdapter.Loadmorelistenter,CommendContract.View, ShareListAdapter.OnShareOnclickListener, UMShareUtils.IOnShareListener{
   /**
    * Built with this fragment as its IOnShareListener, so share outcomes arrive at onShareSuccess
    * and onShareStar.
    */
   private UMShareUtils shareUtils=new UMShareUtils(this);
   /**
    * Set through setContext and used for the layout managers, the adapter, the client checks and,
    * cast to Activity, for the share call. It must therefore be set before showing, and it must be
    * an Activity.
    */
   private Context mContext;
   private CommentPresenter mPresent;
   private ShareResutListener shareResutListener;
   @BindView(R.id.recycler)
   RecyclerView mRecyclerView;
   private ShareListAdapter mAdapter;
   /**
    * These fields are never assigned here, nor read for the shared image.
    */
   private String mFilePath, mFileName, mFileVideoImage;
   public InvateDialogFragment() {
   }

   public void setContext(Context context) {
      mContext = context;
   }
   public void  setShareResutListener(ShareResutListener shareResutListener){
      this.shareResutListener=shareResutListener;
   }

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
      // The dialog's window exists by onStart, so clearing the sheet container's background works
      // here.
      getDialog().getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
   }

   @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.dialog_bottom_share, container, false);
      ButterKnife.bind(this, view);
      int screenHeight = ScreenUtils.getScreenHeight(getActivity());
      // 30% of the screen height, truncated: a 1999 px screen gives 599.7, stored as 599.
      int dialogHeight = (int) (screenHeight * 0.3F);
      view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight));
      return view;
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      // onStart expects this dialog's window to contain a view with id design_bottom_sheet.
      return new CommentBottomSheetDialog(getActivity());
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

     // The presenter is created and started as soon as the bound views exist.
     mPresent=new CommentPresenter(view.getContext(),this);
      mPresent.start();
      // Only a layout manager here. The adapter is attached only in initView.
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
      // Sets the horizontal layout manager, wraps createData's entries in a ShareListAdapter and
      // registers this fragment, so every tap goes to onShareClick.
      LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
      mRecyclerView.setLayoutManager(linearLayoutManager);
      List<ShareEntity> shareInformations=createData();
      mAdapter=new ShareListAdapter(mContext,shareInformations);
      mAdapter.setOnShareOnclickListener(this);
      mRecyclerView.setAdapter(mAdapter);
   }

   @Override
   public void setmPresenter(CommendContract.Pecenter Presenter) {
         // Any CommendContract.Pecenter other than a CommentPresenter throws ClassCastException
         // here.
         mPresent = (CommentPresenter) Presenter;
   }




   /**
    * Offers WEIXIN, QQ and SINA, in that order. QZONE and WEIXIN_CIRCLE are not in this list.
    */
   private List<ShareEntity> createData() {
      List<ShareEntity> shareInformationList=new ArrayList<>();
      ShareEntity  shareWheich=new ShareEntity("微信",R.mipmap.share_to_weixin,SHARE_MEDIA.WEIXIN);
      ShareEntity shareQQ=new ShareEntity("QQ",R.mipmap.share_to_qq,SHARE_MEDIA.QQ);
      ShareEntity  shareWeibo=new ShareEntity("微博",R.mipmap.share_to_web,SHARE_MEDIA.SINA);

      shareInformationList.add(shareWheich);
      shareInformationList.add(shareQQ);
      shareInformationList.add(shareWeibo);
      return shareInformationList;
   }

   /**
    * 分享按钮监听
    */
   @Override
   public void onShareClick(View v) {
      // The tag must hold a ShareEntity, or the cast throws.
      ShareEntity shareEntity=(ShareEntity)v.getTag();
      boolean  isinstall=isAppInstalled(shareEntity.getSHAREMedia());//判断分享平台是否安装
      // When the client is missing, the method returns before dismiss, so the sheet stays open.
      if(!isinstall) return;//如果未安装 则不执行分享操作
      if( shareEntity.getSHAREMedia()!=null){
         // The link is ApiImp.shar_Post plus a fixed query, giving shar_Post + "?id=11&t=0" for
         // every target and every call.
         String afile= ApiImp.shar_Post + "?id=" + 11 + "&t=" + 0;//分享URL
         // No item, so no picture: an empty image shares the app icon, as InviteFriendsActivity does.
         String cfiley= "";//分享图片
         String cfilez="测试";//分享标题
         String cfile="消息";//分享文本内容
        shareUtils.share((Activity) mContext,cfilez,cfile,afile,cfiley, shareEntity.getSHAREMedia());
      }
      // The sheet closes after any share request, whatever its outcome.
      dismiss();
   }
   /**
    * Shows a long toast and returns false when the client is absent. QQ and QZONE use the QQ
    * client check, WEIXIN uses StringUtil.isWeixinAvilible, and SINA checks a package name. Every
    * other value passes.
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
      if (share_media.equals(SHARE_MEDIA.WEIXIN) && StringUtil.isWeixinAvilible(mContext) == false) {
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
      // No toast is shown here, even on success. The flag goes only to the listener, and only when
      // one is set.
      if (shareResutListener!=null){
         shareResutListener.onResult(success);
      }
   }

   @Override
   public void onShareStar() {

   }

   /**
    * This and the other contract callbacks below have empty bodies, so data or errors delivered to
    * them have no effect.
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
   /**
    * Implemented by the caller, which gets the success flag that UMShareUtils reports.
    */
   public interface  ShareResutListener{
      void  onResult(boolean success);
   }
}
