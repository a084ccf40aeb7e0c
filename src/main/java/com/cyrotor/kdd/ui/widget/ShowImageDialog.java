/*
 * Shows a bitmap in a full-screen dialog with two buttons and can report a path and an integer
 * type to an OnConformClick callback. Callers set the bitmap, path, type and callback before the
 * dialog is first shown. On that first show, onCreate binds the views with ButterKnife and copies
 * the bitmap into the ImageView through initView.
 */
package com.cyrotor.kdd.ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lihang.R;
import com.dralenix.township.utils.Constans;

public class ShowImageDialog extends Dialog {
    @BindView(R.id.image)
    ImageView imageView;
    private OnConformClick onConformClick;
    private Bitmap mBitmap;

    public void setOnConformClick(OnConformClick onConformClick) {
        this.onConformClick = onConformClick;
    }

    public void setmBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(int to) {
        this.to = to;
    }

    private String path;
    private int to;

    public ShowImageDialog(Context context) {
        this(context, com.caldalio.countrymeet.R.style.DialogStyle);
    }

    public ShowImageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @OnClick({com.caldalio.countrymeet.R.id.dismiss, com.caldalio.countrymeet.R.id.yes})
    public void OnClick(View view) {
        switch (view.getId()) {
            // The yes button only closes the dialog; the callback is reached only through the
            // dismiss button.
            case com.caldalio.countrymeet.R.id.yes:
                dismiss();
                break;
            case com.caldalio.countrymeet.R.id.dismiss:
                // Without a callback the dialog still closes; path and type are passed exactly as
                // they were set, so they may be null and 0.
                if (onConformClick != null) {
                    onConformClick.onConformClick(path, to);
                }
                dismiss();

                break;

        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.caldalio.countrymeet.R.layout.dialog_show_image);
        // Binding must follow setContentView, since the views are looked up in the window's decor
        // view.
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setWindowAnimations(com.caldalio.countrymeet.R.style.DialogBottomAnimation);
        dialogWindow.setGravity(Gravity.CENTER);
        // The window takes the screen size stored in Constans rather than wrapping its content.
        lp.width = Constans.screenWidth;
        lp.height = Constans.screenHeight;
        dialogWindow.setAttributes(lp);
        initView();
    }

    /**
     * A bitmap set after the first show does not reach the screen until initView is called again.
     */
    public void initView() {
        imageView.setImageBitmap(mBitmap);
    }

    public interface OnConformClick {
        void onConformClick(String path, int to);
    }


}
