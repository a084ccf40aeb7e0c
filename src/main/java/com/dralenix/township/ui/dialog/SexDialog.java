/*
 * Wraps an AlertDialog with a two-item list and a cancel button that only closes it. show and
 * dismiss pass straight through to that dialog.
 */
package com.dralenix.township.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.dralenix.township.api.SexDialogClickListen;

/**
 * Choice of sex: tells the listener "1" for male or "0" for female.
 */
public class SexDialog {
    private final AlertDialog dialog;

    public SexDialog(Context context, final SexDialogClickListen listen) {
        dialog = new AlertDialog.Builder(context)
                .setItems(new String[]{"男", "女"}, (d, which) -> {
                    if (listen != null) {
                        // The list index maps to the code: index 0 (男) gives "1" and index 1 (女)
                        // gives "0".
                        listen.sexDialogClick(which == 0 ? "1" : "0");
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
