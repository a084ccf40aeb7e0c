/*
 * Shows a row of chat header entries, each an icon, a title and a badge that is visible only when
 * hasMsg is true. Every item is sized to a fifth of the screen width. The adapter itself is the
 * click listener for every item: it stores the bind-time position as the item view's tag, reads it
 * back in onClick and forwards it to the OnItemClickListener.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldalio.countrymeet.R;
import com.dralenix.township.utils.Constans;

import java.util.List;

public class HuanxinChatHeaderAdapter extends RecyclerView.Adapter<HuanxinChatHeaderAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<ChatHeaderBean> datas;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public List<ChatHeaderBean> getDatas() {
        return datas;
    }

    public HuanxinChatHeaderAdapter(Context context, List<ChatHeaderBean> datas) {
        mContext = context;
        this.datas = datas;
    }

    public void setDatas(List<ChatHeaderBean> dates) {
        this.datas = dates;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HuanxinChatHeaderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_huanxin_chat_header, parent, false);
        return new HuanxinChatHeaderAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HuanxinChatHeaderAdapter.ViewHolder holder, int position) {
        injectItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    private void injectItem(ViewHolder holder, int position) {
        ChatHeaderBean chatHeaderBean = datas.get(position);
        holder.title.setText(chatHeaderBean.title);
        // icon holds a drawable resource id, which is used as the background.
        holder.iconNmuberView.setBackgroundResource(chatHeaderBean.icon);
        if (chatHeaderBean.hasMsg) {

            holder.itemNumberLogo.setVisibility(View.VISIBLE);
        } else {
            holder.itemNumberLogo.setVisibility(View.GONE);

        }
        // Boxed as an Integer here and cast back in onClick.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        // setOnItemClickListener must be called before the first click, as the listener is used
        // without a null check.
        onItemClickListener.onHeaderItemClick(view, position);

    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.lihang.R.id.icon)
        public ImageView iconNmuberView;

        @BindView(com.lihang.R.id.title)
        public TextView title;

        @BindView(R.id.item_number_view)
        TextView itemNumberLogo;

        /**
         * Shadows the base class's itemView field and holds the same view.
         */
        public View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            this.itemView = itemView;
            // Integer division: with a screenWidth of 1080, each item is 216 px wide, and if
            // screenWidth is still 0 the items get zero width. The layout params exist because the
            // view was inflated against a parent.
            layoutParams.width = Constans.screenWidth / 5;
            itemView.setLayoutParams(layoutParams);
            ButterKnife.bind(this, itemView);

        }
    }

    public interface OnItemClickListener {
        void onHeaderItemClick(View view, int position);
    }

    public static class ChatHeaderBean {
        public String title;
        /**
         * Not read by this adapter.
         */
        public int type;
        public int icon;

        public boolean hasMsg = false;
    }


}
