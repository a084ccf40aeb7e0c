/*
 * Shows a user's QR code screen and lets the user save it to the device gallery or open a scanner
 * screen. getContentViewByBase supplies the layout. createdViewByBase then binds views, copies the
 * user info, token and version from the launch bundle into Constans, reads profile strings into
 * fields, fills in the name, id and avatar, and draws a code for "user:" plus userId. The save
 * button snapshots the whole rl_item layout and writes it as a JPEG under DCIM/Camera. A popup
 * offers a second save path that snapshots only the QR image; its buttons are routed to onClick.
 */
package com.dralenix.township.ui.activity;

import android.Manifest;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.R;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.utils.CheckPermissionUtils;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * Implements PopupWindow.OnDismissListener so openPopupWindow can register the activity itself.
 * The activity's onDismiss does nothing; setBackgroundAlpha installs its own listener when it dims
 * the window.
 */
public class QRCodeActivity extends BaseActivity implements PopupWindow.OnDismissListener {
    @BindView(R.id.img_qr_code)
    ImageView img_qr_code;
    @BindView(R.id.rl_item)
    RelativeLayout rl_item;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    @BindView(R.id.ll_sys)
    LinearLayout ll_sys;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_qq_num)
    TextView tv_qq_num;
    /**
     * The QR bitmap built by getQRCode; it is replaced each time that method runs.
     */
    private Bitmap mBitmap;
    private long userId;

    @BindView(R.id.circle_head_img)
    CircleImageView circle_head_img;
    private String province;
    private String cityname;
    private String headPortrait;
    private String nickName;
    private String sex;
    private String remarkId;
    @BindView(R.id.title_name)
    TextView title_name;
    /**
     * Snapshot of rl_item, read from its drawing cache when the save button is pressed.
     */
    private Bitmap bigBitmap;
    private Uri uri;

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_qr_code;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Writes the passed user, token and version into static Constans fields, which other code
        // reading Constans will then see. initView calls Constans.userInfo.getTinkleId(), so the
        // bundle must carry a UserInfo under KEY_DATA.
        Constans.userInfo = (UserInfo) getBundle().getSerializable(Constans.KEY_DATA);
        Constans.appToken = getBundle().getString("token");
        Constans.version = getBundle().getString("version");
        // getLong returns 0 when the key is absent, and the code then encodes "user:0".
        userId = getBundle().getLong(Constans.Key_Id);
        // getString with a default returns an empty string when the key is missing or maps to
        // null, so these five strings are never null.
        province = getBundle().getString("province","");
        cityname = getBundle().getString("cityname","");
        headPortrait = getBundle().getString("headPortrait","");
        nickName = getBundle().getString("nickName","");
        sex = getBundle().getString("sex","");
        remarkId = getBundle().getString("remarkId","");


        initView();
        getQRCode(userId);

    }

    private void getQRCode(long userId) {

        // The payload is the literal prefix "user:" followed by the id; for example, id 42 encodes
        // "user:42". The code is rendered at 400 by 400 pixels, with null passed as the last
        // argument.
        mBitmap = CodeUtils.createImage("user:" + userId, 400, 400, null);
        img_qr_code.setImageBitmap(mBitmap);
    }

    private void initView() {

        tv_name.setText(nickName);
        // The id line comes from Constans.userInfo, not from the bundle's separate profile
        // strings.
        tv_qq_num.setText(Constans.userInfo.getTinkleId());
        // The avatar URL is the file server path followed by headPortrait; if headPortrait is
        // empty, only the base path is requested. skipMemoryCache bypasses Glide's in-memory
        // cache, and a failed load shows the default head icon.
        Glide.with(this).load(MyApplication.appFileServerPath + headPortrait).skipMemoryCache(true)
                .error(R.mipmap.icon_circle_head_default).into(circle_head_img);

    }

    /**
     * One handler serves the back button, ll_save and ll_sys, and chooses the action by view id.
     */
    @OnClick({R.id.ll_save, R.id.toolbar_left_tv, R.id.ll_sys})
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_tv:
                goBackBySlowly();
                break;
            case R.id.ll_save:
                // 允许当前控件生成缓存
                rl_item.setDrawingCacheEnabled(true);
                // 生成缓存
                rl_item.buildDrawingCache();
                // 生成bitmap
                bigBitmap = rl_item.getDrawingCache();
                // getDrawingCache can still return null, for example when the layout has zero
                // size. In that case nothing is written and no toast appears.
                if (bigBitmap != null) {
                    // Calls the static saveBitmap(Context, Bitmap), not the instance overload that
                    // takes a file name.
                    saveBitmap(this, bigBitmap);
                }

                break;
            case R.id.ll_sys:

                // 所需的权限信息
                String[] permissions = CheckPermissionUtils.checkPermission(this);
                // checkPermission returns the permissions that are still missing; an empty array
                // means there is nothing to request.
                if (permissions.length != 0) {
                    ActivityCompat.requestPermissions(this, permissions, 100);
                }
                // requestPermissions returns at once, so the scanner screen is started while the
                // permission dialog may still be open.
                redirectActivity(NewCaptureActivity.class);

                break;
        }
    }

    /**
     * The single popup instance. It is also checked so that only one popup is shown at a time.
     */
    PopupWindow popupWindow;
    private TextView tv_camara;

    private void openPopupWindow(View view) {
        // Returns early while a popup is visible, so repeated taps do not stack popups.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.qr_dialog_layout, null);
        // Full width, with height wrapped to the content, and shown at the bottom of the window
        // below.
        popupWindow = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        // A background drawable together with focusable lets a touch outside the popup, or the
        // back key, dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(this);
        // Wires the three popup buttons after the popup is shown; their taps arrive in onClick.
        setOnPopupViewClick(contentView);
    }

    /**
     * 设置PopupWindow外部区域的透明度
     *
     * @param f        透明度
     * @param activity 上下文
     */

    private void setBackgroundAlpha(float f, final QRCodeActivity activity) {
        // Sets alpha on the activity's own window; for example, 0.5f makes it half transparent
        // while FLAG_DIM_BEHIND is set.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
        // Replaces the earlier dismiss listener, including the activity set in openPopupWindow, so
        // popupWindow must already exist. On dismiss it restores alpha 1.0 and clears the dim
        // flag.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });
    }

    /**
     * 设置布局上的点击监听
     *
     * @param view
     */
    private void setOnPopupViewClick(View view) {

        // tv_camara is kept in a field because onClick uses it later; the other two buttons are
        // only needed here.
        tv_camara = (TextView) view.findViewById(R.id.tv_camara);
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tv_share = (TextView) view.findViewById(R.id.tv_share);
        // The activity itself is passed as the listener, so these taps arrive in onClick below.
        tv_camara.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
        tv_share.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_camara:

                tv_camara.setFocusable(true);

                // 存储权限申请
                String[] perms = {
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"};
                // Only write permission is checked, but when it is missing both read and write are
                // requested, with request code 1.
                if (ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, perms, 1);
                }

                goBackByQuick();


                // Snapshots img_qr_code alone, so this file holds just the code image, whereas
                // ll_save captures all of rl_item.
                SaveBitmapFromView(img_qr_code);

                break;
            case R.id.tv_cancle:

                // Cancel and share both do nothing more than dismiss the popup.
                popupWindow.dismiss();

                break;
            case R.id.tv_share:

                popupWindow.dismiss();
                break;
        }
    }

    /**
     * Left empty; any undimming comes from the listener that setBackgroundAlpha installs.
     */
    @Override
    public void onDismiss() {

    }


    /**
     * 保存到相册目录，写入系统图库并通知刷新
     */
    public static void saveBitmap(Context context, Bitmap bitmap) {
        File file = null;
        String filePath = null;
        // The folder is DCIM/Camera on external storage. Each file gets a random UUID name plus
        // .jpg, so each save makes a new file.
        String filepath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM
                + File.separator + "Camera" + File.separator;
        FileOutputStream fileOutPutStream = null;
        try {
            file = new File(filepath, generateFileName() + ".jpg");
            //通过得到文件的路径和名称创建输出流
            filePath = file.toString();
            // The stream is opened on the file's full path; compress below writes the JPEG at
            // quality 90 out of 100.
            fileOutPutStream = new FileOutputStream(filePath);
            //将要存储的图片压缩
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutPutStream);
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            // Closes the stream whether or not writing failed; an error from close is only
            // printed.
            try {
                //关闭输出流
                if (fileOutPutStream != null) {
                    fileOutPutStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //将图片写入系统图库
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, filePath, null);
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        ToastUtil.showToastShort("图片保存成功");
    }


    /**
     * A random UUID string of 36 characters with hyphens, used as the base file name.
     */
    private static String generateFileName() {
        return UUID.randomUUID().toString();
    }


    // 保存图片到手机
    private void SaveBitmapFromView(ImageView view) {
        // Width and height come from the last layout pass. createBitmap throws on a zero size, so
        // the view must already be laid out.
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bmp = Bitmap.createBitmap(w, h, config);
        Canvas c = new Canvas(bmp);
        // Lays the view out again at the origin with its own size, so it draws into the canvas
        // starting at (0,0).
        view.layout(0, 0, w, h);

        view.draw(c);
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        Matrix matrix = new Matrix();
        // A scale of 1 on both axes keeps the size, so the copy below has the same width and
        // height as bmp.
        float scaleWidht = ((float) 1);
        float scaleHeight = ((float) 1);
        matrix.postScale(scaleWidht, scaleHeight);
        Bitmap bitmap = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);
        // The name is a 14-digit stamp running from year to second, plus ".JPEG". Two saves within
        // the same second get the same name.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String timesuffix = format.format(date);
        String names = timesuffix + ".JPEG";
        saveBitmap(bitmap, names);
    }

    /**
     * 保存手机
     *
     * @param bitmap
     * @param bitName
     */
    private void saveBitmap(Bitmap bitmap, String bitName) {
        String fileName;
        // Uses DCIM/Camera for one specific Build.BRAND value and plain DCIM for every other
        // brand.
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + bitName;
        } else {
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + bitName;
        }
        File file = new File(fileName);
        // A file with the same name is deleted first, so a second save within the same second
        // replaces the earlier file.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            // 格式为 JPEG
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
                // 插入图库
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), bitName, null);
                ToastUtil.showToastShort("保存图片成功");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 发送广播，通知刷新图库的显示
        this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName)));
    }


    private static final String SD_PATH = "/sdcard/dskqxt/pic/";
    private static final String IN_PATH = "/dskqxt/pic/";


    /**
     * Left empty, so this title-back hook does nothing here; the back view is handled in click
     * through goBackBySlowly.
     */
    @Override
    protected void onClickTitleBack() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
