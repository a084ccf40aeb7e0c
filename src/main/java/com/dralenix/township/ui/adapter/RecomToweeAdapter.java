/*
 * Shows UserFocuseReponse entries as tiles one fifth of the screen wide. Each tile has an avatar,
 * a nickname, a common-friend count and a follow icon whose image follows the entry's follow
 * state. The list is kept as given and only replaced through setDatas. Follow and avatar taps go
 * to an AttentionOnclick listener, which must be set first because the handlers call it unchecked.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dralenix.township.utils.Constans;

import java.util.List;

public class RecomToweeAdapter extends RecyclerView.Adapter<RecomToweeAdapter.ViewHolder> {

    private Context mContext;
    private List<UserFocuseReponse> datas;
    private AttentionOnclick mAttentionOnclick;

    public void setAttentionOnclick(AttentionOnclick attentionOnclick) {
        mAttentionOnclick = attentionOnclick;
    }

    public List<UserFocuseReponse> getDatas() {
        return datas;
    }

    public RecomToweeAdapter(Context context, List<UserFocuseReponse> datas) {
        mContext = context;
        this.datas = datas;
    }

    public void setDatas(List<UserFocuseReponse> list) {
        datas = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recom_user_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        injectItem(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list throws here, so the constructor or setDatas must supply one before the
        // adapter is shown.
        return datas.size();
    }

    //填充item数据
    private void injectItem(ViewHolder holder, final int position) {
        final UserFocuseReponse data = datas.get(position);
        holder.nameView.setText(data.getUserNickName());
        // For example, 2 common followers shows the count followed by the fixed suffix, and a
        // count of 0 is still shown.
        holder.addressView.setText(data.getCommonFollowerSize() + "个共同好友");

        String headImage = data.getUserHeadImage();
        // Only an isFollower value of 1 shows icon_add_alw; any other value shows home_pay.
        if (data.getIsFollower() == 1)
            holder.followButton.setImageResource(R.mipmap.icon_add_alw);
        else
            holder.followButton.setImageResource(R.mipmap.home_pay);
        holder.followButton.setTag(data);
        holder.followButton.setTag(R.id.img_tag1, position);
        holder.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is read again from the current list at click time, using the position
                // captured when the row was bound.
                mAttentionOnclick.attentionClick(v, datas.get(position), position);
            }
        });

        holder.headrView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAttentionOnclick.itemRecomUserImageClick(datas.get(position));
            }
        });
        // The avatar loads from the server path prefix plus the image path, skipping the memory
        // cache, with the default head icon as placeholder and error image.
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
        @BindView(R.id.home_item_comment_attention)
        public ImageView followButton;

        public ViewHolder(View view) {
            super(view);

            // The layout params exist because inflate was given the parent. Example: a screenWidth
            // of 1080 gives a 216-pixel tile width through integer division.
            ViewGroup.LayoutParams params=view.getLayoutParams();
            params.width= Constans.screenWidth/5;
            view.setLayoutParams(params);

            ButterKnife.bind(this, view);
        }
    }


    /**
     * attentionClick receives the follow icon, the entry and its position; itemRecomUserImageClick
     * receives the entry whose avatar was tapped.
     */
    public interface AttentionOnclick {
        void attentionClick(View view, UserFocuseReponse userFocuseReponse, int position);

        void itemRecomUserImageClick(UserFocuseReponse userFocuseReponse);
    }

}
