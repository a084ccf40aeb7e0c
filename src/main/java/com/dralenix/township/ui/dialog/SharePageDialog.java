/*
 * A dialog that shows the current user's profile card and a QR code, and saves a picture of the
 * card when it is tapped. onCreate first asks the server for file-server and share settings, then
 * sizes the window and fills the card from the global Constans.userInfo. Tapping the card
 * dismisses the dialog, captures the card's view as a bitmap, saves it through saveBitmap, and
 * hands the path (or null) to the SharePagerDialogClickListen supplied at construction. The
 * context passed in is also used as a BaseActivityView for the request, so it must implement that
 * interface.
 */
package com.dralenix.township.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.R;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.dralenix.township.api.BaseActivityView;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.api.SharePagerDialogClickListen;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.FileServerReponse;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.retrofit.ApiImp;
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.SharedPreferencesUtil;
import com.dralenix.township.utils.UMShareUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class SharePageDialog extends Dialog implements View.OnClickListener, UMShareUtils.IOnShareListener {
    private RelativeLayout pager_dialog_lay;
    private RadioGroup sexRg;
    private RadioButton female;
    private RadioButton male;
    private RadioButton secret;
    private Bitmap bitmap;
    private ImageView img_qr_code;
    private Context context;
    private String title;
    private SharePagerDialogClickListen clickListen;

    /**
     * Only this constructor sets context, title and listener; a dialog made with the two-argument
     * constructor would have null values for all three.
     */
    public SharePageDialog(@NonNull Context context, String title, SharePagerDialogClickListen listen) {
        this(context, R.style.DialogStyle);
        this.context = context;
        this.title = title;
        this.clickListen = listen;
    }

    public SharePageDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_page_share);
        getFileServer();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setWindowAnimations(R.style.DialogBottomAnimation);
        window.setGravity(Gravity.CENTER);
        RelativeLayout pager_dialog_lay = findViewById(R.id.pager_dialog_lay);
        ViewGroup.LayoutParams lp_layout = pager_dialog_lay.getLayoutParams();
        // The window is 3/5 of the screen width and the card 9/10 of it in height, for example 648
        // px by 972 px on a 1080 px wide screen. The card's params object is changed in place.
        lp.width = MyApplication.Screen_Width * 3 / 5;
        lp_layout.height = MyApplication.Screen_Width * 9 / 10;
        window.setAttributes(lp);
        initView();
    }

    /**
     * On success it stores the image server's access URL plus "/" as the global file path, copies
     * it into userInfo, loads five share settings into static ApiImp fields, and saves userInfo as
     * a string under "userInfo". Errors and completion are ignored.
     */
    private void getFileServer() {
        ApiImp.getInstance().getServerFilePath((BaseActivityView) context, new IApiSubscriberCallBack<BaseApiResultData<FileServerReponse>>() {
            @Override
            public void onNext(BaseApiResultData<FileServerReponse> fileServerBaseApiResultData) {
                MyApplication.appFileServerPath = fileServerBaseApiResultData.getData().getImageServer().getAccessUrl() + "/";
                Constans.userInfo.setFileServerPath(MyApplication.appFileServerPath);
                ApiImp.shar_News = fileServerBaseApiResultData.getData().getShare().getNewShare();
                ApiImp.shar_Post = fileServerBaseApiResultData.getData().getShare().getPostShare();
                ApiImp.shar_Attr = fileServerBaseApiResultData.getData().getShare().getPoliyShare();
                ApiImp.shar_Gover = fileServerBaseApiResultData.getData().getShare().getGovermentShare();
                ApiImp.shar_Service = fileServerBaseApiResultData.getData().getShare().getWorkMatterShare();
                SharedPreferencesUtil.getInstance().putString("userInfo", Constans.userInfo.toString());
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    private void initView() {
        pager_dialog_lay = findViewById(R.id.pager_dialog_lay);
        TextView title = findViewById(R.id.tv_share_to);
        CircleImageView head_img = findViewById(R.id.circle_head_img);
        TextView name = findViewById(R.id.tv_name);
        TextView qq_num = findViewById(R.id.tv_qq_num);
        TextView des = findViewById(R.id.tv_des);
        img_qr_code = findViewById(R.id.img_qr_code);
        // The avatar URL is the global file server path followed by the user's head portrait
        // value.
        Glide.with(getContext()).asBitmap().load(MyApplication.appFileServerPath + Constans.userInfo.getHeadPortrait()).into(head_img);
        name.setText(Constans.userInfo.getNickName());
        qq_num.setText(Constans.userInfo.getTinkleId());
        des.setText(Constans.userInfo.getUserSynopsis());
        title.setText(this.title);
        pager_dialog_lay.setOnClickListener(this);
        getQRCode(Constans.userInfo.getId());
    }

    private void getQRCode(long id) {
        // The QR content is "user:" followed by the user id, for example "user:42" for id 42,
        // drawn as a 400 by 400 px bitmap.
        String content = "user" + ":" + id;
        int qrWidth = 400;
        int qrHeight = 400;
        Bitmap qr_bitmap = CodeUtils.createImage(content, qrWidth, qrHeight, null);
        img_qr_code.setImageBitmap(qr_bitmap);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pager_dialog_lay:
                // The view is captured after dismiss is called; bitmap may then be null, in which
                // case no file is written and the listener gets a null path.
                dismiss();
                pager_dialog_lay.setDrawingCacheEnabled(true);
                pager_dialog_lay.buildDrawingCache();
                bitmap = pager_dialog_lay.getDrawingCache();
                String path = null;
                if (bitmap != null) {
                    path = saveBitmap(getContext(), this.bitmap);
                }
                clickListen.sharePageDialogClick(path, this);
                break;
        }
    }

    private static String generateFileName() {
        return UUID.randomUUID().toString();
    }

    public static String saveBitmap(Context context, Bitmap bitmap) {
        //生成路径
        String root = Environment.getExternalStorageDirectory().toString();
        File file = null, dir;
        FileOutputStream output = null;
        String path = null;
        try {
            String fileName = generateFileName();
            dir = new File(root + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator);
            file = new File(dir, fileName + ".jpg");
            path = file.toString();
            // The stream is closed in the finally block on both the success and the failure path.
            output = new FileOutputStream(path);
            //通过io流的方式来压缩保存图片
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, output);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        //把文件插入到系统图库
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, path, null);
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // file is always set here, since a failed write returns null before this point.
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        return uri.toString();
    }

    @Override
    public void onShareStar() {

    }

    @Override
    public void onShareSuccess(boolean isSuccess) {

    }
}
