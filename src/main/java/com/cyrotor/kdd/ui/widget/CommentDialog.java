package com.cyrotor.kdd.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldalio.countrymeet.R;

/**
 * A comment box at the bottom of the screen; the commit button hands the trimmed text to the listener.
 */
public class CommentDialog extends Dialog {
    public interface Listener {
        void commentContent(String content);
    }

    TextView tv_commit;
    EditText et_comment;
    private Listener mListener;

    public CommentDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout row = new LinearLayout(context);
        row.setBackgroundResource(R.color.white);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(24, 16, 24, 16);
        EditText input = new EditText(context);
        input.setId(R.id.et_comment);
        input.setHint("说点什么吧...");
        row.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView commit = new TextView(context);
        commit.setId(R.id.tv_commit);
        commit.setText("发送");
        commit.setPadding(24, 16, 0, 16);
        row.addView(commit);
        setContentView(row);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        ButterKnife.bind(this);
        tv_commit.setOnClickListener(v -> {
            String content = et_comment.getText().toString().trim();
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
