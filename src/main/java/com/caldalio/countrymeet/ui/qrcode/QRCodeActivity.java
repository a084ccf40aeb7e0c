/*
 * Shows a QR code for either a user or a group, offers to save the on-screen card as a JPEG, and
 * opens a scanner whose result it routes to another screen. createdViewByBase reads a serializable
 * object from the start bundle and fills id, header, name and mType from it. It then calls
 * initView and getQRCode, which both depend on those fields already being set. Saving and scanning
 * start from click. The scanner is launched with REQUEST_QRCODE, and onActivityResult matches on
 * that code when it reads the scanned text.
 */
package com.caldalio.countrymeet.ui.qrcode;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.caldalio.countrymeet.extension.StringKt;
import com.caldalio.countrymeet.ui.chat.GroupDetailsActivity;
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity;
import com.caldalio.countrymeet.web.WebActivity;
import com.cyrotor.kdd.model.GroupInfoBean;
import com.cyrotor.kdd.model.UserInfoBean;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.cyrotor.kdd.utils.Utils;
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.Constant;
import com.dralenix.township.utils.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class QRCodeActivity extends BaseActivity implements PopupWindow.OnDismissListener {
    /**
     * Used only by onClick to dismiss on the tv_share and tv_cancle ids.
     */
    PopupWindow popupWindow;
    @BindView(R.id.circle_head_img)
    CircleImageView circle_head_img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.img_qr_code)
    ImageView img_qr_code;
    @BindView(R.id.tv_qq_num)
    TextView tv_qq_num;
    @BindView(R.id.ll_save)
    LinearLayout ll_save; // 保存到本地
    @BindView(R.id.ll_sys)
    LinearLayout ll_sys;// 扫一扫
    @BindView(R.id.rl_item)
    RelativeLayout rl_item;// 保存到本地
    @BindView(R.id.home_page_back)
    ImageView home_page_back;
    @BindView(R.id.user_id)
    TextView user_id;
    @BindView(R.id.txt_qr_code_desc)
    TextView txt_qr_code_desc;
    private String id;
    private String header;
    private String name;

    private Bitmap mBitmap;
    /**
     * 0 builds a user link and 1 builds a group link; it also picks the caption set in
     * createdViewByBase.
     */
    private int mType = 0;
    private Bitmap bigBitmap;

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_qr_code;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {

        // Binding must run first, because txt_qr_code_desc is written just below.
        ButterKnife.bind(this);
        // If the object is neither a UserInfoBean nor a GroupInfoBean.Data, id, header and name
        // stay null and mType stays 0. The label then reads "ID:null" and the QR link ends in the
        // text "null".
        Serializable obj = getBundle().getSerializable("dynamicobject");
        if (obj instanceof UserInfoBean) {
            UserInfoBean info = (UserInfoBean) obj;
            // Appending "" turns the user id into a String, so both branches store id in the same
            // form.
            id = info.getData().getUserId() + "";
            header = info.getData().getHeader();
            name = info.getData().getNickname();
            txt_qr_code_desc.setText("使用看逗逗扫码，加我好友");
            mType = 0;
        }
        if (obj instanceof GroupInfoBean.Data) {
            GroupInfoBean.Data data = (GroupInfoBean.Data) obj;
            id = data.getGroupId();
            header = data.getHeader();
            name = data.getName();
            txt_qr_code_desc.setText("使用看逗逗扫码，加入群");
            mType = 1;
        }
        initView();
        getQRCode(id);

    }

    /**
     * Appends id to the user or group download link chosen by mType, for example userId=123 when
     * mType is 0. The result is encoded into a square bitmap, 400 dp on each side after
     * Utils.dip2px.
     */
    private void getQRCode(String id) {
        String url = "";
        if (mType == 0) {
            url = "https://share.qrshare.example/#/download?userId=" + id;
        }
        if (mType == 1) {
            url = "https://share.qrshare.example/#/download?groupsId=" + id;
        }
        mBitmap = Utils.createQRImage(url, Utils.dip2px(this, 400), Utils.dip2px(this, 400));
        img_qr_code.setImageBitmap(mBitmap);
    }

    private void initView() {
        user_id.setText("ID:" + id);
        tv_name.setText(name);
        // skipMemoryCache(true) makes Glide fetch the header again instead of reusing the
        // in-memory copy. A failed load shows the default round head image.
        GlideApp.with(this).load(header).skipMemoryCache(true).error(R.mipmap.icon_circle_head_default)
                .into(circle_head_img);
    }

    @Override
    protected void onClickTitleBack() {

    }

    @OnClick({R.id.home_page_back, R.id.ll_save, R.id.ll_sys})
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.home_page_back:
                finish();
                break;
            case R.id.ll_save:
                // Renders the whole rl_item card, not just the QR image, into the view's drawing
                // cache. getDrawingCache can return null, for example before layout, and that case
                // skips the save.
                rl_item.setDrawingCacheEnabled(true);
                rl_item.buildDrawingCache();
                bigBitmap = rl_item.getDrawingCache();
                if (bigBitmap!=null){
                    saveBitmap(this,bigBitmap);
                }

                break;
            case R.id.ll_sys:
                // If the camera permission is missing, this tap only asks for it with request code
                // 2 and does not open the scanner.
                if (this.hasPermission(Constant.HARDWEAR_CAMERA_PERMISSION)) {
                    doOpenCamera();
                }else {
                    this.requestPermission(2,Constant.HARDWEAR_CAMERA_PERMISSION);
                }
                break;
        }
    }
    /**
     * Returns false at the first permission that is not granted; an empty argument list returns
     * true.
     */
    public boolean hasPermission(String... permission){
        for (String p:permission){
            int result = ContextCompat.checkSelfPermission(this,p);
            if(result!= PackageManager.PERMISSION_GRANTED){
                return false;
            }
        }
        return true;
    }

    public void requestPermission(int requestCode,String... permission){

        // Runtime permission requests exist only from API 23 on, so on older releases this call
        // does nothing.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            this.requestPermissions(permission,requestCode);

        }
    }
    /**
     * Passed to startActivityForResult and checked again in onActivityResult to recognise the
     * scanner's reply.
     */
    int REQUEST_QRCODE = 12;
    void doOpenCamera() {
        startActivityForResult(new Intent(this, CaptureActivity.class),
                REQUEST_QRCODE);
    }
    @Override
    public void onDismiss() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share:
                popupWindow.dismiss();
                break;
            case R.id.tv_camara:
                // Only the write permission is checked, but read and write are requested together.
                // The request is asynchronous, so the save below runs in this same call whatever
                // the answer.
                int permission = ContextCompat.checkSelfPermission(getBaseContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            permissions,
                            1);
                }
                goBackByQuick();
                SaveBitmapFromView(img_qr_code);


                // 保存到本地
                break;
            case R.id.tv_cancle:
                popupWindow.dismiss();

                break;
        }
    }

    /**
     * Writes bmp as a JPEG at quality 90 under DCIM/Camera in external storage, using a random
     * UUID file name. Exceptions while writing are caught, so execution always reaches the gallery
     * steps and the success toast.
     */
    public static void saveBitmap(Context context, Bitmap bmp) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory() + File.separator
                +Environment.DIRECTORY_DCIM  + File.separator + "Camera" + File.separator;
        File appDir = new File(storePath);
        String fileName = generateFileName() + ".jpg";
        File file = new File(appDir, fileName);
        String saveFilePath = null;
        FileOutputStream fos = null;
        try {
            saveFilePath = file.toString();
            fos = new FileOutputStream(saveFilePath);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // 发送广播，通知刷新图库的显示

        MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, saveFilePath, null);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        ToastUtil.showToastShort("图片保存成功");
    }

    private static String generateFileName() {
        // A random UUID is 36 characters, so repeated saves do not overwrite each other.
        return UUID.randomUUID().toString();
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size. A width or height of 0 makes
     * Bitmap.createBitmap throw IllegalArgumentException.
     */
    private void SaveBitmapFromView(ImageView view) {
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);

        /** 如果不设置canvas画布为白色，则生成透明 */

        view.layout(0, 0, w, h);
        view.draw(c);
        // With both scale factors at 1 the matrix changes nothing, so the copy below has the same
        // pixels and size as bmp.
        Matrix matrix = new Matrix();
        float sx = 1f;
        float sy = 1f;
        matrix.postScale(sx, sy);

        Bitmap bitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        // The name is 14 digits running from year to second, so two saves within the same second
        // get the same file name.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date();
        String imageName = format.format(date);
        String img = imageName + ".JPEG";
        saveBitmap(bitmap, img);
    }
    /**
     * 保存bitmap到本地
     */
    private void saveBitmap(Bitmap bitmap, String img) {
        String path;
        // Devices whose brand string matches this one save into DCIM/Camera; all other devices
        // save into DCIM.
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + img;
        } else {
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + img;
        }
        File fPic = new File(path);
        // An older file with the same timestamp name is deleted first, so the new save replaces
        // it.
        if (fPic.exists()) {
            fPic.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(fPic);
            // The stream is flushed, closed and added to the media store only when compress
            // reports success. The toast appears only in that case.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                fos.flush();
                fos.close();
                MediaStore.Images.Media.insertImage(getContentResolver(), fPic.getAbsolutePath(), img, null);
                ToastUtil.showToastShort("保存图片成功");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The scan broadcast is sent even when the write failed.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies are ignored unless the result is OK and the request code is REQUEST_QRCODE.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_QRCODE) {
                if (data != null) {
                    String result = data.getStringExtra(Constant.SCAN_RESULT);
                    if (TextUtils.isEmpty(result)) {
                        ToastUtil.showToastShort("二维码错误!");
                        return;
                    }
                    if (result.contains("https://share.qrshare.example/#/download?userId=")){
                        // replace removes every occurrence of the prefix but keeps any text before
                        // it, so only a bare link followed by a number passes the isNumeric check.
                        String userId = result.replace("https://share.qrshare.example/#/download?userId=","");
                        if (Utils.isNumeric(userId)){
                            Intent intent = new Intent(QRCodeActivity.this, UserHomePageActivity.class);
                            intent.putExtra("userId", Integer.parseInt(userId));
                            startActivity(intent);
                        }
                    }else if (result.contains("https://share.qrshare.example/#/download?groupsId=")){
                        String groupId = result.replace("https://share.qrshare.example/#/download?groupsId=","");
                        if (Utils.isNumeric(groupId)){
                            Intent intent = new Intent(QRCodeActivity.this, GroupDetailsActivity.class);
                            // The group id is sent as a String under "dynamicobject", unlike the
                            // int userId extra above.
                            intent.putExtra("dynamicobject", groupId);
                            startActivity(intent);
                        }
                    }else {
                        // Any other http link opens in WebActivity; other text shows the "not our
                        // QR code" toast.
                        if (StringKt.isHttpUrl(result)){
                            Intent intent = new Intent(QRCodeActivity.this, WebActivity.class);
                            intent.putExtra(Constans.KEY_DATA, result);
                            startActivity(intent);
                        }else {
                            ToastUtil.showToastShort("非看逗逗二维码");
                        }
                    }
                }
            }
        }
    }
}
