/*
 * Drives the settings screen: it binds its rows, creates a SettingPresenter that hands itself back
 * through setmPresenter, and routes each row tap through onViewClicked. Most taps open another
 * activity, often with a Bundle filled from the static user, version, token and protocol data in
 * Constans. Cache clearing and logout are round trips: a confirmation dialog calls the presenter,
 * which answers through getCacheSize, cacheCleared or loginOut. The cache row's tag holds the last
 * known size and decides whether a clear-cache tap does anything. Share-popup taps land in
 * onClick, which opens a SharePageDialog whose callback shares or forwards the chosen image.
 */
package com.dralenix.township.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.utils.ClickTooQucik;
import cn.jpush.android.api.JPushInterface;

import com.caldalio.countrymeet.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dralenix.township.api.SharePagerDialogClickListen;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.presenter.SettingContract;
import com.dralenix.township.presenter.SettingPresenter;
import com.dralenix.township.ui.dialog.MessageButtonDialog;
import com.dralenix.township.ui.dialog.QRCodeDialog2;
import com.dralenix.township.ui.dialog.SharePageDialog;
import com.dralenix.township.ui.widget.UserItemView;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.FileSizeUtil;
import com.dralenix.township.utils.ToastUtil;
import com.dralenix.township.utils.UMShareUtils;

/**
 * Implements SettingContract.View so the presenter can push results back into this screen, and
 * PopupWindow.OnDismissListener for the share popup.
 */
public class SettingActivity extends BaseActivity implements SettingContract.View, UMShareUtils.IOnShareListener, PopupWindow.OnDismissListener {


    @BindView(R.id.setting_notice)
    UserItemView setting_notice;
    @BindView(R.id.setting_safe)
    UserItemView settingSafe;
    @BindView(R.id.setting_clear_cache)
    UserItemView settingClearCache;
    @BindView(R.id.setting_about_us)
    UserItemView settingAboutUs;
    @BindView(R.id.btn_login_out)
    Button btnLoginOut;

    /**
     * Built on the first clear-cache tap that finds a positive size and reused on later taps, so
     * its message keeps the size text that was shown when it was first built.
     */
    private MessageButtonDialog clearCacheDialog;

    /**
     * Assigned only in setmPresenter; every presenter call in this class depends on that
     * assignment having happened inside createdViewByBase.
     */
    private SettingPresenter mPresenter;

    /**
     * Created on the first logout tap and reused for every later one.
     */
    private MessageButtonDialog loginOutDialog;
    @BindView(R.id.title_name)
    TextView title_name;

    /**
     * Replaced by a new UMShareUtils, built with this activity, on each social share chosen in
     * onClick.
     */
    private UMShareUtils shareUtils;


    @Override
    protected void onClickTitleBack() {
        // Same exit as the toolbar_left_tv case in onViewClicked.
        goBackBySlowly();
    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        title_name.setText("设置");
        // the presenter registers itself through setmPresenter
        new SettingPresenter(this);
        // Must stay after the presenter is constructed: mPresenter is null until setmPresenter
        // runs, and calling start() before that would throw a NullPointerException.
        mPresenter.start();
    }

    @OnClick({R.id.setting_notice, R.id.setting_about_us, R.id.toolbar_left_tv, R.id.setting_safe, R.id.setting_clear_cache,
            R.id.setting_privacy, R.id.btn_login_out, R.id.setting_user_info, R.id.share_user_page,R.id.invite_friends_upload,R.id.coummnity_convention,R.id.user_convention,R.id.feedbacks_fuggestions,R.id.qrcode})
    public void onViewClicked(View view) {
        // A tap that ClickTooQucik reports as too fast returns before any branch runs, so a quick
        // double tap does not open a screen or dialog twice.
        if (ClickTooQucik.isFastClick()) {
            return;
        }
        // Only the setting_user_info branch fills this shared bundle; the two convention branches
        // replace it with a fresh one.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Copies id, nickname, synopsis, head portrait and tinkleId from the stored user into
            // a PostsResponse, which is the shape QRCodeDialog2 takes.
            case R.id.share_user_page:
                UserInfo userInfo=Constans.userInfo;
                PostsResponse postsResponse=new PostsResponse();
                postsResponse.setUserId(userInfo.getId());
                postsResponse.setUserNickName(userInfo.getNickName());
                postsResponse.setRemarksName(userInfo.getUserSynopsis());
                postsResponse.setUserheadPortrait(userInfo.getHeadPortrait());
                // The tinkleId is held as a String; Integer.parseInt throws NumberFormatException
                // if it is null or not a plain integer, for example "12a".
                postsResponse.setTinkleId(Integer.parseInt(userInfo.getTinkleId()));
                new QRCodeDialog2(this,postsResponse).show();
                break;
            case R.id.qrcode:
                Bundle  bu=new Bundle();
                // Without stored user info there is nothing to show, so the tap is ignored.
                if (Constans.userInfo==null){
                    break;
                }
                // The whole UserInfo travels under KEY_DATA, and selected fields are also copied
                // under their own keys for QRCodeActivity to read.
                bu.putSerializable(Constans.KEY_DATA,Constans.userInfo);
                if (Constans.version != null)
                    bu.putString("version", Constans.version);
                if (Constans.appToken != null)
                    bu.putString("token", Constans.appToken);
                // From here on, userInfo is known to be non-null because of the check above.
                bu.putLong(Constans.Key_Id, Constans.userInfo.getId());
                bu.putString("province", Constans.userInfo.getHomeProvincesCodeName());
                bu.putString("cityname", Constans.userInfo.getHomeCityCodeName());
                bu.putString("headPortrait", Constans.userInfo.getHeadPortrait());
                bu.putString("nickName", Constans.userInfo.getNickName());
                bu.putString("sex", Constans.userInfo.getSex());
                if (Constans.userInfo.getRemarksId() != null)
                    bu.putString("remarkId", Constans.userInfo.getRemarksId());
                redirectActivity(QRCodeActivity.class,bu);
                break;
            // This branch and the next both open WebActivity with the user's id; they differ only
            // in the protocol text (agreement or regulation) and the title passed in.
            case R.id.user_convention:
                bundle = new Bundle();
                bundle.putString(Constans.Key_Id, Constans.userInfo.getUserId());
                bundle.putString(Constans.KEY_DATA, Constans.sProtocol.getAgreement());
                bundle.putString(Constans.Key_Title_Name, "用户协议");
                redirectActivity(WebActivity.class, bundle);
                break;
            case R.id.coummnity_convention:
                bundle = new Bundle();
                bundle.putString(Constans.Key_Id, Constans.userInfo.getUserId());
                bundle.putString(Constans.KEY_DATA, Constans.sProtocol.getRegulation());
                bundle.putString(Constans.Key_Title_Name, "社区自律公约");
                redirectActivity(WebActivity.class, bundle);
                break;
            case R.id.feedbacks_fuggestions:
                redirectActivity(FeedBackListActivity.class);
                 break;
            case R.id.invite_friends_upload:
                redirectActivity(AddFriendsActivity.class);
                break;
            case R.id.setting_notice:
                redirectActivity(NewMessNoticeActivity.class);
                break;
            case R.id.toolbar_left_tv:
                goBackBySlowly();
                break;
            case R.id.setting_privacy:
                redirectActivity(SettingPrivacyActivity.class);
                break;
            case R.id.setting_safe:
                redirectActivity(UserSafeActivity.class);
                break;
            case R.id.setting_about_us:
                redirectActivity(AboutUsActivity.class);
                break;
            case R.id.setting_user_info:
                // Passing CompleteUserInfoActivity.Mode_Edite under KEY_TYPE tells the profile
                // screen which mode to open in.
                bundle.putInt(Constans.KEY_TYPE, CompleteUserInfoActivity.Mode_Edite);
                redirectActivity(CompleteUserInfoActivity.class, bundle);
                break;
            case R.id.setting_clear_cache:
                // The tag is set only in getCacheSize or cacheCleared. Before the size arrives it
                // is null, and the tap is ignored.
                if (settingClearCache.getTag() == null) {
                    break;
                }
                // The tag is stored by setTag(value) as a boxed Double, so this cast unboxes it; a
                // tag of another type would throw ClassCastException.
                double value = (double) settingClearCache.getTag();
                // Zero or a negative size only shows a toast and skips the dialog; after
                // cacheCleared sets the tag to 0.0, every tap lands here until getCacheSize
                // reports a new size.
                if (value <= 0) {
                    ToastUtil.showToastShort("已经清理干净了");
                    return;
                }
                if (clearCacheDialog == null) {
                    clearCacheDialog = new MessageButtonDialog(SettingActivity.this, "温馨提示",
                            "当前缓存大小 " + settingClearCache.getRightTxt() + ",清除之后在看豆豆里面拍的一些图片或者视频会丢失哦",
                            false, new MessageButtonDialog.MyDialogOnClick() {
                        @Override
                        public void btnOk(Dialog dialog) {
                            // Reads the tag again at confirmation time instead of using value, so
                            // the presenter gets the size current when the user presses the
                            // button.
                            mPresenter.clearCache((double) settingClearCache.getTag());
                        }

                        @Override
                        public void btnNo(Dialog dialog) {

                        }
                    });
                    clearCacheDialog.setBtn_ok_tx("清除");
                }
                clearCacheDialog.show();
                break;
            case R.id.btn_login_out:
                // Uses the clicked view's context to build the dialog, where the cache dialog uses
                // the activity directly.
                if (loginOutDialog == null) {
                    loginOutDialog = new MessageButtonDialog(view.getContext(), "温馨提示",
                            "确定要退出当前用户嘛？", false, new MessageButtonDialog.MyDialogOnClick() {

                        @Override
                        public void btnOk(Dialog dialog) {
                            // The presenter answers through loginOut(boolean), which leaves for
                            // the login screen.
                            mPresenter.loginOut();
                        }

                        @Override
                        public void btnNo(Dialog dialog) {

                        }
                    });
                }
                loginOutDialog.show();
                break;
        }
    }


    @Override
    public void initView() {
        // Starts the async size lookup; the answer arrives in getCacheSize(double), which fills
        // the row's text and its tag.
        mPresenter.getCacheSize();
    }

    @Override
    public void setmPresenter(SettingContract.Presenter presenter) {
        // The cast fixes the presenter to SettingPresenter; any other SettingContract.Presenter
        // implementation would throw ClassCastException here.
        mPresenter = (SettingPresenter) presenter;

    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    @Override
    public void getCacheSize(double value) {
        // Only a positive size is formatted into the row text; for 0 the text is left as it was,
        // but the tag below still records 0.0 so a tap shows the already-clean toast.
        if (value > 0)
            settingClearCache.setRightTxt(FileSizeUtil.FormetFileSize(value));
        settingClearCache.setTag(value);

    }

    @Override
    public void cacheCleared(double value) {
        ToastUtil.showToastShort("清除缓存完成");
        // The value argument is not used; the row is reset to a fixed "0K" text and a 0.0 tag
        // regardless of what was cleared.
        settingClearCache.setRightTxt("0K");
        settingClearCache.setTag(0.0);
    }

    @Override
    public void loginOut(boolean check) {
        // Stops push delivery for this device before leaving, so a logged-out user no longer
        // receives JPush messages.
        JPushInterface.stopPush(getApplicationContext());
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from the login screen
        // cannot return to this or any other logged-in screen.
        redirectActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onShareSuccess(boolean state) {

    }

    @Override
    public void onShareStar() {

    }

    PopupWindow popupWindow;

    private void openPopupWindow(View v) {

        if (null != popupWindow && popupWindow.isShowing()) {
            return;
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置可以获取焦点
        popupWindow.setFocusable(true);
        //设置点击外部可取消
        popupWindow.setOutsideTouchable(true);
        //设置动画
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        //将其弹出到Activity底部
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(SettingActivity.this);
        popupWindow.showAsDropDown(v);
        setOnPopupViewClick(inflate);

    }

    /**
     * Routes every share target and the cancel text in the popup layout to this activity's
     * onClick.
     */
    private void setOnPopupViewClick(View view) {
        LinearLayout ll_app = (LinearLayout) view.findViewById(R.id.ll_app);
        LinearLayout ll_friend_zone = (LinearLayout) view.findViewById(R.id.ll_friend_zone);
        LinearLayout ll_wx = (LinearLayout) view.findViewById(R.id.ll_wx);
        LinearLayout ll_qq = (LinearLayout) view.findViewById(R.id.ll_qq);
        LinearLayout ll_qq_zone = (LinearLayout) view.findViewById(R.id.ll_qq_zone);
        LinearLayout ll_weibo = (LinearLayout) view.findViewById(R.id.ll_weibo);
        LinearLayout ll_qr_code = (LinearLayout) view.findViewById(R.id.ll_qr_code);
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);

        ll_app.setOnClickListener(this);
        ll_friend_zone.setOnClickListener(this);
        ll_wx.setOnClickListener(this);
        ll_qq.setOnClickListener(this);
        ll_qq_zone.setOnClickListener(this);
        ll_weibo.setOnClickListener(this);
        ll_qr_code.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
    }

    @Override
    public void onDismiss() {

    }


    private SharePageDialog sharePageDialog;

    /**
     * Each share branch first dismisses the popup, then opens a SharePageDialog with its own
     * title; the dialog's callback receives shareInfo, which is used as an image path or picture
     * to share.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.ll_app:
                popupWindow.dismiss();
                sharePageDialog = new SharePageDialog(SettingActivity.this, "分享到看逗逗", new SharePagerDialogClickListen() {
                    @Override
                    public void sharePageDialogClick(String shareInfo, UMShareUtils.IOnShareListener iOnShareListener) {
                        // This target does not share externally: it forwards the image path and
                        // the stored version to YesterdayContractActivity.
                        Bundle  bu=new Bundle();
                        bu.putString("version",Constans.version);
                        bu.putString("imagePath",shareInfo);
                       redirectActivity(YesterdayContractActivity.class,bu);
                    }
                });
                sharePageDialog.show();
                break;
            case R.id.ll_friend_zone:
                popupWindow.dismiss();
                sharePageDialog = new SharePageDialog(SettingActivity.this, "分享到朋友圈", new SharePagerDialogClickListen() {
                    @Override
                    public void sharePageDialogClick(String shareInfo, UMShareUtils.IOnShareListener iOnShareListener) {
                        // A fresh UMShareUtils is made per share; the branches below differ only
                        // in the SHARE_MEDIA target handed to sharePicture.
                        shareUtils = new UMShareUtils(SettingActivity.this);
                        shareUtils.sharePicture(SettingActivity.this, shareInfo, SHARE_MEDIA.WEIXIN_CIRCLE);
                    }
                });
                sharePageDialog.show();
                break;
            case R.id.ll_wx:
                popupWindow.dismiss();
                sharePageDialog = new SharePageDialog(SettingActivity.this, "分享到微信", new SharePagerDialogClickListen() {
                    @Override
                    public void sharePageDialogClick(String shareInfo, UMShareUtils.IOnShareListener iOnShareListener) {
                        shareUtils = new UMShareUtils(SettingActivity.this);
                        shareUtils.sharePicture(SettingActivity.this, shareInfo, SHARE_MEDIA.WEIXIN);
                    }
                });
                sharePageDialog.show();
                break;
            case R.id.ll_qq:
                popupWindow.dismiss();
                sharePageDialog = new SharePageDialog(SettingActivity.this, "分享到QQ", new SharePagerDialogClickListen() {
                    @Override
                    public void sharePageDialogClick(String shareInfo, UMShareUtils.IOnShareListener iOnShareListener) {
                        shareUtils = new UMShareUtils(SettingActivity.this);
                        shareUtils.sharePicture(SettingActivity.this, shareInfo, SHARE_MEDIA.QQ);
                    }
                });
                sharePageDialog.show();
                break;
            case R.id.ll_qq_zone:
                popupWindow.dismiss();
                sharePageDialog = new SharePageDialog(SettingActivity.this, "分享到QQ空间", new SharePagerDialogClickListen() {
                    @Override
                    public void sharePageDialogClick(String shareInfo, UMShareUtils.IOnShareListener iOnShareListener) {
                        shareUtils = new UMShareUtils(SettingActivity.this);
                        shareUtils.sharePicture(SettingActivity.this, shareInfo, SHARE_MEDIA.QZONE);
                    }
                });
                sharePageDialog.show();
                break;
            case R.id.ll_weibo:
                popupWindow.dismiss();
                sharePageDialog = new SharePageDialog(SettingActivity.this, "分享到微博", new SharePagerDialogClickListen() {
                    @Override
                    public void sharePageDialogClick(String shareInfo, UMShareUtils.IOnShareListener iOnShareListener) {
                        shareUtils = new UMShareUtils(SettingActivity.this);
                        shareUtils.sharePicture(SettingActivity.this, shareInfo, SHARE_MEDIA.SINA);

                    }
                });
                sharePageDialog.show();
                break;
            case R.id.ll_qr_code:
                popupWindow.dismiss();
                sharePageDialog = new SharePageDialog(SettingActivity.this, "保存到相册", new SharePagerDialogClickListen() {
                    @Override
                    public void sharePageDialogClick(String shareInfo, UMShareUtils.IOnShareListener iOnShareListener) {
                        ToastUtil.showToastShort("保存成功");

                    }
                });
                sharePageDialog.show();
                break;
            // Cancel only closes the popup and opens no dialog.
            case R.id.tv_cancle:
                popupWindow.dismiss();
                break;
        }
    }
}
