package com.caldalio.countrymeet.huanxin;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrotor.kdd.db.DemoHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

/**
 * A call screen opened with the extras "username" (the other side) and "isComingCall": who calls, answer and hang
 * up; the call itself is the IM client's current call session.
 */
abstract class CallActivity extends AppCompatActivity {

    private TextView stateView;
    private Button answerButton;

    /** "语音通话" or "视频通话". */
    protected abstract String callName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String username = getIntent().getStringExtra("username");
        boolean isComingCall = getIntent().getBooleanExtra("isComingCall", false);

        TextView nameView = new TextView(this);
        nameView.setText(DemoHelper.getInstance().getUserInfo(username).getNickname());
        stateView = new TextView(this);
        stateView.setText(isComingCall ? "邀请您进行" + callName() : "正在等待对方接受" + callName());
        answerButton = new Button(this);
        answerButton.setText("接听");
        answerButton.setVisibility(isComingCall ? View.VISIBLE : View.GONE);
        answerButton.setOnClickListener(v -> answer());
        Button hangUpButton = new Button(this);
        hangUpButton.setText("挂断");
        hangUpButton.setOnClickListener(v -> hangUp());

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(nameView);
        layout.addView(stateView);
        layout.addView(answerButton);
        layout.addView(hangUpButton);
        setContentView(layout);
    }

    private void answer() {
        try {
            EMClient.getInstance().callManager().answerCall();
            stateView.setText(callName() + "中");
            answerButton.setVisibility(View.GONE);
        } catch (HyphenateException e) {
            // The call ended before it was answered.
            finish();
        }
    }

    private void hangUp() {
        try {
            EMClient.getInstance().callManager().endCall();
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        finish();
    }
}
