/*
 * Shows a user's groups as rows of a round image and a name, and reports a tapped group to an
 * ItemGroupListen. The base list adapter calls onMyCreateViewHolder to inflate a row holder and
 * onMyBindViewHolder to fill it from the data list; each holder keeps the listener it was created
 * with. Binding stores the GetUserGroupsResponse on the row view as its tag, and the click handler
 * reads it back from there, so a tap reports the item last bound to that row. Footer and empty
 * views are turned off, and no extra top or bottom rows are added.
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

public class ItemGroupAdapter extends BaseRVListAdapter<GetUserGroupsResponse> {
   /**
    * Handed to every holder at creation; when it is null, taps on rows do nothing.
    */
   private ItemGroupListen itemGroupListen;


    public ItemGroupAdapter(List<GetUserGroupsResponse> datas, ItemGroupListen itemGroupListen) {
        super(datas);
        // Both flags are set before any binding, so the list shows only data rows, with no footer
        // or empty placeholder from the base class.
        setNoBottomView(true);
        setNoEmptyView(true);
       this.itemGroupListen = itemGroupListen;
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_item_user_group_list, parent, false);
        return new UserGroupItemHolder(view,itemGroupListen);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        UserGroupItemHolder userGroupItemHolder = (UserGroupItemHolder) holder;
        userGroupItemHolder.bindData(getDatas().get(position));

    }

    @Override
    public int getMyItemViewType(int position) {
        // There is a single row type, whatever the position.
        return 0;
    }

    @Override
    public int onAddBottomItemCount() {
        return 0;
    }

    @Override
    public int onAddTopItemCount() {
        return 0;
    }

    public static class UserGroupItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_item_user_group_img)
        CircleImageView itemItemUserGroupImg;
        @BindView(R.id.item_item_user_group_name)
        TextView itemItemUserGroupName;
        ItemGroupListen itemGroupListen;
        public UserGroupItemHolder(View itemView, ItemGroupListen itemGroupListen) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemGroupListen = itemGroupListen;
        }
        public void bindData(GetUserGroupsResponse t){
            // onClick reads this tag, so it must be set on every bind; otherwise a recycled row
            // would report the item it showed before.
            itemView.setTag(t);
            itemView.setOnClickListener(this);
            // Width 0 on each bind makes the circle image draw without a ring.
            itemItemUserGroupImg.setBorderWidth(0);
            // The image address is MyApplication.appFileServerPath with the group's image path
            // appended; dontAnimate shows it without a transition, and a failed load shows the
            // default post icon.
            GlideApp.with(itemView.getContext())
                    .load(MyApplication.appFileServerPath + t.getGroupImage())
                    .dontAnimate()
                    .error(R.mipmap.ico_default_post)
                    .into(itemItemUserGroupImg);
            itemItemUserGroupName.setText(t.getGroupName());
        }

        @Override
        public void onClick(View v) {
            // A tap is dropped when no listener was given or when ClickTooQucik.isFastClick()
            // returns true.
            if (itemGroupListen != null && !ClickTooQucik.isFastClick()) {
                itemGroupListen.itemGroupClick((GetUserGroupsResponse)v.getTag());
            }
        }
    }
    public interface ItemGroupListen{
        public void itemGroupClick(GetUserGroupsResponse response);
    }
}
