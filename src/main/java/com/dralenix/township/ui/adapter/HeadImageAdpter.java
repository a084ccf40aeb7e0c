/*
 * Shows users as rows of a head image, a nickname, a common-follower count and a follow-state
 * icon. The full bind fills every field and wires two click targets, the follow icon and the head
 * area, to the two methods of OnItemClickListener. The payload bind lets a caller change an item's
 * follow state in the list from getDatas and then call notifyItemChanged with a payload. Only the
 * icon is then redrawn, and the image is not reloaded. setDatas swaps the whole list.
 */
package com.dralenix.township.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.ui.widget.CircleImageView;

import java.util.List;

public class HeadImageAdpter extends RecyclerView.Adapter<HeadImageAdpter.RvHolder> {
    private List<UserFocuseReponse> homeDtos;

    public HeadImageAdpter(List<UserFocuseReponse> homeDtos) {
        this.homeDtos = homeDtos;
    }

    /**
     * Returns the list the adapter itself holds, so edits to its items change what the next bind
     * shows.
     */
    public List<UserFocuseReponse> getDatas() {
        return homeDtos;
    }

    /**
     * Replaces the list reference and rebinds every row through notifyDataSetChanged.
     */
    public void setDatas(List<UserFocuseReponse> homeDtos) {
        this.homeDtos = homeDtos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RvHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.head_image, parent, false);
        return new RvHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HeadImageAdpter.RvHolder rvHolder, @SuppressLint("RecyclerView") int i) {
        UserFocuseReponse userFocuseReponse = homeDtos.get(i);
        // A head image path containing "http:" or "https:" is used as is; any other value,
        // including null, gets the file server prefix.
        String userHeadImage = userFocuseReponse.getUserHeadImage() != null && (userFocuseReponse.getUserHeadImage().contains("http:") || userFocuseReponse.getUserHeadImage().contains("https:")) ? userFocuseReponse.getUserHeadImage() : MyApplication.appFileServerPath + userFocuseReponse.getUserHeadImage();
        Glide.with(MyApplication.getContext()).load(userHeadImage).into(rvHolder.imageView);
        rvHolder.title.setText(userFocuseReponse.getUserNickName());
        // The number is followed by a fixed Chinese suffix meaning common friends.
        rvHolder.tv.setText(userFocuseReponse.getCommonFollowerSize() + "个共同好友");
        // Only an isFollower of exactly 1 picks icon_add_alw; 0 or any other value picks
        // icon_add_attention.
        if (userFocuseReponse.getIsFollower() == 1) {
            rvHolder.addIv.setBackgroundResource(R.mipmap.icon_add_alw);
        } else {
            rvHolder.addIv.setBackgroundResource(R.mipmap.icon_add_attention);
        }
        // Both click listeners capture the bind-time index i, which is why the parameter carries
        // the RecyclerView lint suppression. The index reported is where the row stood when it was
        // last bound.
        rvHolder.addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(rvHolder.addIv, userFocuseReponse, i); //将点击事件传递出去
                }
            }
        });
        rvHolder.reHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemHeadClick(userFocuseReponse,i); //将点击事件传递出去
                }
            }
        });
    }

    /**
     * An empty payload list means a full bind; any non-empty one, whatever its contents, only
     * redraws the follow icon. For example, setting item 3's isFollower to 1 and calling
     * notifyItemChanged(3, anyObject) swaps row 3's icon to icon_add_alw and leaves its text and
     * image as they were.
     */
    @Override
    public void onBindViewHolder(@NonNull HeadImageAdpter.RvHolder holder, @SuppressLint("RecyclerView") int position, @NonNull List<Object> payloads) {
        UserFocuseReponse categoryDetail = homeDtos.get(position);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (categoryDetail.getIsFollower() == 1) {
                holder.addIv.setBackgroundResource(R.mipmap.icon_add_alw);
            } else {
                holder.addIv.setBackgroundResource(R.mipmap.icon_add_attention);
            }
        }
    }

    @Override
    public int getItemCount() {
        return homeDtos.size();
    }

    class RvHolder extends RecyclerView.ViewHolder {
        CircleImageView imageView;
        ImageView addIv;
        RelativeLayout reHead;
        TextView title;
        TextView tv;

        RvHolder(View inflate) {
            super(inflate);
            reHead = inflate.findViewById(R.id.rl_offical_account_head);
            imageView = inflate.findViewById(R.id.circle_offical_account_head);
            addIv = inflate.findViewById(R.id.img_auth);
            title = inflate.findViewById(R.id.attention_name);
            tv = inflate.findViewById(R.id.attention_lian);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, UserFocuseReponse item, int postion);

        void onItemHeadClick(UserFocuseReponse item, int postion);
    }
}
