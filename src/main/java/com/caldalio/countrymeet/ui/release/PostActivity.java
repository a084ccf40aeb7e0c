/*
 * Lets the user compose and publish a post made of text plus either one video or up to nine
 * images, optionally tagged with a located city and district and a region id. Setup reads the
 * launch bundle to choose video mode (type 0) or image mode (type 1) and the target module. A post
 * with no media goes straight to the presenter. A post with media first asks AliOssUtils for
 * access, uploads the media on a worker thread, and sends the request from onUploadSucces. Picked
 * images pass through Matisse, Luban compression and Utils.compressMatrix into lists_infos, which
 * the upload step re-encodes. The presenter's addAdvertisingsOfSameCityUser callback closes the
 * screen when the code is 0.
 */
package com.caldalio.countrymeet.ui.release;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.get_permission_activity.PermissionResultCallBack;
import cn.finalteam.galleryfinal.get_permission_activity.PermissionUtil;
import cn.finalteam.galleryfinal.utils.ClickTooQucik;

import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.GetBucketACLResult;
import com.allen.library.SuperButton;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.base.core.common.EventBusUtil;
import com.base.core.tools.EditTextUtils;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.alioss.AliOssUtils;
import com.caldalio.countrymeet.alioss.AliUploadListener;
import com.caldalio.countrymeet.alioss.IGetAccessPermission;
import com.caldalio.countrymeet.common.GlideApp;
import com.caldalio.countrymeet.common.KeyboardUtil;
import com.caldalio.countrymeet.common.ReleaseMomentEvent;
import com.caldalio.countrymeet.common.ServiceCompanyBean;
import com.caldalio.countrymeet.common.SimpleTextWatcher;
import com.caldalio.countrymeet.extension.ContextKt;
import com.caldalio.countrymeet.widget.BottomAlertDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.config.Config;
import com.cyrotor.kdd.model.AddAdvertisingOfSameCityUserRequestBean;
import com.cyrotor.kdd.model.ModifyPhoneNoBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.cyrotor.kdd.model.TagsForUserBean;
import com.cyrotor.kdd.model.UserInfoBean;
import com.cyrotor.kdd.presenter.UserInfoContract;
import com.cyrotor.kdd.presenter.UserInfoPresenter;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.cyrotor.kdd.utils.Utils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.dralenix.township.api.GetBaiduLocationInfo;
import com.dralenix.township.api.MyLocationListener;
import com.dralenix.township.api.UpImageDialogItemClickForImagesInterface;
import com.dralenix.township.http.bean.PostImgBean;
import com.dralenix.township.ui.adapter.PostImgsAdapter;
import com.dralenix.township.ui.widget.GridSpacingItemDecoration;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 同乡圈发布页面
 */
public class PostActivity extends BaseActivity implements UserInfoContract.View, PostImgsAdapter.CardViewOnClickListen,
        UpImageDialogItemClickForImagesInterface, GetBaiduLocationInfo,IGetAccessPermission,AliUploadListener {

    /**
     * Upper bound on attached images. getImgMax subtracts the images already in the adapter from
     * it.
     */
    public static final int IMG_MAX_SIZE = 9;

    @BindView(R.id.post_content_ed)
    EditText postContentEd;
    @BindView(R.id.post_image_list)
    RecyclerView postImageList;
    @BindView(R.id.post_video_lay)
    CardView postVideoLay;
    @BindView(R.id.post_video_img)
    ImageView postVideoImg;
    @BindView(R.id.confirm_publish)
    SuperButton confirm_publish;

    @BindView(R.id.number)
    TextView numberView;
    @BindView(R.id.et_simple_title)
    EditText et_simple_title;

    @BindView(R.id.line_progress)
    CircleProgressBar mFanProgressBar;
    @BindView(R.id.rl_progress)
    RelativeLayout mRlProgressBar;
    //获取定位按钮
    @BindView(R.id.ll_get_position)
    LinearLayout ll_get_position;
    //城市
    @BindView(R.id.tv_position)
    TextView tv_position;
    //定位修改背景
    @BindView(R.id.img_position)
    ImageView img_position;
    //删除定位按钮
    @BindView(R.id.img_delete_position)
    ImageView img_delete_position;
    //定位所在区域
    @BindView(R.id.rl_send_location)
    RelativeLayout fl_send_location;
    //选择家乡地址或者当前地址区域,此区域仅在全国模块中出现
    @BindView(R.id.fl_current_location)
    FrameLayout fl_current_location;
    //同城分组
    @BindView(R.id.txt_same_city_moudle)
    TextView txt_same_city_moudle;

    @BindView(R.id.back_icon)
    ImageView back_icon;

    //选择家乡地址
    @BindView(R.id.rb_choice_hometown)
    RadioButton mRbHometown;
    //选择当前坐标发布
    @BindView(R.id.rb_choice_location)
    RadioButton mRbLocation;

    @BindView(R.id.ll_header_content)
    LinearLayout ll_header_content;

    private PostImgsAdapter postImgsAdapter;
    private UserInfoPresenter userInfoPresenter;
    private String videoPath;
    /**
     * Stays -1 until the bundle is read. 0 selects the video layout and upload path, and 1 selects
     * the image grid. With any other value setup takes neither branch, so only the text-only
     * publish path remains.
     */
    private int mType = -1;
    /**
     * Filled from the bundle, or from Config.SAME_CITY_MOUDLE_ID when the bundle gives 0. It
     * drives wholeCountry() and decides whether empty text is accepted (module 11).
     */
    private int mMoudleId = 0;
    /**
     * Holds "city-district" text from the last location fix. It is sent only while isGetLoc is
     * true.
     */
    private String mCurrentAddress = "";
    private String mLabel = "";
    /**
     * Read from the "dynamicobject" bundle key and passed unchanged into every publish request.
     */
    private String mCircleId = "";

    @Override
    protected void onClickTitleBack() {
        // Confirmation is needed whenever something was entered: text, a video path, or more
        // adapter entries than the single placeholder cell. Only a fully empty editor leaves at
        // once.
        if (TextUtils.isEmpty(postContentEd.getText().toString()) && TextUtils.isEmpty(videoPath)) {
            if (postImgsAdapter!=null&&postImgsAdapter.getDatas().size() > 1) {
                BottomAlertDialog.Builder builder = new BottomAlertDialog.Builder(this);
                builder.setMessage("是否退出此次编辑?");
                builder.setNegativeButtonClickListener((dialog1, which) -> dialog1.dismiss());
                builder.setPositiveButtonClickListener((dialog12, which) -> {
                    dialog12.dismiss();
                    goBackBySlowly();
                });
                builder.create().show();
            } else {
                goBackBySlowly();
            }
        } else {
            BottomAlertDialog.Builder builder = new BottomAlertDialog.Builder(this);
            builder.setMessage("是否退出此次编辑?");
            builder.setNegativeButtonClickListener((dialog1, which) -> dialog1.dismiss());
            builder.setPositiveButtonClickListener((dialog1, which) -> {
                dialog1.dismiss();
                goBackBySlowly();
            });
            builder.create().show();
        }
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        // Must run before any @BindView field below is touched, or those fields are still null.
        ButterKnife.bind(this);
        if (getBundle() != null) {
            videoPath = getBundle().getString("videoPath", "");
            musicPath = getBundle().getString("musicPath", "");
            mType = getBundle().getInt("type", 0);
            // A value of 0 means the key is absent, so the module falls back to the configured
            // default.
            int sameCityId = getBundle().getInt("same_city_server_moduleid", 0);
            if (sameCityId != 0){
                mMoudleId = sameCityId;
            } else {
                mMoudleId = Config.SAME_CITY_MOUDLE_ID;
            }
            mCircleId = getBundle().getString("dynamicobject", "");
            // The header block is switched on only for module 13. Otherwise it keeps the
            // visibility set in the layout.
            if (mMoudleId==13){
                ll_header_content.setVisibility(View.VISIBLE);
            }
        }

        txt_same_city_moudle.setText("#" + Config.SAME_CITY_MOUDLE_NAME);
        // Image mode uses a 3-column grid seeded with one PostImgBean whose path is empty.
        // imgItemClick treats that entry as the add cell, so the adapter always holds one entry
        // more than there are images.
        if (mType == 1) {
            postImageList.setVisibility(View.VISIBLE);
            postVideoLay.setVisibility(View.GONE);
            GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
            postImageList.setLayoutManager(mLayoutManager);
            postImageList.addItemDecoration(new GridSpacingItemDecoration(3, 3, false));
            List<PostImgBean> imgs = new ArrayList<>();
            imgs.add(new PostImgBean(-1, ""));
            postImgsAdapter = new PostImgsAdapter(imgs, PostActivity.this);
            postImgsAdapter.setDeleteImageClickListener(new PostImgsAdapter.deleteImageClickListener() {
                @Override
                public void deleteImageClick(final int position) {
                    // Drops the bitmap at the same position from lists_infos, the list
                    // onGetAccessSucces reads when it uploads.
                    lists_infos.remove(position);
                }
            });
            postImageList.setAdapter(postImgsAdapter);

        }
        if (mType == 0) {
            GlideApp.with(this).load("file://" + videoPath).centerCrop().into(postVideoImg);
            postVideoLay.setVisibility(View.VISIBLE);
            postImageList.setVisibility(View.GONE);
        }
        userInfoPresenter = new UserInfoPresenter(this);

        // This tests the configured module rather than mMoudleId. The counter in initView tests
        // the same value, so the 2000-character limit and the "/2000" suffix always appear
        // together.
        if (Config.SAME_CITY_MOUDLE_ID == 13){
            postContentEd.setFilters(new InputFilter[]{EditTextUtils.getLengthLimit(2000)});
            numberView.setText("0/2000");
        }

        // Whole-country modules hide the location-tag row and show the hometown/current radio
        // pair. Every other module gets the reverse.
        fl_send_location.setVisibility(wholeCountry()?View.GONE:View.VISIBLE);//如果是全国模块,就直接不显示当前位置
        fl_current_location.setVisibility(wholeCountry()?View.VISIBLE:View.GONE);//全国模块显示选择家乡坐标和当前位置的按钮

        // The radio labels are built from the stored hometown and current locations, prefecture
        // then county. They are set only when wholeCountry() is false.
        if (!wholeCountry()){
            mRbHometown.setText("家乡: " + Utils.getUserHomeTownLoc().getPrefectureLevel() + Utils.getUserHomeTownLoc().getCountyLevel());
            mRbLocation.setText("当前: " + Utils.getUserCurrentLoc().getPrefectureLevel() + Utils.getUserCurrentLoc().getCountyLevel());
        }

        initView();
        // A max of 100 matches the whole-number percent that onProgress computes.
        mFanProgressBar.setMax(100);
    }

    /**
     * 是否是全国模块
     * @return
     */
    private boolean wholeCountry(){
        // True for module ids 21, 11 and 24. The non-short-circuit | evaluates every comparison,
        // which has no effect here because none has side effects.
        return (mMoudleId == 21 | mMoudleId == 11 | mMoudleId == 11 | mMoudleId == 24) ;
    }

    @Override
    public int getImgMax() {
        // Remaining picker slots are the limit minus the real images, which is the item count less
        // the placeholder. Example: the placeholder plus 4 images gives 5 items, so 9 - (5 - 1) =
        // 5 more may be chosen.
        return IMG_MAX_SIZE - (postImgsAdapter.getItemCount() - 1);
    }


    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_post;
    }

    /******************************************************************************************/
    private void getLoaction() {

        // Asks for fine location and storage together under request code 10000. The Baidu client
        // is started only on grant. A denial shows a toast, and the rationale case also disables
        // the location button.
        PermissionUtil.getInstance().request(this, new String[]{
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.WRITE_EXTERNAL_STORAGE"}, 10000, new PermissionResultCallBack() {
            @Override
            public void onPermissionGranted() {

                showMapWithLocationClient();

            }

            @Override
            public void onPermissionDenied(String... permissions) {

                ToastUtil.showToastShort("为了更好的为您服务，请开启app定位权限");

            }

            @Override
            public void onRationalShow(String... permissions) {


                ll_get_position.setEnabled(false);

                ToastUtil.showToastShort("为了更好的为您服务，请允许app所需的权限");

            }
        });
    }

    /************************************************************************************************/
    /**
     * 启动百度定位
     */
    private void showMapWithLocationClient() {
        showLoadingDialog(true, "正在确定你的位置……");
        // A fresh LocationClient is built on each request. MyLocationListener calls back into
        // getLoaction(BDLocation) through the GetBaiduLocationInfo interface, and that callback
        // dismisses the loading dialog shown here.
        mMLocClient = new LocationClient(this);
        MyLocationListener myLocationListener = new MyLocationListener(this);
        mMLocClient.registerLocationListener(myLocationListener);
        LocationClientOption option = new LocationClientOption();



        option.setOpenGps(true);//是否打开Gps，使用GPS从卫星获取的位置最精确
        option.setIsNeedAddress(true);//是否获取地址
        option.setCoorType("gcj02");//坐标系类型
        // A 1000 ms scan span would keep delivering fixes, but the callback stops the client on
        // the first one, so each request uses one fix.
        option.setScanSpan(1000);
        option.setAddrType("all");//返回结果包含地址信息

        mMLocClient.setLocOption(option);
        mMLocClient.start();

    }

    private LocationClient mMLocClient;
    private String longitude, latitude;
    /**
     * Static, so the last fix is shared across every instance of this activity.
     */
    static BDLocation lastLocation;

    @Override
    public void getLoaction(BDLocation location) {
        // Stopping first keeps later periodic fixes from overwriting the result. Setting isGetLoc
        // makes every publish path include mCurrentAddress.
        mMLocClient.stop();
        showLoadingDialog(false);
        isGetLoc = true;
        lastLocation = location;
        LatLng sourceLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        CoordinateConverter converter = new CoordinateConverter();
        converter.coord(sourceLatLng);
        converter.from(CoordinateConverter.CoordType.COMMON);
        // The converted coordinate is only logged. The latitude and longitude fields below take
        // the raw fix values.
        LatLng desLatLng = converter.convert();
        Log.e("convertLatLng", desLatLng + "");
        try {

            // Built as city-district. For example, a fix with city A and district B gives "A-B",
            // which is both stored and displayed.
            mCurrentAddress = lastLocation.getCity() + "-" + lastLocation.getDistrict();
            tv_position.setText(lastLocation.getCity() + "-" + lastLocation.getDistrict());
            tv_position.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.black_33));

            latitude = String.valueOf(lastLocation.getLatitude());
            longitude = String.valueOf(lastLocation.getLongitude());

        } catch (Exception e) {

        }
    }

    @Override
    public void getLoactionError(String message) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    /*********************************************************************************************/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (postImgsAdapter != null) {
            postImgsAdapter.destory();
            postImgsAdapter = null;
        }
    }

    @OnClick({R.id.ll_get_position, R.id.back_icon, R.id.img_delete_position, R.id.post_video_lay})
    public void onViewClicked(View view) {
        // Taps that arrive too soon after the previous one are ignored.
        if (ClickTooQucik.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_icon:
                onClickTitleBack();
                break;
            case R.id.img_delete_position:
                // Clearing the location sets isGetLoc to false. Requests then send an empty
                // address and, for media posts, the flag value 1. mCurrentAddress keeps its old
                // text but goes unused.
                isGetLoc = false;
                img_delete_position.setFocusableInTouchMode(true);
                ll_get_position.setFocusableInTouchMode(false);
                img_delete_position.setVisibility(View.GONE);
                tv_position.setText("点击公开位置");
                tv_position.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.gray_99));
                img_position.setImageResource(R.mipmap.ic_position);
                break;
            case R.id.ll_get_position:
                ll_get_position.setFocusableInTouchMode(true);
                img_delete_position.setFocusableInTouchMode(false);
                img_position.setImageResource(R.drawable.ic_location_black);
                // The delete icon appears at once, before any fix arrives. The text changes only
                // when getLoaction(BDLocation) runs.
                getLoaction();
                img_delete_position.setVisibility(View.VISIBLE);
                break;
            case R.id.post_video_lay:
                Bundle bundle = new Bundle();
                // The player receives the local video path under Constans.KEY_DATA.
                bundle.putString(Constans.KEY_DATA, videoPath);
                redirectActivityForAnima(HttpVideoPalyActivity.class, bundle, R.anim.video_play_activity_enter);
                break;
        }
    }

    @Override
    public void initView() {
        // throttleFirst drops every tap within five seconds of an accepted one, so one burst of
        // taps starts only one publish.
        RxView.clicks(confirm_publish).throttleFirst(5, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                KeyboardUtil.hideKeyboard(PostActivity.this);
                // Text is required except in module 11. Media counts as present when the adapter
                // holds more than its placeholder or a video path is set. Media posts continue in
                // onGetAccessSucces, while text-only posts are sent at once with an empty media
                // field.
                if (mMoudleId == 11 || !TextUtils.isEmpty(postContentEd.getText().toString())) {
                    if ((postImgsAdapter != null && postImgsAdapter.getDatas().size() > 1) || !TextUtils.isEmpty(videoPath)) {
                        if (mType == 0) {
                            // Video mode shows the circular bar that onProgress fills. Image mode
                            // shows only a loading dialog.
                            mRlProgressBar.setVisibility(View.VISIBLE);
                        } else if (mType == 1) {
                            showLoadingDialog(true, "正在发布,请稍等!");
                        }
                        AliOssUtils aliOssUtils = new AliOssUtils();
                        aliOssUtils.getAccessPermission(PostActivity.this);
                    } else {
                        AddAdvertisingOfSameCityUserRequestBean bean = new AddAdvertisingOfSameCityUserRequestBean(mMoudleId, postContentEd.getText().toString(), Utils.PUBLISH_TEXT, "", 0, "","", isGetLoc ? mCurrentAddress : "",mCircleId,et_simple_title.getText().toString(),getRegionId());
                        userInfoPresenter.addAdvertisingsOfSameCityUser(bean);
                    }
                } else {
                    ToastUtil.showToastShort("内容为空,清输入!");
                }
            }
        });

        postContentEd.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the length against the limit. For example, 15 characters display as
                // "15/200", or "15/2000" under the long-text module.
                numberView.setText(s.length() + ( Config.SAME_CITY_MOUDLE_ID == 13?"/2000":"/200"));
            }
        });
    }

    @Override
    public void leaveMessage(ResponseBean responseBean) {

    }

    @Override
    public void setmPresenter(UserInfoContract.Presenter presenter) {

    }

    @Override
    public void getUserInfoByUserId(UserInfoBean data) {

    }

    @Override
    public void getInfoOfUser(UserInfoBean info) {

    }

    @Override
    public void getTagsOfUser(TagsForUserBean bean) {

    }

    @Override
    public void updateTagsoOfUser(ResponseBean responseBean) {

    }

    @Override
    public void getTagsForUser(TagsForUserBean bean) {

    }

    @Override
    public void getCollections(RecommendVideoBean data) {

    }

    @Override
    public void getGiveLikes(RecommendVideoBean data) {

    }

    @Override
    public void getBrowsingHistorys(RecommendVideoBean data) {

    }

    @Override
    public void attention(ResponseBean responseBean) {

    }

    @Override
    public void addAdvertisingsOfSameCityUser(ResponseBean bean) {
        // This callback ends both the text-only and media paths, so it hides both indicators. Code
        // 0 broadcasts ReleaseMomentEvent and closes the screen. Code -2 ends silently, and any
        // other code shows the server message while the screen stays open.
        mRlProgressBar.setVisibility(View.GONE);
        showLoadingDialog(false);
        if (bean.getCode()==0){
            EventBusUtil.sendEvent(new ReleaseMomentEvent(true));
            ToastUtil.showToastShort("发布成功");
            finish();
        } else if (bean.getCode()!=-2){
            ToastUtil.showToastShort(bean.getMessage());
        }
    }

    @Override
    public void addDynamicOfUser(ResponseBean bean) {
    }

    @Override
    public void modifyPhoneNo(ModifyPhoneNoBean bean) {

    }

    @Override
    public void isHaveAgent(int id) {

    }

    @Override
    public void setServiceData(ServiceCompanyBean bean) {

    }

    @Override
    public void onClick(View v) {


    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void imgItemClick(PostImgBean imgBean) {
        // An empty path marks the add cell. Fewer than 10 items means fewer than nine real images,
        // so nine images plus the placeholder block the picker. A filled cell opens the viewer
        // with just that one image.
        if (TextUtils.isEmpty(imgBean.getPath())) {
            if (postImgsAdapter.getItemCount() < 10) {
                GalleryFinal.setGetVideos(false);
                Matisse.from(this)
                        .choose(MimeType.ofImage())   // 只选择图片
                        .countable(true)
                        .maxSelectable(getImgMax())  // 剩余可选数量
                        .capture(true)
                        .showSingleMediaType(true)
                        .captureStrategy(new CaptureStrategy(true, "com.caldalio.countrymeet.fileprovider"))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)    // Scale of the captured image relative to the library grid
                        .imageEngine(new NewGlideEngine())
                        .forResult(REQUEST_CODE_CHOOSE);
            }
        } else {
            ArrayList<String> photos = new ArrayList<>();
            photos.add(imgBean.getPath());
            ContextKt.photoGalleryLook(PostActivity.this, 0, photos);
        }
    }

    public String CompressorImg(String path, UserInfoContract.CompressorImgListen compressorImgListen) {
        Luban.with(MyApplication.getContext())
                .load(new File(path))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件

                        compressorImgListen.compressorImgListen(file.getAbsolutePath());

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        ToastUtil.showToastShort("压缩图片失败，请换一张吧");
                        compressorImgListen.compressorImgListen(null);
                    }
                }).launch();
        // Luban compresses asynchronously, so this returns the input path right away. The
        // compressed path arrives only later, through compressorImgListen. A failed compression
        // shows a toast and calls the listener with null.
        return path;
    }

    /**
     * Pairs Matisse's forResult call with the check in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only confirmed results from the image picker are handled. A cancelled pick leaves the
        // list unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            getImgPathFromDialog(mSelected);
        }
    }


    /**
     * Counts finished compressions in the current batch, failures included.
     */
    int imPage = 0;
    /**
     * Shrunk bitmaps in the order their compressions finish. onGetAccessSucces reads this list
     * when it uploads.
     */
    List<Bitmap> lists_infos = new ArrayList<Bitmap>();

    @Override
    public void getImgPathFromDialog(List<String> lists) {
        // The dialog closes once the callback count reaches the batch size, and the counter then
        // resets for the next batch. Example: of 3 picks with one failing, the adapter gains 2
        // entries, the counter still reaches 3, and the dialog hides.
        showLoadingDialog(true);
        final int pageSize = lists.size();
        for (String path : lists) {
            CompressorImg(path, new UserInfoContract.CompressorImgListen() {
                @Override
                public void compressorImgListen(String mPath) {
                    if (mPath != null) {
                        postImgsAdapter.add(new PostImgBean(-1, mPath));
                    }
                    imPage++;
                    if (imPage == pageSize) {
                        imPage = 0;
                        showLoadingDialog(false);
                    }
                    if (mPath == null) {
                        return;
                    }
                    // Each successful file is decoded and passed through Utils.compressMatrix. The
                    // full-size bitmap is recycled after that call, and only the returned bitmap
                    // is kept for upload.
                    Bitmap bitmap = BitmapFactory.decodeFile(mPath);
                    Bitmap bitmap1 = Utils.compressMatrix(bitmap);
                    bitmap.recycle();
                    lists_infos.add(bitmap1);
                }
            });

        }
    }

    /**
     * True only after a location fix arrives, and reset by the delete icon. It chooses the address
     * sent and the 0/1 location flag in media requests.
     */
    boolean isGetLoc = false;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);

            // A message with arg1 equal to 5 uploads the video again from videoPathNew and the
            // bytes held in datas.
            switch (msg.arg1) {
                case 5:
                    AliOssUtils.upload(videoPathNew,datas,PostActivity.this);
                    break;
                default:
                    break;

            }
        }
    };
    /**
     * The whole video file read into memory on the upload thread. It is kept in a field so the
     * handler can upload it again.
     */
    byte[] datas = null;
    /**
     * Taken from the bundle and sent only with video posts.
     */
    private String musicPath;
    @Override
    public void onGetAccessSucces(GetBucketACLResult getBucketACLResult) {
        // Reading files and encoding bitmaps run off the main thread. For video, the object key is
        // the file name after the last '/', so "/sdcard/a/clip.mp4" becomes "clip.mp4".
        new Thread(() -> {
            if (mType == 0) {
                datas = Utils.readFileToByteArray(videoPath);
                Log.e("TAG","===onGetAccessSucces2===="+datas.length);
                videoPathNew = videoPath.substring(videoPath.lastIndexOf("/")+1);
                AliOssUtils.upload(videoPathNew,datas,PostActivity.this);
            } else if (mType == 1) {
                // Cleared first so each attempt lists only its own names.
                list_imagenames.clear();
                for (int i = 0; i < lists_infos.size(); i++) {
                    // Each bitmap is re-encoded as JPEG at quality 100 under a name made from
                    // "lg-", the current millis and a random part. Its full URL is recorded in
                    // list_imagenames in the same order, and the total count goes along with each
                    // upload.
                    String f_name = "lg-"+System.currentTimeMillis()+"-"+Utils.createImageNameRandom()+".png";
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    lists_infos.get(i).compress(Bitmap.CompressFormat.JPEG,100, baos);
                    byte[] data = baos.toByteArray();
                    list_imagenames.add("https://media-bucket.oss.example/"+f_name);
                    AliOssUtils.uploads(f_name,data,PostActivity.this,lists_infos.size());
                }
            }
        }).start();
    }

    @Override
    public void onGetAccessFailed(ServiceException serviceException) {
        // Upload callbacks may arrive off the main thread, so views are touched through
        // runOnUiThread. Hiding both indicators lets the user tap publish again.
        runOnUiThread(() -> {
            mRlProgressBar.setVisibility(View.GONE);
            showLoadingDialog(false);
            ToastUtil.showToastShort("发布失败,请重试");
        });
    }

    /**
     * The object key of the uploaded video, joined onto the bucket URL prefix in onUploadSucces.
     */
    String videoPathNew = null;

    List<String> list_imagenames = new ArrayList();

    String getImagesPaths(){
        // Joins names with a trailing comma, so ["u1","u2"] gives "u1,u2,". onUploadSucces strips
        // the last character.
        String images = "";
        for (int i=0;i<list_imagenames.size();i++){
            images += list_imagenames.get(i)+",";
        }
        return images;
    }

    @Override
    public void onUploadSucces() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The text is checked again because the upload finished asynchronously. Module 11
                // is still exempt.
                String details = postContentEd.getText().toString();
                if (mMoudleId != 11 && StringUtil.isEmpty(details)){
                    ToastUtil.showToastShort("标题不能为空");
                    return;
                }
                AddAdvertisingOfSameCityUserRequestBean advertisingOfSameCityUserRequestBean = null;
                // The media type constant and media field match the mode: the video URL plus
                // musicPath, or the comma-joined image URLs. The flag is 1 without a location and
                // 0 with one. Any other mode leaves the bean null, and nothing is sent.
                if (mType == 0) {
                    advertisingOfSameCityUserRequestBean = new AddAdvertisingOfSameCityUserRequestBean(mMoudleId, details, Utils.PUBLISH_VIDEO, "https://media-bucket.oss.example/"+videoPathNew, isGetLoc == false?1:0, "",musicPath, isGetLoc ? mCurrentAddress : "",mCircleId, et_simple_title.getText().toString(),getRegionId());
                } else if (mType == 1) {
                    advertisingOfSameCityUserRequestBean = new AddAdvertisingOfSameCityUserRequestBean(mMoudleId, details, Utils.PUBLISH_IMAGE, getImagesPaths().substring(0,getImagesPaths().length()-1), isGetLoc == false?1:0, "","", isGetLoc ? mCurrentAddress : "",mCircleId, et_simple_title.getText().toString(),getRegionId());
                }
                if (advertisingOfSameCityUserRequestBean != null) {
                    userInfoPresenter.addAdvertisingsOfSameCityUser(advertisingOfSameCityUserRequestBean);
                }
            }
        });
    }

    /**
     * 根据所选的家乡或当前位置返回发布区域ID
     * @return
     */
    private String getRegionId(){
        // The selected region is the default. In the whole-country modules, the checked radio
        // button overrides it. If neither button is checked, the default stays.
        String regionId = Utils.getSelectRegionId();
        // Only whole-country modules read the radio pair.
        if (wholeCountry()){
            if (mRbHometown.isChecked()){
                regionId = Utils.getHometownRegionId();
            }
            if (mRbLocation.isChecked()){
                regionId = Utils.getSelectRegionId();
            }
        }
        return regionId;
    }

    @Override
    public void onUploadfailed() {
        // Hides both indicators without a toast, so the user can tap publish again.
        runOnUiThread(() -> {
            mRlProgressBar.setVisibility(View.GONE);
            showLoadingDialog(false);
        });
    }

    @Override
    public void onProgress(long currentSize, long totalSize) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mType == 0) {
                    // Rounds the ratio to two decimals, then scales it to a whole percent.
                    // Example: 3,300,000 of 10,000,000 gives 0.33, then 33.0, then 33. The bar
                    // therefore moves in one-percent steps, and image mode ignores progress.
                    BigDecimal division = new BigDecimal((float) currentSize / totalSize);
                    float percent = division.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    BigDecimal result = new BigDecimal(percent * (float) 100);
                    int result2 = result.setScale(1, BigDecimal.ROUND_HALF_UP).intValue();
                    Log.d("Post", Thread.currentThread().getName() + "---thread--->" + result2);
                    mFanProgressBar.setProgress(result2);
                }
            }
        });
    }
}
