/*
 * Shows a centered dialog with a user's avatar, nickname, remarks text and a QR code built from
 * the user's id, and lets the user share that QR image to a social target, save it, or close the
 * dialog. onCreate inflates the layout, binds the views, sizes the window and then calls initView.
 * initView fills the views and stores the QR image in mBitmap. The click handler later reads
 * mBitmap and the context captured by the PostsResponse constructor, so both must be set before
 * any button is pressed.
 */
package com.dralenix.township.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.dralenix.township.api.UpImageDialogItemClickForImagesInterface;
import com.dralenix.township.api.UpImageDialogItemClickInterface;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.ui.activity.MainActivity;
import com.dralenix.township.utils.Base64Util;
import com.dralenix.township.utils.FileUtil;
import com.dralenix.township.utils.ScreenUtils;
import com.dralenix.township.utils.UMShareUtils;

//用户二维码分享对话框
public class QRCodeDialog extends Dialog implements UMShareUtils.IOnShareListener {

    public static final String KEY_TITLE_DATA = "KEY_TITLE_DATA";
    public static final String KEY_ICON_PATH = "KEY_ICON_PATH";
    public static final String KEY_VIDEO_PATH = "KEY_VIDEO_PATH";


    @BindView(R.id.qrcode)
    ImageView qrcodeView;
    @BindView(R.id.header)
    ImageView headerView;
    @BindView(R.id.name)
    TextView nameView;

    @BindView(R.id.statement)
    TextView statementView;

    private PostsResponse userInfo;
    private Context mContext;
   
    public QRCodeDialog(@NonNull Context context) {
        this(context, R.style.DialogStyle);
    }

    /**
     * This is the only constructor that sets userInfo and mContext. initView dereferences userInfo
     * and the share branches cast mContext, so a dialog that will be shown needs to be built
     * through this one.
     */
    public QRCodeDialog(@NonNull Context context, PostsResponse response) {
        this(context, R.style.DialogStyle);
        this.userInfo=response;
        this.mContext=context;
    }

    public QRCodeDialog(@NonNull Context context, @NonNull UpImageDialogItemClickInterface uidicf) {
        this(context, R.style.DialogStyle);
    }

    public QRCodeDialog(@NonNull Context context, @NonNull UpImageDialogItemClickForImagesInterface uidicfii) {
        this(context, R.style.DialogStyle);
    }

    public QRCodeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected QRCodeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * Each share branch builds a new UMShareUtils with this dialog as its listener and casts
     * mContext to MainActivity, so the context given at construction must be that activity. The
     * dialog is dismissed as soon as shareBitmap returns, and both listener callbacks below are
     * empty, so nothing waits on the share result. Saving passes the bare QR bitmap from
     * createQRCode.
     */
    @OnClick({R.id.save_qrcode, R.id.weichat, R.id.wxmoments, R.id.weibo, R.id.qq_zone, R.id.qq, R.id.share_close})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.weichat:   //微信
                shareUtils =new UMShareUtils(this);
               shareUtils.shareBitmap((MainActivity) mContext,mBitmap, SHARE_MEDIA.WEIXIN);
                dismiss();
                break;
            case R.id.wxmoments: //朋友圈
                shareUtils =new UMShareUtils(this);
                shareUtils.shareBitmap((MainActivity) mContext,mBitmap, SHARE_MEDIA.WEIXIN_CIRCLE);
                dismiss();
                break;
            case R.id.weibo: //微博
                shareUtils =new UMShareUtils(this);
                shareUtils.shareBitmap((MainActivity) mContext,mBitmap, SHARE_MEDIA.SINA);
                dismiss();
                break;
            case R.id.qq: //QQ
                shareUtils =new UMShareUtils(this);
                shareUtils.shareBitmap((MainActivity) mContext,mBitmap, SHARE_MEDIA.QQ);
                dismiss();
                break;
            case R.id.qq_zone: //空间
                shareUtils =new UMShareUtils(this);
                shareUtils.shareBitmap((MainActivity) mContext,mBitmap, SHARE_MEDIA.QZONE);
                dismiss();
                break;

            case R.id.save_qrcode: //保存二维码
                FileUtil.saveBitmap(getContext(),mBitmap,"的二维码");
                dismiss();
                break;
            case R.id.share_close: //关闭
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind can find the views, and binding must
        // finish before initView writes to the bound fields.
        setContentView(R.layout.dialog_qrcode_layout);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setWindowAnimations(R.style.DialogBottomAnimation);
        window.setGravity(Gravity.CENTER);
        // The dialog width is 67% of the stored screen width, truncated to an int; for example,
        // 1080 px gives 723 px.
        wlp.width = (int) (MyApplication.Screen_Width * (0.67));
        wlp.alpha = 1.0f;
        window.setAttributes(wlp);
        initView();
    }

    public void initView(){

        createQRCode();
        loadHeader();
         nameView.setText(userInfo.getUserNickName());
         statementView.setText(userInfo.getRemarksName());

    }

    /**
     * Set only by createQRCode during onCreate. The click handler reads it, which works because
     * the buttons can only be pressed after the dialog has been created and shown.
     */
    Bitmap mBitmap;
    private void createQRCode(){

        // The QR payload is the Base64 encoding of "user:" followed by the user id.
        String codeStr=Base64Util.encodeToString("user:"+userInfo.getUserId());

        Log.e("TAG","-----remardksString==>"+codeStr);
         // Renders a square QR code 62 dp on each side with no logo. The image is kept in mBitmap
         // for sharing and saving.
         mBitmap=  CodeUtils.createImage(codeStr, ScreenUtils.dip2px(getContext(),62f),ScreenUtils.dip2px(getContext(),62f),null);
         qrcodeView.setImageBitmap(mBitmap);
    }

    private void loadHeader(){
        // The avatar URL is the file-server base path joined to the user's portrait path. A failed
        // load shows the default circle head, and skipMemoryCache makes Glide skip its in-memory
        // cache on every load.
        Glide.with(getContext())
                .load(MyApplication.appFileServerPath+userInfo.getUserheadPortrait())
                .error(R.mipmap.icon_circle_head_default)
                .skipMemoryCache(true)
                .into(headerView);
    }

    private UMShareUtils shareUtils;

    private SharePageDialog sharePageDialog;

    @Override
    public void onShareSuccess(boolean isStar) {

    }

    @Override
    public void onShareStar() {

    }

}
