/*
 * Shows a spinner dialog with an optional message that an outside touch does not cancel, and hides
 * it again. The Dialog is built on the first show and then reused, so later calls only swap the
 * text and show it if hidden. The text view is GONE whenever the text is null or empty.
 */
package com.dralenix.township.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.caldalio.countrymeet.R;

/**
 * A small modal spinner with an optional text, shown while a request runs.
 */
public class LoadingDialog {
    private final Context context;
    private Dialog dialog;
    private TextView textView;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public void showDialog() {
        showDailog(null);
    }

    public void showDailog(String text) {
        // Showing a dialog over a finishing activity can throw, so the call is skipped and nothing
        // is built.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_request_loading);
            textView = dialog.findViewById(R.id.loading_dialog_text);
            dialog.setCanceledOnTouchOutside(false);
            if (dialog.getWindow() != null) {
                // A transparent window background leaves only the layout's own drawing visible
                // around the spinner.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        // A repeat call while the dialog shows only updates the text and does not show it twice.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /** Changes the text while the dialog shows. */
    public void setLoadDialogMessage(String text) {
        // Before the first showDailog the view does not exist yet, so the text is dropped and not
        // kept for later.
        if (textView != null) {
            textView.setText(text);
            textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    public void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void dismiss() {
        closeDialog();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
