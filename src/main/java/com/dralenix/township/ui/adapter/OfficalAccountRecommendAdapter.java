/*
 * Shows a list of recommended accounts in a RecyclerView, one row per response, but draws the last
 * entry as a separate "more" row instead of an account. onBindViewHolder fills a holder through
 * bindData and stores the item and its position as view tags. The shared onClick reads those tags
 * back and routes each click to one of three callbacks on the listener passed to the constructor.
 * Binding, counting and clicks all read the one list field, so setDatas is the way to replace its
 * contents and redraw.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.http.response.GetOfficalRecommendReponse;
import com.dralenix.township.ui.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class OfficalAccountRecommendAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<GetOfficalRecommendReponse> list;
    private Context context;
    private OfficalRecommendAdapterListen recommendAdapterListen;

    public OfficalAccountRecommendAdapter(List<GetOfficalRecommendReponse> list, Context context, OfficalRecommendAdapterListen recommendAdapterListen) {
        this.list = list;
        this.context = context;
        this.recommendAdapterListen = recommendAdapterListen;
    }

    public List<GetOfficalRecommendReponse> getDatas() {
        return list;
    }

    /**
     * Copies datas before clearing because the caller may pass the very list this adapter holds;
     * clearing first would empty both, and addAll would then add nothing. A null datas empties the
     * current list. If the adapter had no list, datas is adopted as given.
     */
    public void setDatas(List<GetOfficalRecommendReponse> datas) {
        if (list != null) {
            if (datas != null) {
                List<GetOfficalRecommendReponse> newDatas = new ArrayList<>();
                newDatas.addAll(datas);
                list.clear();
                list.addAll(newDatas);
            } else {
                list.clear();
            }
        } else {
            this.list = datas;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offical_account_recommend, parent, false);
        return new OfficalAccountRecommendHold(view);
    }

    /**
     * Tags are set again on every bind because holders are recycled. rl_item and bt_focues carry
     * the item as their default tag and the position under tag_id1, and onClick casts both back.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OfficalAccountRecommendHold recommendHold = (OfficalAccountRecommendHold) holder;
        recommendHold.bindData(list,position);
        recommendHold.rl_item.setTag(list.get(position));
        recommendHold.rl_item.setTag(R.id.tag_id1,position);
        recommendHold.rl_item.setOnClickListener(this);

        recommendHold.ll_update.setTag(R.id.tag_id2,position);
        recommendHold.ll_update.setOnClickListener(this);

        recommendHold.bt_focues.setTag(list.get(position));
        recommendHold.bt_focues.setTag(R.id.tag_id1,position);
        recommendHold.bt_focues.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The three views share this listener and are told apart by id, and any view that is neither
     * ll_update nor rl_item is treated as the follow button. The "more" callback always gets the
     * last index, e.g. 4 for a five-entry list.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_update){
            recommendAdapterListen.itemClickMore(list.size()-1);
        }else if (v.getId() == R.id.rl_item){
            recommendAdapterListen.itemClickOfficalRecommend((GetOfficalRecommendReponse) v.getTag(),(int) v.getTag(R.id.tag_id1));
        }else {
            recommendAdapterListen.clickFocuse((GetOfficalRecommendReponse) v.getTag(),(int) v.getTag(R.id.tag_id1));
        }
    }

    protected class OfficalAccountRecommendHold extends RecyclerView.ViewHolder {
        @BindView(R.id.circle_user_image)
        CircleImageView circle_user_image;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;
        @BindView(R.id.ll_update)
        LinearLayout ll_update;
        @BindView(R.id.bt_focues)
        Button bt_focues;

        public OfficalAccountRecommendHold(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Loads the head image from appFileServerPath plus the item's path, showing the default
         * head icon while loading or on failure. An isFollower of exactly 1 shows "已关注" and
         * disables the button, so it sends no clicks. Any other value shows "关注" and enables the
         * button. The last position hides rl_item and shows ll_update; in a list of 3, positions 0
         * and 1 are accounts and position 2 is the "more" row.
         */
        public void bindData(List<GetOfficalRecommendReponse> list,int position) {
            GlideApp.with(context).load(MyApplication.appFileServerPath + list.get(position).getHeadPortrait())
                    .centerCrop().dontAnimate().placeholder(R.mipmap.icon_circle_head_default)
                    .error(R.mipmap.icon_circle_head_default)
                    .into(circle_user_image);
            tv_user_name.setText(list.get(position).getName());

            if (list.get(position).getIsFollower() == 1){
                bt_focues.setText("已关注");
                bt_focues.setEnabled(false);
            }else {
                bt_focues.setEnabled(true);
                bt_focues.setText("关注");
            }

            if (position == list.size() -1){
                rl_item.setVisibility(View.GONE);
                ll_update.setVisibility(View.VISIBLE);
            }else {
                rl_item.setVisibility(View.VISIBLE);
                ll_update.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives the adapter's clicks: an account row with its response and position, the "more" row
     * with the last index, and the follow button with its response and position.
     */
    public interface OfficalRecommendAdapterListen{
        void itemClickOfficalRecommend(GetOfficalRecommendReponse reponse,int position);
        void itemClickMore(int position);
        void clickFocuse(GetOfficalRecommendReponse reponse,int position);
    }

}
