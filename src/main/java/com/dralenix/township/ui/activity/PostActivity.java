/*
 * Builds and publishes a post made of text plus either up to nine compressed images or one video,
 * with an optional device location. When launched with the TAG extra "contribute", it publishes to
 * a service number instead and hides the location row. All media go through the two
 * getImgPathFromDialog overloads, whether they come from launch extras, the camera, the album, the
 * recording screen or the picker dialog. Images are added to the grid adapter; a video fills the
 * cover layout and hides the grid. Publishing runs as a chain of presenter callbacks: an optional
 * video and music merge, then getPostId, then a media upload, then upImgToServerSuccess posts the
 * text, and post() resets the screen and opens the main screen. Location fixes reach getLoaction
 * and fill latitude, longitude and adress, which the post calls read later.
 */
package com.dralenix.township.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.finalteam.galleryfinal.get_permission_activity.PermissionResultCallBack;
import cn.finalteam.galleryfinal.get_permission_activity.PermissionUtil;
import cn.finalteam.galleryfinal.utils.ClickTooQucik;

import com.SuperKotlin.pictureviewer.PictureConfig;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.speech.utils.LogUtil;
import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.R;
import com.dralenix.township.api.GetBaiduLocationInfo;
import com.dralenix.township.api.MyLocationListener;
import com.dralenix.township.api.NoEmojiEditTextListen;
import com.dralenix.township.api.RecordDialogClickListen;
import com.dralenix.township.api.SmallVideoClickListen;
import com.dralenix.township.api.UpImageDialogItemClickForImagesInterface;
import com.dralenix.township.api.UpImageDialogItemClickInterface;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.bean.PostImgBean;
import com.dralenix.township.http.response.UpImageVideoToServerResponse;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.presenter.PostContract;
import com.dralenix.township.presenter.PostPresenter;
import com.cyrotor.kdd.presenter.UserInfoContract;
import com.dralenix.township.ui.adapter.PostImgsAdapter;
import com.dralenix.township.ui.dialog.MessageButtonDialog;
import com.dralenix.township.ui.dialog.RecordDialog;
import com.dralenix.township.ui.dialog.UpImageDialog;
import com.dralenix.township.ui.widget.GridSpacingItemDecoration;
import com.dralenix.township.utils.Base64Util;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.FileSizeUtil;
import com.dralenix.township.utils.FileUtil;
import com.dralenix.township.utils.GsonUtil;
import com.dralenix.township.utils.PermissionPageUtils;
import com.dralenix.township.utils.SharedPreferencesUtil;
import com.dralenix.township.utils.ToastUtil;
import com.dralenix.township.utils.TxtSpannableUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View side of PostContract and listener for the adapter, the picker dialogs, the record dialog,
 * the text counter and location results. Those collaborators call back into the methods below.
 */
public class PostActivity
        extends BaseActivity implements PostContract.View, PostImgsAdapter.CardViewOnClickListen, UpImageDialogItemClickForImagesInterface, UpImageDialogItemClickInterface, RecordDialogClickListen, SmallVideoClickListen, NoEmojiEditTextListen, GetBaiduLocationInfo {

    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.post_image_list)
    RecyclerView postImageList;
    @BindView(R.id.number)
    TextView numberView;
    private PostImgsAdapter postImgsAdapter;
    private PostPresenter presenter;
    private RecordDialog recordDialog;
    private UpImageDialog imageDialog;
    @BindView(R.id.post_content_ed)
    EditText postContentEd;
    @BindView(R.id.post_content_length_tv)
    TextView postContentLengthTv;
    @BindView(R.id.post_camera)
    ImageView postCamera;
    @BindView(R.id.post_album)
    ImageView postCameraAlbum;
    @BindView(R.id.post_record)
    ImageView postRecord;
    /**
     * Request code for the recording screen started by smallVideoClick; onActivityResult checks
     * for it before reading the recorded file path.
     */
    public static final int smallVideoRequestCode = 166;
    /**
     * Limit on real images. The adapter's placeholder tile is not counted, so getImgMax subtracts
     * one from the item count.
     */
    public static final int IMG_MAX_SIZE = 9;
    @BindView(R.id.post_video_img)
    ImageView postVideoImg;
    @BindView(R.id.post_video_delete)
    ImageView postVideoDelete;
    @BindView(R.id.post_video_lay)
    RelativeLayout postVideoLay;
    /**
     * A non-empty videoPath puts the screen in video mode for publishing. Deleting the video sets
     * it to "", and combineVideoAndMusicCallBack replaces it with the merged file.
     */
    private String videoPath, musicPath;
    /**
     * Set when an upload starts, from whether a video or images went up; post() reads it to choose
     * which new-content counter to raise.
     */
    private boolean isVideo = false;
    @BindView(R.id.post_bottom_two_btn_lay)
    LinearLayout postBottomTwoBtnLay;
    /**
     * Issued by the presenter in getPostId and reused for the upload and the final post, so each
     * request refers to the same post.
     */
    private long postId;
    /**
     * Only the exact value "contribute" selects the contribution path. beforePostContent is not
     * read anywhere on this screen.
     */
    private String contribute, beforePostContent;
    private long serviceNumberId;
    /**
     * Denominator of the character counter set in initView and noEmojiTextLength.
     */
    private static final int inputMaxLenght = 200;
    /**
     * Counts finished entries of the current list batch across asynchronous compression callbacks.
     * It returns to 0 once it reaches the batch size.
     */
    int imPage = 0;
    private String imagPath;
    private List<String> path;
    private String postAlbum;
    private int upImageSuccessSize = 0;
    @BindView(R.id.img_position)
    ImageView img_position;
    @BindView(R.id.img_delete_position)
    ImageView img_delete_position;
    @BindView(R.id.ll_get_position)
    LinearLayout ll_get_position;
    @BindView(R.id.tv_position)
    TextView tv_position;
    /**
     * adress is the dotted address sent with a post, and position is the text shown in the
     * location row. Both are null until a fix arrives and again after the location is removed.
     */
    private String adress, position;
    private String addrStr, latitude, longitude, baseId;
    private int tag;
    private int type;
    /**
     * Both default to -1 when the launch extras lack them. Only a positive oringinalPost selects
     * the upload overloads that carry an original post id.
     */
    private long oringinalPost, duration;

    @Override
    protected void onClickTitleBack() {
        // Leaves without asking only when the text is empty, there is no video, and the adapter is
        // null or holds just the add tile. For example, one picked image gives two items, which
        // brings up the confirm dialog.
        if ((TextUtils.isEmpty(postContentEd.getText().toString()) && TextUtils.isEmpty(videoPath)) && (postImgsAdapter == null || postImgsAdapter.getDatas().size() <= 1)) {
            goBackBySlowly();
        } else {
            // btnNo does nothing, so the dialog closes and the draft stays on screen.
            MessageButtonDialog dialog = new MessageButtonDialog(this, "温馨提示", "是否退出此次编辑", false, new MessageButtonDialog.MyDialogOnClick() {
                @Override
                public void btnOk(Dialog dialog) {
                    goBackBySlowly();
                }

                @Override
                public void btnNo(Dialog dialog) {

                }
            });
            dialog.show();
        }
    }

    @OnTextChanged(R.id.post_content_ed)
    public void onTextChanged(CharSequence text) {
        // The counter updates only for lengths up to 60. Longer text leaves it showing the last
        // value it set, such as "60/60".
        int textLength = text.length();
        if (textLength <= 60)
            numberView.setText(textLength + "/60");
    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        // the newer PostActivity's activity_post holds the video cover in a CardView; this screen binds a RelativeLayout
        return R.layout.activity_post_township;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        // Must run before any bound view is touched below.
        ButterKnife.bind(this);
        // With no user in memory, the user is restored from preferences. Either way, remarksId is
        // set to the Base64 form of the user id, and the uploads in getPostId run only when
        // remarksId is non-null.
        if (Constans.userInfo == null) {
            updateUserInfo();
        } else {
            baseId = Base64Util.encodeToString(String.valueOf(Constans.userInfo.getId()));
            Constans.userInfo.setRemarksId(baseId);
        }
        EventBus.getDefault().register(this);
        // The presenter field is assigned only in setmPresenter, so the start call on the next
        // line relies on that callback having run during this construction.
        new PostPresenter(this);
        presenter.start();
        contribute = getBundle().getString("TAG");
        serviceNumberId = getBundle().getLong("serviceNumberId");
        videoPath = getBundle().getString("videoPath");
        musicPath = getBundle().getString("musicPath");
        // -1 marks "not a repost". getPostId compares against 0 to choose the upload call.
        oringinalPost = getBundle().getLong("originalPostId", -1);
        duration = getBundle().getLong("duration", -1);
        Log.e("TAG","In postActivity ,oringinalPost==============" + oringinalPost);
        imagPath = getBundle().getString("imagPath");
        path = getBundle().getStringArrayList("path");
        postAlbum = getBundle().getString("postAlbum");
        List<String> images = (List<String>) getBundle().getSerializable("Images");
        // The media extras are fed in this order: album list, single image, video, album request,
        // then the serializable Images list. Each one gets the same size and format checks as
        // media picked on screen.
        if (path != null) {
            getImgPathFromDialog(path);
        }
        if (imagPath != null) {
            getImgPathFromDialog(imagPath);
        }
        // The video extra was already stored in the field above; passing it through again applies
        // the size limits and shows its cover.
        if (videoPath != null) {
            getImgPathFromDialog(videoPath);
        }
        if (postAlbum != null) {
            postAlbum();
        }
        if (images != null && images.size() > 0) {
            getImgPathFromDialog(images);
        }
        // Contributions never send coordinates, so the whole location row is hidden for them.
        if (contribute != null && contribute.equals("contribute")) {
            ll_get_position.setVisibility(View.GONE);
            tv_position.setVisibility(View.GONE);
            img_position.setVisibility(View.GONE);
            img_delete_position.setVisibility(View.GONE);
        }
    }

    /**
     * 更新用户数据
     */
    private void updateUserInfo() {
        // Stored user data is JSON. A parse failure logs the error and clears the stored copy, so
        // the next start does not fail on it again.
        String data = SharedPreferencesUtil.getInstance().getString("userInfo", "");
        try {
            if (!TextUtils.isEmpty(data)) {
                Constans.userInfo = (UserInfo) GsonUtil.toClass(data, UserInfo.class);
                // The token is copied into the shared constant used by other requests.
                Constans.appToken = Constans.userInfo.getToken();
                baseId = Base64Util.encodeToString(String.valueOf(Constans.userInfo.getId()));
                Constans.userInfo.setRemarksId(baseId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("解析用户数据异常", e.getMessage());
            SharedPreferencesUtil.getInstance().putString("userInfo", "");   // 清除保存的用户数据
        }
    }

    /**
     * 动态权限申请（定位权限）
     */
    private void getLoaction() {
        // Requests fine location and storage together. A denial sends the user to the settings
        // page and keeps the editor open.
        PermissionUtil.getInstance().request(this, new String[]{
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.WRITE_EXTERNAL_STORAGE",
        }, 10000, new PermissionResultCallBack() {
            // Location starts only after both permissions are granted.
            @Override
            public void onPermissionGranted() {
                //定位相关操作
                showMapWithLocationClient();
            }

            // Sets tag to 1 before leaving. The activity stays open, with its draft, behind the
            // settings page.
            @Override
            public void onPermissionDenied(String... permission) {
                ToastUtil.showToastShort("为了更好的为您服务，请开启app定位权限");
                tag = 1;
                ToastUtil.showToastShort("发语音需要录音权限哦");
                new PermissionPageUtils(PostActivity.this).goIntentSetting();
            }

            @Override
            public void onRationalShow(String... permissions) {
                // Disables the location row after the rationale toast.
                ll_get_position.setEnabled(false);
                ToastUtil.showToastShort("为了更好的为您服务，请允许app所需的权限");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is released, the location client is stopped so no fix reaches a destroyed
        // screen, and the EventBus registration from createdViewByBase is undone.
        if (postImgsAdapter != null) {
            postImgsAdapter.destory();
            postImgsAdapter = null;
        }
        if (locationClient != null) locationClient.stop();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.toolbar_left_tv, R.id.post_video_delete, R.id.post_video_lay, R.id.post_record, R.id.post_camera, R.id.post_album, R.id.ll_more, R.id.ll_get_position, R.id.img_delete_position})
    public void onViewClicked(View view) {
        Log.e("TAG", "-----onViewClicked------");
        // Taps that come too soon after the previous one are ignored for every button in this
        // handler.
        if (ClickTooQucik.isFastClick()) {
            return;
        }
        Bundle bundle;
        switch (view.getId()) {
            // Resets the location display and stops the location updates. The stored latitude,
            // longitude and address are cleared, so a later post does not include them.
            case R.id.img_delete_position:
                img_delete_position.setFocusableInTouchMode(true);
                ll_get_position.setFocusableInTouchMode(false);
                img_delete_position.setVisibility(View.GONE);
                tv_position.setText("是否公开位置？");
                tv_position.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.gray_99));
                img_position.setImageResource(R.mipmap.ic_position);
                if (locationClient != null) locationClient.stop();
                latitude = longitude = adress = position = null;
                lastLocation = null;
                break;
            // Reuses an address that has already been resolved. Only a tap with no resolved
            // address triggers the permission request and location lookup.
            case R.id.ll_get_position:
                ll_get_position.setFocusableInTouchMode(true);
                img_delete_position.setFocusableInTouchMode(false);
                if (position != null) {
                    tv_position.setText(position);
                    tv_position.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.gray_99));
                    img_position.setImageResource(R.mipmap.ic_position);
                    img_delete_position.setVisibility(View.VISIBLE);
                } else {
                    getLoaction();
                }
                break;
            case R.id.post_camera:  // 点击拍照按钮
                // A result below 1 means nine real images are already in the grid.
                if (getImgMax() < 1) {
                    ToastUtil.showToastLong("最多只能放" + IMG_MAX_SIZE + "张图哦");
                } else {
                    presenter.openCamera();
                }
                break;
            case R.id.post_album:  // 点击相册按钮
                postAlbum();
                break;
            case R.id.post_record:
                // The dialog is created once and reused; its listener is this activity.
                if (recordDialog == null) {
                    recordDialog = new RecordDialog();
                    recordDialog.setRecordDialogClickListen(this);
                }
                // The dialog is shown only after the microphone permission is granted. Denial
                // sends the user to the settings page.
                PermissionUtil.getInstance().request(this, new String[]{
                        "android.permission.RECORD_AUDIO",
                }, 100, new PermissionResultCallBack() {
                    @Override
                    public void onPermissionGranted() {
                        // 显示弹框
                        recordDialog.show(getSupportFragmentManager(), "serviceGuideDialog");
                    }

                    @Override
                    public void onPermissionDenied(String... permission) {
                        ToastUtil.showToastShort("语音识别需要录音权限哦");
                        ToastUtil.showToastShort("发语音需要录音权限哦");
                        new PermissionPageUtils(PostActivity.this).goIntentSetting();
                    }

                    @Override
                    public void onRationalShow(String... permissions) {
                        // Shows the first permission name passed to the rationale callback as the
                        // toast text.
                        ToastUtil.showToastShort(permissions[0]);
                    }
                });
                break;
            case R.id.post_video_lay:  // 播放视频
                bundle = new Bundle();
                bundle.putString(Constans.KEY_DATA, videoPath);
                // Opens the player for the local video file with the given enter animation.
                redirectActivityForAnima(HttpVideoPalyActivity.class, bundle, R.anim.video_play_activity_enter);
                break;
            case R.id.post_video_delete: // 删除当前录制的视频
                // An empty path makes TextUtils.isEmpty true, so publishing treats the post as
                // having no video.
                videoPath = "";
                postVideoLay.setVisibility(View.GONE);
                break;
            case R.id.ll_more: // 发布
                String postContent = postContentEd.getText().toString().trim();
                // Refuses to publish when there are no real images, no video and only whitespace
                // text. For example, text "  " with just the add tile shows the empty-content
                // toast.
                if ((postImgsAdapter == null || postImgsAdapter.getDatas().size() <= 1) && TextUtils.isEmpty(videoPath) && TextUtils.isEmpty(postContent)) {
                    ToastUtil.showToastLong("内容不能为空哦");
                } else if (!TextUtils.isEmpty(videoPath)) {
                    // The merged file is written under the SD path. combineVideoAndMusicCallBack
                    // then swaps it into videoPath and asks for a post id, so the upload sends the
                    // merged file.
                    String combineVideoPath = FileUtil.getSDPath() + "combineVideopath.mp4";
                    Log.e("TAG", "musicPath--------------------" + musicPath);
                    Log.e("TAG", "videoPath--------------------" + videoPath);
                    if (musicPath != null && musicPath.length() != 0) {
                        presenter.combineVideoAndMusic(videoPath, musicPath, combineVideoPath); // 合成视频和音乐
                    } else {
                        presenter.getPostId();
                    }
                } else {
                    presenter.getPostId();
                }
                break;
            case R.id.toolbar_left_tv:
                // A contribution returns to the previous screen; other posts open the main screen.
                if (contribute != null) {
                    goBackBySlowly();
                } else {
                    redirectActivity(MainActivity.class);
                }
                break;
        }
    }

    private void postAlbum() {
        if (getImgMax() < 1) {
            ToastUtil.showToastLong("最多只能放" + IMG_MAX_SIZE + "张图哦");
        } else {
            // Passes the remaining slots as the album limit. For example, with three images
            // already added, at most six more can be picked.
            presenter.openAlbum(getImgMax());
        }
    }

    private LocationClient locationClient;

    /**
     * The client is created on each request and runs with a 30000 ms scan span, so it keeps
     * reporting through getLoaction after the first fix, until the row is tapped again, the
     * position is removed or the screen is destroyed.
     */
    private void showMapWithLocationClient() {
        showLoadingDialog(true, "正在确定你的位置……");
        if (locationClient != null) locationClient.stop();
        // Stopping the previous client first means only one client reports fixes at a time.
        locationClient = new LocationClient(this);
        //注册监听函数
        locationClient.registerLocationListener(new MyLocationListener(this));
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        //需要地址信息
        option.setCoorType("gcj02");
        //返回的定位结果坐标系
        int span = 30000;
        option.setScanSpan(span);
        //发起定位请求的间隔，单位ms
        option.setAddrType("all");
        locationClient.setLocOption(option);
        //发起定位请求
        locationClient.start();
    }

    @Override
    public void getPostId(long postId) {
        this.postId = postId;
        Log.e("TAG", "----------------postId-----------------" + postId);
        List<String> images;
        if ((postImgsAdapter != null && postImgsAdapter.getDatas().size() > 1) || !TextUtils.isEmpty(videoPath)) {
            if (contribute != null && contribute.equals("contribute")) {  //如果是投稿
                type = 11;
                images = new ArrayList<>();
                if (!TextUtils.isEmpty(videoPath)) {  // 视频
                    images.add(videoPath);
                    // The upload starts only when remarksId is set, which createdViewByBase and
                    // updateUserInfo do from the user id.
                    if (Constans.userInfo.getRemarksId() != null) {
                        // The measured duration is divided by 1000 before upload, so a value of
                        // 15400 becomes 15.
                        long videoDuration = FileUtil.getVideoDuration(videoPath);  //时间
                        Log.e("TAG", "oringinalPost  ===> " + oringinalPost);
                        if (oringinalPost > 0) {
                            presenter.uploadVideoToServer(postId, oringinalPost, images, (int) (videoDuration / 1000), type);
                        } else {
                            presenter.uploadVideoToServer(postId, images, (int) (videoDuration / 1000), type);
                        }
                        isVideo = true;

                    }
                } else {     //图片
                    // The add tile has an empty path, so this filter leaves only real image files.
                    for (PostImgBean image : postImgsAdapter.getDatas()) {
                        if (!TextUtils.isEmpty(image.getPath()))
                            images.add(image.getPath());
                    }
                    if (Constans.userInfo.getRemarksId() != null) {
                        presenter.upImgToServer(postId, images, type);
                        isVideo = false;
                    }

                }
            } else {//说吧
                type = 2;
                images = new ArrayList<>();
                if (!TextUtils.isEmpty(videoPath)) {
                    images.add(videoPath);
                    if (Constans.userInfo.getRemarksId() != null) {
                        Log.e("TAG", "oringinalPost  ===> " + oringinalPost);
                        if (oringinalPost > 0) {
                            // Unlike the contribution path, the non-contribution path passes the
                            // duration launch extra unchanged instead of measuring the file.
                            presenter.upImgToServer(postId, oringinalPost, duration, images, type);
                        } else {
                            presenter.upImgToServer(postId, images, type);
                        }
                        isVideo = true;
                    }
                } else { //图片
                    for (PostImgBean image : postImgsAdapter.getDatas()) {
                        if (!TextUtils.isEmpty(image.getPath()))
                            images.add(image.getPath());
                    }
                    if (Constans.userInfo.getRemarksId() != null) {
                        presenter.upImgToServer(postId, images, type);
                        isVideo = false;
                    }
                }
            }
        } else {
            // Text-only publish. If the text is empty, the loading dialog is hidden and nothing is
            // sent.
            String postContent = postContentEd.getText().toString().trim();
            if (TextUtils.isEmpty(postContent)) {
                ToastUtil.showToastLong("内容不能为空哦");
                showLoadingDialog(false);
            } else {
                if ("contribute".equals(contribute)) {  //如果是投稿
                    presenter.postContribute(postId, postContent, serviceNumberId);
                } else {
                    //附带位置信息
                    if (latitude != null && longitude != null) {
                        presenter.post(postId, postContent, latitude, longitude, adress);
                    } else {
                        presenter.post(postId, postContent, null, null, null);
                    }
                }
            }
        }
    }

    @Override
    public void recordTxtListen(String text) {
        // Recognised speech is appended to the existing text, and the cursor moves to the end so
        // typing continues after it.
        if (!TextUtils.isEmpty(text)) {
            StringBuilder sb = new StringBuilder(postContentEd.getText().toString())
                    .append(text);
            postContentEd.setText(sb.toString());
            postContentEd.setSelection(postContentEd.getText().toString().length());
        }
    }

    @Override
    public void openCamera(String imgPath) { //获取相机拍摄的图片路径
        Log.e("TAG", "imgPath--------------------" + imgPath);
        getImgPathFromDialog(imgPath);
    }

    @Override
    public void openAlbum(List<String> imgPaths) {
        getImgPathFromDialog(imgPaths);
    }

    @Override
    public void combineVideoAndMusicCallBack(String combineVideoPath) {
        // The merged file replaces the recorded one before the post id is requested, so getPostId
        // uploads the merged file.
        videoPath = combineVideoPath;
        Log.e("TAG", "videoPath--------------------" + videoPath);
        presenter.getPostId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent means the recording screen returned nothing. An empty path is ignored as
        // well.
        if (requestCode == smallVideoRequestCode && data != null) {
            String url = data.getExtras().getString(Constans.KEY_DATA, "");
            if (!TextUtils.isEmpty(url)) {
                // Same video-mode switch as the single-path handler, but without the file size
                // checks.
                Glide.with(this).load("file://" + url).centerCrop().error(R.mipmap.icon_add_white).into(postVideoImg);
                postVideoLay.setVisibility(View.VISIBLE);     // 显示发布视频的封面及布局
                this.videoPath = url;    //视频的地址
                postImageList.setVisibility(View.GONE);
                postBottomTwoBtnLay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initView() {
        titleName.setText("说点什么吧");
        setLoadingDialogMsg("正在加速发帖中...");
        toolbarRightTv.setVisibility(View.VISIBLE);
        toolbarRightTv.setText("发布");
        postContentLengthTv.setText("0/" + inputMaxLenght);

        // Images are shown three per row with 3 px spacing between them.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        postImageList.setLayoutManager(manager);
        postImageList.addItemDecoration(new GridSpacingItemDecoration(3, 3, false));

        List<PostImgBean> imgs = new ArrayList<>();
        // The add tile has id -1 and an empty path. Code across this screen uses the empty path to
        // tell it apart from real images.
        imgs.add(new PostImgBean(-1, ""));  // 默认添加一个添加封面图片的图片

        postImgsAdapter = new PostImgsAdapter(imgs, this);    // 封装图片的适配器
        postImageList.setAdapter(postImgsAdapter);
    }

    @Override
    public void setmPresenter(PostContract.Presenter mPresenter) {
        // The cast ties this view to PostPresenter; any other presenter type fails here.
        presenter = (PostPresenter) mPresenter;
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void upImgToServerError(int errCode) {   //上传图片到服务器失败
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object msgBean) {
    }

    @Override
    public void noEmojiTextLength(int length) {   // 动态显示文字个数
        // Builds text such as "120/200". At exactly 200, only the part before the slash is
        // highlighted red, so "200" turns red; otherwise the whole string is grey.
        String str = length + "/" + inputMaxLenght;
        if (length == inputMaxLenght) {
            postContentLengthTv.setText(TxtSpannableUtil.highlight(str, R.color.red, 0, str.indexOf("/"), 0));
        } else {
            postContentLengthTv.setText(TxtSpannableUtil.highlight(str, R.color.gray_CC, 0, str.length(), 0));
        }
    }

    /**
     * 点击添加图片
     */
    @Override
    public void imgItemClick(PostImgBean data) {
        // An empty path means the add tile was tapped; any other path opens the image viewer.
        if (TextUtils.isEmpty(data.getPath())) { // 点击添加图片
            // The dialog opens only with fewer than ten items, meaning fewer than nine real images
            // plus the add tile.
            if (postImgsAdapter.getItemCount() < 10) {    // 最多九张
                if (imageDialog == null) {                // 懒加载弹框
                    imageDialog = new UpImageDialog(PostActivity.this);
                    imageDialog.setSingImageInteface(this);
                    imageDialog.setForImagesInterface(this);
                    imageDialog.setAlbumMulit(true);
                    imageDialog.setSmallVideoClickListen(this);
                }
                // Once any image is in the grid, both video options are hidden so a post cannot
                // mix images and a video.
                if (postImgsAdapter.getItemCount() > 1) { // 隐藏"拍摄视频"和"本地视频"
                    imageDialog.setSmallVideoClickGone(true);
                    imageDialog.setLocalVideoClickGone(true);
                } else {     // 显示所有
                    imageDialog.setSmallVideoClickGone(false);
                    imageDialog.setLocalVideoClickGone(false);
                }
                imageDialog.show();  // 弹出弹框
            }
        } else {// 查看大图
            // The viewer gets only the tapped image, at position 0.
            ArrayList<String> imgList = new ArrayList<>();
            imgList.add(data.getPath());
            com.SuperKotlin.pictureviewer.ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                    .setListData(imgList).setPosition(0)
                    .setDownloadPath("pictureviewer").setIsShowNumber(true)
                    .needDownload(true).setPlacrHolder(R.mipmap.ico_default_post).build());
        }
    }

    /**
     * 增加封面图 获取相册的图片时回调的方法
     *
     * @param imgPaths
     */
    @Override
    public void getImgPathFromDialog(List<String> imgPaths) {  // 压缩选取的图片
        // Handles a batch of paths. The loading dialog closes only after every entry has been
        // counted, whether it was compressed or rejected.
        showLoadingDialog(true);
        // Example: for ["a.jpg", "b.gif", "c.png"], the gif adds 1 to imPage at once and the two
        // compression callbacks raise it to 3, which equals pageSize, so the dialog hides and
        // imPage resets.
        int pageSize = imgPaths.size();
        for (String s : imgPaths) {
            // The extension test is a substring match anywhere in the lower-cased path, so ".JPG"
            // also passes.
            if (s.toLowerCase().contains(".jpg") || s.toLowerCase().contains(".png")) {  // 后缀名不分大小写
                // 对图片进行压缩
                presenter.CompressorImg(s, new UserInfoContract.CompressorImgListen() {
                    @Override
                    public void compressorImgListen(String zipImgPath) {  // 作为添加封面cardview的一个数据源进行展示
                        postImgsAdapter.add(new PostImgBean(-1, zipImgPath));
                        imPage++;
                        if (imPage == pageSize) {
                            imPage = 0;
                            showLoadingDialog(false);
                        }

                    }
                });
            } else {
                imPage++;
                if (imPage == pageSize) {
                    imPage = 0;
                    showLoadingDialog(false);
                }
                ToastUtil.showToastShort("图片仅支持jpg和png格式");
            }
        }
    }

    /**
     * 添加封面最多几张图
     *
     * @return
     */
    @Override
    public int getImgMax() {
        // The count excludes the add tile. For example, four items means three images, leaving 9 -
        // 3 = 6 slots.
        return IMG_MAX_SIZE - (postImgsAdapter.getItemCount() - 1);
    }

    /**
     * Posts the text once the upload succeeds. A contribution's text goes with its service
     * number, as in the text-only path. Otherwise which layout is visible tells whether images
     * or a video were uploaded; if neither is visible, nothing is posted.
     */
    @Override
    public synchronized void upImgToServerSuccess(UpImageVideoToServerResponse response) {
        // The text is read again when the upload finishes, so edits made during the upload are
        // what gets posted.
        String postContent = postContentEd.getText().toString().trim();
        if ("contribute".equals(contribute)) {
            presenter.postContribute(postId, postContent, serviceNumberId);
        } else if (postImageList.getVisibility() == View.VISIBLE) {
            presenter.post(postId, postContent, latitude, longitude, adress);
        } else if (postVideoLay.getVisibility() == View.VISIBLE) {
            Log.e("TAG", "oringinalPost====>" + oringinalPost);
            presenter.post(postId, postContent, latitude, longitude, adress);
        }
    }

    /**
     * 发布成功
     */
    @Override
    public void post() {       // 发布成功
        // Clears the text, the images and the video cover before leaving.
        postContentEd.setText("");    // 清空
        if (postImgsAdapter != null) {
            postImgsAdapter.clearData();  // 清空
        }
        postVideoLay.setVisibility(View.INVISIBLE);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("FROM", "PostActivity");
        //标记有新发布的视频或说说
        if (isVideo) {
            // Raises the video counter or the talk counter, then broadcasts a refresh event before
            // opening the main screen.
            Constans.MY_VIDEO_NUMBER = 1;
        } else {
            Constans.TALK_NUMBER = 1;
        }
        EventBus.getDefault().post("MSG_UPDATE_VIDIO");
        startActivity(intent);
        // Finishing the activity keeps the published draft out of the back stack.
        finish();
    }

    /**
     * 获取单个图片或视频路径的回调
     *
     * @param videoPath
     */
    @Override
    public void getImgPathFromDialog(String videoPath) {  //videoPath 是本地图片或视频的路径
        Log.e("PATH", videoPath);
        // An empty path shows a retry toast and changes nothing.
        if (TextUtils.isEmpty(videoPath)) {
            ToastUtil.showToastLong("获取资源路径失败，请重新选择");
            return;
        }
        // Video files are judged by size in MB: over 20 is refused with a dialog, over 9 up to 20
        // is accepted with a toast about a slow upload, and 9 or less is accepted silently.
        if (videoPath.toLowerCase().contains(".mp4") || videoPath.toLowerCase().contains(".3gp")) {  //选择视频
            double fileSize = FileSizeUtil.getFileOrFilesSize(videoPath, FileSizeUtil.SIZETYPE_MB);
            if (fileSize > 20) {
                new MessageButtonDialog(PostActivity.this, "温馨提示", "当前视频过大，视频大小为" + fileSize + "Mb,请选择较小的短视频吧", true, new MessageButtonDialog.MyDialogOnClick() {
                    @Override
                    public void btnOk(Dialog dialog) {
                    }

                    @Override
                    public void btnNo(Dialog dialog) {

                    }
                }).show();
            } else if (fileSize > 9) {
                // Accepting a video shows its cover and hides the image grid and bottom buttons,
                // which puts the screen in video mode.
                ToastUtil.showToastLong("当前视频大小" + fileSize + "Mb,上传时间会较长哦");
                Glide.with(this).load("file://" + videoPath).centerCrop().error(R.mipmap.icon_add_white).into(postVideoImg);
                postVideoLay.setVisibility(View.VISIBLE);     // 显示发布视频的封面及布局
                this.videoPath = videoPath;    //视频的地址
                postImageList.setVisibility(View.GONE);
                postBottomTwoBtnLay.setVisibility(View.GONE);
            } else {
                Glide.with(this).load("file://" + videoPath).centerCrop().error(R.mipmap.icon_add_white).into(postVideoImg);
                postVideoLay.setVisibility(View.VISIBLE);     // 显示发布视频的封面及布局
                this.videoPath = videoPath;    //视频的地址
                postImageList.setVisibility(View.GONE);
                postBottomTwoBtnLay.setVisibility(View.GONE);
            }
        } else if (videoPath.toLowerCase().contains(".jpg") || videoPath.toLowerCase().contains(".png")) {//选择图片
            // Images above 5 MB are refused with a toast and not added.
            double fileSize = FileSizeUtil.getFileOrFilesSize(videoPath, FileSizeUtil.SIZETYPE_MB);
            if (fileSize > 5) {
                ToastUtil.showToastShort("请选择一张小于5Mb的图片吧");
            } else {
                Log.e("PATH111", videoPath + "=" + (MyApplication.Screen_Width / 2) + "=" + (MyApplication.Screen_Height * 0.3));
                // The image is first scaled to half the screen width and 30 percent of the screen
                // height, then compressed. For example, a 1080 by 2340 screen gives 540 and 702.
                String compress_thumb = presenter.compressPicture(videoPath, (MyApplication.Screen_Width / 2), (int) (MyApplication.Screen_Height * 0.3));
                //压缩 入库
                presenter.CompressorImg(compress_thumb, new UserInfoContract.CompressorImgListen() {
                    @Override
                    public void compressorImgListen(String zipImgPath) {
                        Log.e("PATH222", zipImgPath);
                        // Added as a real image once compression finishes. This path shows no
                        // loading dialog.
                        postImgsAdapter.add(new PostImgBean(-1, zipImgPath));
                    }
                });
            }
        } else {
            // Any path with none of the four accepted extensions gets this notice and is not
            // stored.
            new MessageButtonDialog(PostActivity.this, "温馨提示", "抱歉，当前格式不支持，视频仅支持mp4和3gp格式,图片仅支持jpg和png格式", "知道了", "", true, new MessageButtonDialog.MyDialogOnClick() {
                @Override
                public void btnOk(Dialog dialog) {
                }

                @Override
                public void btnNo(Dialog dialog) {
                }
            }).show();
        }

    }

    /**
     * 点击跳转到短视频录制界面
     */
    @Override
    public void smallVideoClick() {
        // The result comes back to onActivityResult under smallVideoRequestCode.
        redirectActivityForResult(new Intent(this, CustomRecordActivity.class), smallVideoRequestCode);
    }

    @Override
    public void getLoactionError(String addrStr) {

    }

    /**
     * Static, so the last fix is shared by every instance of this screen and outlives it. Removing
     * the location clears it.
     */
    static BDLocation lastLocation;

    @Override
    public void getLoaction(BDLocation location) {
        showLoadingDialog(false);
        // A fix with the same coordinates as the previous one returns early, so repeated reports
        // from the 30000 ms scan do not rewrite the row.
        if (lastLocation != null) {
            if (lastLocation.getLatitude() == location.getLatitude() && lastLocation.getLongitude() == location.getLongitude()) {
                Log.d("map", "same location, skip refresh");
                //相同位置不再刷新
                return;
            }
        }
        lastLocation = location;
        // The coordinates are run through the converter below only for map values. The raw values
        // are what get stored and posted.
        LatLng ll = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        CoordinateConverter converter = new CoordinateConverter();
        converter.coord(ll);
        converter.from(CoordinateConverter.CoordType.COMMON);
        LatLng convertLatLng = converter.convert(); //这个就是转化过后的

        Log.e("convertLatLng", convertLatLng + "");
        new MarkerOptions().position(convertLatLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_marka)).zIndex(4).draggable(true);
        MapStatusUpdateFactory.newLatLngZoom(convertLatLng, 17f);
        // Starts a reverse geocode request for the raw coordinates.
        getData(ll);
        // Drops the first five characters of the address. A missing address counts as empty and
        // one shorter than 5 characters is kept whole.
        String addr = lastLocation.getAddrStr() == null ? "" : lastLocation.getAddrStr();
        position = addr.length() >= 5 ? addr.substring(5) : addr;
        tv_position.setText(position);
        tv_position.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.gray_99));
        img_position.setImageResource(R.mipmap.ic_position);
        // Stored as strings for post(), which sends them with adress.
        latitude = String.valueOf(lastLocation.getLatitude());
        longitude = String.valueOf(lastLocation.getLongitude());
        addrStr = position;
        // Inserts a middle dot after the first three characters. For example, "ABCDEFG" becomes
        // "ABC·DEFG". A shorter string gets an empty second part.
        String first = addrStr.substring(0, Math.min(3, addrStr.length()));
        String second = addrStr.substring(first.length());
        adress = first + "·" + second;
    }

    //反地理编码获取城市信息
    private void getData(LatLng ll) {
        // 初始化地理编码搜索模块，注册事件监听
        GeoCoder geoCoder = GeoCoder.newInstance();
        // Both callbacks return early on a null result or an error and otherwise do nothing with
        // the result.
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                //获取地理编码结果
                if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    //定位失败
                    return;
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                //获取反向地理编码结果
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    //定位失败
                    return;
                }
            }
        });
        //发起反地理编码请求
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        // The request is asynchronous. Its result arrives in onGetReverseGeoCodeResult above.
        reverseGeoCodeOption.location(ll);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
    }

}
