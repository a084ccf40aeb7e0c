/*
 * Runs one call screen for both voice and video calls. Subclasses supply the label and the SDK
 * call that places the call; this base builds the views, registers itself for call state changes
 * and handles the answer and hang-up buttons. Every exit goes through finish. onDestroy then
 * unregisters and ends whatever call is left, so closing the screen by any route also ends the
 * call.
 */
package com.caldalio.countrymeet.huanxin;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.imageloader.GlideImageLoader;
import com.cyrotor.kdd.db.DemoHelper;
import com.cyrotor.kdd.utils.Utils;
import com.dralenix.township.utils.ToastUtil;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.exceptions.HyphenateException;

/**
 * A call screen opened with the extras "username" (the other side) and "isComingCall": who calls or is called,
 * answer and hang up. A call the user makes is placed here, with "avatar,nickname" of the user as its extension
 * (what CallReceiver reads on the other side); the call itself is the IM client's current call session, whose
 * state the screen follows until it closes, which ends the call.
 */
abstract class CallActivity extends AppCompatActivity implements View.OnClickListener, EMCallStateChangeListener {

    /**
     * Shows the call's state; its text becomes the call name plus 中 once the call is answered here
     * or accepted by the other side.
     */
    private TextView stateView;
    /**
     * Visible only for an incoming call, and hidden again once that call is answered.
     */
    private View answerButton;

    /** "语音通话" or "视频通话". */
    protected abstract String callName();

    /** Places the call to username. */
    protected abstract void makeCall(String username, String ext) throws HyphenateException;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        String username = getIntent().getStringExtra("username");
        boolean isComingCall = getIntent().getBooleanExtra("isComingCall", false);
        // Name and avatar come from the locally stored user info, which ChatActivity saves for the
        // person before it opens an outgoing call.
        EaseUser user = DemoHelper.getInstance().getUserInfo(username);
        ((TextView) findViewById(R.id.tv_nick)).setText(user.getNickname());
        GlideImageLoader.displayHeader(user.getAvatar(), (ImageView) findViewById(R.id.iv_avatar));
        stateView = findViewById(R.id.tv_call_state);
        stateView.setText(isComingCall ? "邀请您进行" + callName() : "正在等待对方接受" + callName());
        answerButton = findViewById(R.id.btn_answer_call);
        answerButton.setVisibility(isComingCall ? View.VISIBLE : View.GONE);
        answerButton.setOnClickListener(this);
        findViewById(R.id.btn_hangup_call).setOnClickListener(this);
        // Registered before the call is placed, so state changes of the new call already reach
        // this screen; onDestroy removes it again.
        EMClient.getInstance().callManager().addCallStateChangeListener(this);
        if (!isComingCall) {
            try {
                // Only an outgoing call is placed here; an incoming one is only answered or hung
                // up. The extension joins avatar and name with a comma, e.g. header "a.jpg" and
                // name "Li" give "a.jpg,Li".
                makeCall(username, Utils.getUserHeader() + "," + Utils.getUserName());
            } catch (HyphenateException e) {
                // A call that can't be placed shows the SDK's message and closes the screen;
                // onDestroy then unregisters the listener.
                ToastUtil.showToastShort(e.getMessage());
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the answer and hang-up buttons use this listener, so any other id means hang up.
        if (v.getId() == R.id.btn_answer_call) {
            answer();
        } else {
            hangUp();
        }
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
            // The screen closes even when ending the call throws.
            EMClient.getInstance().callManager().endCall();
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        finish();
    }

    /** The other side answered, or hung up or refused. */
    @Override
    public void onCallStateChanged(CallState callState, CallError error) {
        // Posted to the main thread because views change here. States other than ACCEPTED and
        // DISCONNECTED, and the error, are ignored.
        runOnUiThread(() -> {
            if (callState == CallState.ACCEPTED) {
                stateView.setText(callName() + "中");
            } else if (callState == CallState.DISCONNECTED) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removed first, so this screen stops reacting to state changes before the call is ended
        // below.
        EMClient.getInstance().callManager().removeCallStateChangeListener(this);
        try {
            // Ends a call still running when the screen goes away by a route other than the
            // hang-up button, such as the back key.
            EMClient.getInstance().callManager().endCall();
        } catch (HyphenateException e) {
            // The call has ended already.
        }
        super.onDestroy();
    }
}
