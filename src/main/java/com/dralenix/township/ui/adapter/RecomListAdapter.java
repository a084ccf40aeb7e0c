/*
 * Shows UserFocuseReponse entries as user rows with avatar, nickname, a common-friend count or
 * home area, a follow button and a delete icon. The adapter keeps the list it is given and changes
 * it in place on delete and append. Taps are passed to an AttentionOnclick listener, which must be
 * set before any tap because the handlers call it without a null check.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public class RecomListAdapter extends RecyclerView.Adapter<RecomListAdapter.ViewHolder> {

    private Context mContext;
    private List<UserFocuseReponse> datas;
    private AttentionOnclick mAttentionOnclick;

    public void setAttentionOnclick(AttentionOnclick attentionOnclick) {
        mAttentionOnclick = attentionOnclick;
    }

    public List<UserFocuseReponse> getDatas() {
        return datas;
    }

    public RecomListAdapter(Context context, List<UserFocuseReponse> datas) {
        mContext = context;
        this.datas = datas;
    }

    /**
     * Positions at or past the end are ignored, negative ones are not checked. The full
     * notifyDataSetChanged rebinds every row, refreshing the positions captured in each delete
     * handler.
     */
    public void deleteItem(int position) {
        if (position >= datas.size())
            return;

        datas.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    public void setDatas(List<UserFocuseReponse> list) {
        datas = list;
        notifyDataSetChanged();
    }

    /**
     * Adds the items to the end of the existing list in place, changing the caller's list too;
     * with no list yet, the given one is adopted.
     */
    public void appendData(List<UserFocuseReponse> list) {
        if (datas != null) {
            datas.addAll(datas.size(), list);
        } else {
            datas = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recom_user, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        injectItem(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list throws here, so one must be supplied before the adapter is shown.
        return datas.size();
    }

    //填充item数据
    private void injectItem(ViewHolder holder, int position) {
        final UserFocuseReponse data = datas.get(position);
        holder.nameView.setText(data.getUserNickName());

        // For example, 3 common followers shows the count text; 0 falls back to the home area
        // name.
        if (data.getCommonFollowerSize() > 0)
            holder.addressView.setText("有" + data.getCommonFollowerSize() + "位共同好友");
        else
            holder.addressView.setText(data.getHomeAreasCodeName());
        String headImage = data.getUserHeadImage();
        // The entry and its position are kept as tags on the button, so attentionClick can read
        // both from the view it receives.
        holder.followButton.setTag(data);
        holder.followButton.setTag(R.id.img_tag1, position);
        holder.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAttentionOnclick.attentionClick(v);
            }
        });

        holder.deleteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the position at bind time.
                mAttentionOnclick.deleteItemClick(v, position);
            }
        });

        holder.headrView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAttentionOnclick.itemRecomUserImageClick(data);
            }
        });
        // The avatar URL is the server path prefix plus the entry's image path; memory caching is
        // skipped, and the default head icon shows while loading or on error.
        GlideApp.with(mContext).load(MyApplication.appFileServerPath + data.getUserHeadImage()).placeholder(R.mipmap.icon_circle_head_default).error(R.mipmap.icon_circle_head_default).skipMemoryCache(true).into(holder.headrView);
    }

    //view bind
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.circle_head_img)
        public CircleImageView headrView;
        @BindView(R.id.name)
        public TextView nameView;
        @BindView(R.id.address)
        public TextView addressView;
        @BindView(R.id.follow)
        public Button followButton;
        @BindView(R.id.delete_item)
        ImageView deleteItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * attentionClick gets the follow button carrying the tags, deleteItemClick the delete icon and
     * position, itemRecomUserImageClick the entry whose avatar was tapped.
     */
    public interface AttentionOnclick {
        void attentionClick(View view);

        void deleteItemClick(View view, int position);

        void itemRecomUserImageClick(UserFocuseReponse userFocuseReponse);
    }

}
