/*
 * Lists accounts that a user follows, and each row shows an avatar, a nickname and a follow-state
 * button. onBindViewHolder fills a row and tags its follow button with the row's position and
 * item. The adapter itself is that button's click listener and passes both tags back through
 * ItemCliclkInterface.clickFocuse. setDatas replaces the rows in place when a list is already
 * held, then refreshes the whole list.
 */
package com.dralenix.township.ui.adapter;

import android.graphics.Color;
import android.util.Log;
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
import com.caldalio.countrymeet.common.GlideApp;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.ui.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class UserFocuseOfficallAdapter extends RecyclerView.Adapter<UserFocuseOfficallAdapter.UserFocuseOfficalViewHolder> implements View.OnClickListener {
    List<UserFocuseReponse> list;

    /**
     * Copies the new items before clearing, so passing in the held list itself (for example, from
     * getDatas) does not empty it. A null argument clears the rows.
     */
    public void setDatas(List<UserFocuseReponse> userFocuseReponses) {
        if (list != null) {
            if (userFocuseReponses != null) {
                List<UserFocuseReponse> dataList = new ArrayList<UserFocuseReponse>();
                dataList.addAll(userFocuseReponses);
                list.clear();
                list.addAll(dataList);

            } else {
                list.clear();
            }
        } else {
            // When no list is held yet, the caller's list is adopted by reference rather than
            // copied.
            list = userFocuseReponses;
        }
        notifyDataSetChanged();
    }

    private int isFocuse;

    public UserFocuseOfficallAdapter(List<UserFocuseReponse> list,ItemCliclkInterface itemCliclkInterface) {
        this.list = list;
        this.itemCliclkInterface = itemCliclkInterface;
    }

    public interface ItemCliclkInterface {
        void clickFocuse(UserFocuseReponse userFocuseReponse,int position);
    }

    ItemCliclkInterface itemCliclkInterface;
    @NonNull
    @Override
    public UserFocuseOfficalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_focuse_offical, parent, false);
        return new UserFocuseOfficalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserFocuseOfficalViewHolder holder, int position) {
        holder.bindData(list.get(position));
        // The position is recorded at bind time, and onClick reports it unchanged.
        holder.tv_focuse.setTag(R.id.tag_id1, position);
        holder.tv_focuse.setTag(list.get(position));
        holder.tv_focuse.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        Log.e("UserFocuseReponse33",""+(UserFocuseReponse) v.getTag());
        // Only the follow buttons tagged in onBindViewHolder have this listener, so both tags are
        // present.
        itemCliclkInterface.clickFocuse((UserFocuseReponse) v.getTag(),
                (int) v.getTag(R.id.tag_id1));
    }

    protected class UserFocuseOfficalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.circle_offical_account_head)
        CircleImageView circle_offical_account_head;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_focuse)
        TextView tv_focuse;
        @BindView(R.id.img_auth)
        ImageView img_auth;

        public UserFocuseOfficalViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The auth badge is hidden on every row. The avatar URL is the file-server prefix followed
         * by the stored path.
         */
        public void bindData(UserFocuseReponse reponse) {
            img_auth.setVisibility(View.GONE);
            GlideApp.with(itemView.getContext()).load(MyApplication.appFileServerPath + reponse.getUserHeadImage()).into(circle_offical_account_head);
            // A null nickname shows empty text and hides the follow button with INVISIBLE, which
            // keeps the button's space in the row.
            if (reponse.getUserNickName() == null) {
                tv_name.setText(reponse.getUserNickName());
                tv_focuse.setVisibility(View.INVISIBLE);

            } else {
                tv_name.setText(reponse.getUserNickName());
                tv_focuse.setVisibility(View.VISIBLE);
                // An isFollower value of 0 shows a gray "+关注" (follow) button, and any other value
                // shows a blue "已关注" (followed) button.
                if (reponse.getIsFollower() == 0) {
                    tv_focuse.setText("+关注");
                    //灰色字
                    tv_focuse.setTextColor(Color.GRAY);
                    tv_focuse.setBackgroundResource(R.drawable.rec_gray);
                } else {
                    tv_focuse.setText("已关注");
                    tv_focuse.setTextColor(MyApplication.getColorByResId(R.color.man_blue));
                    tv_focuse.setBackgroundResource(R.drawable.rec_blue);
                }

            }
        }
    }

    /**
     * Returns the held list itself, so any change made through it skips notifyDataSetChanged.
     */
    public List<UserFocuseReponse> getDatas() {
        return list;
    }
}
