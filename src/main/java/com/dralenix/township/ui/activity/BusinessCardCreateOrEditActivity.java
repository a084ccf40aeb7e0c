/*
 * Shows a form that either creates a new business card or edits one passed in through the
 * launching bundle. One GetBusinessCardDetailResponse instance is the shared working state: the
 * visibility radio group and the city picker callback write into it as the user chooses, and
 * commitInfo copies the text fields into it when saving. Saving validates the form, builds a
 * create or edit request from that instance and sends it through ApiImp. On success, create mode
 * opens the card detail screen and edit mode returns the updated card to the caller.
 */
package com.dralenix.township.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.api.ChinaCityDialogListenInterface;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ChinaCityResponse;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.CreateBusinessCardRequest;
import com.dralenix.township.http.request.EditeBusinessCardRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.GetBusinessCardDetailResponse;
import com.dralenix.township.ui.dialog.ChinaCityDialog;
import com.dralenix.township.ui.widget.NoEmojiEdit;
import com.dralenix.township.ui.widget.UserItemView;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;

/**
 * Acts as both the city picker listener and the visibility radio group listener, so those choices
 * land directly in businessCard.
 */
public class BusinessCardCreateOrEditActivity extends BaseActivity implements ChinaCityDialogListenInterface, RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.title_name)
    TextView title_name;

    @BindView(R.id.business_card_create_userName)
    NoEmojiEdit businessCardCreateUserName;
    @BindView(R.id.business_card_create_companyName)
    NoEmojiEdit businessCardCreateCompanyName;
    @BindView(R.id.business_card_create_job)
    NoEmojiEdit businessCardCreateJob;
    @BindView(R.id.business_card_create_address)
    UserItemView businessCardCreateAddress;
    @BindView(R.id.business_card_create_phone)
    TextView businessCardCreatePhone;
    @BindView(R.id.business_card_create_wechat)
    EditText businessCardCreateWechat;
    @BindView(R.id.business_card_create_qq)
    NoEmojiEdit businessCardCreateQq;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.business_card_create_who_see_all)
    RadioButton businessCardCreateWhoSeeAll;
    @BindView(R.id.business_card_create_who_see_friend)
    RadioButton businessCardCreateWhoSeeFriend;
    @BindView(R.id.business_card_create_who_see_self)
    RadioButton businessCardCreateWhoSeeSelf;
    @BindView(R.id.business_card_create_who_see_rg)
    RadioGroup businessCardCreateWhoSeeRg;

    /**
     * True when no card arrives with the launching bundle; it selects the create request in
     * commitInfo and the navigation branch in doSuccess.
     */
    private boolean isCreate;

    /**
     * Working copy of the card, never null after createdViewByBase because both create branches
     * build a fresh instance. Codes and auth are written into it as they are picked; text fields
     * are written only when saving.
     */
    private GetBusinessCardDetailResponse businessCard;

    @Override
    protected void onClickTitleBack() {
        goBackBySlowly();
    }

    @Override
    public void createdViewByBase(Bundle bundle) {
        // Binding must come before any use of the bound fields below.
        ButterKnife.bind(this);
        toolbarRightTv.setText("保存");
        toolbarRightTv.setTextColor(MyApplication.getColorByResId(R.color.black_33));
        toolbarRightTv.setTextSize(16);

        // The listener is attached before any radio button is checked, so the setChecked calls
        // that follow also store auth in businessCard; for example, checking the all button stores
        // auth 1.
        businessCardCreateWhoSeeRg.setOnCheckedChangeListener(this);
        // With no bundle at all, a new card is started and the phone field is prefilled with the
        // logged-in user's login name.
        if (getBundle() == null) {
            isCreate = true;
            businessCard = new GetBusinessCardDetailResponse();
            title_name.setText("创建名片");
            businessCardCreateWhoSeeAll.setChecked(true);
            businessCardCreatePhone.setText(Constans.getUserInfo().getLoginUsername());
        } else {
            // A bundle with no card under KEY_DATA is also treated as create mode.
            businessCard = (GetBusinessCardDetailResponse) getBundle().getSerializable(Constans.KEY_DATA);
            if (businessCard == null) {
                isCreate = true;
                businessCard = new GetBusinessCardDetailResponse();
                title_name.setText("创建名片");
                // In this branch auth is stored directly as 1 instead of through a radio button.
                businessCard.setAuth(1);
            } else {
                title_name.setText("编辑名片信息");
                // Edit mode leaves isCreate false and fills the form from the passed card.
                showBusinessCardInfo(businessCard);
            }
        }
    }

    /**
     * Copies the card's fields into the views. Auth 1 checks the all button and 2 the friend
     * button; any other value, such as 3 or 0, checks the self button.
     */
    public void showBusinessCardInfo(GetBusinessCardDetailResponse businessCard) {
        businessCardCreateUserName.setText(businessCard.getName());
        businessCardCreateCompanyName.setText(businessCard.getCompanyName());
        businessCardCreateJob.setText(businessCard.getJob());
        businessCardCreatePhone.setText(businessCard.getPhone());
        // Province name and city name are joined with no separator, the same way
        // clickItemChinaCity writes them.
        businessCardCreateAddress.setRightTxt(businessCard.getProvincesName() + businessCard.getCityName());
        businessCardCreateWechat.setText(businessCard.getWechat());
        businessCardCreateQq.setText(businessCard.getQq());
        if (businessCard.getAuth() == 1) {
            businessCardCreateWhoSeeAll.setChecked(true);
        } else if (businessCard.getAuth() == 2) {
            businessCardCreateWhoSeeFriend.setChecked(true);
        } else {
            businessCardCreateWhoSeeSelf.setChecked(true);
        }

    }


    @Override
    public void onClick(View v) {

    }

    /**
     * The address view opens the city picker, whose choice comes back in clickItemChinaCity.
     */
    @OnClick({R.id.business_card_create_address, R.id.ll_more, R.id.backView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.business_card_create_address:
                ChinaCityDialog chinaCityDialog = new ChinaCityDialog();
                chinaCityDialog.setListenInterface(this);
                chinaCityDialog.show(getSupportFragmentManager(), "ChinaCityDialog");
                break;
            case R.id.ll_more:
                // The toolbar right item, labelled save above, submits the form.
                commitInfo();
                break;
            case R.id.backView:
                goBackBySlowly();
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast: name,
     * company, job, address, phone present, then phone format. WeChat and QQ are optional. Only
     * after every check passes are the texts copied into businessCard and one request sent.
     */
    private void commitInfo() {
        if (TextUtils.isEmpty(businessCardCreateUserName.getText().toString())) {
            ToastUtil.showToastShort("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(businessCardCreateCompanyName.getText().toString())) {
            ToastUtil.showToastShort("公司不能为空");
            return;
        }
        if (TextUtils.isEmpty(businessCardCreateJob.getText().toString())) {
            ToastUtil.showToastShort("职位不能为空");
            return;
        }
        // This test reads the displayed address text, not the stored codes.
        if (TextUtils.isEmpty(businessCardCreateAddress.getRightTxt())) {
            ToastUtil.showToastShort("工作地区不能为空");
            return;
        }
        if (TextUtils.isEmpty(businessCardCreatePhone.getText().toString())) {
            ToastUtil.showToastShort("手机号不能为空");
            return;
        }
        // StringUtil.isMobile decides the format, so a non-empty number that fails it still blocks
        // saving.
        if (!StringUtil.isMobile(businessCardCreatePhone.getText().toString())) {
            ToastUtil.showToastShort("请输入正确的手机号");
            return;
        }
        businessCard.setName(businessCardCreateUserName.getText().toString());
        businessCard.setCompanyName(businessCardCreateCompanyName.getText().toString());
        businessCard.setJob(businessCardCreateJob.getText().toString());
        businessCard.setPhone(businessCardCreatePhone.getText().toString());
        businessCard.setWechat(businessCardCreateWechat.getText().toString());
        businessCard.setQq(businessCardCreateQq.getText().toString());
        // Province, city and area codes and auth are already in businessCard, set by the picker
        // and the radio group.
        if (isCreate) {
            createBusinessCardInfo(businessCard);
        } else {
            editeBusinessCard(businessCard);
        }
    }


    @Override
    public void clickItemChinaCity(ChinaCityResponse chinaCityResponse) {
        // All three codes go through StringUtil.stringToInt. The area code comes from the picked
        // entry's own code, while only province and city names are displayed.
        businessCard.setProvincesCode(StringUtil.stringToInt(chinaCityResponse.getPoviceCode()));
        businessCard.setCityCode(StringUtil.stringToInt(chinaCityResponse.getCityCode()));
        businessCard.setAreaCode(StringUtil.stringToInt(chinaCityResponse.getCode()));
        businessCardCreateAddress.setRightTxt(chinaCityResponse.getPoviceName() + chinaCityResponse.getCityName());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button to auth 1 (all), 2 (friends) or 3 (self); any other id leaves
        // auth unchanged.
        switch (checkedId) {
            case R.id.business_card_create_who_see_all:
                businessCard.setAuth(1);
                break;
            case R.id.business_card_create_who_see_friend:
                businessCard.setAuth(2);
                break;
            case R.id.business_card_create_who_see_self:
                businessCard.setAuth(3);
                break;
        }
    }

    /**
     * 创建名片信息
     */
    private void createBusinessCardInfo(GetBusinessCardDetailResponse businessCard) {
        // The loading dialog opens before the request and is closed in onCompleted.
        showLoadingDialog(true);
        CreateBusinessCardRequest createBusinessCardRequest = new CreateBusinessCardRequest();
        createBusinessCardRequest.setAreaCode(businessCard.getAreaCode());
        createBusinessCardRequest.setCityCode(businessCard.getCityCode());
        createBusinessCardRequest.setProvincesCode(businessCard.getProvincesCode());
        createBusinessCardRequest.setCompanyName(businessCard.getCompanyName());
        createBusinessCardRequest.setJob(businessCard.getJob());
        createBusinessCardRequest.setName(businessCard.getName());
        createBusinessCardRequest.setPhone(businessCard.getPhone());
        createBusinessCardRequest.setQq(businessCard.getQq());
        createBusinessCardRequest.setWechat(businessCard.getWechat());
        createBusinessCardRequest.setAuth(businessCard.getAuth());
        // The user id comes from the logged-in user, not from the card.
        createBusinessCardRequest.setUserId(Constans.getUserInfo().getId());

        // The activity is passed along with the callback; results arrive through onNext, onError
        // and onCompleted.
        ApiImp.getInstance().createBusinessCard(createBusinessCardRequest, this, new IApiSubscriberCallBack<BaseApiResultData<GetBusinessCardDetailResponse>>() {
            @Override
            public void onCompleted() {
                showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse e) {
                // An error only shows its message; the form keeps its contents so the user can
                // submit again.
                ToastUtil.showToastShort(e.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<GetBusinessCardDetailResponse> createBusinessCardResponse) {
                ToastUtil.showToastShort("创建成功");
                // Create and edit successes both go through doSuccess, which branches on isCreate.
                doSuccess(true);
            }
        });
    }

    /**
     * 编辑名片
     */
    private void editeBusinessCard(GetBusinessCardDetailResponse businessCard) {
        showLoadingDialog(true);
        // Copies the same fields as the create request, plus the id of the card being edited.
        EditeBusinessCardRequest createBusinessCardRequest = new EditeBusinessCardRequest();
        createBusinessCardRequest.setAreaCode(businessCard.getAreaCode());
        createBusinessCardRequest.setCityCode(businessCard.getCityCode());
        createBusinessCardRequest.setProvincesCode(businessCard.getProvincesCode());
        createBusinessCardRequest.setCompanyName(businessCard.getCompanyName());
        createBusinessCardRequest.setJob(businessCard.getJob());
        createBusinessCardRequest.setName(businessCard.getName());
        createBusinessCardRequest.setPhone(businessCard.getPhone());
        createBusinessCardRequest.setQq(businessCard.getQq());
        createBusinessCardRequest.setWechat(businessCard.getWechat());
        createBusinessCardRequest.setAuth(businessCard.getAuth());
        createBusinessCardRequest.setUserId(Constans.getUserInfo().getId());
        createBusinessCardRequest.setId(businessCard.getId());

        ApiImp.getInstance().editeBusinessCard(createBusinessCardRequest, this, new IApiSubscriberCallBack<BaseApiResultData<GetBusinessCardDetailResponse>>() {
            @Override
            public void onCompleted() {
                showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse e) {
                ToastUtil.showToastShort(e.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<GetBusinessCardDetailResponse> createBusinessCardResponse) {
                ToastUtil.showToastShort("修改成功");
                doSuccess(true);
            }
        });
    }

    /**
     * true   请求成功
     */
    public void doSuccess(boolean isSuccess) {
        // Create mode opens the detail screen with the current user's id under Key_Id. Edit mode
        // hands the updated card back and closes this screen.
        if (isCreate) {
            Bundle bundle = new Bundle();
            bundle.putLong(Constans.Key_Id,Constans.getUserInfo().getId());
            redirectActivity(BusinessCardDetailActivity.class,bundle);
        }else{
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable(Constans.KEY_DATA, businessCard);
            intent.putExtras(bundle);
            // Result code 100 carries the card under KEY_DATA, so a screen that started this one
            // for a result receives the edited card.
            setResult(100, intent);
            goBackBySlowly();
        }
    }


    @Override
    public int getContentViewByBase(Bundle bundle) {
        // Create and edit modes use the same layout.
        return R.layout.activity_business_card_create;
    }
}
