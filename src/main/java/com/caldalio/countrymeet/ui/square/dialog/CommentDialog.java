/*
 * Builds an untitled dialog from feed_dialog_edit_comment in its constructor and pins it
 * full-width to the bottom with the keyboard open. The send button passes the trimmed text to
 * send, which subclasses can override to post the text themselves.
 */
package com.caldalio.countrymeet.ui.square.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.caldalio.countrymeet.R;

/**
 * A comment box at the bottom of the screen (layout feed_dialog_edit_comment); "发送" hands the
 * text to the listener, which posts it.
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
        setContentView(R.layout.feed_dialog_edit_comment);
        mInput = findViewById(R.id.edit_comment);
        mInput.setHint(hint);
        findViewById(R.id.send).setOnClickListener(v -> {
            String content = mInput.getText().toString().trim();
            // Blank or all-space input does nothing and keeps the dialog open. Otherwise the
            // dialog closes first and send gets the trimmed text, so "  hi " arrives as "hi".
            if (content.isEmpty()) return;
            dismiss();
            send(content);
        });
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /** What "发送" does with the text. */
    void send(String content) {
        // With no listener set, the text is dropped.
        if (mListener != null) mListener.commentContent(content);
    }
}
