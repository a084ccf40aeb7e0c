package com.dralenix.township.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A confirm dialog: title, message and an OK button, plus a cancel button unless onlyOk is set.
 * Either button closes the dialog and is reported to the listener.
 */
public class MessageButtonDialog extends Dialog implements View.OnClickListener {

    public interface MyDialogOnClick {
        void btnOk(Dialog dialog);

        void btnNo(Dialog dialog);
    }

    private final MyDialogOnClick onClick;
    private final TextView btnOk;
    private final TextView btnNo;

    public MessageButtonDialog(Context context, String title, String message, boolean onlyOk, MyDialogOnClick onClick) {
        this(context, title, message, "确定", "取消", onlyOk, onClick);
    }

    public MessageButtonDialog(Context context, String title, String message, String okText, String noText,
                               boolean onlyOk, MyDialogOnClick onClick) {
        super(context);
        this.onClick = onClick;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding((int) (20 * dp), (int) (16 * dp), (int) (20 * dp), (int) (8 * dp));
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextSize(15);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, (int) (12 * dp), 0, (int) (12 * dp));
        root.addView(messageView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btnNo = button(context, noText, dp);
        btnOk = button(context, okText, dp);
        if (onlyOk || TextUtils.isEmpty(noText)) {
            btnNo.setVisibility(View.GONE);
        }
        buttons.addView(btnNo);
        buttons.addView(btnOk);
        root.addView(buttons);
        setContentView(root);
    }

    private TextView button(Context context, String text, float dp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, (int) (10 * dp), 0, (int) (10 * dp));
        view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        view.setOnClickListener(this);
        return view;
    }

    public void setBtn_ok_tx(String text) {
        btnOk.setText(text);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (onClick == null) {
            return;
        }
        if (v == btnOk) {
            onClick.btnOk(this);
        } else {
            onClick.btnNo(this);
        }
    }
}
