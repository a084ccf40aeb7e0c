/*
 * Shows a list of users; each row has an avatar, a name, a short intro and a follow button whose
 * label shows the follow state. The adapter itself is the click listener. Binding stores each
 * row's entry and position as view tags on the follow button and the avatar area. onClick reads
 * those tags back and calls clickFocuse or health on the ItemCliclkInterface given to the
 * constructor. setDatas replaces the contents and redraws the whole list.
 */
package com.dralenix.township.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.ui.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FansListAdapter extends RecyclerView.Adapter<FansListAdapter.FansListHolder> implements View.OnClickListener {
    List<UserFocuseReponse> list;
    private int isFocuse;
    ItemCliclkInterface itemCliclkInterface;

    /**
     * clickFocuse receives taps on the follow button and health receives taps on the avatar area,
     * each with the entry and the position it was bound at.
     */
    public interface ItemCliclkInterface {
        void clickFocuse(UserFocuseReponse userFocuseReponse, int position);
        void health(UserFocuseReponse userFocuseReponse, int position);
    }

    public FansListAdapter(List<UserFocuseReponse> list, ItemCliclkInterface itemCliclkInterface) {
        this.list = list;
        this.itemCliclkInterface = itemCliclkInterface;
    }

    /**
     * Entries are copied into a new list before this.list is cleared. So passing the adapter's own
     * list, such as the one from getDatas, keeps its items rather than emptying it. A null
     * argument clears the list, and if the adapter holds no list yet, the argument is kept as it
     * is.
     */
    public void setDatas(List<UserFocuseReponse> list){
        if (this.list!=null){
            if (list!=null){
                List<UserFocuseReponse>mdatas=new ArrayList<>();
                mdatas.addAll(list);
                this.list.clear();
                this.list.addAll(mdatas);
            }else{
                this.list.clear();
            }
        }else{
            this.list=list;
        }
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public FansListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_focuse_offical, parent, false);
        return new FansListHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FansListHolder holder, int position) {
        // The entry goes in the default tag and the position under R.id.tag_id1. bindData does the
        // same for the avatar area, and onClick needs both tags on both views.
        holder.bindData(list.get(position),position);
        holder.tv_focuse.setTag(R.id.tag_id1,position);
        holder.tv_focuse.setTag(list.get(position));
        holder.tv_focuse.setOnClickListener(this);
        holder.tv_focuse.setOnClickListener(this);
        holder.rl_offical_account_head.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so only the two views registered in onBindViewHolder reach the
        // interface, each with the position stored at bind time.
        switch (v.getId()) {
            case R.id.tv_focuse:
                itemCliclkInterface.clickFocuse((UserFocuseReponse) v.getTag(),(int)v.getTag(R.id.tag_id1));
                break;
            case R.id.rl_offical_account_head:
                itemCliclkInterface.health((UserFocuseReponse) v.getTag(),(int)v.getTag(R.id.tag_id1));
                break;
        }

    }

    protected class FansListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.circle_offical_account_head)
        CircleImageView circle_offical_account_head;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_focuse)
        TextView tv_focuse;

        @BindView(R.id.img_auth)
        ImageView img_auth;
        @BindView(R.id.tv_des)
        TextView tv_desTextView;
        @BindView(R.id.rl_offical_account_head)
        RelativeLayout rl_offical_account_head;

        public FansListHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the generated binding class.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(UserFocuseReponse user,int position) {
            rl_offical_account_head.setTag(user);
            rl_offical_account_head.setTag(R.id.tag_id1,position);
            img_auth.setVisibility(View.GONE);
            // The avatar URL is MyApplication.appFileServerPath followed by the stored image path,
            // and the placeholder shows until the image loads.
            GlideApp.with(itemView.getContext())
                    .load(MyApplication.appFileServerPath + (user.getUserHeadImage()))
                    .placeholder(R.mipmap.icon_circle_head_default)
                    .into(circle_offical_account_head);
            // In this branch the fixed anonymous label is always shown, the follow button is
            // hidden and the intro text is left unset.
            if (user.getUserNickName() == null) {
                String userName = user.getUserNickName();
                if (userName == null || userName.length() == 0) {
                    userName = "匿名";
                }
                tv_name.setText(userName);
                tv_focuse.setVisibility(View.INVISIBLE);
            } else {
                tv_name.setText(user.getUserNickName());
                tv_focuse.setVisibility(View.VISIBLE);
                tv_desTextView.setText(user.getUserSynopsis());
                // Only the values 0, 1 and 2 change the button; 1 and 2 mark it selected and add a
                // left icon. Any other value leaves the text and icon from this recycled row's
                // previous binding.
                if (user.getIsFollower() == 0) {//没关注用户
                    tv_focuse.setText("+关注");
                    tv_focuse.setSelected(false);
                    tv_focuse.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else if (user.getIsFollower() == 1) {//已关注
                    tv_focuse.setText("已关注");
                    tv_focuse.setSelected(true);
                    Drawable drawableTop = itemView.getContext().getResources().getDrawable(R.mipmap.icon_followed);
                    tv_focuse.setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null);
                } else if (user.getIsFollower() == 2) {//相互关注
                    tv_focuse.setText("相互关注");
                    tv_focuse.setSelected(true);
                    Drawable drawableTop = itemView.getContext().getResources().getDrawable(R.mipmap.icon_mutual_followed);
                    tv_focuse.setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null);
                }
            }
        }
    }

    /**
     * Returns the adapter's own list, so changes to it appear after the next notify call.
     */
    public List<UserFocuseReponse> getDatas() {
        return list;
    }
}
