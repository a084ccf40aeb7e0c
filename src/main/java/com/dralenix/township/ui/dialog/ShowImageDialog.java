/*
 * A dialog that fills the screen and shows one bitmap, with two buttons bound through ButterKnife.
 * The caller sets the bitmap, path and type through setters before showing it; onCreate binds the
 * views, sizes the window to Constans.screenWidth by Constans.screenHeight, and puts the bitmap in
 * the image view. The button with id dismiss passes path and type to an OnConformClick listener
 * and closes the dialog, while the button with id yes only closes it.
 */
package com.dralenix.township.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralenix.township.utils.Constans;

import top.zibin.luban.R;

public class ShowImageDialog extends Dialog {
    public static final String KEY_TITLE_FREINDS = "KEY_TITLE_FREINDS";
    public static final String KEY_ICON_SHARE = "KEY_ICON_SHARE";
    public static final String KEY_VIDEO_POST = "KEY_VIDEO_POST";
    @BindView(R.id.image)
    ImageView imageView;
    private Context mContext;
    private Bitmap mBitmap;
    private String path;
    private int to;
    private OnConformClick onConformClick;

    public void setOnConformClick(OnConformClick onConformClick) {
        this.onConformClick = onConformClick;
    }

    /**
     * The bitmap is read only once in onCreate, so it must be set before the dialog is first
     * shown.
     */
    public void setmBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(int to) {
        this.to = to;
    }

    public ShowImageDialog(@NonNull Context context) {
        this(context, com.caldalio.countrymeet.R.style.DialogStyle);
    }

    public ShowImageDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);

    }

    @OnClick({com.caldalio.countrymeet.R.id.yes, com.caldalio.countrymeet.R.id.dismiss})
    public void OnClick(View v) {
        switch (v.getId()) {
            case com.caldalio.countrymeet.R.id.dismiss:
                // With no listener set, this button only closes the dialog.
                if (onConformClick != null)
                    onConformClick.onConformClick(path, to);
                dismiss();
                break;
            case com.caldalio.countrymeet.R.id.yes:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.caldalio.countrymeet.R.layout.dialog_show_image);
        // Binding must follow setContentView, because it looks up views in the content that was
        // just set.
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setWindowAnimations(com.caldalio.countrymeet.R.style.DialogBottomAnimation);
        window.setGravity(Gravity.CENTER);
        lp.width = Constans.screenWidth;
        lp.height = Constans.screenHeight;
        window.setAttributes(lp);
        initView();
    }

    public void initView() {
        imageView.setImageBitmap(mBitmap);
    }

    /**
     * Receives the stored path and type when the confirm button is pressed.
     */
    public interface OnConformClick {
        void onConformClick(String path, int to);
    }
}
