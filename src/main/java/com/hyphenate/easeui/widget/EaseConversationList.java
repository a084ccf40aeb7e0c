package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dralenix.township.utils.Constans;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The list of IM conversations: per row the partner's or group's name, the last message, its
 * time and the unread count.
 */
public class EaseConversationList extends ListView {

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
        return position >= 0 && position < conversations.size() ? conversations.get(position) : null;
    }

    /** The name shown for a conversation, from the extension attributes of its last message. */
    static String titleOf(EMConversation conversation) {
        EMMessage last = conversation.getLastMessage();
        String title = "";
        if (last != null) {
            if (conversation.isGroup()) {
                title = last.getStringAttribute(Constans.HuanXinExtAttribute_GroupNickName, "");
            } else if (conversation.conversationId().equals(last.getFrom())) {
                title = last.getStringAttribute(EaseConstant.from_username, "");
            } else {
                title = last.getStringAttribute(Constans.HuanXinExtAttribute_NickName, "");
            }
        }
        return TextUtils.isEmpty(title) ? conversation.conversationId() : title;
    }

    public static String digestOf(EMMessage message) {
        if (message == null) {
            return "";
        }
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
            Row row = convertView instanceof Row ? (Row) convertView : new Row(parent.getContext());
            EMConversation conversation = getItem(position);
            EMMessage last = conversation.getLastMessage();
            row.name.setText(titleOf(conversation));
            row.message.setText(digestOf(last));
            row.time.setText(last == null ? "" : new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(last.getMsgTime())));
            int unread = conversation.getUnreadMsgCount();
            row.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            row.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
            return row;
        }
    }

    private static class Row extends LinearLayout {
        final TextView name;
        final TextView message;
        final TextView time;
        final TextView unread;

        Row(Context context) {
            super(context);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            LinearLayout left = new LinearLayout(context);
            left.setOrientation(VERTICAL);
            name = text(context, 16, Color.BLACK);
            name.setTypeface(Typeface.DEFAULT_BOLD);
            message = text(context, 14, Color.GRAY);
            left.addView(name);
            left.addView(message);
            addView(left, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            LinearLayout right = new LinearLayout(context);
            right.setOrientation(VERTICAL);
            right.setGravity(Gravity.END);
            time = text(context, 12, Color.GRAY);
            unread = text(context, 12, Color.RED);
            right.addView(time);
            right.addView(unread);
            addView(right);
        }

        private static TextView text(Context context, int sp, int color) {
            TextView view = new TextView(context);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            view.setTextColor(color);
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.END);
            return view;
        }
    }
}
