/*
 * Backs the group-creation screen. getGroupId fetches an id from the server, compressorImg shrinks
 * a picked image with Luban and hands the resulting path to the view, and createGroup sends the
 * name, info and area with the stored user's id. Each result goes to the matching View callback.
 * Constans must already hold a user, since createGroup reads its id. compressPicture is a separate
 * synchronous resize that writes a sibling file.
 */
package com.dralenix.township.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.speech.utils.LogUtil;
import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.CreateGroupInfoResponse;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.GetUserGroupsResponse;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CreateGroupPresenter implements CreateGroupContract.Presenter {
    CreateGroupContract.View mView;

    public CreateGroupPresenter(CreateGroupContract.View view) {
        mView = view;
        mView.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }

    @Override
    public void createGroup(String info, String name, long areaId) {
        // The request object takes name before info, the reverse of this method's parameter order.
        // No dialog is shown here, but onCompleted hides one.
        ApiImp.getInstance().createGroup(new CreateGroupInfoResponse(name, info, areaId, Constans.getUserInfo().getId()), mView, new IApiSubscriberCallBack<BaseApiResultData<GetUserGroupsResponse>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastLong(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<GetUserGroupsResponse> getUserGroupsResponseBaseApiResultData) {
                mView.createGroup(getUserGroupsResponseBaseApiResultData.getData());
            }
        });
    }

    @Override
    public void upGroupImagetoService(long groupId, String imagePatch) {
        mView.showLoadingDialog(true);


        File file = new File(imagePatch);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), imageBody);

        builder.build().parts();
    }

    /**
     * 图片压缩
     *
     * @param imgPath
     */
    @Override
    public void compressorImg(String imgPath) {
        // Runs asynchronously: the compressed path reaches the view through compressorImg. The
        // dialog is hidden on success and on error, so the caller is expected to have shown it.
        Luban.with(MyApplication.getContext())
                .load(new File(imgPath))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        mView.compressorImg(file.getAbsolutePath());

                        mView.showLoadingDialog(false);

                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                        ToastUtil.showToastShort("压缩图片失败，请换一张吧");
                    }

                }).launch();
        return;
    }

    /**
     * Same sizing rule as in the profile presenter. A 4000x3000 image with a 1000x1000 target
     * picks the smaller ratio, 3, and a 1500x800 image raises its 0 ratio to 1. Images within both
     * targets keep their original path.
     */
    public String compressPicture(String path, int targetWidth, int targetHeighth) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;
        if (width > targetWidth || height > targetHeighth) {
            int widthScale = width / targetWidth;
            int heightScale = height / targetHeighth;
            int scale = widthScale >= heightScale ? heightScale : widthScale;
            scale = scale < 1 ? 1 : scale;
            opts.inSampleSize = scale;
            opts.inJustDecodeBounds = false;


            StringBuilder sb = new StringBuilder(path);
            // Inserts 2 before the last dot, so /img/g.png becomes /img/g2.png. A path without a
            // dot makes insert throw outside the try.
            sb.insert(path.lastIndexOf("."), "2");
            String suffixPath = sb.toString();

            FileOutputStream out = null;
            try {
                Bitmap bitMap = BitmapFactory.decodeFile(path,
                        opts);
                out = new FileOutputStream(new File(suffixPath));
                if (suffixPath.contains("jpg")|| suffixPath.contains("JPG")) {
                    bitMap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } else {
                    bitMap.compress(Bitmap.CompressFormat.PNG, 90, out);
                }

            } catch (Exception e) {
                // On failure the original path is returned; finally still flushes and closes an
                // opened stream.
                LogUtil.e("群组图片失败", e.getMessage());
                // 压缩失败时返回原图路径
                return path;
            } finally {
                if (out != null) {
                    try {
                        out.flush();
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return suffixPath;

        } else {
            return path;
        }
    }

    @Override
    public void getGroupId() {

        // The dialog shown here is hidden only in onError; on success the id goes to the view with
        // the dialog still up.
        mView.showLoadingDialog(true);

        ApiImp.getInstance().getServerId(mView, new IApiSubscriberCallBack<BaseApiResultData<Long>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastLong(response.getMessage());
                mView.showLoadingDialog(false);
            }

            @Override
            public void onNext(BaseApiResultData<Long> longBaseApiResultData) {
                // getData() is unboxed to long here, so a null id would throw.
                mView.getGroupId(longBaseApiResultData.getData());
            }
        });
    }

}
