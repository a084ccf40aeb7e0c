/*
 * Binds HuanxinIMBean rows through BaseRVListAdapter's hooks, using a single view type and no
 * extra top or bottom rows. Each bind builds the title from the user name and the chat type of the
 * held EMMessage. It also formats the last message's digest and time, loads the avatar with a
 * fallback image, and wires a tap to the listener. The @ flag is held for the whole adapter, so
 * setIsAt redraws every row.
 */
package com.dralenix.township.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.dralenix.township.http.bean.HuanxinIMBean;
import com.dralenix.township.utils.StringUtil;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseConversationList;

import java.util.List;

/**
 * The chat list: one row per conversation with the other side's avatar and name, the last message
 * and its time, the unread count while the row is unread, and "[有人@我]" before group names while
 * someone @-ed the user (one flag for the list).
 */
public class NewHuanXinChatRecordAdapter extends BaseRVListAdapter<HuanxinIMBean> {

    /** Told when a conversation row is tapped. */
    public interface HuanXinChatRecordAdapterListen {
        void itemHuanXinChatRecordClick(HuanxinIMBean item, int position);
    }

    private final HuanXinChatRecordAdapterListen listen;
    /**
     * Applies to every group row at once. It does not track which conversation holds the mention.
     */
    private boolean isAt;

    public NewHuanXinChatRecordAdapter(List<HuanxinIMBean> datas, HuanXinChatRecordAdapterListen listen) {
        super(datas);
        this.listen = listen;
        setNoBottomView(true);
    }

    public void setIsAt(boolean isAt) {
        this.isAt = isAt;
        // Every row is rebound because the prefix is chosen at bind time from this field.
        notifyDataSetChanged();
    }

    @Override
    public int getMyItemViewType(int position) {
        return 0;
    }

    @Override
    public int onAddTopItemCount() {
        return 0;
    }

    @Override
    public int onAddBottomItemCount() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_huanxin_chat_record, parent, false);
        return new RecordHolder(view);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RecordHolder h = (RecordHolder) holder;
        final HuanxinIMBean item = datas.get(position);
        String name = item.getUserName() == null ? "" : item.getUserName();
        // A row counts as a group only when it has a message whose chat type is GroupChat. A null
        // message gives the plain name even when the flag is set.
        boolean group = item.getEmMessage() != null && item.getEmMessage().getChatType() == EMMessage.ChatType.GroupChat;
        h.title.setText(isAt && group ? "[有人@我]" + name : name);
        EMMessage last = item.getEmMessage();
        h.message.setText(EaseConversationList.digestOf(last));
        // The message time in milliseconds is turned into a string and passed to
        // StringUtil.friendly_time_IM with the dateFormater5 format. Rows without a message show
        // no time.
        h.time.setText(last == null ? "" : StringUtil.friendly_time_IM(last.getMsgTime() + "", StringUtil.dateFormater5.get()));
        h.unread.setText(String.valueOf(item.getUnReadCount()));
        // The badge hides when the row is marked read or the count is zero, so a count on a read
        // row is never shown.
        h.unread.setVisibility(item.isRead() || item.getUnReadCount() == 0 ? View.GONE : View.VISIBLE);
        GlideApp.with(h.itemView.getContext()).load(item.getUserHeardImage())
                .error(R.mipmap.icon_circle_head_default).into(h.icon);
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listen != null) {
                    // Passes the position captured at bind time.
                    listen.itemHuanXinChatRecordClick(item, position);
                }
            }
        });
    }

    static class RecordHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView message;
        final TextView time;
        final TextView unread;

        RecordHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            message = itemView.findViewById(R.id.item_chat_record_message);
            time = itemView.findViewById(R.id.item_chat_record_time);
            unread = itemView.findViewById(R.id.item_number_view);
        }
    }
}
