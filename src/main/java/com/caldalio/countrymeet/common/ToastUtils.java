/*
 * Shows a short toast with the application context, so no Activity is needed.
 */
package com.caldalio.countrymeet.common;

import android.widget.Toast;

import com.cyrotor.kdd.application.MyApplication;

/**
 * 说明：Toast 工具
 */
public class ToastUtils {

    public static void showShort(String message) {
        Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
