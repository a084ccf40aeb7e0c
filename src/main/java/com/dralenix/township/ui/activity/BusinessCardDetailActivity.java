/*
 * Shows one user's business card, picked by the id in the launch bundle, and lets the viewer edit
 * their own card or call, message, add or remove the card's owner. Startup copies two stored
 * values into the shared user info and creates the presenter. mPresenter is set only through
 * setmPresenter, so the presenter must call it back before initView asks it for the card. The
 * presenter answers through getBusinessCarDetail, addFriend and deleteFriend. These update the
 * views and the isMySelf and isFriend flags, and those flags decide what each tap in onViewClicked
 * does. An edit comes back through onActivityResult with the changed card, which is rendered again
 * on the same screen.
 */
package com.dralenix.township.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.hyphenate.chat.EMClient;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.api.PermissionResultCallBack;
import com.dralenix.township.http.bean.HuanxinIMBean;
import com.dralenix.township.http.response.GetBusinessCardDetailResponse;
import com.dralenix.township.http.response.GetMessageResponse;
import com.dralenix.township.presenter.BusinessCardDetailConstract;
import com.dralenix.township.presenter.BusinessCardDetailPresenter;
import com.dralenix.township.ui.dialog.MessageButtonDialog;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.PermissionUtil;
import com.dralenix.township.utils.SetTextViewDrawable;
import com.dralenix.township.utils.SharedPreferencesUtil;
import com.dralenix.township.utils.ToastUtil;

/**
 * 功能：名片详情界面
 **/
public class BusinessCardDetailActivity extends BaseActivity implements BusinessCardDetailConstract.View {
    /**
     * ButterKnife fills these view fields when bind runs in createdViewByBase, through
     * BusinessCardDetailActivity_ViewBinding, so they are null before that call.
     */
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.business_card_detail_bg)
    View businessCardDetailBg;
    @BindView(R.id.business_card_detail_user_image)
    ImageView businessCardDetailUserImage;
    @BindView(R.id.business_card_detail_cardView)
    CardView businessCardDetailCardView;
    @BindView(R.id.business_card_detail_user_name)
    TextView businessCardDetailUserName;
    @BindView(R.id.business_card_detail_user_sex_age)
    TextView businessCardDetailUserSexAge;
    @BindView(R.id.business_card_detail_user_jobs)
    TextView businessCardDetailUserJobs;
    @BindView(R.id.business_card_detail_user_company)
    TextView businessCardDetailUserCompany;
    @BindView(R.id.business_card_detail_user_phone)
    TextView businessCardDetailUserPhone;
    @BindView(R.id.business_card_detail_user_wechat)
    TextView businessCardDetailUserWechat;
    @BindView(R.id.business_card_detail_user_qq)
    TextView businessCardDetailUserQq;
    @BindView(R.id.business_card_detail_user_address)
    TextView businessCardDetailUserAddress;
    @BindView(R.id.business_card_detail_user_edite_or_call)
    ImageView businessCardDetailUserEditeOrCall;
    @BindView(R.id.business_card_detail_create_txt)
    TextView businessCardDetailCreateTxt;
    @BindView(R.id.business_card_detail_create_btn)
    Button businessCardDetailCreateBtn;
    @BindView(R.id.business_card_detail_create_layout)
    RelativeLayout businessCardDetailCreateLayout;
    @BindView(R.id.business_card_detail_add_delete_friend)
    TextView businessCardDetailAddDeleteFriend;
    @BindView(R.id.business_card_detail_letter_im)
    TextView businessCardDetailLetterIm;
    @BindView(R.id.business_card_detail_bottom_function_layout)
    LinearLayout businessCardDetailBottomFunctionLayout;
    @BindView(R.id.title_name)
    TextView title_name;
    /**
     * Card owner id from the launch bundle; -1 when absent, and only values above zero start a
     * load.
     */
    private long businessCarId1;
    private BusinessCardDetailPresenter mPresenter;
    /**
     * Last card given to showBusinessCardInfo; deleteFriend reads its auth level from here, so it
     * stays null until a card has been rendered.
     */
    private GetBusinessCardDetailResponse businessCardInfo;
    /**
     * True only when the bundle id equals the logged-in user's id; it turns the edit-or-call
     * button into an edit button and hides the bottom bar.
     */
    private boolean isMySelf;
    /**
     * Set from the card's friend flag on render and cleared by deleteFriend; it decides whether
     * the message and friend buttons act as chat and remove, or as letter and add.
     */
    private boolean isFriend;
    /**
     * Card the click handlers act on: the loaded card or the edited card sent back by the editor,
     * and null when the owner has no card.
     */
    private GetBusinessCardDetailResponse businessCard;

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The stored remark id and server version are copied into the shared user info before the
        // presenter starts; an empty string is passed as the default when a key is not stored.
        String remarkId = (String) SharedPreferencesUtil.get(this, "remarkId", "");
        String serverVersion = (String) SharedPreferencesUtil.get(this, "serverVersion", "");
        Constans.getUserInfo().setRemarksId(remarkId);
        Constans.getUserInfo().setServerVersion(serverVersion);
        // The new presenter is not kept from this expression; if its constructor does not call
        // setmPresenter, mPresenter is still null on the next lines.
        new BusinessCardDetailPresenter(this);
        // Starts the presenter only when both copied values are non-null.
        if (Constans.getUserInfo().getRemarksId() != null && Constans.getUserInfo().getServerVersion() != null) {
            mPresenter.start();
        }
    }


    @Override
    protected void onClickTitleBack() {
        goBackBySlowly();
    }

    @Override
    public void initView() {
        // Default title, which stays when the bundle or a positive id is missing.
        title_name.setText("我的名片");
        if (getBundle() != null) {
            businessCarId1 = getBundle().getLong(Constans.Key_Id, -1);
            // An id of zero or below, including the -1 default, leaves the screen unfilled and
            // sends no request.
            if (businessCarId1 > 0) {
                if (businessCarId1 == Constans.getUserInfo().getId()) {
                    title_name.setText("我的名片");
                    isMySelf = true;
                    // On the user's own card the bottom bar with the friend and message buttons is
                    // removed, because both buttons act on another user.
                    businessCardDetailBottomFunctionLayout.setVisibility(View.GONE);
                } else {
                    // Another user's card takes its title from the bundle, or a generic card title
                    // when none is given.
                    title_name.setText(getBundle().getString(Constans.Key_Title_Name, "名片"));
                }
                // Sizes are fixed before the request, so the card arrives into its final layout.
                initBgWH();
                mPresenter.getBusinessCarDetail(businessCarId1);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initBgWH() {
        // Card width is 81.3% of the screen and its height is 1.312 times that width, each cut to
        // an int. For a 1080-pixel screen width this gives 878 by (int)(878 * 1.312) = 1151, and
        // the background below becomes (int)(1151 * 1.2) = 1381.
        int width = (int) (MyApplication.Screen_Width * 0.813);
        int height = (int) (width * 1.312);
        ((RelativeLayout.LayoutParams) businessCardDetailCardView.getLayoutParams()).width = width;
        ((RelativeLayout.LayoutParams) businessCardDetailCardView.getLayoutParams()).height = height;
        // The casts assume the card sits in a RelativeLayout and the image in a FrameLayout; any
        // other parent throws ClassCastException. Changing the params alone does not resize the
        // view, so requestLayout applies them.
        businessCardDetailCardView.requestLayout();

        ((FrameLayout.LayoutParams) businessCardDetailUserImage.getLayoutParams()).width = width;
        ((FrameLayout.LayoutParams) businessCardDetailUserImage.getLayoutParams()).height = height;
        businessCardDetailUserImage.requestLayout();

        ((RelativeLayout.LayoutParams) businessCardDetailBg.getLayoutParams()).height = (int) (height * 1.2);
        // Only the background's height is changed: 1.2 times the card height, so it reaches past
        // the card. Its width stays as the layout sets it.
        businessCardDetailBg.requestLayout();
    }


    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_business_card_detail;
    }

    @Override
    public void setmPresenter(BusinessCardDetailConstract.Presenter mPresenter) {
        // A Presenter of any other class throws ClassCastException in this downcast.
        this.mPresenter = (BusinessCardDetailPresenter) mPresenter;
    }

    @Override
    public void getBusinessCarDetail(GetBusinessCardDetailResponse businessCardInfo) {
        Log.e("businessCardInfo", "" + businessCardInfo);
        // A null card means the owner has none. The create prompt is shown; on the user's own card
        // the create button stays, while others see only the no-card text.
        if (businessCardInfo == null) {
            businessCardDetailCreateLayout.setVisibility(View.VISIBLE);
            if (!isMySelf) {
                businessCardDetailCreateBtn.setVisibility(View.GONE);
                businessCardDetailCreateTxt.setText("Ta还没有创建名片哦");
            }
        } else {
            // Stored before rendering so that the click handlers act on this card.
            this.businessCard = businessCardInfo;
            showBusinessCardInfo(businessCardInfo);
        }
    }

    /**
     * Renders a card according to its auth level. 3 hides it from everyone but the owner. 2 hides
     * the call button from non-friends. Other values show everything. Apart from the WeChat and
     * QQ rows, views hidden here are never made visible again in this method, so a re-render
     * after editing cannot restore them.
     */
    private void showBusinessCardInfo(GetBusinessCardDetailResponse businessCardInfo) {
        this.businessCardInfo = businessCardInfo;
        // The auth 3 case reuses the no-card prompt without its create button and fills none of
        // the card fields, though businessCardInfo is already stored.
        if (businessCardInfo.getAuth() == 3 && !isMySelf) {//权限为3是谁都不准看
            businessCardDetailCreateLayout.setVisibility(View.VISIBLE);
            businessCardDetailCreateBtn.setVisibility(View.GONE);
            businessCardDetailCreateTxt.setText("Ta的名片不公开哦");
        } else {
            // Friendship is tested here as a flag other than 1. INVISIBLE keeps the button's
            // space, so the layout does not shift.
            if (businessCardInfo.getAuth() == 2 && businessCardInfo.getIsFriend() != 1 && !isMySelf)//权限为2并且不是好友就不能电话
                businessCardDetailUserEditeOrCall.setVisibility(View.INVISIBLE);
            // The image URL is the app file server path followed by the card's image path. On a
            // failed load Glide shows the default head icon, and dontAnimate skips the fade-in.
            GlideApp.with(this).load(MyApplication.appFileServerPath + businessCardInfo.getUserCardImage())
                    .dontAnimate()
                    .error(R.mipmap.icon_comment_default_head)
                    .into(businessCardDetailUserImage);
            businessCardDetailUserName.setText(businessCardInfo.getName());
            if (businessCardInfo.getSex() == 0) {//0女1男
                SetTextViewDrawable.setLeftView(businessCardDetailUserSexAge, R.mipmap.icon_sex_famale);
            } else {
                SetTextViewDrawable.setLeftView(businessCardDetailUserSexAge, R.mipmap.icon_sex_man);
            }
            // The empty-string concatenation turns the int age into text; setText(int) would read
            // it as a string resource id.
            businessCardDetailUserSexAge.setText("" + businessCardInfo.getAge());
            businessCardDetailUserJobs.setText(businessCardInfo.getJob());
            businessCardDetailUserCompany.setText(businessCardInfo.getCompanyName());
            businessCardDetailUserPhone.setText(businessCardInfo.getPhone());
            // The WeChat and QQ rows are shown or hidden on every render, so an edit that adds or
            // clears either value shows correctly afterwards.
            if (TextUtils.isEmpty(businessCardInfo.getWechat())) {
                businessCardDetailUserWechat.setVisibility(View.GONE);
            } else {
                businessCardDetailUserWechat.setVisibility(View.VISIBLE);
                businessCardDetailUserWechat.setText(businessCardInfo.getWechat());
            }
            if (TextUtils.isEmpty(businessCardInfo.getQq())) {
                businessCardDetailUserQq.setVisibility(View.GONE);
            } else {
                businessCardDetailUserQq.setVisibility(View.VISIBLE);
                businessCardDetailUserQq.setText(businessCardInfo.getQq());
            }
            businessCardDetailUserAddress.setText(businessCardInfo.getProvincesName() + "  " + businessCardInfo.getCityName());

            if (!isMySelf) {//判断是否是自己
                // On another user's card the button shows the call icon, and its tap goes to
                // callPhone.
                businessCardDetailUserEditeOrCall.setImageResource(R.mipmap.icon_business_card_call);
                // Any nonzero flag counts as friend and relabels both buttons. Zero leaves the
                // layout's own labels, which deleteFriend also restores.
                if (businessCardInfo.getIsFriend() == 0) {//0是不是好友
                    isFriend = false;
                } else {
                    isFriend = true;
                    businessCardDetailAddDeleteFriend.setText("移除好友");
                    businessCardDetailLetterIm.setText("聊天");
                }
            }
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used when opening the editor. Only result code 100 with extras
        // is handled; any other result leaves the screen as it is.
        if (requestCode == 101) {//编辑名片 返回数据刷新界面
            if (resultCode == 100 && data != null && data.getExtras() != null) {
                businessCard = (GetBusinessCardDetailResponse) data.getExtras().getSerializable(Constans.KEY_DATA);
                // Rendering again updates businessCardInfo as well, so both card fields hold the
                // edited card.
                showBusinessCardInfo(businessCard);
            }
        }
    }

    /**
     * toolbar_right_tv is wired to this handler but has no case in the switch, so a tap on it does
     * nothing.
     */
    @OnClick({R.id.business_card_detail_letter_im, R.id.business_card_detail_add_delete_friend, R.id
            .business_card_detail_user_edite_or_call, R.id.business_card_detail_create_btn, R.id
            .toolbar_right_tv, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                goBackBySlowly();
                break;
            case R.id.business_card_detail_letter_im:
                // Opens the private letter screen for non-friends and the chat for friends. The
                // handlers in this switch read businessCard. When no card loaded it is null, and
                // these taps are ignored.
                if (!isFriend && businessCard != null) {
                    // Non-friend: opens the letter screen with a message object that carries the
                    // owner's name and uses the owner's id as receiver.
                    Bundle bundle = new Bundle();
                    GetMessageResponse getMessageResponse = new GetMessageResponse();
                    getMessageResponse.setUserNickName(businessCard.getName());
                    getMessageResponse.setReceiveUserId(businessCard.getUserId());
                    bundle.putSerializable(Constans.KEY_DATA, getMessageResponse);
                    redirectActivity(UserLetterActivity.class, bundle);
                } else if (businessCard != null) {
                    // Friend: opens the chat screen with the owner's id and name, plus KEY_TYPE
                    // set to true.
                    Bundle bundle = new Bundle();
                    HuanxinIMBean imBean = new HuanxinIMBean();
                    imBean.setUserId(businessCard.getUserId());
                    imBean.setUserName(businessCard.getName());
                    bundle.putSerializable(Constans.KEY_DATA, imBean);
                    bundle.putBoolean(Constans.KEY_TYPE, true);
                    redirectActivity(HuanXinIMActivity.class, bundle);
                }
                break;
            case R.id.business_card_detail_add_delete_friend:
                // Ignores taps until a card has been loaded.
                if (businessCard == null) break;
                if (isFriend) {
                    // Removing a friend asks for confirmation first; adding is sent at once.
                    new MessageButtonDialog(this, "温馨提示", "确定要移除该好友吗？", false, new MessageButtonDialog.MyDialogOnClick() {
                        @Override
                        public void btnOk(Dialog builder) {
                            // The screen changes only when the presenter reports success through
                            // deleteFriend.
                            mPresenter.deleteFriend(businessCard.getUserId());
                        }

                        @Override
                        public void btnNo(Dialog builder) {
                        }
                    }).show();
                } else {
                    mPresenter.addFriend(businessCard.getUserId());
                }
                break;
            case R.id.business_card_detail_user_edite_or_call:
                if (isMySelf) {//编辑名片发起
                    // The editor opens with the current card, or with null when none was loaded,
                    // and its result returns to onActivityResult under code 101.
                    Intent intent = new Intent(this, BusinessCardCreateOrEditActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(Constans.KEY_DATA, businessCard);
                    intent.putExtras(bundle);
                    redirectActivityForResult(intent, 101);
                } else if (businessCard != null) {//拨打电话
                    callPhone(businessCard.getPhone());
                }
                break;
            case R.id.business_card_detail_create_btn://创建名片
                // The editor is started with FLAG_ACTIVITY_NO_HISTORY, so it is not kept on the
                // back stack once the user leaves it. This screen also finishes, so Back returns
                // to neither.
                redirectActivity(BusinessCardCreateOrEditActivity.class, Intent.FLAG_ACTIVITY_NO_HISTORY);
                finish();
                break;
        }
    }

    @Override
    public void addFriend() {
        // After a successful add the button is only disabled; isFriend and both labels stay the
        // same, so the message button still opens the letter screen.
        businessCardDetailAddDeleteFriend.setEnabled(false);
    }

    @Override
    public void deleteFriend() {
        // Restores the non-friend labels and state that showBusinessCardInfo sets for a card whose
        // friend flag is 0.
        businessCardDetailAddDeleteFriend.setText("加好友");
        businessCardDetailLetterIm.setText("私信");
        isFriend = false;
        // Reads businessCardInfo, the card from the last render, to reapply the auth 2 rule now
        // that the owner is no longer a friend.
        if (businessCardInfo.getAuth() == 2 && !isMySelf)//权限为2并且不是好友就不能电话,点击删除
            businessCardDetailUserEditeOrCall.setVisibility(View.INVISIBLE);
        // Also deletes the local chat conversation, keyed by the owner's id as text.
        EMClient.getInstance().chatManager().deleteConversation(businessCard.getUserId() + "", true);
    }


    private void callPhone(final String phone) {
        // Permission outcomes come back through the PermissionUtil callbacks, with request code
        // 100. The rationale callback is empty, so nothing happens in that case.
        PermissionUtil.getInstance().request(this, new String[]{Manifest.permission.CALL_PHONE}, 100, new PermissionResultCallBack() {
            @Override
            public void onPermissionGranted() {
                // ACTION_CALL places the call directly rather than opening the dialer, which is
                // why CALL_PHONE must be granted first.
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phone));
                redirectActivity(intent);
            }

            @Override
            public void onPermissionDenied(String... deniedPermissions) {
                ToastUtil.showToastShort("请开启锵锵的电话权限");
            }

            @Override
            public void onRationalShow(String... rationalPermissions) {

            }
        });
    }
}
