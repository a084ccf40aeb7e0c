/*
 * A ListView that owns its adapter and a copy of the conversations it shows. setConversations
 * replaces the copy and redraws. Each row's avatar and name come from attributeOf, which reads
 * extension attributes on the conversation's last message, and digestOf turns that message into a
 * one-line preview. The static helpers can be used without a list instance.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dralenix.township.utils.Constans;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The list of IM conversations: per row the partner's or group's avatar and name, the last
 * message, its time and the unread count.
 */
public class EaseConversationList extends ListView {

    /**
     * Shared by the list and its inner adapter; only setConversations changes it.
     */
    private final List<EMConversation> conversations = new ArrayList<>();
    private final ConversationAdapter adapter = new ConversationAdapter();

    public EaseConversationList(Context context) {
        this(context, null);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    public void setConversations(List<EMConversation> list) {
        conversations.clear();
        conversations.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public EMConversation getItem(int position) {
        // Out-of-range positions give null instead of throwing, and the fragment's tap handler
        // relies on this.
        return position >= 0 && position < conversations.size() ? conversations.get(position) : null;
    }

    /**
     * The group's or the partner's attribute on the conversation's last message: the partner's
     * own (from_*) when the partner sent it, else the one the current user's message carries for
     * the partner.
     */
    static String attributeOf(EMConversation conversation, String groupKey, String fromKey, String partnerKey) {
        EMMessage last = conversation.getLastMessage();
        // With no last message there are no attributes, so callers get an empty string.
        if (last == null) {
            return "";
        }
        if (conversation.isGroup()) {
            return last.getStringAttribute(groupKey, "");
        }
        // In a single chat, the conversation id is the partner's id. If the partner sent the last
        // message, that message's own from_username or from_headportrait is used; if the current
        // user sent it, the partner key that message carries is used instead.
        return last.getStringAttribute(conversation.conversationId().equals(last.getFrom()) ? fromKey : partnerKey, "");
    }

    /** The name shown for a conversation, from the extension attributes of its last message. */
    static String titleOf(EMConversation conversation) {
        String title = attributeOf(conversation, Constans.HuanXinExtAttribute_GroupNickName,
                EaseConstant.from_username, Constans.HuanXinExtAttribute_NickName);
        // When there is no name attribute, the conversation id is shown.
        return TextUtils.isEmpty(title) ? conversation.conversationId() : title;
    }

    public static String digestOf(EMMessage message) {
        if (message == null) {
            return "";
        }
        // Text messages show their body; image, voice and video messages get a bracketed label,
        // and every other type gets the location label.
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            case VIDEO:
                return "[视频]";
            default:
                return "[位置]";
        }
    }

    private class ConversationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so every field below is set each time, including the unread badge
            // text while the badge is hidden.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ease_row_chat_history, parent, false);
            }
            EMConversation conversation = getItem(position);
            // The last message is null for an empty conversation, and the digest and time then
            // show empty text. Times are formatted like 03-07 14:05 in the device's time zone.
            EMMessage last = conversation.getLastMessage();
            // Loads the avatar URL that attributeOf finds, showing the default head while loading
            // and when the load fails.
            Glide.with(convertView).load(attributeOf(conversation, Constans.HuanXinExtAttribute_GroupHeardImage,
                    EaseConstant.from_headportrait, Constans.HuanXinExtAttribute_HeardImage))
                    .placeholder(R.mipmap.icon_circle_head_default).error(R.mipmap.icon_circle_head_default)
                    .into((ImageView) convertView.findViewById(R.id.avatar));
            ((TextView) convertView.findViewById(R.id.name)).setText(titleOf(conversation));
            ((TextView) convertView.findViewById(R.id.message)).setText(digestOf(last));
            ((TextView) convertView.findViewById(R.id.time)).setText(last == null ? ""
                    : new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(last.getMsgTime())));
            int unread = conversation.getUnreadMsgCount();
            TextView unreadView = convertView.findViewById(R.id.unread_msg_number);
            unreadView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            // Counts above 99 show as 99+: 150 becomes 99+ and 7 stays 7, while a count of 0 hides
            // the badge.
            unreadView.setText(unread > 99 ? "99+" : String.valueOf(unread));
            return convertView;
        }
    }
}
