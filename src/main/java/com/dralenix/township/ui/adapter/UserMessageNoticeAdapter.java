/*
 * Binds GetSystemNoticeResponse rows through BaseRVListAdapter's hooks, with one view type and no
 * extra top or bottom rows. Each bind fills the title and content and sets a tap that hands the
 * bound notice to the listener. destory releases the listener, after which taps are ignored.
 */
package com.dralenix.township.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
import com.dralenix.township.http.response.GetSystemNoticeResponse;

import java.util.List;

/**
 * The system notices: title over content; a tap hands the notice to the listener.
 */
public class UserMessageNoticeAdapter extends BaseRVListAdapter<GetSystemNoticeResponse> {
    /**
     * Not final because destory clears it.
     */
    private UserMessagenNoticehHolder.UserMessageNoticeListen listen;

    public UserMessageNoticeAdapter(List<GetSystemNoticeResponse> datas, UserMessagenNoticehHolder.UserMessageNoticeListen listen) {
        super(datas);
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
        return new UserMessagenNoticehHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_message_notice, parent, false));
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The notice is captured for the click handler, so a tap reports the object seen at bind
        // time even if the row's position later changes.
        final GetSystemNoticeResponse notice = getDatas().get(position);
        UserMessagenNoticehHolder h = (UserMessagenNoticehHolder) holder;
        h.title.setText(notice.getTitle());
        h.content.setText(notice.getContent());
        h.itemView.setOnClickListener(v -> {
            if (listen != null) {
                listen.noticeClick(notice);
            }
        });
    }

    @Override
    public void destory() {
        super.destory();
        // Runs after the base teardown. The null check in the tap handler then turns later taps
        // into no-ops.
        listen = null;
    }

    public static class UserMessagenNoticehHolder extends RecyclerView.ViewHolder {
        public interface UserMessageNoticeListen {
            void noticeClick(GetSystemNoticeResponse response);
        }

        final TextView title;
        final TextView content;

        UserMessagenNoticehHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_notice_title);
            content = itemView.findViewById(R.id.item_notice_content);
        }
    }
}
