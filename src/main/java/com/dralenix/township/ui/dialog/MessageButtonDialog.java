/*
 * Builds a Dialog in the message_button_dialog style. Its texts are fixed in the constructor and
 * applied to the dialog_message_button layout in onCreate. The button texts default to 确定 and 取消,
 * and the OK text can still be changed through setBtn_ok_tx until onCreate runs. One onClick
 * handles both buttons and tells them apart by view id.
 */
package com.dralenix.township.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.caldalio.countrymeet.R;

/**
 * A confirm dialog: title, message and an OK button, plus a cancel button unless onlyOk is set.
 * Either button closes the dialog and is reported to the listener.
 */
public class MessageButtonDialog extends Dialog implements View.OnClickListener {

    public interface MyDialogOnClick {
        void btnOk(Dialog dialog);

        void btnNo(Dialog dialog);
    }

    private final String title, message;
    private String btn_ok, btn_no;
    private final boolean onlyOk;
    private final MyDialogOnClick onClick;

    public MessageButtonDialog(Context context, String title, String message, boolean onlyOk, MyDialogOnClick onClick) {
        this(context, title, message, "确定", "取消", onlyOk, onClick);
    }

    public MessageButtonDialog(Context context, String title, String message, String okText, String noText,
                               boolean onlyOk, MyDialogOnClick onClick) {
        super(context, R.style.message_button_dialog);
        this.title = title;
        this.message = message;
        this.btn_ok = okText;
        this.btn_no = noText;
        this.onlyOk = onlyOk;
        this.onClick = onClick;
    }

    /**
     * Only takes effect when called before the dialog is first shown, since onCreate reads the
     * field once.
     */
    public void setBtn_ok_tx(String text) {
        btn_ok = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message_button);
        ((TextView) findViewById(R.id.mydialog_title)).setText(title);
        ((TextView) findViewById(R.id.mydialog_message)).setText(message);
        TextView btn_ok_tx = findViewById(R.id.mydialog_ok);
        TextView btn_no_tx = findViewById(R.id.mydialog_no);
        btn_ok_tx.setText(btn_ok);
        btn_no_tx.setText(btn_no);
        // The cancel button also hides when its text is null or empty, so an empty noText works
        // like onlyOk.
        if (onlyOk || TextUtils.isEmpty(btn_no)) {
            btn_no_tx.setVisibility(View.GONE);
        }
        btn_ok_tx.setOnClickListener(this);
        btn_no_tx.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Closes first, so the dialog goes away even when no listener was passed.
        dismiss();
        if (onClick == null) {
            return;
        }
        // Any id other than mydialog_ok counts as cancel.
        if (v.getId() == R.id.mydialog_ok) {
            onClick.btnOk(this);
        } else {
            onClick.btnNo(this);
        }
    }
}
