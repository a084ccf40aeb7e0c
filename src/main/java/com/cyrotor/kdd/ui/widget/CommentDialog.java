/*
 * Plain Dialog set up entirely in its constructor: no title, the comment layout, full width at the
 * bottom with the keyboard shown, then Butter Knife binds the two views. The commit click is the
 * only way text leaves it; the listener given to setListener receives the text after the dialog
 * closes.
 */
package com.cyrotor.kdd.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldalio.countrymeet.R;

/**
 * A comment box at the bottom of the screen; the commit button hands the trimmed text to the listener.
 */
public class CommentDialog extends Dialog {
    public interface Listener {
        void commentContent(String content);
    }

    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.et_comment)
    EditText et_comment;
    private Listener mListener;

    public CommentDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_comment_commit);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
        tv_commit.setOnClickListener(v -> {
            String content = et_comment.getText().toString().trim();
            // Blank or whitespace-only input leaves the dialog open and the listener uncalled.
            if (content.isEmpty()) return;
            et_comment.setText("");
            dismiss();
            if (mListener != null) mListener.commentContent(content);
        });
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }
}
