/*
 * Feeds a ListView from a copy of the message list. For each position, a row kind is worked out
 * from the message's share-type attribute and combined with its direction into one of eight view
 * types. ListView therefore only recycles a row into a slot of the same kind and direction, and
 * getView builds or reuses an EaseChatRow and binds the message to it.
 */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRedPackage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRedPackageStatus;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowSameCityServer;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one conversation, oldest first, each shown in the chat row of its kind: the
 * "HuanXinExt_ShareMessageTypeKey" attribute 0 a shared item, 3 a red packet, 4 a red packet's
 * status; any other message a text row. Received and sent messages get rows of their own.
 */
public class EaseMessageAdapter extends BaseAdapter {
    public static final String SHARE_MESSAGE_TYPE_KEY = "HuanXinExt_ShareMessageTypeKey";
    public static final int SHARE_TYPE_ITEM = 0;
    public static final int SHARE_TYPE_RED_PACKAGE = 3;
    public static final int SHARE_TYPE_RED_PACKAGE_STATUS = 4;

    private static final int ROW_TEXT = 0;
    private static final int ROW_SAME_CITY = 1;
    private static final int ROW_RED_PACKAGE = 2;
    private static final int ROW_RED_PACKAGE_STATUS = 3;

    private final Context context;
    /**
     * A private copy that setMessages replaces, so later changes to the caller's list do not reach
     * the adapter until setMessages runs again.
     */
    private final List<EMMessage> messages = new ArrayList<>();

    public EaseMessageAdapter(Context context) {
        this.context = context;
    }

    public void setMessages(List<EMMessage> list) {
        messages.clear();
        messages.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable across setMessages.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Four row kinds times two directions; this must cover every value getItemViewType
        // returns, which is 0 to 7.
        return 8;
    }

    /** The row kind, twice over: received rows even, sent rows odd. */
    @Override
    public int getItemViewType(int position) {
        EMMessage message = getItem(position);
        // Example: a sent red packet gives 2 * 2 + 1 = 5, and a received text gives 0.
        return rowOf(message) * 2 + (message.direct() == EMMessage.Direct.RECEIVE ? 0 : 1);
    }

    private static int rowOf(EMMessage message) {
        // A message without the attribute gets -1 and falls through to the text row, as does any
        // unlisted value.
        switch (message.getIntAttribute(SHARE_MESSAGE_TYPE_KEY, -1)) {
            case SHARE_TYPE_ITEM:
                return ROW_SAME_CITY;
            case SHARE_TYPE_RED_PACKAGE:
                return ROW_RED_PACKAGE;
            case SHARE_TYPE_RED_PACKAGE_STATUS:
                return ROW_RED_PACKAGE_STATUS;
            default:
                return ROW_TEXT;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        // A recycled view comes from the same view type, so the cast and the row class match this
        // message; a new row is built only when none is handed in.
        EaseChatRow row = (EaseChatRow) convertView;
        if (row == null) {
            switch (rowOf(message)) {
                case ROW_SAME_CITY:
                    row = new EaseChatRowSameCityServer(context, message, position, this);
                    break;
                case ROW_RED_PACKAGE:
                    row = new EaseChatRedPackage(context, message, position, this);
                    break;
                case ROW_RED_PACKAGE_STATUS:
                    row = new EaseChatRedPackageStatus(context, message, position, this);
                    break;
                default:
                    row = new EaseChatRowText(context, message, position, this);
            }
        }
        // Runs for new and recycled rows alike, rebinding the row to this message and position.
        row.setUpView(message, position);
        return row;
    }
}
