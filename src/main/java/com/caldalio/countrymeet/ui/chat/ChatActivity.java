/*
 * Runs one conversation screen. createdViewByBase reads the conversation id, type and names from
 * the intent, stores the person for other screens, wires the views and registers as a message
 * listener before the first refresh. Sending, receiving and changed messages all end in refresh,
 * which reloads the whole conversation from the chat manager into the adapter. Listener callbacks
 * are posted to the main thread, and onDestroy unregisters the listener.
 */
package com.caldalio.countrymeet.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.huanxin.VideoCallActivity;
import com.caldalio.countrymeet.huanxin.VoiceCallActivity;
import com.caldalio.countrymeet.ui.redpackage.RPOpenActivity;
import com.caldalio.countrymeet.ui.redpackage.SendRPActivity;
import com.cyrotor.kdd.db.DemoHelper;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.cyrotor.kdd.utils.Utils;
import com.dralenix.township.utils.Constans;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.Collections;
import java.util.List;

/**
 * 聊天: the messages of one conversation ("chatType" 1 a person, 2 a group, 3 a chat room; "userId"
 * names it) in the app's chat rows, a box to send text and a panel with the red packet and, with a
 * person, the voice and video calls. Each message sent carries the sender's name and avatar and
 * the person's or group's, which the conversation list shows.
 */
public class ChatActivity extends BaseActivity implements EMMessageListener {
    /**
     * Conversation id: a user for a person, otherwise the group or chat room id. When the extra is
     * missing it is null; refresh then shows nothing and sendText sends nothing.
     */
    private String mTo;
    private int mChatType;
    /**
     * Never null: extra turns a missing extra into "".
     */
    private String mName;
    private String mHeader;
    private ListView mMessageList;
    private EditText mInput;
    private View mExtendMenu;
    private EaseMessageAdapter mAdapter;

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_chat;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        mTo = getIntent().getStringExtra("userId");
        // Without the extra the chat is treated as with a person (1).
        mChatType = getIntent().getIntExtra("chatType", 1);
        boolean single = mChatType == 1;
        // Person chats read the person keys; groups and chat rooms both read the group keys.
        mName = extra(single ? Constans.HuanXinExtAttribute_NickName : Constans.HuanXinExtAttribute_GroupNickName);
        mHeader = extra(single ? Constans.HuanXinExtAttribute_HeardImage : Constans.HuanXinExtAttribute_GroupHeardImage);
        if (single) {
            // The red packet and call screens read the person's name and avatar from here.
            EaseUser user = new EaseUser(mTo);
            user.setNickname(mName);
            user.setAvatar(mHeader);
            DemoHelper.getInstance().saveEaseUser(mTo, user);
        }
        // The title shows the conversation id when no name came with the intent.
        initToolBar("", TextUtils.isEmpty(mName) ? mTo : mName);
        mMessageList = findViewById(R.id.message_list);
        mInput = findViewById(R.id.et_sendmessage);
        mExtendMenu = findViewById(R.id.extend_menu);
        mAdapter = new EaseMessageAdapter(this);
        mMessageList.setAdapter(mAdapter);
        // Rows line up with the adapter's messages, so the tapped row's message is the adapter
        // item at that position.
        mMessageList.setOnItemClickListener((parent, view, position, id) -> onMessageClick(mAdapter.getItem(position)));
        findViewById(R.id.btn_send).setOnClickListener(this);
        findViewById(R.id.btn_more).setOnClickListener(this);
        findViewById(R.id.txt_red_package).setOnClickListener(this);
        // Red packets are offered to persons and groups, not chat rooms.
        findViewById(R.id.txt_red_package).setVisibility(mChatType == 3 ? View.GONE : View.VISIBLE);
        findViewById(R.id.txt_voice_call).setOnClickListener(this);
        // Calls are offered only in a person chat.
        findViewById(R.id.txt_voice_call).setVisibility(single ? View.VISIBLE : View.GONE);
        findViewById(R.id.txt_video_call).setOnClickListener(this);
        findViewById(R.id.txt_video_call).setVisibility(single ? View.VISIBLE : View.GONE);
        // Registered before the first refresh, so messages arriving from here on reach this
        // screen.
        EMClient.getInstance().chatManager().addMessageListener(this);
        refresh();
    }

    private String extra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                sendText();
                break;
            case R.id.btn_more:
                // Toggles the panel holding the red packet and call entries.
                mExtendMenu.setVisibility(mExtendMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.txt_red_package:
                // SendRPActivity: type 0 a packet for one person, 1 a group's (it switches 1 and 2).
                startActivity(new Intent(this, SendRPActivity.class).putExtra("toChatUsername", mTo)
                        .putExtra("type", mChatType == 1 ? 0 : 1));
                break;
            case R.id.txt_voice_call:
                // isComingCall false makes the call screen place the call itself.
                startActivity(new Intent(this, VoiceCallActivity.class).putExtra("username", mTo).putExtra("isComingCall", false));
                break;
            case R.id.txt_video_call:
                startActivity(new Intent(this, VideoCallActivity.class).putExtra("username", mTo).putExtra("isComingCall", false));
                break;
        }
    }

    /** A red packet opens; the other rows do nothing on a tap. */
    private void onMessageClick(EMMessage message) {
        // Messages without the share type attribute read as -1, so they never match the red packet
        // type.
        if (message.getIntAttribute(EaseMessageAdapter.SHARE_MESSAGE_TYPE_KEY, -1) == EaseMessageAdapter.SHARE_TYPE_RED_PACKAGE) {
            // Passes the message id and conversation id, so RPOpenActivity can find this packet.
            startActivity(new Intent(this, RPOpenActivity.class).putExtra("msgId", message.getMsgId()).putExtra("userId", mTo));
        }
    }

    private void sendText() {
        // Whitespace alone trims to empty and sends nothing.
        String text = mInput.getText().toString().trim();
        if (text.isEmpty() || TextUtils.isEmpty(mTo)) return;
        EMMessage message = EMMessage.createTxtSendMessage(text, mTo);
        // Every message carries the sender's own name and avatar.
        message.setAttribute(EaseConstant.from_username, Utils.getUserName());
        message.setAttribute(EaseConstant.from_headportrait, Utils.getUserHeader());
        if (mChatType == 1) {
            message.setAttribute(Constans.HuanXinExtAttribute_NickName, mName);
            message.setAttribute(Constans.HuanXinExtAttribute_HeardImage, mHeader);
        } else {
            // A person chat keeps the chat type the message was created with. Chat room messages
            // get no name or avatar of the conversation.
            message.setChatType(mChatType == 2 ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.ChatRoom);
            if (mChatType == 2) {
                message.setAttribute(Constans.HuanXinExtAttribute_GroupNickName, mName);
                message.setAttribute(Constans.HuanXinExtAttribute_GroupHeardImage, mHeader);
            }
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        mInput.setText("");
        // The sent message shows at once through the reload, without waiting for a callback.
        refresh();
    }

    /** Shows the conversation's messages, now all read. */
    private void refresh() {
        // A missing id or conversation yields an empty list.
        EMConversation conversation = mTo == null ? null : EMClient.getInstance().chatManager().getConversation(mTo);
        List<EMMessage> messages = conversation == null ? Collections.emptyList() : conversation.getAllMessages();
        if (conversation != null) {
            // Marked read on every reload, so messages arriving while the screen is open count as
            // read too.
            conversation.markAllMessagesAsRead();
        }
        mAdapter.setMessages(messages);
        // Scrolls to the last, newest row.
        mMessageList.setSelection(mAdapter.getCount() - 1);
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onDestroy();
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // One refresh per batch, and only when a message belongs to this conversation; the
        // conversation id of a group message is the group's id.
        for (EMMessage message : messages) {
            if (message.conversationId().equals(mTo)) {
                runOnUiThread(this::refresh);
                return;
            }
        }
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

    /** A message sent from another screen of this chat (a red packet, its opening) shows too. */
    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        if (message.conversationId().equals(mTo)) {
            runOnUiThread(this::refresh);
        }
    }
}
