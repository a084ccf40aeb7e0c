package com.caldalio.countrymeet.ui.square.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.caldalio.countrymeet.R;

/**
 * A comment box at the bottom of the screen; "发送" hands the text to the listener, which posts it.
 */
public class CommentDialog extends Dialog {
    public interface Listener {
        void commentContent(String content);
    }

    private Listener mListener;
    private final EditText mInput;

    public CommentDialog(Context context) {
        this(context, "说点什么吧...");
    }

    CommentDialog(Context context, String hint) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout row = new LinearLayout(context);
        row.setBackgroundResource(R.color.white);
        row.setPadding(24, 16, 24, 16);
        mInput = new EditText(context);
        mInput.setHint(hint);
        row.addView(mInput, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String content = mInput.getText().toString().trim();
            if (content.isEmpty()) return;
            dismiss();
            send(content);
        });
        row.addView(send);
        setContentView(row);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /** What "发送" does with the text. */
    void send(String content) {
        if (mListener != null) mListener.commentContent(content);
    }
}
