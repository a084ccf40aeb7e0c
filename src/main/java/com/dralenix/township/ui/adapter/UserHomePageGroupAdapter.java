/*
 * Shows a user's groups as a list of rows, each with a group image and name, and reports row
 * clicks to a listener. The holder binds its views through ButterKnife. In bindData it also tags
 * the whole row view with its GetUserGroupsResponse. onMyBindViewHolder then sets this adapter as
 * the row's click listener, and onClick casts that tag back to pass it to groupItemClick.
 */
package com.dralenix.township.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.utils.ClickTooQucik;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.http.response.GetUserGroupsResponse;
import com.dralenix.township.ui.widget.CircleImageView;

import java.util.List;

public class UserHomePageGroupAdapter extends BaseRVListAdapter<GetUserGroupsResponse> implements View.OnClickListener {
    private UserHomePageGroupAdapterListen userHomePageGroupAdapterListen;

    public UserHomePageGroupAdapter(List<GetUserGroupsResponse> datas, UserHomePageGroupAdapterListen userHomePageGroupAdapterListen) {
        super(datas);
        setNoMoreMsg("已无更多群组");
        // The listener may be null, in which case clicks are dropped.
        this.userHomePageGroupAdapterListen = userHomePageGroupAdapterListen;
    }

    @Override
    public int onAddTopItemCount() {
        return 0;
    }

    @Override
    public int onAddBottomItemCount() {
        return 0;
    }

    @Override
    public int getMyItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_home_page_group, parent, false);
        return new UserHomeGroupHolder(view);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((UserHomeGroupHolder) holder).bindData(getDatas().get(position));
        // This runs after bindData, which sets the itemView tag that onClick reads. One adapter
        // instance serves as the listener for every row.
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The null check comes first, so isFastClick is consulted only when a listener will
        // receive the click.
        if (userHomePageGroupAdapterListen != null) {
            if (!ClickTooQucik.isFastClick()) {
                userHomePageGroupAdapterListen.groupItemClick((GetUserGroupsResponse) v.getTag());
            }
        }
    }

    public interface UserHomePageGroupAdapterListen {
        void groupItemClick(GetUserGroupsResponse getUserGroupsResponse);
    }

    public static class UserHomeGroupHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_user_home_group_img)
        CircleImageView itemUserHomeGroupImg;
        @BindView(R.id.iitem_user_home_group_name)
        TextView iitemUserHomeGroupName;

        public UserHomeGroupHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(GetUserGroupsResponse getUserGroupsResponse) {
            // This tag is the only link from a clicked row back to its data. onClick expects it on
            // itemView itself, the same view that receives the listener.
            itemView.setTag(getUserGroupsResponse);

            itemUserHomeGroupImg.setBorderWidth(0);
            // The group image path is loaded after the server base path, without animation, and
            // the default post icon is shown if the load fails.
            GlideApp.with(itemView.getContext()).load(MyApplication.appFileServerPath + getUserGroupsResponse.getGroupImage()).dontAnimate().error(R.mipmap.ico_default_post).into(itemUserHomeGroupImg);
            iitemUserHomeGroupName.setText(getUserGroupsResponse.getGroupName());
        }
    }
}
