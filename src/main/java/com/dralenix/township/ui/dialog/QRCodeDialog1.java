/*
 * A profile-page variant of the QR dialog. Binding, window sizing and QR creation match the plain
 * dialog, but each share target first checks that its client app is installed and shows a toast if
 * it is not. Saving writes a composed poster instead of the bare code. drawImage paints that
 * poster on a 375×667 dp bitmap: stretched background art, a white footer band, a watermark,
 * enlarged snapshots of the avatar and QR views, centered name, id and remarks lines, a white
 * board, and two lines of footer text. The snapshots read the live views, so saving depends on the
 * dialog having been laid out.
 */
package com.dralenix.township.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.utils.Base64Util;
import com.dralenix.township.utils.FileUtil;
import com.dralenix.township.utils.ScreenUtils;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;
import com.dralenix.township.utils.UMShareUtils;

//个人主页二维码分享对话框
public class QRCodeDialog1 extends Dialog implements UMShareUtils.IOnShareListener {

    public static final String KEY_TITLE_DATA = "KEY_TITLE_DATA";
    public static final String KEY_ICON_PATH = "KEY_ICON_PATH";
    public static final String KEY_VIDEO_PATH = "KEY_VIDEO_PATH";


    @BindView(R.id.qrcode)
    ImageView qrcodeView;
    @BindView(R.id.header)
    CircleImageView headerView;
    @BindView(R.id.name)
    TextView nameView;

    @BindView(R.id.statement)
    TextView statementView;

    @BindView(R.id.container)
    ViewGroup container;

    private PostsResponse userInfo;
    private Context mContext;

    public QRCodeDialog1(@NonNull Context context) {
        this(context, R.style.DialogStyle);
    }

    /**
     * This is the only constructor that sets userInfo and mContext, which initView, drawImage and
     * the share checks all rely on.
     */
    public QRCodeDialog1(@NonNull Context context, PostsResponse response) {
        this(context, R.style.DialogStyle);
        this.userInfo=response;
        this.mContext=context;
    }

    public QRCodeDialog1(@NonNull Context context, @NonNull UpImageDialogItemClickInterface uidicf) {
        this(context, R.style.DialogStyle);
    }

    public QRCodeDialog1(@NonNull Context context, @NonNull UpImageDialogItemClickForImagesInterface uidicfii) {
        this(context, R.style.DialogStyle);
    }

    public QRCodeDialog1(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected QRCodeDialog1(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * When a client is missing, the branch shows a toast and returns without dismissing, so the
     * user stays in the dialog. The two SHARE_MEDIA.WEIXIN targets share one check, the two QQ
     * targets share another, and SINA is checked by package name. mContext is cast to Activity
     * here, so any activity context works.
     */
    @OnClick({R.id.save_qrcode, R.id.weichat, R.id.wxmoments, R.id.weibo, R.id.qq_zone, R.id.qq, R.id.share_close})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.weichat:   //微信
                if(!StringUtil.isWeixinAvilible(mContext)){
                    ToastUtil.showToastLong("请先安装微信客户端");
                    return;
                }
                shareUtils =new UMShareUtils(this);
               shareUtils.shareBitmap((Activity) mContext,mBitmap, SHARE_MEDIA.WEIXIN);
                dismiss();
                break;
            case R.id.wxmoments: //朋友圈
                if(!StringUtil.isWeixinAvilible(mContext)){
                    ToastUtil.showToastLong("请先安装微信客户端");
                    return;
                }
                shareUtils =new UMShareUtils(this);
                shareUtils.shareBitmap((Activity) mContext,mBitmap, SHARE_MEDIA.WEIXIN_CIRCLE);
                dismiss();
                break;
            case R.id.weibo: //微博
                if(!StringUtil.isInstall(mContext,"com.sina.weibo")){
                    ToastUtil.showToastLong("请先安装微博客户端");
                    return;
                }
                shareUtils =new UMShareUtils(this);
                shareUtils.shareBitmap((Activity) mContext,mBitmap, SHARE_MEDIA.SINA);
                dismiss();
                break;
            case R.id.qq: //QQ
                if(!StringUtil.isQQClientAvailable(mContext)){
                    ToastUtil.showToastLong("请先安装QQ客户端");
                    return;
                }
                shareUtils =new UMShareUtils(this);
                shareUtils.shareBitmap((Activity) mContext,mBitmap, SHARE_MEDIA.QQ);
                dismiss();
                break;
            case R.id.qq_zone: //空间
                if(!StringUtil.isQQClientAvailable(mContext)){
                    ToastUtil.showToastLong("请先安装QQ客户端");
                    return;
                }
                shareUtils =new UMShareUtils(this);
                shareUtils.shareBitmap((Activity) mContext,mBitmap, SHARE_MEDIA.QZONE);
                dismiss();
                break;

            case R.id.save_qrcode: //保存二维码
                // Saves the poster from drawImage rather than mBitmap. The poster is rebuilt on
                // every click.
                FileUtil.saveBitmap(getContext(),drawImage(),"的二维码");
                dismiss();
                break;
            case R.id.share_close: //关闭
                dismiss();
                break;
        }
    }

    //将视图按1.7倍绘制到新位图
    public Bitmap createViewBitmap(View v,Matrix matrix,Paint paint) {

        // The bitmap is always 1.7 times the view's current size; a 120×120 px view gives 204×204
        // px. Because getWidth is used, a view that has not been laid out has zero size, and
        // Bitmap.createBitmap throws IllegalArgumentException for zero dimensions.
        Bitmap bitmap = Bitmap.createBitmap((int) (v.getWidth() * 1.7),(int) (v.getHeight() * 1.7)
                , Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Only a non-null matrix scales the canvas to fill the enlarged bitmap. setScale replaces
        // whatever transform the passed matrix held before.
        if(matrix!=null){
            matrix.setScale(1.7f,1.7f);
            canvas.setMatrix(matrix);
        }

        // Captures whatever the view shows at that moment, for example the default head if the
        // avatar load failed.
        v.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qrcode_layout_user_page);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setWindowAnimations(R.style.DialogBottomAnimation);
        window.setGravity(Gravity.CENTER);
        // Dialog width is 67% of the stored screen width, truncated; 1440 px gives 964 px.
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
     * In this variant mBitmap is used only by the share branches. Saving snapshots qrcodeView
     * instead.
     */
    Bitmap mBitmap;
    private void createQRCode(){

        // The QR payload is the Base64 encoding of "user:" plus the user id, rendered as a 62 dp
        // square with no logo.
        String codeStr=Base64Util.encodeToString("user:"+userInfo.getUserId());

         mBitmap=  CodeUtils.createImage(codeStr, ScreenUtils.dip2px(getContext(),62f),ScreenUtils.dip2px(getContext(),62f),null);
         qrcodeView.setImageBitmap(mBitmap);
    }

    private void loadHeader(){
        // The avatar URL is the file-server base path joined to the portrait path. A failure shows
        // the default head, and the memory cache is skipped on every load.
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

    //合成用于保存的分享图片
    private Bitmap drawImage(){


        Paint paint = new Paint();
        Bitmap bitmap = null;
        // Sizes are given in dp and converted to pixels. At density 3, the 375×667 dp poster
        // becomes 1125×2001 px, and the background covers the top 519 dp (1557 px).
        int shareBitmapWidth=ScreenUtils.dip2px(mContext,375);
        int shareBitmapHeight=ScreenUtils.dip2px(mContext,667);
        int redBgHeight=ScreenUtils.dip2px(mContext,519);
        bitmap = Bitmap.createBitmap(shareBitmapWidth, shareBitmapHeight, Bitmap.Config.ARGB_8888);

        Bitmap redBG = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.share_bg);
        Canvas canvas = new Canvas(bitmap);


            // Separate x and y factors stretch share_bg unevenly to fill the full width and the
            // 519 dp height. For a 750×1000 px source on a 1125 px wide canvas, scale is 1.5 and
            // scaleY is about 1.557.
            float scale = shareBitmapWidth / (float) redBG.getWidth();
            float scaleY =redBgHeight / (float) redBG.getHeight();
            Log.e("TAG","-------------scale  -------"+scale);
        Log.e("TAG","-------------width  -------"+shareBitmapWidth);
        Log.e("TAG","-------------redBGgetWidth  -------"+redBG.getWidth());
        Log.e("TAG","-------------getHeight  -------"+redBG.getHeight());

            Matrix m = new Matrix();
            m.setScale(scale, scaleY);
            canvas.drawBitmap(redBG,m,paint);



        paint.setColor(Color.WHITE);
        // The white band starts where the background ends and runs 149 dp, to 668 dp. That reaches
        // about one dp past the 667 dp bottom edge, and the canvas clips the excess.
        canvas.drawRect(0, redBgHeight, shareBitmapWidth, redBgHeight+ScreenUtils.dip2px(mContext,149), paint);

        //画水印
        Bitmap waterMark = BitmapFactory.decodeResource(mContext.getResources(),R.mipmap.watermark);
        // The watermark is drawn unscaled, 15 dp in from the top-left corner.
        canvas.drawBitmap(waterMark, ScreenUtils.dip2px(mContext,15), ScreenUtils.dip2px(mContext,15), paint);


        //画头像
         Bitmap headBitmap=createViewBitmap(headerView,m,paint);
         // Passing m resets it to a 1.7 scale. The background was already drawn, so its stretch is
         // unaffected. The enlarged avatar snapshot is placed at (100 dp, 132 dp).
         canvas.drawBitmap(headBitmap, ScreenUtils.dip2px(mContext,100), ScreenUtils.dip2px(mContext,132), paint);



        //画姓名
        String name=userInfo.getUserNickName();
        int length= name.length();

        int fontSize=ScreenUtils.dip2px(mContext,14);
            paint.setColor(Color.WHITE);
            paint.setTextSize(ScreenUtils.dip2px(mContext,14));
            float textWidth = paint.measureText(name);
            // Centering takes half of the leftover width; a 300 px name on a 1125 px canvas starts
            // at 412.5 px. The baseline is at 336 dp.
            canvas.drawText(userInfo.getUserNickName(), (shareBitmapWidth -textWidth)/2,  ScreenUtils.dip2px(mContext,336), paint);



        //画id
        String tinkleId="ID: "+userInfo.getTinkleId();
        // This is measured before setTextSize but still gets the right width, because the paint
        // already holds the 14 dp size from the name step. Moving this block ahead of the name
        // block would measure at the paint's default size.
        float tinkleTextWidth = paint.measureText(tinkleId);
        paint.setColor(Color.WHITE);
        paint.setTextSize(ScreenUtils.dip2px(mContext,14));
        canvas.drawText(tinkleId, (shareBitmapWidth -tinkleTextWidth)/2, ScreenUtils.dip2px(mContext,369), paint);


        //画签名
        String remarksName=userInfo.getRemarksName();
        // Centered the same way as the name, on a baseline at 389 dp. The remarks value is passed
        // directly to measureText and drawText.
        float remarksTextWidth = paint.measureText(remarksName);
        paint.setColor(Color.WHITE);
        paint.setTextSize(ScreenUtils.dip2px(mContext,14));
        canvas.drawText(remarksName, (shareBitmapWidth -remarksTextWidth)/2, ScreenUtils.dip2px(mContext,389), paint);


        Bitmap whiteBG = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_white_board_bg);
        Matrix m1 = new Matrix();
        // The board is scaled first and then moved, so it is doubled in size while its offset of
        // (15 dp, 418 dp) stays unscaled. Translating before scaling would double the offset as
        // well.
        m1.setScale(2f, 2f);
        m1.postTranslate(ScreenUtils.dip2px(mContext,15),ScreenUtils.dip2px(mContext,418));
        canvas.drawBitmap(whiteBG,m1, paint);

        //二维码
        Bitmap qrcodeBitmap=createViewBitmap(qrcodeView,null,paint);
        // The QR snapshot uses a null matrix, so its canvas is not scaled. It is drawn after the
        // white board so it sits on top of it, at (145 dp, 456 dp).
        canvas.drawBitmap(qrcodeBitmap, ScreenUtils.dip2px(mContext,145), ScreenUtils.dip2px(mContext,456), paint);

        //底部文字
        paint.setColor(mContext.getResources().getColor(R.color.black_22));
        paint.setTextSize(ScreenUtils.dip2px(mContext,14));
        canvas.drawText("保存图片到手机相册",  ScreenUtils.dip2px(mContext,125), ScreenUtils.dip2px(mContext,560), paint);
        paint.setColor(mContext.getResources().getColor(R.color.black_22));
        canvas.drawText("打开看逗逗APP即可查看个人主页", ScreenUtils.dip2px(mContext,90), ScreenUtils.dip2px(mContext,580), paint);

        // A new bitmap is returned on every call and is not stored. The decoded resources and view
        // snapshots are all local to this method.
        return bitmap;
    }

}
