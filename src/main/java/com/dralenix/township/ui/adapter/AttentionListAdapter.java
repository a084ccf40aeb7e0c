/*
 * Shows followed users in a RecyclerView, one row per UserFocuseReponse, by filling the base list
 * adapter's hooks. The data list goes to the base adapter, along with an image and message set for
 * its empty state. Rows are inflated from item_attention_user and filled by injectItem, which sets
 * the texts, loads the avatar with Glide and sends three kinds of taps to the
 * AttentionHandlerListener given at construction. No extra top or bottom items are added, and
 * every position reports view type 0.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.ui.widget.CircleImageView;

import java.util.List;

public class AttentionListAdapter extends BaseRVListAdapter<UserFocuseReponse> {

    private AttentionHandlerListener attentionClick;

    private Context mContext;
    public AttentionListAdapter(Context mContext,List<UserFocuseReponse> datas, AttentionHandlerListener itemClick) {
        super(datas);
        this.mContext=mContext;
        this.attentionClick  = itemClick;
        setEmptyResImage(R.mipmap.ic_no_focuse);
        setEmptyMsg("还没有任何关注哦");
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attention_user, parent, false);
        return new AttentionHolder(view);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only AttentionHolder rows are filled; any other holder passed in is left unchanged.
        if (holder instanceof AttentionHolder) {
            AttentionHolder holder1 = (AttentionHolder) holder;
            injectItem(holder1, position);
        }
    }


    @Override
    public int onAddTopItemCount() {
        return 0;
    }

    @Override
    public int getMyItemViewType(int position) {
        return 0;
    }

    @Override
    public int onAddBottomItemCount() {
        return 0;
    }
    private void injectItem(AttentionHolder holder, final int position) {
        // position is used directly as an index into getDatas(), so it must fall within the data
        // list's bounds.
        final UserFocuseReponse reponse = getDatas().get(position);
        holder.nameView.setText(reponse.getUserNickName());
        holder.userSign.setText(reponse.getUserSynopsis());
        // onSendClick receives only the TextView, so the row's user is stored as its tag for the
        // listener to read back with getTag().
        holder.sendMsg.setTag(reponse);
        // Listeners are replaced on every bind, so a recycled row always reports the user it
        // currently shows.
        holder.sendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView txtView = (TextView) view;
                attentionClick.onSendClick(txtView);
            }
        });
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attentionClick.ItemClick(reponse);
            }
        });
        // The avatar URL is MyApplication's file-server prefix joined to the user's head image
        // path, with the default round head shown while it loads.
        GlideApp.with(mContext)
                .load(MyApplication.appFileServerPath+reponse.getUserHeadImage())
                .placeholder(R.mipmap.icon_circle_head_default)
                .into(holder.headerImg);
        holder.headerImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attentionClick.itemUserImageClick(reponse);
            }
        });
    }
    @Override
    public void destory() {
        super.destory();
    }
    /**
     * Row holder whose annotated fields are filled by ButterKnife.bind in its constructor, which
     * requires every listed id to be present in the row layout.
     */
    class AttentionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header_icon)
        CircleImageView headerImg;
        @BindView(R.id.name_view)
        TextView nameView;
        @BindView(R.id.user_sign)
        TextView userSign;
        @BindView(R.id.send_msg)
        TextView sendMsg;
        @BindView(R.id.ll_item)
        ViewGroup container;

        public AttentionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Callbacks for the three tappable parts of a row: the send button, the whole row container
     * and the avatar.
     */
    public interface AttentionHandlerListener {
        void onSendClick(TextView sendBtn);
        void ItemClick(UserFocuseReponse focuseReponse);
        void itemUserImageClick(UserFocuseReponse focuseReponse);
    }
}
