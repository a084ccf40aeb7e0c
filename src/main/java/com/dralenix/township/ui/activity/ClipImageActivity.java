/*
 * Shows an image for cropping in either a circular or a rectangular clip view, chosen by the
 * bundle's "type" int, which defaults to circle. The image path comes from the KEY_DATA extra and
 * is loaded into the visible view each time the screen resumes. Tapping OK crops with that view,
 * writes the bitmap as a JPEG into the app cache directory, and returns its file Uri with
 * RESULT_OK.
 */
package com.dralenix.township.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.ui.widget.ClipViewLayout;
import com.dralenix.township.utils.Constans;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class ClipImageActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.clip_image_circle)
    ClipViewLayout clipImageCircle;
    @BindView(R.id.clip_image_rectangle)
    ClipViewLayout clipImageRectangle;
    private int clipImageType;
    /**
     * Values for the "type" bundle key; any value other than 10 takes the rectangle path.
     */
    public static final int ClipImageType_circle = 10;
    public static final int ClipImageType_rectangle = 11;

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        clipImageType = getBundle().getInt("type", ClipImageType_circle);
        initView();
    }

    @Override
    protected void onClickTitleBack() {
        goBackBySlowly();
    }


    public void initView() {
        initToolBar("", "裁剪图片");
    }

    @Override
    protected void onResume() {
        super.onResume();
        //默认加载原始图片显示
        String path = getBundle().getString(Constans.KEY_DATA, "");
        // With an empty path nothing is loaded and both clip views keep their layout visibility.
        if (!TextUtils.isEmpty(path)) {
            if (clipImageType == ClipImageType_circle) {
                clipImageCircle.setVisibility(View.VISIBLE);
                clipImageRectangle.setVisibility(View.GONE);
                clipImageCircle.setImageSrc(path);
            } else {
                clipImageRectangle.setVisibility(View.VISIBLE);
                clipImageCircle.setVisibility(View.GONE);
                clipImageRectangle.setImageSrc(path);
            }
        }
    }

    private void generateUriAndReturn() {
        //调用返回剪切图
        Bitmap zoomedCropBitmap;
        if (clipImageType == ClipImageType_circle) {
            zoomedCropBitmap = clipImageCircle.clip();
        } else {
            zoomedCropBitmap = clipImageRectangle.clip();
        }
        // A null crop returns without setting a result, so the screen stays open.
        if (zoomedCropBitmap == null) {
            Log.e("android", "zoomedCropBitmap == null");
            return;
        }
        // The current time in milliseconds in the name gives each crop its own file.
        Uri mSaveUri = Uri.fromFile(new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg"));
        if (mSaveUri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = getContentResolver().openOutputStream(mSaveUri);
                if (outputStream != null) {
                    // Quality 90 on the 0 to 100 JPEG scale.
                    zoomedCropBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                }
            } catch (IOException ex) {
                // An IOException is only logged, and the Uri is still set as the result below.
                Log.e("android", "Cannot open file: " + mSaveUri, ex);
            } finally {
                // Closing in finally releases the stream even if writing fails partway.
                if (outputStream!=null){
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            Intent intent = new Intent();
            intent.setData(mSaveUri);
            setResult(RESULT_OK,intent);
            goBackByQuick();
        }
    }

    @OnClick(R.id.clip_image_ok)
    public void onViewClicked() {
        generateUriAndReturn();
    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_clip_image;
    }

    @Override
    public void onClick(View view) {

    }
}
