/*
 * Shows and submits the signed-in user's profile (avatar, nickname, sex, birthday, hometown,
 * phone, signature) in one of two modes read from the launch bundle: first-time completion, where
 * the back key is blocked and title back logs out, or editing. Field values live in the bound
 * TextViews and mSex. Saving optionally uploads a picked image through the presenter, then
 * completeUserInfoImgMenth sends the form, and completeUserInfoSuccess copies the reply plus the
 * last located province, city, area and area code into the shared user held by Constans. Alongside
 * this, a Baidu LocationClient, started once permissions are granted, reports a single fix that is
 * turned into an area code and uploaded. Child screens return hometown, cropped image and phone
 * through onActivityResult, while nickname and signature edits arrive as EventBus events.
 */
package com.dralenix.township.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.get_permission_activity.PermissionResultCallBack;
import cn.finalteam.galleryfinal.get_permission_activity.PermissionUtil;
import cn.finalteam.galleryfinal.utils.ClickTooQucik;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.caldalio.countrymeet.ui.login.LoginActivity;
import com.caldalio.countrymeet.ui.main.MainActivity;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.presenter.UserInfoContract;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.api.GetBaiduLocationInfo;
import com.dralenix.township.api.MyLocationListener;
import com.dralenix.township.api.SexDialogClickListen;
import com.dralenix.township.api.UpImageDialogItemClickInterface;
import com.dralenix.township.bean.ChinaCityResponse;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.http.bean.EditNameEvent;
import com.dralenix.township.http.bean.MessageBean;
import com.dralenix.township.presenter.CompleteUserInfoContract;
import com.dralenix.township.presenter.CompleteUserInfoPresenter;
import com.dralenix.township.ui.dialog.MessageButtonDialog;
import com.dralenix.township.ui.dialog.SexDialog;
import com.dralenix.township.ui.dialog.UpImageDialog;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.FileSizeUtil;
import com.dralenix.township.utils.FileUtil;
import com.dralenix.township.utils.LogUtils;
import com.dralenix.township.utils.PermissionPageUtils;
import com.dralenix.township.utils.SharedPreferencesUtil;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view, the image dialog's path callback and the target of location
 * results; onCheckedChanged and onClick have empty bodies.
 */
public class CompleteUserInfoActivity extends BaseActivity implements CompleteUserInfoContract.View, UpImageDialogItemClickInterface, RadioGroup.OnCheckedChangeListener, GetBaiduLocationInfo {
    /**
     * Mode values are read in initView under Constans.KEY_TYPE. Only Mode_Complete is ever
     * compared against, so any other value takes the editing paths, including 0 when initView
     * returns early.
     */
    public final static int Mode_Complete = 11;
    public final static int Mode_Edite = 12;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(2131298576)
    LinearLayout toolbarLeftTv;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.complete_user_info_img_lay)
    RelativeLayout complete_user_info_img_lay;
    @BindView(R.id.complete_user_info_img)
    ImageView completeUserInfoImg;
    @BindView(R.id.complete_user_info_nick_name)
    TextView completeUserInfoNickName;
    @BindView(R.id.complete_user_info_home)
    TextView completeUserInfoHome;
    @BindView(R.id.complete_user_info_birthday)
    TextView completeUserInfoBirthday;
    @BindView(R.id.complete_user_info_phone)
    TextView completeUserInfoPhone;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_qq_num)
    TextView tv_qq_num;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_hometown)
    TextView tv_hometown;
    @BindView(R.id.tv_signature)
    TextView tv_signature;
    private int mode_type;
    private CompleteUserInfoPresenter presenter;
    private UpImageDialog upImageDialog;
    private DatePickerDialog dataDialog;

    /**
     * Local path of the image to upload. It is set directly for files up to 1 MB or from the
     * compressor callback; empty means save without uploading.
     */
    private String sdImgPath;
    private String remarkId;
    private String serverVersion;

    /**
     * Sex code sent on save: "1" for male, "0" for female. It is replaced by the shared user's sex
     * in createdViewByBase and by SexDialog picks.
     */
    private String mSex = "1";

    @OnClick({2131297320, 2131298799, 2131298760, 2131298577, 2131296780, 2131298576, 2131298842, 2131297897,
            2131298847})
    public void onViewClicked(View view) {
        // Drops the click when ClickTooQucik reports a rapid repeat, so one tap cannot open two
        // dialogs or submit twice.
        if (ClickTooQucik.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.complete_user_info_phone: {
                // Request code 101 only makes onActivityResult reload the phone text from the
                // shared user, whatever result comes back.
                redirectActivityForResult(new Intent(this, ModifyPhoneActivity.class), 101);
            }
            break;
            case R.id.img_edit: {
                // The image dialog is created on first use and reused, with its small-video option
                // hidden.
                if (upImageDialog == null) {
                    upImageDialog = new UpImageDialog(view.getContext(), this);
                    upImageDialog.setSmallVideoClickGone(true);
                }
                upImageDialog.show();
            }
            break;
            case R.id.nick_name_area: {
                Bundle bundle = new Bundle();
                bundle.putString("NICKNAME", tv_nickname.getText().toString());
                redirectActivity(EditNameActivity.class, bundle);
            }
            break;
            // This id is the one bound to toolbarLeftTv.
            case 2131298576: {
                goBackBySlowly();
            }
            break;
            case R.id.toolbar_right_tv: {
                // With no image picked, the form is submitted at once; otherwise the image is
                // uploaded first and upImageToServiceSuccess submits with the returned url.
                if (TextUtils.isEmpty(sdImgPath))
                    completeUserInfoImgMenth(sdImgPath);
                else
                    presenter.upImageToService(sdImgPath);
            }
            break;
            case R.id.tv_birthday_area: {
                // The picker is built once, from the year, month and day fields as they stand at
                // the first tap, and kept afterwards, so later changes to those fields do not move
                // it.
                if (dataDialog == null) {
                    dataDialog = new DatePickerDialog(view.getContext(), AlertDialog.THEME_HOLO_DARK, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // DatePicker months are 0-based, so month + 1 is shown and single
                            // digits are zero-padded: year 1991, month 0, day 5 gives
                            // "1991-01-05".
                            tv_birthday.setText(year + "-" + ((month + 1) < 10 ? "0" + (month + 1) : (month + 1)) + "-" + ((dayOfMonth) < 10 ? "0" + dayOfMonth : dayOfMonth));
                        }
                    }, year, month, day);
                    // Caps the picker at the current time so no future birthday can be chosen.
                    dataDialog.getDatePicker().setMaxDate(new Date().getTime());
                }
                dataDialog.show();
            }
            break;
            case R.id.tv_hometown_area: {

                // In completion mode the change-limit notice is shown and the city picker opened
                // without checking the remaining count; the result is recognized in
                // onActivityResult by its result code rather than by request code 100.
                if (mode_type == Mode_Complete) {
                    new MessageButtonDialog(this, "温馨提示", "家乡地址最多可修改三次", false, new MessageButtonDialog.MyDialogOnClick() {
                        @Override
                        public void btnOk(Dialog dialog) {
                            redirectActivityForResult(new Intent(CompleteUserInfoActivity.this, ChinaCityIOSActivity.class), 100);
                        }

                        @Override
                        public void btnNo(Dialog diaog) {
                        }
                    }).show();
                } else {
                    // The change count is compared as the string "0". At zero, the hometown view
                    // is disabled and no picker opens; otherwise the dialog states how many
                    // changes remain.
                    if (Constans.getUserInfo().getChangeHomeCount().equals("0")) {
                        ToastUtil.showToastShort("家乡地址修改次数已经使用完");
                        completeUserInfoHome.setEnabled(false);
                    } else {
                        new MessageButtonDialog(this, "温馨提示", "家乡地址修改剩余" + Constans.getUserInfo().getChangeHomeCount() + "次", false, new MessageButtonDialog.MyDialogOnClick() {
                            @Override
                            public void btnOk(Dialog dialog) {
                                redirectActivityForResult(new Intent(CompleteUserInfoActivity.this, ChinaCityIOSActivity.class), 100);
                            }

                            @Override
                            public void btnNo(Dialog diaog) {
                            }
                        }).show();

                    }

                }

            }
            break;
            case R.id.tv_sex_area: {
                new SexDialog(this, new SexDialogClickListen() {
                    @Override
                    public void sexDialogClick(String sex) {
                        // Only "1" maps to male; any other value is shown as female and stored as
                        // "0".
                        if (sex.equals("1")) {
                            mSex = "1";
                            tv_sex.setText("男");
                        } else {
                            tv_sex.setText("女");
                            mSex = "0";
                        }
                    }
                }).show();
            }
            break;

            default:
        }
    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        // Registers for EventBus when the layout is requested, and onDestroy unregisters, so name
        // and signature events reach this screen for its whole life.
        EventBus.getDefault().register(this);
        return R.layout.activity_complete_user_info;
    }

    /**
     * Birthday picker defaults (month is 0-based), overwritten in initView from a stored birthday.
     */
    int year = 1991;
    int month = 0;
    int day = 1;

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The listener calls back into getLoaction; the client is only started from the
        // permission-granted callback below.
        myLocationListener = new MyLocationListener(this);
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.setLocOption(MyApplication.option);
        mLocationClient.registerLocationListener(myLocationListener);
        complete_user_info_img_lay.setOnClickListener(this);
        //匹配获取当前定位权限是否打开
        PermissionUtil.getInstance().request(this, new String[]
                        {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                10000, new PermissionResultCallBack() {
                    @Override
                    public void onPermissionGranted() {
                        // Restarts the client, then starts it if the restart did not leave it
                        // running.
                        mLocationClient.restart();
                        if (!mLocationClient.isStarted()) {
                            mLocationClient.start();
                        }

                    }

                    @Override
                    public void onPermissionDenied(String... permissions) {
                        ToastUtil.showToastShort("授权失败");
                        ToastUtil.showToastShort("为了更好的为您服务，请允许app所需的权限");
                        // A denial opens the app's settings page and closes this screen.
                        new PermissionPageUtils(CompleteUserInfoActivity.this).goIntentSetting();
                        finish();
                    }

                    @Override
                    public void onRationalShow(String... permissions) {
                        ToastUtil.showToastShort("为了更好的为您服务，请允许app所需的权限");
                        new PermissionPageUtils(CompleteUserInfoActivity.this).goIntentSetting();
                    }
                });
        // Both values come from preferences, with "" when absent, and are written back into the
        // shared user here and again after a successful save.
        remarkId = (String) SharedPreferencesUtil.get(CompleteUserInfoActivity.this, "remarkId", "");
        serverVersion = (String) SharedPreferencesUtil.get(CompleteUserInfoActivity.this, "serverVersion", "");
        // Without a shared user, the presenter is not created and nothing below runs.
        if (Constans.getUserInfo() == null)
            return;
        Constans.getUserInfo().setServerVersion(serverVersion);

        mSex = Constans.getUserInfo().getSex();

        // The presenter field is assigned only in setmPresenter, so start runs only if that has
        // happened by now and both the server version and the remarks id are non-null.
        new CompleteUserInfoPresenter(this);
        if (presenter != null && Constans.getUserInfo().getServerVersion() != null && Constans.getUserInfo().getRemarksId() != null)
            presenter.start();
    }

    @Override
    protected void onClickTitleBack() {
        // Outside completion mode this is a plain back. In completion mode the user is logged out
        // by clearing the shared user and its stored "userInfo" string before opening
        // LoginActivity.
        if (mode_type != Mode_Complete) {
            goBackBySlowly();
        } else {
            Constans.setUserInfo(null);
            SharedPreferencesUtil.getInstance().putString("userInfo", "");
            redirectActivity(LoginActivity.class);
        }

    }

    @Override
    public void getImgPathFromDialog(String imgPath) {
        // The format test is a case-insensitive substring check on the whole path.
        if (!imgPath.toLowerCase().contains(".jpg") && !imgPath.toLowerCase().contains(".png")) {
            ToastUtil.showToastLong("图片仅支持jpg和png格式");
            return;
        }
        // Files up to 1 MB are used as they are and previewed with Glide's disk and memory caches
        // skipped. Larger ones go to ClipImageActivity with type 10 under request 1001.
        if (FileSizeUtil.getFileOrFilesSize(imgPath, FileSizeUtil.SIZETYPE_MB) <= 1) {
            sdImgPath = imgPath;
            GlideApp.with(MyApplication.getContext()).load("file:///" + sdImgPath)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true).into(completeUserInfoImg);
            return;
        }
        Intent intent = new Intent(this, ClipImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(Constans.KEY_TYPE, 10);
        bundle.putString(Constans.KEY_DATA, imgPath);
        intent.putExtras(bundle);
        redirectActivityForResult(intent, 1001);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed in completion mode, leaving title back (which logs out) as
            // the way to leave.
            if (mode_type == Mode_Complete) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView() {
        // Returning here leaves mode_type at 0 and skips all field filling.
        if (!Constans.isLogin() || getBundle() == null)
            return;
        mode_type = getBundle().getInt(Constans.KEY_TYPE, Mode_Complete);
        if (mode_type == Mode_Complete) {
            title_name.setText("请先完善个人资料");
        } else {
            title_name.setText("个人资料");
            tv_qq_num.setText(Constans.getUserInfo().getTinkleId());
            Log.e("TAG", "Constans.userInfo.getSex()===>" + Constans.getUserInfo().getSex());
            // Sex codes "0" and "1" map to labels; any other value shows an empty label.
            if ("0".equals(Constans.getUserInfo().getSex())) {
                tv_sex.setText("女");
            } else if ("1".equals(Constans.getUserInfo().getSex())) {
                tv_sex.setText("男");
            } else {
                tv_sex.setText("");
            }
            if (!TextUtils.isEmpty(Constans.getUserInfo().getBirthday())) {
                // A birthday of "1990-07-15" sets year 1990, month 6 (0-based) and day 15 for the
                // picker. With fewer than three parts the defaults stay, but the text is still
                // shown.
                String[] date = Constans.getUserInfo().getBirthday().split("-");
                if (date.length > 2) {
                    year = StringUtil.stringToInt(date[0]);
                    month = StringUtil.stringToInt(date[1]) - 1;
                    day = StringUtil.stringToInt(date[2]);
                }
                tv_birthday.setText(Constans.getUserInfo().getBirthday());
            }
            tv_phone.setText(Constans.getUserInfo().getLoginUsername());
            if (Constans.getUserInfo().getHomeProvincesCodeName() != null) {
                // The stored hometown names are joined with no separator, unlike a fresh pick in
                // onActivityResult, which joins them with two spaces.
                tv_hometown.setText(Constans.getUserInfo().getHomeProvincesCodeName() + Constans.getUserInfo().getHomeCityCodeName() + Constans.getUserInfo().getHomeAreasCodeName());

            }

        }
        toolbarRightTv.setText("保存");
        toolbarRightTv.setTextSize(17);
        Log.e("getLoginUsername", Constans.getUserInfo().getNickName() + "=" + Constans.getUserInfo().getLoginUsername());
        // A non-empty nickname counts as a filled profile. The avatar prefers getUserHeardImage30
        // and falls back to getHeadPortrait, and either is prefixed with the app file server path.
        if (!TextUtils.isEmpty(Constans.getUserInfo().getNickName())) {
            String userHeardImage30 = TextUtils.isEmpty(Constans.getUserInfo().getUserHeardImage30()) ? Constans.getUserInfo().getHeadPortrait() :
                    Constans.getUserInfo().getUserHeardImage30();
            GlideApp.with(this).load(MyApplication.appFileServerPath + userHeardImage30)
                    .placeholder(R.mipmap.icon_circle_head_default)
                    .error(R.mipmap.icon_circle_head_default)
                    .centerCrop().into(completeUserInfoImg);
            tv_nickname.setText(Constans.getUserInfo().getNickName());
            // Signatures longer than 18 characters are left-aligned; shorter ones keep the
            // layout's gravity.
            if (Constans.getUserInfo().getUserSynopsis().length() > 18) {
                tv_signature.setGravity(Gravity.LEFT);
            }
            tv_signature.setText(Constans.getUserInfo().getUserSynopsis());
        } else {
            if (!TextUtils.isEmpty(Constans.getUserInfo().getLoginUsername())) {

            } else {

            }
        }
        // The phone is set again whichever branch ran above.
        tv_phone.setText(Constans.getUserInfo().getLoginUsername());
    }

    @Override
    public void setmPresenter(CompleteUserInfoContract.Presenter presenter) {
        // The cast requires the presenter to be a CompleteUserInfoPresenter, or a
        // ClassCastException is thrown.
        this.presenter = (CompleteUserInfoPresenter) presenter;
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    @Override
    public void completeUserInfoSuccess(UserInfo userInfo) {
        LogUtils.e("---- completeUserInfoSuccess:" + userInfo.getChangeHomeCount());
        // Stores the home area code and name in preferences, then merges the reply into the shared
        // user. The location fields come from the last getLoaction and getAreaCodeByNameForCircle
        // calls and are null or 0 if no fix arrived.
        SharedPreferencesUtil.put(CompleteUserInfoActivity.this, "homeCode", userInfo.getHomeAreaCode());
        SharedPreferencesUtil.put(CompleteUserInfoActivity.this, "HomeAreaCodeName", userInfo.getHomeAreasCodeName());
        Constans.getUserInfo().setHomeAreaCode(userInfo.getHomeAreaCode());
        Constans.getUserInfo().setRemarksId(remarkId);
        Constans.getUserInfo().setServerVersion(serverVersion);
        Constans.getUserInfo().setChangeHomeCount(userInfo.getChangeHomeCount());
        Constans.getUserInfo().setLocationAreaName(loactionArea);
        Constans.getUserInfo().setLocationCityName(loactionCity);
        Constans.getUserInfo().setLocationProvinceName(province);
        Constans.getUserInfo().setLocationAreaCode(locationAreaCode);
        Constans.getUserInfo().setNickName(userInfo.getNickName());
        Constans.getUserInfo().setUserSynopsis(userInfo.getUserSynopsis());
        // Completion mode opens MainActivity in a cleared task, carrying the shared user; edit
        // mode shows a toast and goes back.
        if (mode_type == Mode_Complete) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(Constans.KEY_DATA, Constans.getUserInfo());
            redirectActivity(MainActivity.class, bundle, Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            ToastUtil.showToastShort("修改成功");
            goBackByQuick();
        }

        // The posted string also reaches this activity's own Object subscriber, which only logs
        // it.
        EventBus.getDefault().post("MSG_UPDATE_HOME");
    }

    private void goLogin() {
        redirectActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    public void upImageToServiceSuccess(String url) {
        completeUserInfoImgMenth(url);
    }

    @Override
    public void getAreaCodeByNameForCircle(int areaCode, int status) {
        // Area codes of 0 or less are ignored. A positive one is kept for the next save, uploaded
        // with the stored coordinates and saved in preferences as "locationId".
        if (areaCode > 0) {
            locationAreaCode = areaCode;
            presenter.upUserGPS(locationAreaCode + "", Constans.getUserInfo().getLat(), Constans.getUserInfo().getLng());
            SharedPreferencesUtil.put(this, "locationId", areaCode);
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }

    @Override
    public void onClick(View v) {

    }


    private void completeUserInfoImgMenth(String url) {
        String userName = tv_nickname.getText().toString();
        // This holds the hometown label's displayed text, which is passed where the presenter
        // takes the home area code.
        String homeAreaCode = tv_hometown.getText().toString();
        String birthday = tv_birthday.getText().toString();
        String phoneNo = tv_phone.getText().toString();
        String signature = tv_signature.getText().toString();
        // With no url passed in, any head portrait already on the shared user is sent instead.
        if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(Constans.getUserInfo().getHeadPortrait())) {
            // Reuses the stored head portrait url, so a save without a new image keeps the
            // existing avatar.
            url = Constans.getUserInfo().getHeadPortrait();
        }
        presenter.completeUserInfo(url, userName, signature, homeAreaCode, mSex, birthday, phoneNo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A hometown pick is recognized by result code 600001 plus a serializable extra, whatever
        // the request code. It updates the shared user's home area code at once, before any save.
        if (resultCode == 600001 && data != null && data.getSerializableExtra(Constans.KEY_DATA) != null) {
            ChinaCityResponse result = (ChinaCityResponse) data.getSerializableExtra(Constans.KEY_DATA);
            Constans.getUserInfo().setHomeAreaCode(StringUtil.stringToInt(result.getCode()));
            tv_hometown.setText(result.getPoviceName() + "  " + result.getCityName() + "  " + result.getName());
        } else if (requestCode == 1001 && data != null) {
            // The cropped image is compressed through the presenter; its callback sets sdImgPath
            // and previews the file with caching skipped.
            showLoadingDialog(true);
            String realFilePath = FileUtil.getRealFilePathFromUri(data.getData());
            presenter.CompressorImg(realFilePath, new UserInfoContract.CompressorImgListen() {
                @Override
                public void compressorImgListen(String s) {
                    sdImgPath = s;
                    GlideApp.with(MyApplication.getContext()).load("file:///" + sdImgPath)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true).into(completeUserInfoImg);
                }
            });
        } else if (requestCode == 101) {
            tv_phone.setText(Constans.getUserInfo().getLoginUsername());
        }
    }

    private LocationClient mLocationClient;
    private String loactionCity;
    private String loactionArea;
    private String province;
    private int locationAreaCode;
    private MyLocationListener myLocationListener;

    @Override
    public void getLoaction(BDLocation location) {
        // Stopping the client and removing the listener on the first fix means only one location
        // is handled per screen.
        mLocationClient.stop();
        mLocationClient.unRegisterLocationListener(myLocationListener);
        if (Constans.getUserInfo() == null)
            return;
        // Coordinates and place names go into the shared user and into fields that
        // completeUserInfoSuccess copies again later.
        double longitude = location.getLongitude();
        double latitude = location.getLatitude();
        Constans.getUserInfo().setLat(latitude);
        Constans.getUserInfo().setLng(longitude);
        province = location.getProvince();
        loactionCity = location.getCity();
        loactionArea = location.getDistrict();
        Constans.getUserInfo().setLocationProvinceName(province);
        Constans.getUserInfo().setLocationCityName(loactionCity);
        Constans.getUserInfo().setLocationAreaName(loactionArea);
        Log.e("loactionCity", loactionCity + "==" + loactionArea + "==" + location);
        // City and district names are sent to resolve an area code, which comes back through
        // getAreaCodeByNameForCircle.
        presenter.getAreaCodeByName(loactionCity, loactionArea, 0);

    }

    @Override
    public void getLoactionError(String msg) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
        Log.e("TAG", "onMessageEvent----------------" + object);
        if (object instanceof EditNameEvent) {
            EditNameEvent edit = (EditNameEvent) object;
            if (edit.getSignatyre().length() > 18) {
                tv_signature.setGravity(Gravity.LEFT);
            }
            tv_signature.setText(edit.getSignatyre());
            Log.e("TAG", "onMessageEvent----------------" + edit.getName());
        } else if (object instanceof MessageBean) {
            MessageBean messageBean = (MessageBean) object;
            tv_nickname.setText(messageBean.msg.toString());
        }
    }
}
