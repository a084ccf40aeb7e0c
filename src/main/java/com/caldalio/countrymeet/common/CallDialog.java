/*
 * Asks the user to confirm before opening the dialer with a number. An empty or null number shows
 * a toast instead of the dialog.
 */
package com.caldalio.countrymeet.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

/**
 * 说明：拨打电话确认框
 */
public class CallDialog {
    private final Context mContext;

    public CallDialog(Context context) {
        this.mContext = context;
    }

    public void MakePhoneCall(final String phone) {
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(mContext, "暂无联系电话!", Toast.LENGTH_SHORT).show();
            return;
        }
        new AlertDialog.Builder(mContext)
                .setMessage("拨打电话 " + phone + " ?")
                .setNegativeButton("取消", null)
                .setPositiveButton("拨打", (dialog, which) -> {
                    // ACTION_DIAL only fills the number into the dialer for the user to place the
                    // call. NEW_TASK lets startActivity work when mContext is not an Activity.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                })
                .show();
    }
}
