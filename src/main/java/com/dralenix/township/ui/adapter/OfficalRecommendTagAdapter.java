/*
 * Lists recommended people, each with a follow label, on top of BaseRVListAdapter, which receives
 * the same list passed to the constructor. Binding fills each holder from getDatas() and tags the
 * follow label with the item and its position. The single onClick hands both tags to the listener.
 */
package com.dralenix.township.ui.adapter;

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

public class OfficalRecommendTagAdapter extends BaseRVListAdapter<UserFocuseReponse> implements View.OnClickListener {
    List<UserFocuseReponse> datas;
    ItemFocuseClickListener focuseClickListener;

    public OfficalRecommendTagAdapter(List<UserFocuseReponse> datas, ItemFocuseClickListener focuseClickListener) {
        super(datas);
        this.datas = datas;
        this.focuseClickListener = focuseClickListener;
    }

    /**
     * Returns the list size as the view type, so the type changes whenever the list grows or
     * shrinks. onMyCreateViewHolder does not read it and always inflates the same layout.
     */
    @Override
    public int getMyItemViewType(int position) {
        return datas.size();
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offical_recommend, parent, false);
        return new OfficalRecommendTagViewHolder(view);
    }

    /**
     * Sets the position under tag_id1 and the item as the default tag on every bind, since holders
     * are recycled and onClick reads both back.
     */
    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OfficalRecommendTagViewHolder recommendTagViewHolder = (OfficalRecommendTagViewHolder) holder;
        recommendTagViewHolder.bindData(getDatas().get(position));

        recommendTagViewHolder.tv_focuse.setTag(R.id.tag_id1, position);
        recommendTagViewHolder.tv_focuse.setTag(getDatas().get(position));
        recommendTagViewHolder.tv_focuse.setOnClickListener(this);

    }

    @Override
    public int onAddTopItemCount() {
        return 0;
    }

    @Override
    public int onAddBottomItemCount() {
        return 0;
    }

    /**
     * Only tv_focuse is given this listener, so v always carries the two tags set in
     * onMyBindViewHolder.
     */
    @Override
    public void onClick(View v) {
        focuseClickListener.onClickFocuse((UserFocuseReponse) v.getTag(), (int) v.getTag(R.id.tag_id1));
    }


    protected class OfficalRecommendTagViewHolder extends RecyclerView.ViewHolder {
        /**
         * 推荐关注可能感兴趣的人的标签
         */
        @BindView(R.id.circle_offical_account_head)
        CircleImageView circle_offical_recommend_tag;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_focuse)
        TextView tv_focuse;

        public OfficalRecommendTagViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Only an isFollower of 0 shows "+关注" on the blue background. Any other value, such as 1
         * or 2, shows "已关注", and setBackgroundResource(0) removes the background. The head image
         * loads with no placeholder.
         */
        public void bindData(UserFocuseReponse data) {
            GlideApp.with(itemView.getContext()).load(MyApplication.appFileServerPath + data.getUserHeadImage()).into(circle_offical_recommend_tag);
            tv_name.setText(data.getUserNickName());

            if (data.getIsFollower() == 0) {
                tv_focuse.setText("+关注");
                tv_focuse.setBackgroundResource(R.drawable.rec_blue_facus);
            } else {
                tv_focuse.setText("已关注");
                tv_focuse.setBackgroundResource(0);
            }
        }
    }

    public interface ItemFocuseClickListener {
        void onClickFocuse(UserFocuseReponse userFocuseReponse, int position);
    }
}
