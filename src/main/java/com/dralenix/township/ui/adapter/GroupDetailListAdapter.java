/*
 * Lists group members as rows with a round avatar and a display name, all using a single view
 * type. Each bind stores the member on the row view as its tag and makes the adapter itself the
 * click listener. onClick then reads the member back from the tag and passes it to
 * IGroupDetailListener, skipping taps that ClickTooQucik reports as too fast. destory clears the
 * listener, and onClick checks for that null.
 */
package com.dralenix.township.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.http.response.GroupMembersResponse;
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.utils.ClickTooQucik;
import com.dralenix.township.utils.StringUtil;

import java.util.List;

public class GroupDetailListAdapter extends
        BaseRVListAdapter<GroupMembersResponse.GroupMember> implements View.OnClickListener {

    /**
     * Package-private; set to null by destory, which onClick checks before calling it.
     */
    IGroupDetailListener mListener;

    public GroupDetailListAdapter(List<GroupMembersResponse.GroupMember> datas,
                                  IGroupDetailListener listener) {
        super(datas);
        setNoBottomView(true);
        mListener = listener;
    }

    @Override
    public void destory() {
        super.destory();
        mListener = null;
    }

    public interface IGroupDetailListener {
        void onItemClick(GroupMembersResponse.GroupMember groupMember);
    }

    @Override
    public int getMyItemViewType(int position) {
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
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_group_detail, parent, false);
        return new GroupDetailViewHolder(view);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        GroupDetailViewHolder groupDetailViewHolder = (GroupDetailViewHolder) holder;
        groupDetailViewHolder.bindData(getDatas().get(position));
        // The tag is how the shared listener knows which member was tapped, and it is reset on
        // every bind because holders are recycled.
        holder.itemView.setTag(getDatas().get(position));
        holder.itemView.setOnClickListener(this);
    }

    public static class GroupDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_group_detail_image)
        CircleImageView itemGroupDetailImage;
        @BindView(R.id.item_group_detail_name)
        TextView itemGroupDetailName;

        public GroupDetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The avatar is made square at 13.2% of the screen width; for example, a width of 1080
            // gives (int) 142.56 = 142 on each side.
            int imageViewWidth = (int) (MyApplication.Screen_Width * .132);
            LinearLayout.LayoutParams toPostImageLl = (LinearLayout.LayoutParams) itemGroupDetailImage
                    .getLayoutParams();
            toPostImageLl.width = imageViewWidth;
            toPostImageLl.height = imageViewWidth;
            // requestLayout makes the changed width and height take effect.
            itemGroupDetailImage.requestLayout();
            itemGroupDetailImage.setBorderWidth(0);
        }

        public void bindData(GroupMembersResponse.GroupMember groupMember) {
            // A positive user id treats the head image as a path added to the file-server base.
            // Zero or a negative id instead parses it as an integer, passes that to Glide, and
            // uses a different name colour.
            if (groupMember.getUserId() > 0) {
                GlideApp.with(itemView.getContext())
                        .load(MyApplication.appFileServerPath + groupMember.getUserHeadImage())
                        .dontAnimate()
                        .placeholder(R.mipmap.ico_default_post)
                        .error(R.mipmap.ico_default_post)
                        .into(itemGroupDetailImage);
                itemGroupDetailName.setTextColor(MyApplication.getColorByResId(R.color.black_33));
            } else {
                GlideApp.with(itemView.getContext()).load(StringUtil
                        .stringToInt(groupMember.getUserHeadImage()))
                        .dontAnimate()
                        .placeholder(R.mipmap.ico_default_post)
                        .error(R.mipmap.ico_default_post)
                        .into(itemGroupDetailImage);
                itemGroupDetailName.setTextColor(MyApplication.getColorByResId(R.color.colorPrimary));
            }
            // A non-empty remarks name takes priority, while a null or empty one falls back to the
            // nickname.
            if (groupMember.getRemarksName() != null && groupMember.getRemarksName().length() >
                    0) {
                itemGroupDetailName.setText(groupMember.getRemarksName());
            } else {
                itemGroupDetailName.setText(groupMember.getNickName());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A tap is dropped if it comes too soon after the last one or if the listener has already
        // been cleared.
        if (!ClickTooQucik.isFastClick() && mListener != null) {
            mListener.onItemClick((GroupMembersResponse.GroupMember) v.getTag());
        }
    }
}
