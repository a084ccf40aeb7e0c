/*
 * Feeds a RecyclerView with one row per UserFocuseReponse, and adapter positions equal list
 * indices. onBindViewHolder binds each element through UserFocuseOfficalViewHolder.bindData and
 * tags the follow button and avatar area with the element and its index. onClick forwards those
 * tags to ItemCliclkInterface. setDatas refills the shared list in place and redraws everything,
 * while removeItem drops one element with an animated removal.
 */
package com.dralenix.township.ui.adapter;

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

public class UserFocuseUserlAdapter extends RecyclerView.Adapter<UserFocuseUserlAdapter.UserFocuseOfficalViewHolder> implements View.OnClickListener {

    ItemCliclkInterface itemCliclkInterface;

    /**
     * Shared with callers through getDatas, and adopted from setDatas when it was null.
     * getItemCount reads its size directly, so it must be non-null by the time the RecyclerView
     * asks for a count.
     */
    List<UserFocuseReponse> list;

    private int isFocuse;

    public UserFocuseUserlAdapter(List<UserFocuseReponse> list, ItemCliclkInterface itemCliclkInterface) {
        this.list = list;
        this.itemCliclkInterface = itemCliclkInterface;
    }

    public  void setDatas(List<UserFocuseReponse> List) {
        if (this.list!=null) {
            if (List!=null) {
                // Copying first matters when the argument is the held list itself, because clear
                // would otherwise empty the source before addAll and leave zero rows.
                List<UserFocuseReponse> tempList = new ArrayList<UserFocuseReponse>();
                tempList.addAll(List);
                this.list.clear();
                this.list.addAll(tempList);
            }else{
                this.list.clear();
            }
        }else{
            this.list = List;
        }
        notifyDataSetChanged();
    }

    /**
     * Only the first equal element is removed, and a single-row removal is signalled so the rest
     * shift with animation; the rows below are bound again with their new positions.
     */
    public void removeItem(UserFocuseReponse bean){
        if (list!=null) {
            if (list.contains(bean)) {
                int pos = list.indexOf(bean);
                list.remove(pos);
                notifyItemRemoved(pos);
                // The range starts at the removed index and covers every later element. Removing
                // index 1 from 5 elements leaves 4, so indices 1 to 3 are bound again and their
                // index tags are updated.
                notifyItemRangeChanged(pos, list.size() - pos);
            }
        }
    }

    @Override
    public UserFocuseOfficalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_focuse_offical, parent, false);

        return new UserFocuseOfficalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UserFocuseOfficalViewHolder holder, int position) {

        holder.bindData(list.get(position), position);
        // The index goes under tag_id1 and the element is the default tag. onClick depends on both
        // being present.
        holder.tv_focuse.setTag(R.id.tag_id1, position);
        holder.tv_focuse.setTag(list.get(position));
        holder.tv_focuse.setOnClickListener(this);
        holder.rl_offical_account_head.setOnClickListener(this);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_focuse:
                //关注
                itemCliclkInterface.clickFocuse(v, (UserFocuseReponse) v.getTag(), (int) v.getTag(R.id.tag_id1));
                break;
            case R.id.rl_offical_account_head:
                // bindData set the tags on the avatar area.
                itemCliclkInterface.health((UserFocuseReponse) v.getTag(), (Integer) v.getTag(R.id.tag_id1));
                break;
        }
    }

    protected class UserFocuseOfficalViewHolder extends RecyclerView.ViewHolder {
        public UserFocuseOfficalViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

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

        public void bindData(UserFocuseReponse bean, int position) {

            img_auth.setVisibility(View.GONE);
            // The avatar URL is MyApplication.appFileServerPath followed by the user's head image
            // path. The default circle head shows while loading and when loading fails.
            GlideApp.with(itemView.getContext()).load(MyApplication.appFileServerPath + bean.getUserHeadImage()).placeholder(R.mipmap.icon_circle_head_default).error(R.mipmap.icon_circle_head_default).into(circle_offical_account_head);
            rl_offical_account_head.setTag(bean);
            rl_offical_account_head.setTag(R.id.tag_id1, position);
            // A null nickname hides the follow button but keeps its space, and leaves its label
            // and selected state untouched. The description and follow state are written only when
            // a nickname exists.
            if (bean.getUserNickName()==null)
            {
                tv_name.setText(bean.getUserNickName());
                tv_focuse.setVisibility(View.INVISIBLE);
            }
            else
            {
                tv_name.setText(bean.getUserNickName());
                tv_focuse.setVisibility(View.VISIBLE);
                tv_desTextView.setText(bean.getUserSynopsis());
                //是否是关注用户
                if (bean.getIsFollower() == 0)
                {
                    // 0 shows the follow prompt with selection off. Any other isFollower value
                    // shows the followed label with selection on.
                    tv_focuse.setText("+关注");
                    tv_focuse.setSelected(false);
                }
                else
                {
                    tv_focuse.setText("已关注");
                    tv_focuse.setSelected(true);
                }
            }
        }
    }

    public interface ItemCliclkInterface {
        void clickFocuse(View v, UserFocuseReponse userFocuseReponse, int pos);

        void health(UserFocuseReponse userFocuseReponse, int pos);
    }


    /**
     * Returns the held list itself, so changes made through it appear only after a notify call on
     * this adapter.
     */
    public List<UserFocuseReponse> getDatas() {
        return list;
    }
}
