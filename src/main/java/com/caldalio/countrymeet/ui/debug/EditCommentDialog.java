/*
 * A full-width comment input dialog anchored to the bottom of the screen, dimming what lies behind
 * it. pop() focuses the edit field and shows the dialog only if it is not already visible. A
 * KeyboardWatcher on the host activity reports keyboard show and hide, and each one shows a toast.
 */
package com.caldalio.countrymeet.ui.debug;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.ui.square.dialog.KeyboardWatcher;

public class EditCommentDialog extends Dialog implements KeyboardWatcher.OnKeyboardToggleListener {
    private Context context;
    private EditText edit_comment;
    /**
     * The context must be an Activity, since init casts it for the KeyboardWatcher; any other
     * context throws ClassCastException.
     */
    public EditCommentDialog(Context context) {
        super(context);
        this.context = context;
        init(LayoutInflater.from(context).inflate(R.layout.feed_dialog_edit_comment, null));
    }


    private void init(View rootView) {
        this.setContentView(rootView);

        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);

        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // Width is forced to the full screen width in pixels from the display metrics.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        rootView.setLayoutParams(layoutParams);

        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // 背景变暗程度
        params.dimAmount = 0.6f;
        this.getWindow().setAttributes(params);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        this.getWindow().setGravity(Gravity.BOTTOM);

        edit_comment = (EditText) rootView.findViewById(R.id.edit_comment);
        // The watcher is held only as a local; the dialog is registered as its listener.
        KeyboardWatcher keyboardWatcher = new KeyboardWatcher((Activity) context);
        keyboardWatcher.setListener(this);
    }

    // 空实现，对话框不会被关闭
    @Override
    public void dismiss() {

    }

    public void pop() {
        // A second call while showing does nothing, so focus is not reset.
        if (!isShowing()) {
            if (edit_comment != null) {
                // Focus is requested before show() so the field is focused once the dialog
                // appears.
                edit_comment.requestFocus();
                edit_comment.setFocusable(true);
                edit_comment.setFocusableInTouchMode(true);
            }
            show();
        }

    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        // The toast fires for every keyboard opening; keyboardHeight is unused.
        Toast.makeText(getContext(), "软件---->", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onKeyboardClosed() {
        Toast.makeText(getContext(), "软键盘隐藏---->", Toast.LENGTH_SHORT).show();
    }
}
