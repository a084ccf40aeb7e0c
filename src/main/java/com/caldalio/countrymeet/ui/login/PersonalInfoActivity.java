/*
 * Collects a new user's nickname, sex, hometown and avatar, then uploads the avatar to Alibaba OSS
 * and submits the profile through LoginPresenter. Tapping the complete button checks the fields,
 * then asks AliOssUtils for access with this activity as the listener. onGetAccessSucces encodes
 * the chosen bitmap and uploads it. onUploadSucces builds an InputUserRequestBean that points at
 * the uploaded image and sends it to the presenter. updateInfoOfUser then saves the result locally
 * and opens MainActivity. The fields bitmap, imagename, requestBean and hometownId carry state
 * between these callbacks, and a connectivity receiver lives from createdViewByBase until
 * onDestroy.
 */
package com.caldalio.countrymeet.ui.login;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.GetBucketACLResult;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.alioss.AliOssUtils;
import com.caldalio.countrymeet.alioss.IGetAccessPermission;
import com.caldalio.countrymeet.alioss.IUpload;
import com.caldalio.countrymeet.ui.main.MainActivity;
import com.caldalio.countrymeet.widget.PickerView;
import com.cyrotor.kdd.config.Config;
import com.cyrotor.kdd.model.AdministrativeRegionTreeBean;
import com.cyrotor.kdd.model.BoundPhoneResponseBean;
import com.cyrotor.kdd.model.CheckNickNameBean;
import com.cyrotor.kdd.model.CityCountryRequestBean;
import com.cyrotor.kdd.model.InputUserRequestBean;
import com.cyrotor.kdd.model.PhoneCodeLoginResponseBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.cyrotor.kdd.model.ThirdLoginResponseBean;
import com.cyrotor.kdd.model.UserInfoBean;
import com.cyrotor.kdd.presenter.LoginContract;
import com.cyrotor.kdd.presenter.LoginPresenter;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.cyrotor.kdd.ui.widget.ChangeSexDialog;
import com.cyrotor.kdd.ui.widget.IChangeSex;
import com.cyrotor.kdd.ui.widget.IPickerViewSelected;
import com.cyrotor.kdd.utils.Utils;
import com.dralenix.township.http.bean.UMengInfo;
import com.dralenix.township.receiver.GlobalReceiver;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PersonalInfoActivity extends BaseActivity implements LoginContract.LoginView, View.OnClickListener, View.OnFocusChangeListener,IGetAccessPermission, IUpload,  IPickerViewSelected, IChangeSex {

    /**
     * Request codes for startActivityForResult; onActivityResult switches on them, and only
     * IMAGE_SELECT is ever launched here, from the avatar tap.
     */
    public static final int IMAGE_CAPTURE = 1;
    public static final int IMAGE_SELECT = 2;
    @Override
    protected void onClickTitleBack() {

    }

    private Button complete_btn;
    private TextView hometown_tv;
    private ImageView head_img;
    private TextView age_tv;

    private EditText nickname_edt;
    private TextView sex_edt;

    /**
     * Region code from the hometown picker; it stays empty until onSelected runs and is sent as
     * the last argument of the profile request.
     */
    private String hometownId = "";

    private GlobalReceiver globalReceiver;

    private LoginPresenter loginPresenter;
    /**
     * Object name of the uploaded avatar; it is set in onGetAccessSucces and read later in
     * onUploadSucces to build the image URL, so it must be set before the upload finishes.
     */
    String imagename;
    /**
     * Compressed avatar from the gallery; null means no avatar was chosen, and the complete button
     * refuses to continue in that case.
     */
    Bitmap bitmap;
    /**
     * Kept as a field so updateInfoOfUser can store the values that were actually submitted once
     * the server accepts them.
     */
    InputUserRequestBean requestBean = null;

    public static final int RC_CHOOSE_PHOTO = 0x0002;


    @Override
    public void getAdministrativeRegionTree(AdministrativeRegionTreeBean administrativeRegionTreeBean) {

    }

    @Override
    public void sendPhoneVerificationCode(ResponseBean responseBean) {
    }

    @Override
    public void phoneCodeLogin(PhoneCodeLoginResponseBean phoneCodeLoginResponseBean) {

    }

    @Override
    public void quicklyPhoneLogin(PhoneCodeLoginResponseBean phoneCodeLoginResponseBean) {

    }

    @Override
    public void thirdPartyLogin(ThirdLoginResponseBean thirdLoginResponseBean) {

    }

    @Override
    public void sendLoginCode(ResponseBean responseBean) {

    }

    @Override
    public void getInfoOfUser(UserInfoBean userInfoBean) {

    }

    @Override
    public void updateInfoOfUser(ResponseBean responseBean) {
        // The loading dialog is hidden before the code is checked, so it closes on every reply
        // whatever its code.
        showLoadingDialog(false);
        Log.e(TAG, "updateInfoOfUser success");
        // Code 0 saves nickname, avatar URL and hometown, sets the first-login flag to 1 and
        // switches to MainActivity; code 1 shows the server message; any other code only resets
        // the flag to 0, with no message.
        if(responseBean.getCode() == 0){
            Utils.setUserName(requestBean.getNickname());
            Utils.setUserHeadr(requestBean.getHeader());
            Utils.setUserHomeTownLoc(requestBean.getHometown());
            ToastUtil.showToastShort("资料完善成功");
            Utils.setUserFirstLogin(1);
            finish();
            startActivity(new Intent(this, MainActivity.class));
        }else if(responseBean.getCode() == 1){
            ToastUtil.showToastShort(responseBean.getMessage());
            Utils.setUserFirstLogin(0);
        }else {
            Utils.setUserFirstLogin(0);
        }

    }

    @Override
    public void checkNickname(CheckNickNameBean nickNameBean) {
        Log.i("TAG","===checkNickname==");
        // Only warns when the check succeeded and the nickname is taken; it does not block the
        // complete button.
        if(nickNameBean.getCode() == 0){
            if(nickNameBean.getData().getExistsFlag() != 0){
                ToastUtil.showToastShort("昵称已存在");
            }
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void setmPresenter(LoginContract.Presenter presenter) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void boudPhoneNo(BoundPhoneResponseBean boundPhoneResponseBean) {

    }

    @Override
    public void loginByThird(UMengInfo info) {

    }

    @Override
    public void logout(ResponseBean responseBean) {

    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_personal_info;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        // Views are looked up and listeners set here, so every later click and focus handler
        // relies on this having run.
        ButterKnife.bind(this);
        TAG = getClass().getSimpleName();
        complete_btn = (Button) findViewById(R.id.complete_btn);
        nickname_edt = (EditText) findViewById(R.id.nickname_edt);
        sex_edt = (TextView) findViewById(R.id.sex_edt);
        hometown_tv = (TextView) findViewById(R.id.hometown_tv);
        head_img = (ImageView) findViewById(R.id.head_img);
        age_tv = (TextView) findViewById(R.id.age_tv);
        sex_edt.setOnClickListener(this);
        head_img.setOnClickListener(this);
        complete_btn.setOnClickListener(this);
        hometown_tv.setOnClickListener(this);
        age_tv.setOnClickListener(this);
        nickname_edt.setOnFocusChangeListener(this);
        // The activity is passed as both arguments; the presenter reports back through the
        // LoginContract.LoginView methods above.
        loginPresenter = new LoginPresenter(this,this);
        findViewById(R.id.login_cancel).setOnClickListener(this);

        // Must run here because onDestroy always unregisters globalReceiver, and unregistering a
        // receiver that was never registered throws.
        register();

        logDisplaySize();
        logDisplayMetrics();

    }
    /**
     * Logs screen size from the resources' DisplayMetrics; dp is pixels divided by density, e.g.
     * 1080 px at density 3.0 gives 360.0 dp, logged as a float.
     */
    private void logDisplayMetrics() {
        // DisplayMetrics， 可以获取屏幕的信息
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        float density = dm.density; //密度因子
        int densityDpi = dm.densityDpi; // 每英寸的像素点
        Log.e("h_bl111", "屏幕宽度（像素）：" + width);
        Log.e("h_bl111", "屏幕高度（像素）：" + height);
        Log.e("h_bl111", "屏幕密度（0.75 / 1.0 / 1.5）：" + density);
        Log.e("h_bl111", "屏幕密度dpi（120 / 160 / 240）：" + densityDpi);

        Log.e("h_bl111", "屏幕宽度（dp）：" + (width / density));
        Log.e("h_bl111", "屏幕高度（dp）：" + (height / density));
    }
    /**
     * Same figures taken from the default display through WindowManager; the dp values are cast to
     * int and so truncated, e.g. 1079 / 3.0 logs 359.
     */
    private void logDisplaySize() {
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        //得到宽和高
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        float density = outMetrics.density; //密度因子
        int densityDpi = outMetrics.densityDpi; // 每英寸的像素点
        Log.e("h_bl", "屏幕宽度（像素）：" + width);
        Log.e("h_bl", "屏幕高度（像素）：" + height);
        Log.e("h_bl", "屏幕密度（0.75 / 1.0 / 1.5）：" + density);
        Log.e("h_bl", "屏幕密度dpi（120 / 160 / 240）：" + densityDpi);

        Log.e("h_bl", "屏幕宽度（dp）：" + (int)(width / density));
        Log.e("h_bl", "屏幕高度（dp）：" + (int)(height / density));
    }

    private void register() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Anonymous subclass that keeps GlobalReceiver's own handling through super.onReceive;
        // both branches of the network check are empty, so nothing else happens on a change.
        globalReceiver = new GlobalReceiver(){
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = mConnectivityManager.getActiveNetworkInfo();
                // A null active network and one that is not available are treated the same, as no
                // network.
                if (netInfo != null && netInfo.isAvailable()) {
                    //有网络

                } else {
                    // 无网络
                }
            }
        };
        registerReceiver(globalReceiver, intentFilter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, leaving any earlier avatar in place.
        if (resultCode==RESULT_OK&&resultCode!=RESULT_CANCELED) {
            switch (requestCode) {
                case IMAGE_SELECT:
                    Log.e("TAG","IMAGE_SELECT");
                    ContentResolver resolver = getContentResolver();
                    //照片的原始资源地址
                    Uri originalUri = data.getData();
                    Bitmap photo = null;
                    try {
                        //使用ContentProvider通过URI获取原始图片
                        photo = MediaStore.Images.Media.getBitmap(resolver, originalUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // If the image cannot be read, bitmap and the image view are left
                        // unchanged and the switch ends.
                        break;
                    }

                    Log.e("TAG", "photo" + photo.getByteCount());
                    // The compressed result replaces bitmap and is what gets uploaded; the
                    // full-size photo is recycled only after the result has been set on the view.
                    bitmap = Utils.compressMatrix(photo);
                    head_img.setImageBitmap(bitmap);
                    Log.e("TAG", "smallBitmap" + bitmap.getByteCount());
                    photo.recycle();

                    break;
                case IMAGE_CAPTURE:
                    //获取 SDCard 指定目录下
                    String sdCardDir = Environment.getExternalStorageDirectory() + "/";
                    // The decoded file is recycled at once; this branch updates neither bitmap nor
                    // head_img, so it never sets the avatar.
                    Bitmap orginalbitmap = BitmapFactory.decodeFile(sdCardDir + "image.jpg");
                    orginalbitmap.recycle();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register() in createdViewByBase so the receiver does not outlive the
        // activity.
        unregisterReceiver(globalReceiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.complete_btn:
                //完成

                if(StringUtil.isEmpty(nickname_edt.getText().toString())){
                    ToastUtil.showToastShort("昵称没有填写！");
                    return;
                }
                // Counts Java chars, so a nine-character nickname is rejected while eight are
                // accepted.
                if(nickname_edt.getText().toString().length()>8){
                    ToastUtil.showToastShort("昵称过长！");
                    return;
                }
                if(StringUtil.isEmpty(sex_edt.getText().toString())){
                    ToastUtil.showToastShort("请选择性别！");
                    return;
                }
                if (StringUtil.isEmpty(hometown_tv.getText().toString())) {
                    ToastUtil.showToastShort("请选择家乡");
                    return;
                }
                // Checks run in a fixed order and stop at the first failure, so only one toast is
                // shown, and no network call starts until all pass.
                if (bitmap == null) {
                    ToastUtil.showToastShort("请设置头像");
                    return;
                }

                // The loading dialog is hidden in updateInfoOfUser or when a step of the upload
                // chain fails, so it stays shown for the whole upload chain.
                showLoadingDialog(true);
                AliOssUtils aliOssUtils = new AliOssUtils();
                // The activity is the listener; onGetAccessSucces or onGetAccessFailed continues
                // the chain.
                aliOssUtils.getAccessPermission(this);

                break;
            case R.id.login_cancel:
                this.finish();
                break;
            // Tapping age does nothing; age is not part of the submitted profile.
            case R.id.age_tv:
                //选择年龄
                break;
            case R.id.sex_edt:
                //选择性别
                ChangeSexDialog changeSexDialog = new ChangeSexDialog(this);
                changeSexDialog.show(getSupportFragmentManager(),"dialog");

                break;
            case R.id.head_img:
                // Opens the system picker on external images; the result arrives in
                // onActivityResult under IMAGE_SELECT.
                Intent intent1 = new Intent(Intent.ACTION_PICK, null);
                intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent1, IMAGE_SELECT);
                break;
            case R.id.hometown_tv:
                // Uses the region tree held in Config; the picked region comes back through
                // onSelected.
                PickerView pickerView = new PickerView(this, Config.administrativeRegionTreeBean,this);
                pickerView.showPickerView();

                break;
            default:
                break;
        }
    }
    @Override
    public void onGetAccessSucces(GetBucketACLResult result) {
        Log.e(TAG, "onGetAccessSucces");
        // The name combines a fixed prefix, the current millisecond time and a random part, so two
        // submissions are unlikely to clash.
        imagename = "lg-" + System.currentTimeMillis() + "-" + Utils.createImageNameRandom() + ".png";
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Quality 100 keeps JPEG compression at its highest quality; the bytes are built in memory
        // and handed to the upload along with imagename.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        byte[] data = bos.toByteArray();
        AliOssUtils.upload(imagename, data, this);
    }
    @Override
    public void onGetAccessFailed(ServiceException e) {
        Log.e(TAG, "onGetAccessFailed", e);
        // Hiding the dialog and showing the toast touch the UI, so they are posted to the main
        // thread; the user can tap complete again to retry.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoadingDialog(false);
                ToastUtil.showToastShort("网络异常，请重试");
            }
        });
    }

    @Override
    public void onUploadSucces() {
        Log.e(TAG, "onUploadSucces");
        // The request reads view text, so it is built on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The avatar URL is a fixed prefix plus imagename. Sex is mapped so that exactly
                // "男" gives 0 and any other text gives 1. The third and ninth arguments carry the
                // hometown text and its region code.
                requestBean = new InputUserRequestBean(
                        "",
                        "https://image-store.example/"+imagename,
                        hometown_tv.getText().toString(),
                        nickname_edt.getText().toString(),
                        "",
                        "男".equals(sex_edt.getText().toString())?0:1,
                        "",
                        hometownId
                );
                // The reply arrives in updateInfoOfUser, which uses requestBean for the local
                // save.
                loginPresenter.updateInfoOfUser(requestBean);
            }
        });
    }
    @Override
    public void onUploadfailed() {
        Log.e(TAG, "onUploadfailed");
        // Hides the dialog and lets the user retry; bitmap is kept, so a retry uploads the same
        // image under a new name.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoadingDialog(false);
                ToastUtil.showToastShort("头像上传失败，请重试");
            }
        });
    }

    @Override
    public void onSelected(CityCountryRequestBean cityCountryRequestBean) {
        Log.e("TAG",cityCountryRequestBean.toString());
        // The region code is stored apart from the display text, which joins province, prefecture
        // and county with dashes, e.g. "A-B-C".
        hometownId = cityCountryRequestBean.getAdCode();
        hometown_tv.setText(cityCountryRequestBean.getProvince()+"-"+cityCountryRequestBean.getPrefectureLevel()+"-"+cityCountryRequestBean.getCountyLevel());

    }

    /**
     * 失焦
     * @param v
     * @param hasFocus
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs only when the field loses focus, and sends the text as it is, even when empty.
        if(!hasFocus)
        loginPresenter.checkNickname(nickname_edt.getText().toString());

    }

    @Override
    public void onChangeSex(String sex) {
        // Stores the dialog's text as it is; onUploadSucces later compares this text with "男" to
        // choose the sex code.
        sex_edt.setText(sex);
    }
}
