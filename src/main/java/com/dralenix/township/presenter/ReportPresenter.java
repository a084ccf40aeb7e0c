/*
 * Presenter for a report screen that collects images and report fields for a ReportContract.View.
 * The constructor registers it with the view, and start() asks the view to build itself. The
 * camera and album pickers send the chosen file paths back through view.openCamera and
 * view.openAlbum. Images can be shrunk in two ways: asynchronously through Luban in CompressorImg,
 * or synchronously by sampling in compressPicture. commit and upImgToServer assemble the request
 * data while a loading dialog is shown.
 */
package com.dralenix.township.presenter;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.get_permission_activity.PermissionResultCallBack;
import cn.finalteam.galleryfinal.get_permission_activity.PermissionUtil;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baidu.speech.utils.LogUtil;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.presenter.UserInfoContract;
import com.dralenix.township.http.request.ReportRequest;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ReportPresenter implements ReportContract.Presenter {

    /**
     * Set once in the constructor; loading-dialog changes and picker results go to this view.
     */
    ReportContract.View mView;

    /**
     * Hands itself to the view with setmPresenter so the view can call the presenter back; view
     * must be non-null.
     */
    public ReportPresenter(ReportContract.View view) {
        mView = view;
        mView.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }

    /**
     * 将本地图片上传到服务器
     */
    @Override
    public void upImgToServer(long home, List<String> images) {
        // The dialog is shown before the parts are built. Each path in images becomes one form
        // part named "file" carrying the file's own name, so three paths give three parts under
        // the same field name.
        mView.showLoadingDialog(true, "正在上传中，请等待...");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        int len = images.size();
        for (int i = 0; i < len; i++) {
            File file = new File(images.get(i));//filePath 图片地址
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("file", file.getName(), imageBody);
        }
        builder.build().parts();
    }

    @Override
    public void getPostId() {
    }

    @Override
    public void post(long userId, String content, String picId, String visible, String bgSoundId) {
    }

    /**
     * 图片压缩开始
     */
    @Override
    public String CompressorImg(String source, final UserInfoContract.CompressorImgListen listener) {
        // Compression runs asynchronously through Luban, so this method returns null at once. The
        // compressed file's absolute path arrives later through listener.compressorImgListen.
        Luban.with(MyApplication.getContext())
                .load(new File(source))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        listener.compressorImgListen(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the listener is not called; instead the loading dialog is
                        // hidden and a short toast asks for another image.
                        mView.showLoadingDialog(false);
                        ToastUtil.showToastShort("压缩图片失败，请换一张吧");
                    }
                }).launch();
        return null;
    }

    /**
     * Downsamples the image at source when either side exceeds width by height and writes the
     * result next to the original. It returns the new path, or source unchanged when no shrinking
     * is needed or writing fails. width and height must be positive because they are used as
     * divisors.
     */
    public String compressPicture(String source, int width, int height) {

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // This first pass reads only the dimensions and allocates no pixels; a file that cannot be
        // decoded reports -1 and falls through to returning source.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source, opts);
        int outWdith = opts.outWidth;
        int outHeight = opts.outHeight;
        if (outWdith > width || outHeight > height) {
            int sampleSizeWidth = outWdith / width;
            int sampleSizeHeight = outHeight / height;
            // The smaller integer ratio is used: 4000x3000 against 1280x720 gives ratios 3 and 4,
            // so the sample size is 3.
            int sampleSize = sampleSizeWidth < sampleSizeHeight ? sampleSizeWidth
                    : sampleSizeHeight;
            // A ratio of 0 or 1 still needs shrinking here, so it is raised to 2. For example,
            // 1500x800 against 1280x720 gives ratios 1 and 1, 2000x500 gives 1 and 0, and both
            // decode at sample size 2.
            opts.inSampleSize = sampleSize < 1 ? 2
                    : sampleSize == 1 ? 2 : sampleSize;
            opts.inJustDecodeBounds = false;

            StringBuilder sb = new StringBuilder(source);
            // The output name is source with "2" inserted before the last dot, so /sdcard/a.jpg
            // becomes /sdcard/a2.jpg. source must contain a dot, or the insert index is -1 and it
            // throws before the try block.
            sb.insert(source.lastIndexOf("."), "2");
            String target = sb.toString();
            FileOutputStream fos = null;
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(source, opts);
                fos = new FileOutputStream(new File(target));
                // The format is chosen by searching the whole target path for "jpg" or "JPG", not
                // just the extension. Anything else, including "jpeg", is written as PNG, where
                // the quality value has no effect.
                if (target.contains("jpg") || target.contains("JPG")) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                }

            } catch (Exception ex) {
                // Any failure in decoding or writing returns the original path, so the caller can
                // still use the original file.
                LogUtil.e("发帖上传图片挂了", ex.getMessage());
                return source;
            } finally {
                // The stream is flushed and closed whether or not writing succeeded; close errors
                // are only printed.
                try {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return target;
        }
        return source;
    }

    @Override
    public void openCamera() {

        // Camera and external-storage read and write permissions are requested together with
        // request code 2, and the camera opens only from onPermissionGranted.
        PermissionUtil.getInstance().request(MyApplication.getContext(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2, new PermissionResultCallBack() {
            @Override
            public void onPermissionGranted() {
                GalleryFinal.openCamera(1002, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        // Only the first returned photo is used, so the result list must hold at
                        // least one item.
                        PhotoInfo photoInfo = resultList.get(0);
                        mView.openCamera(photoInfo.getPhotoPath());
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {
                        Toast.makeText(MyApplication.getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onPermissionDenied(String... permission) {
                // Denial shows toasts and does not open the camera; onRationalShow does nothing.
                ToastUtil.showToastShort("需允许相应的权限才能拍照哦");
                ToastUtil.showToastShort("发语音需要录音权限哦");
            }

            @Override
            public void onRationalShow(String... permission) {

            }
        });
    }

    @Override
    public void openAlbum(int limit) {
        // Videos are excluded before the gallery opens, so the multi-select (request code 1000, up
        // to limit items) offers photos only.
        GalleryFinal.setGetVideos(false);
        GalleryFinal.openGalleryMuti(1000, limit, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {

                // Photo paths reach the view in the order the picker returned them.
                List<String> pathlist = new ArrayList<>();

                for (PhotoInfo pi : resultList) {
                    pathlist.add(pi.getPhotoPath());
                }
                mView.openAlbum(pathlist);
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                ToastUtil.showToastShort(errorMsg);
            }
        });
    }

    @Override
    public void commit(String path, String id, String type, String tips, String headLink, String areaId) {
        // Maps the arguments onto ReportRequest fields under different names: path becomes id, id
        // becomes sAppId and headLink becomes flag. appId is the logged-in user's id as text, so a
        // user must be stored in Constans or the getId call throws.
        ReportRequest request=new ReportRequest();
        request.setType(type);
        request.setAppId(Constans.getUserInfo().getId()+"");
        request.setFlag(headLink);
        request.setsAppId(id);
        request.setTips(tips);
        request.setId(path);
        // A null areaId falls back to the user's home id; an empty string is kept as it is.
        request.setAreaId(areaId==null?Constans.getUserInfo().getHomeId():areaId);
        mView.showLoadingDialog(true);
    }
}
