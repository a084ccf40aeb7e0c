/*
 * Lists GetUserGroupsResponse groups as rows with an image and a name, built on BaseRVListAdapter,
 * and forwards a tapped group to an AdapterItemClick callback. Binding stores each row's group as
 * the itemView tag and makes the adapter itself the row's click listener. onClick reads that tag
 * back, so a tap always delivers the group the row last displayed. destory clears the callback
 * after the base teardown, and taps are ignored from then on.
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
import com.dralenix.township.http.response.GetUserGroupsResponse;
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.utils.ClickTooQucik;

import java.util.List;

public class SearchGroupAdapter extends BaseRVListAdapter<GetUserGroupsResponse> implements View.OnClickListener {
    private AdapterItemClick adapterItemClick;


    public SearchGroupAdapter(List<GetUserGroupsResponse> datas , AdapterItemClick itemClick) {
        super(datas);
        // These settings configure the base adapter before any binding: two view flags, plus the
        // image and text it is given for the empty case.
        setNoEmptyView(true);
        setNoBottomView(true);
        setEmptyResImage(R.mipmap.bg_no_create_business);
        setEmptyMsg("您可以创建和查找同城群组");
        adapterItemClick = itemClick;
    }


    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchGroupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_group, parent, false));
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchGroupHolder holder1 = (SearchGroupHolder) holder;
        holder1.bindData(getDatas().get(position));
        // One adapter instance listens for every row, and rows are told apart only by the tag that
        // bindData has just set.
        holder1.itemView.setOnClickListener(this);
    }

    @Override
    public int getMyItemViewType(int i) {
        // There is a single view type, and the top and bottom extra row counts given to the base
        // class are both 0.
        return 0;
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
    public void onClick(View v) {
        // The callback runs only when ClickTooQucik.isFastClick() returns false and a callback is
        // still set; after destory, nothing is forwarded.
        if (!ClickTooQucik.isFastClick() && adapterItemClick != null) {
            adapterItemClick.adapterItemClick((GetUserGroupsResponse) v.getTag());
        }
    }

    @Override
    public void destory() {
        super.destory();
        // The callback is cleared after super.destory(), so the adapter no longer holds the
        // caller's callback.
        adapterItemClick = null;
    }

    public interface AdapterItemClick {
        void adapterItemClick(GetUserGroupsResponse response);
    }

    public static class SearchGroupHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_search_group_image)
        CircleImageView itemSearchGroupImage;
        @BindView(R.id.item_search_group_name)
        TextView itemSearchGroupName;
        public SearchGroupHolder(View itemView) {
            super(itemView);
            // Binding has to come first because it fills itemSearchGroupImage, which
            // setBorderWidth then uses.
            ButterKnife.bind(this, itemView);
            itemSearchGroupImage.setBorderWidth(0);
        }

        private void bindData(GetUserGroupsResponse groupResponse) {
            // The tag is set before the image request, so onClick already has the group while the
            // image is still loading.
            itemView.setTag(groupResponse);
            // The placeholder and the error image are both the default head icon, so it shows
            // while loading and when a load fails; dontAnimate turns off Glide's transition when
            // the image arrives.
            GlideApp.with(itemView.getContext()).load(MyApplication.appFileServerPath + groupResponse.getGroupHeadImage())
                    .dontAnimate()
                    .placeholder(R.mipmap.icon_circle_head_default)
                    .error(R.mipmap.icon_circle_head_default)
                    .into(itemSearchGroupImage);
            itemSearchGroupName.setText(groupResponse.getGroupName());
        }
    }
}
