package com.dralenix.township.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralenix.township.http.response.GetSystemNoticeResponse;

import java.util.List;

/**
 * The system notices: title over content; a tap hands the notice to the listener.
 */
public class UserMessageNoticeAdapter extends BaseRVListAdapter<GetSystemNoticeResponse> {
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
        Context context = parent.getContext();
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setPadding((int) (15 * dp), (int) (10 * dp), (int) (15 * dp), (int) (10 * dp));
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setTextColor(Color.BLACK);
        title.setTextSize(16);
        item.addView(title);
        TextView content = new TextView(context);
        content.setTextColor(Color.GRAY);
        content.setMaxLines(2);
        item.addView(content);
        return new UserMessagenNoticehHolder(item, title, content);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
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
        listen = null;
    }

    public static class UserMessagenNoticehHolder extends RecyclerView.ViewHolder {
        public interface UserMessageNoticeListen {
            void noticeClick(GetSystemNoticeResponse response);
        }

        final TextView title;
        final TextView content;

        UserMessagenNoticehHolder(View itemView, TextView title, TextView content) {
            super(itemView);
            this.title = title;
            this.content = content;
        }
    }
}
