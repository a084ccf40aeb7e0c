/*
 * Drives the group-edit screen. It compares the entered name, description, head image and region
 * with the current group details, sends the changed ones plus the description through ApiImp, and
 * on success hands the view a GroupDetailEvent holding the same values. A new head image can be
 * shrunk first in one of two ways. compressorImg runs Luban asynchronously and reports the new
 * path to the view; compressPicture runs synchronously and writes a down-sampled copy next to the
 * source.
 */
package com.dralenix.township.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.baidu.speech.utils.LogUtil;
import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ChinaCityResponse;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.bean.GroupDetailEvent;
import com.dralenix.township.http.request.EditeGroupInfoRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.GroupDetailResponse;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class GroupEditePresenter implements GroupEditeContract.Presenter {
    GroupEditeContract.View mView;

    public GroupEditePresenter(GroupEditeContract.View view) {
        this.mView = view;
        view.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();

    }

    @Override
    public void upGroupImagetoService(String path, final GroupDetailResponse groupDetailResponse) {
        mView.showLoadingDialog(true);
        File file = new File(path);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), requestBody);
        builder.build().parts();

    }

    @Override
    public void commitEditeInfo(final GroupDetailResponse groupDetailResponse, final String imgpath, String groupName, String aboutgroup, ChinaCityResponse chinaCityResponse) {
        // A name equal to the current one is blanked so the later steps treat it as unchanged; an
        // emptied name is treated the same way, so it is never sent.
        if (groupName.equals(groupDetailResponse.getGroupName())) {
            groupName = "";
        }
        // The request is skipped when nothing would change: the name is blank, the description
        // matches, no image path is given, and the region is either unpicked or has the current
        // area code. The user then gets a toast, and neither a request nor the loading dialog is
        // started.
        if (TextUtils.isEmpty(groupName) && aboutgroup.equals(groupDetailResponse.getGroupDesc()) && TextUtils.isEmpty(imgpath)
                && (chinaCityResponse == null || chinaCityResponse.getCode().equals(groupDetailResponse.getGroupAreaCode()))) {
            ToastUtil.showToastLong("你还没有修改过群的信息哦");
            return;
        }

        mView.showLoadingDialog(true);
        final GroupDetailEvent groupDetailEvent = new GroupDetailEvent();
        // The request is keyed by the group's hxId, parsed from its string form to a long,
        // together with the group id.
        EditeGroupInfoRequest editeGroupInfoRequest = new EditeGroupInfoRequest(StringUtil.stringToLong(groupDetailResponse.getHxId()), groupDetailResponse.getId());
        if (!TextUtils.isEmpty(imgpath)) {
            editeGroupInfoRequest.setGroupHeadImage(imgpath);
            groupDetailEvent.setGroupHeadImage(imgpath);
        }

        if (!TextUtils.isEmpty(groupName)) {
            editeGroupInfoRequest.setGroupName(groupName);
            groupDetailEvent.setGroupName(groupName);
        }
        if (chinaCityResponse != null) {
            editeGroupInfoRequest.setGroupProvinceCode(chinaCityResponse.getPoviceCode());
            editeGroupInfoRequest.setGroupCityCode(chinaCityResponse.getCityCode());
            editeGroupInfoRequest.setGroupAreaCode(chinaCityResponse.getCode());
            // The request keeps the region codes as strings, while the event converts them to ints
            // and adds the readable province, city and area names.
            groupDetailEvent.setGroupProvinceCode(StringUtil.stringToInt(chinaCityResponse.getPoviceCode()));
            groupDetailEvent.setGroupCityCode(StringUtil.stringToInt(chinaCityResponse.getCityCode()));
            groupDetailEvent.setGroupAreaCode(StringUtil.stringToInt(chinaCityResponse.getCode()));
            groupDetailEvent.setProvincesCodeName(chinaCityResponse.getPoviceName());
            groupDetailEvent.setCityCodeName(chinaCityResponse.getCityName());
            groupDetailEvent.setAreasCodeName(chinaCityResponse.getName());
        }

        // Unlike the other fields, the description is sent every time, changed or not.
        editeGroupInfoRequest.setGroupDesc(aboutgroup);
        groupDetailEvent.setGroupDesc(aboutgroup);
        ApiImp.getInstance().editeGroupInfo(editeGroupInfoRequest, mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse error) {
                ToastUtil.showToastLong(error.getMessage());

            }

            @Override
            public void onNext(BaseApiResultData<String> model) {

                // The view receives the event built alongside the request; the server's reply body
                // is ignored.
                mView.commitEditeInfo(groupDetailEvent);
            }
        });

    }

    @Override
    public void compressorImg(String path) {
        // Returns at once, and the result arrives in onSuccess or onError. Both outcomes hide the
        // loading dialog, but this method never shows it, and onStart does nothing.
        Luban.with(MyApplication.getContext())
                .load(new File(path))                     //传人要压缩的图片
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        mView.compressorImg(file.getAbsolutePath());
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                        ToastUtil.showToastShort("压缩图片失败，请换一张吧");
                    }
                }).launch();

    }

    /**
     * Returns the path of a sampled-down copy, or srcPath itself when the image already fits or
     * writing fails. Example: a 4000x3000 image with limits 1000x1000 gives ratios 4 and 3, so the
     * factor is 3. Because the smaller ratio wins, one side of the result can still exceed its
     * limit.
     */
    public String compressPicture(String srcPath, int width, int height) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true，即只读边不读内容
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, newOpts);
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        if (w <= width && h <= height) {
            return srcPath;
        }
        int widthRatio = w / width;
        int heightRatio = h / height;
        // sample by the smaller of the two ratios, at least 1
        int be = widthRatio >= heightRatio ? heightRatio : widthRatio;
        if (be < 1) be = 1;
        newOpts.inSampleSize = be;
        newOpts.inJustDecodeBounds = false;
        // The copy gets "2" inserted before the last dot, so "/img/a.jpg" becomes "/img/a2.jpg".
        // The path must contain a dot: otherwise lastIndexOf gives -1 and insert throws outside
        // the try block.
        StringBuilder sb = new StringBuilder(srcPath);
        sb.insert(srcPath.lastIndexOf("."), "2");
        String resultPath = sb.toString();
        FileOutputStream out = null;

        try {
            Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
            out = new FileOutputStream(new File(resultPath));
            // The format comes from a substring test on the whole path, so "jpg" anywhere in it,
            // even in a folder name, selects JPEG; every other path is written as PNG.
            if (resultPath.contains("jpg") || resultPath.contains("JPG")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            }
            return resultPath;
        } catch (Exception e) {
            // Any failure here, including a null bitmap from a failed decode, is only logged, and
            // the method falls through to return srcPath.
            LogUtil.e("群组图片失败", e.getMessage());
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
        return srcPath;
    }
}
