/*
 * Shows a centered dialog with a user's avatar, nickname, remark, ID and QR code, and lets the
 * user share or save a poster image of it. onCreate inflates the layout, binds the views through
 * ButterKnife and fills them from the PostsResponse in initView. A share or save click renders the
 * poster once with drawImage, caches it in mSharedBitmap, hands it to UMShareUtils or FileUtil,
 * then dismisses. drawImage copies the live avatar and QR views onto its canvas, so those views
 * must already be laid out, and it reads mContext and userInfo.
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
import com.dralenix.township.utils.UMShareUtils;

public class QRCodeDialog2 extends Dialog implements UMShareUtils.IOnShareListener {

    @BindView(R.id.qrcode)
    ImageView qrcodeView;
    @BindView(R.id.header)
    CircleImageView headerView;
    @BindView(R.id.name)
    TextView nameView;
    @BindView(R.id.statement)
    TextView statementView;
    @BindView(R.id.userId)
    TextView userTextView;

    public static final String KEY_ICON_PATH = "KEY_ICON_PATH";
    public static final String KEY_TITLE_DATA = "KEY_TITLE_DATA";
    public static final String KEY_VIDEO_PATH = "KEY_VIDEO_PATH";
    private SharePageDialog sharePageDialog;
    private UMShareUtils shareUtils;
    private Context mContext;
    /**
     * Poster rendered on the first share or save click and reused by every later click on this
     * dialog instance.
     */
    private Bitmap mSharedBitmap;
    private Bitmap mBitmap;
    private PostsResponse userInfo;

    public QRCodeDialog2(@NonNull Context context) {
        this(context, R.style.DialogStyle);
    }

    /**
     * The only constructor here that sets both userInfo and mContext; initView, drawImage and the
     * Activity cast in OnClick all read them.
     */
    public QRCodeDialog2(@NonNull Context context, PostsResponse userData) {
        this(context, R.style.DialogStyle);
        this.userInfo = userData;
        mContext = context;
    }


    public QRCodeDialog2(@NonNull Context context, @NonNull UpImageDialogItemClickInterface itemClickInterface) {
        this(context, R.style.DialogStyle);
    }

    public QRCodeDialog2(@NonNull Context context, @NonNull UpImageDialogItemClickForImagesInterface itemClickInterface) {
        this(context, R.style.DialogStyle);
    }

    public QRCodeDialog2(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected QRCodeDialog2(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @OnClick({R.id.share_close, R.id.qq, R.id.qq_zone, R.id.weichat, R.id.wxmoments,
            R.id.weibo, R.id.save_qrcode})
    public void OnClick(View view) {
        // Each share branch builds a fresh UMShareUtils with this dialog as its listener and draws
        // the poster only while mSharedBitmap is still null; mContext must be an Activity for the
        // cast passed to shareBitmap to succeed.
        switch (view.getId()) {
            case R.id.share_close:
                dismiss();
                break;
            case R.id.qq:
                shareUtils = new UMShareUtils(this);
                if (mSharedBitmap == null) {
                    mSharedBitmap = drawImage();
                }
                shareUtils.shareBitmap((Activity) mContext, mSharedBitmap, SHARE_MEDIA.QQ);
                dismiss();
                break;
            case R.id.qq_zone:
                shareUtils = new UMShareUtils(this);
                if (mSharedBitmap == null) {
                    mSharedBitmap = drawImage();
                }
                shareUtils.shareBitmap((Activity) mContext, mSharedBitmap, SHARE_MEDIA.QZONE);
                dismiss();
                break;
            case R.id.weichat:
                shareUtils = new UMShareUtils(this);
                if (mSharedBitmap == null) {
                    mSharedBitmap = drawImage();
                }
                shareUtils.shareBitmap((Activity) mContext, mSharedBitmap, SHARE_MEDIA.WEIXIN);
                dismiss();
                break;
            case R.id.wxmoments:
                shareUtils = new UMShareUtils(this);
                if (mSharedBitmap == null) {
                    mSharedBitmap = drawImage();
                }
                shareUtils.shareBitmap((Activity) mContext, mSharedBitmap, SHARE_MEDIA.WEIXIN_CIRCLE);
                dismiss();
                break;
            case R.id.weibo:
                shareUtils = new UMShareUtils(this);
                if (mSharedBitmap == null) {
                    mSharedBitmap = drawImage();
                }
                shareUtils.shareBitmap((Activity) mContext, mSharedBitmap, SHARE_MEDIA.SINA);
                dismiss();
                break;
            case R.id.save_qrcode:
                if (mSharedBitmap == null) {
                    mSharedBitmap = drawImage();
                }
                // Saves the same cached poster through FileUtil with a fixed name suffix; this
                // branch creates no share utility.
                FileUtil.saveBitmap(getContext(), mSharedBitmap, "的二维码");
                dismiss();
                break;
        }
    }

    /**
     * Composes the poster on a 375 x 667 dp canvas with fixed dp offsets: a stretched background
     * 519 dp tall, a white strip below it, a watermark at (15, 15), an avatar snapshot, three
     * centred white text lines, a doubled white board, a QR snapshot and two dark caption lines.
     */
    private Bitmap drawImage() {
        Paint paint = new Paint();
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        int originalwidth = 375;
        int originalHeight = 667;
        int width = ScreenUtils.dip2px(mContext, originalwidth);
        int height = ScreenUtils.dip2px(mContext, originalHeight);
        int redBgHeight = ScreenUtils.dip2px(mContext, 519);
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Bitmap redBG = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.share_bg);
        Canvas canvas = new Canvas(bitmap);
        // Separate X and Y factors stretch the background exactly to the full width and 519 dp,
        // whatever its aspect ratio; for example a 750 px wide image on a 1125 px canvas gives
        // scale 1.5.
        float scale = (float) width / redBG.getWidth();
        float scaleY = (float) redBgHeight / redBG.getHeight();
        Log.e("TAG", "-------------scale  -------" + scale);
        Log.e("TAG", "-------------width  -------" + width);
        Log.e("TAG", "-------------redBGgetWidth  -------" + redBG.getWidth());
        Log.e("TAG", "-------------getHeight  -------" + redBG.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scaleY);
        canvas.drawBitmap(redBG, matrix, paint);


        paint.setColor(Color.WHITE);
        // The strip spans 519 to 668 dp, one dp past the 667 dp canvas; the part past the edge is
        // clipped.
        canvas.drawRect(0, redBgHeight, width, redBgHeight + ScreenUtils.dip2px(mContext, 149), paint);

        Bitmap waterMarkBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.watermark);
        canvas.drawBitmap(waterMarkBitmap, ScreenUtils.dip2px(mContext, 15), ScreenUtils.dip2px(mContext, 15), paint);

        // the shared matrix is rescaled here and reused for the final output bitmap
        Bitmap header = createViewBitmap(headerView, matrix, paint);
        canvas.drawBitmap(header, ScreenUtils.dip2px(mContext, 100), ScreenUtils.dip2px(mContext, 132), paint);

        String userName = userInfo.getUserNickName();
        int length = userName.length();
        int textSize = ScreenUtils.dip2px(mContext, 14);
        paint.setColor(Color.WHITE);
        paint.setTextSize(ScreenUtils.dip2px(mContext, 14));
        float userNameWidth = paint.measureText(userName);
        // Centring puts x at half the free width: a 200 px name on a 1125 px canvas starts at
        // 462.5 px.
        canvas.drawText(userInfo.getUserNickName(), (width - userNameWidth) / 2, ScreenUtils.dip2px(mContext, 336), paint);

        String textName = "ID: " + userInfo.getTinkleId();
        float textNameWidth = paint.measureText(textName);
        paint.setColor(Color.WHITE);
        paint.setTextSize(ScreenUtils.dip2px(mContext, 14));
        canvas.drawText(textName, (width - textNameWidth) / 2, ScreenUtils.dip2px(mContext, 369), paint);


        String statement = userInfo.getRemarksName();
        float statementWidth = paint.measureText(statement);
        paint.setColor(Color.WHITE);
        paint.setTextSize(ScreenUtils.dip2px(mContext, 14));
        canvas.drawText(statement, (width - statementWidth) / 2, ScreenUtils.dip2px(mContext, 389), paint);


        Bitmap whiteBG = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_white_board_bg);
        Matrix matrix1 = new Matrix();
        // Scaling comes first and the translation after it, so the board doubles in size while its
        // corner still lands at (15, 418) dp in canvas pixels.
        matrix1.setScale(2, 2);
        matrix1.postTranslate(ScreenUtils.dip2px(mContext, 15), ScreenUtils.dip2px(mContext, 418));
        canvas.drawBitmap(whiteBG, matrix1, paint);

        // With no matrix, the QR view draws at its on-screen size into the top-left of a bitmap
        // 1.7 times larger, leaving a transparent margin on the right and bottom.
        Bitmap qrcode = createViewBitmap(qrcodeView, null, paint);
        canvas.drawBitmap(qrcode, ScreenUtils.dip2px(mContext, 155), ScreenUtils.dip2px(mContext, 456), paint);

        paint.setColor(mContext.getResources().getColor(R.color.black_22));
        paint.setTextSize(ScreenUtils.dip2px(mContext, 14));
        canvas.drawText("保存图片到手机相册", ScreenUtils.dip2px(mContext, 125), ScreenUtils.dip2px(mContext, 560), paint);

        paint.setColor(mContext.getResources().getColor(R.color.black_22));
        canvas.drawText("打开看逗逗APP即可查看个人主页", ScreenUtils.dip2px(mContext, 90), ScreenUtils.dip2px(mContext, 580), paint);


        // createViewBitmap replaced this matrix with a 1.7 scale, so postScale leaves 1.7 x 0.3 =
        // 0.51 on both axes; a 1125 x 2001 px canvas comes out at roughly 574 x 1021 px, with
        // filtering smoothing the reduction.
        matrix.postScale(0.3f, 0.3f);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Copies a view into a bitmap 1.7 times its laid-out size, truncated to int. When a matrix is
     * given, it is overwritten with a 1.7 scale so the view fills the bitmap; when it is absent
     * the view draws unscaled. A zero width or height makes Bitmap.createBitmap throw, so the view
     * must be laid out first.
     */
    public Bitmap createViewBitmap(View view, Matrix matrix, Paint paint) {
        double width = view.getWidth() * 1.7;
        double height = view.getHeight() * 1.7;
        Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (matrix != null) {
            matrix.setScale(1.7f, 1.7f);
            canvas.setMatrix(matrix);
        }
        view.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qrcode_layout_user_page);
        // Binding has to follow setContentView, because the bound views are looked up in the
        // inflated content.
        ButterKnife.bind(this);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setWindowAnimations(R.style.DialogBottomAnimation);
        window.setGravity(Gravity.CENTER);
        // The dialog takes 67% of the screen width stored in MyApplication, for example 723 px on
        // a 1080 px screen.
        layoutParams.width = (int) (MyApplication.Screen_Width * 0.67);
        layoutParams.alpha = 1f;
        window.setAttributes(layoutParams);
        // initView must run after binding because it writes to the bound views.
        initView();
    }

    public void initView() {
        createQRCode();
        loadHeader();
        nameView.setText(userInfo.getUserNickName());
        statementView.setText(userInfo.getRemarksName());
        userTextView.setText("ID: " + userInfo.getTinkleId());
    }

    private void createQRCode() {
        // The QR payload is the Base64 form of "user:" followed by the user id, drawn as a 62 dp
        // square with null passed as the last argument.
        String qRcodeUserId = Base64Util.encodeToString("user:" + userInfo.getUserId());
        Bitmap qrcodeBitmap = CodeUtils.createImage(qRcodeUserId, ScreenUtils.dip2px(getContext(), 62), ScreenUtils.dip2px(getContext(), 62), null);
        qrcodeView.setImageBitmap(qrcodeBitmap);
        mBitmap = qrcodeBitmap;
    }

    private void loadHeader() {
        // The avatar URL joins the file server prefix to the stored portrait path; a failed load
        // shows the default round head, and Glide's memory cache is skipped so the image is not
        // served from memory.
        Glide.with(getContext()).load(MyApplication.appFileServerPath + userInfo.getUserheadPortrait()).error(R.mipmap.icon_circle_head_default).skipMemoryCache(true).into(headerView);
    }

    @Override
    public void onShareSuccess(boolean isStar) {

    }

    @Override
    public void onShareStar() {

    }
}
