/*
 * Binds GetMessageResponse rows through BaseRVListAdapter's hooks, with one view type and no extra
 * rows. Each bind loads the avatar from the file server path joined with the message's head image
 * and fills the text fields. It also uses the message type and request status to decide whether
 * the agree and reject buttons appear. All taps go to one listener, which is told the message and
 * the holder's current position. The tab type given at construction is passed along only on
 * delete, and destory drops the listener so later taps do nothing.
 */
package com.dralenix.township.ui.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.R;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.response.GetMessageResponse;

import java.util.List;

/**
 * The messages of one tab of the message centre: sender, text and time, unread ones in bold.
 * Friend (type 1) and group (type 5) requests still waiting get agree and reject buttons; a long
 * press asks to delete.
 */
public class UserMessageAdapter extends BaseRVListAdapter<GetMessageResponse> {
    /**
     * Reported with each delete request as its messageType argument.
     */
    private final int type;
    private UserMessageHoldler.ItemUserMessageClickListen listen;

    public UserMessageAdapter(List<GetMessageResponse> datas, int type, UserMessageHoldler.ItemUserMessageClickListen listen) {
        super(datas);
        this.type = type;
        this.listen = listen;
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
        return new UserMessageHoldler(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_message, parent, false));
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GetMessageResponse msg = getDatas().get(position);
        final UserMessageHoldler h = (UserMessageHoldler) holder;
        // The stored head image is appended to MyApplication.appFileServerPath to build the full
        // address.
        Glide.with(h.head.getContext()).load(MyApplication.appFileServerPath + msg.getUserHeadImage())
                .placeholder(R.mipmap.icon_circle_head_default).into(h.head);
        h.name.setText(msg.getUserNickName());
        // A message status of 0 shows the name in bold; any other status shows it normal.
        h.name.setTypeface(null, msg.getMessageStatus() == 0 ? Typeface.BOLD : Typeface.NORMAL);
        h.content.setText(msg.getSendContent());
        h.time.setText(msg.getSendTime());
        boolean request = msg.getMessageType() == 1 || msg.getMessageType() == 5;
        // The buttons show only for type 1 or 5 while the request status is not 1. For example, a
        // type 5 message with status 1 shows neither button.
        h.agree.setVisibility(request && msg.getAddFriendsStatus() != 1 ? View.VISIBLE : View.GONE);
        // Copies the agree button's visibility so the pair always appears or hides together.
        h.reject.setVisibility(h.agree.getVisibility());
        h.agree.setOnClickListener(v -> {
            if (listen == null) return;
            // Type 1 goes to the friend callbacks. The buttons exist only for types 1 and 5, so
            // the else branch means a group request.
            if (msg.getMessageType() == 1) listen.agreeFriendClick(msg, h.getAdapterPosition());
            else listen.agreeGrouClick(msg, h.getAdapterPosition());
        });
        h.reject.setOnClickListener(v -> {
            if (listen == null) return;
            if (msg.getMessageType() == 1) listen.rejectFriendClick(msg, h.getAdapterPosition());
            else listen.rejectGroupClick(msg, h.getAdapterPosition());
        });
        h.head.setOnClickListener(v -> {
            if (listen != null) listen.userImageClick(msg);
        });
        h.itemView.setOnClickListener(v -> {
            if (listen != null) listen.itemMessageClick(msg, h.getAdapterPosition());
        });
        h.itemView.setOnLongClickListener(v -> {
            // Returns true to consume the long press, so the normal click does not also fire.
            if (listen != null) listen.deleteMessageClick(msg, h.getAdapterPosition(), type);
            return true;
        });
    }

    @Override
    public void destory() {
        super.destory();
        // Cleared after the base teardown. Every handler checks for null, so taps after this are
        // ignored.
        listen = null;
    }

    public static class UserMessageHoldler extends RecyclerView.ViewHolder {
        public interface ItemUserMessageClickListen {
            void itemMessageClick(GetMessageResponse getMessageResponse, int position);

            void userImageClick(GetMessageResponse getMessageResponse);

            void rejectFriendClick(GetMessageResponse getMessageResponse, int position);

            void agreeFriendClick(GetMessageResponse getMessageResponse, int position);

            void rejectGroupClick(GetMessageResponse getMessageResponse, int position);

            void agreeGrouClick(GetMessageResponse getMessageResponse, int position);

            void deleteMessageClick(GetMessageResponse messageResponse, int position, int messageType);
        }

        final ImageView head;
        final TextView name;
        final TextView content;
        final TextView time;
        final TextView agree;
        final TextView reject;

        UserMessageHoldler(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.item_user_message_head);
            name = itemView.findViewById(R.id.item_user_message_name);
            content = itemView.findViewById(R.id.item_user_message_content);
            time = itemView.findViewById(R.id.item_user_message_time);
            agree = itemView.findViewById(R.id.item_user_message_agree);
            reject = itemView.findViewById(R.id.item_user_message_reject);
        }
    }
}
