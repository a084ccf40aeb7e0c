package com.caldalio.countrymeet.ui.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrotor.kdd.utils.Utils;
import com.dralenix.township.utils.Constans;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天: the text messages of one conversation ("chatType" 1 a person, 2 a group; "userId" names the
 * person or group) and a box to send text, carrying the sender's name and header as the other
 * screens expect.
 */
public class ChatActivity extends AppCompatActivity implements EMMessageListener {
    private String mTo;
    private boolean mGroup;
    private final List<String> mLines = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private EditText mInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTo = getIntent().getStringExtra("userId");
        mGroup = getIntent().getIntExtra("chatType", 1) == 2;
        String title = getIntent().getStringExtra(mGroup ? Constans.HuanXinExtAttribute_GroupNickName : Constans.HuanXinExtAttribute_NickName);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText(TextUtils.isEmpty(title) ? mTo : title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(17);
        titleView.setPadding(0, 24, 0, 24);
        root.addView(titleView);
        ListView list = new ListView(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mLines);
        list.setAdapter(mAdapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputRow = new LinearLayout(this);
        mInput = new EditText(this);
        inputRow.addView(mInput, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> send());
        inputRow.addView(send);
        root.addView(inputRow);
        setContentView(root);
        EMClient.getInstance().chatManager().addMessageListener(this);
        refresh();
    }

    private void send() {
        String text = mInput.getText().toString().trim();
        if (text.isEmpty() || TextUtils.isEmpty(mTo)) return;
        EMMessage message = EMMessage.createTxtSendMessage(text, mTo);
        if (mGroup) message.setChatType(EMMessage.ChatType.GroupChat);
        message.setAttribute(EaseConstant.from_username, Utils.getUserName());
        message.setAttribute(EaseConstant.from_headportrait, Utils.getUserHeader());
        EMClient.getInstance().chatManager().sendMessage(message);
        mInput.setText("");
        refresh();
    }

    private void refresh() {
        mLines.clear();
        EMConversation conversation = mTo == null ? null : EMClient.getInstance().chatManager().getConversation(mTo);
        if (conversation != null) {
            for (EMMessage m : conversation.getAllMessages()) {
                if (!(m.getBody() instanceof EMTextMessageBody)) continue;
                String who = m.direct() == EMMessage.Direct.SEND ? "我" : m.getStringAttribute(EaseConstant.from_username, m.getFrom());
                mLines.add(who + ": " + ((EMTextMessageBody) m.getBody()).getMessage());
            }
            conversation.markAllMessagesAsRead();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onDestroy();
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        runOnUiThread(this::refresh);
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
    }
}
