/*
 * Untitled modal dialog that shows dialog_base_loading on a clear background with light dimming;
 * BaseActivity and BaseFragment create it on demand and show or dismiss it.
 */
package com.base.core.tools;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import com.base.core.R;

/**
 * PS: 加载中对话框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // Must come before onCreate sets the content, since window features cannot be requested
        // after that.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside touches do not close it, but the back key still can, since cancelable is left at
        // its default.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base_loading);
        if (getWindow() != null) {
            // The transparent window background lets only the layout's own shape show.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setDimAmount(0.2f);
        }
    }
}
