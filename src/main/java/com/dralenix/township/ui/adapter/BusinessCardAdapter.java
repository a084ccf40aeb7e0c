/*
 * Shows a list of business cards, each with an avatar, a nickname and a sex and age label, and
 * forwards taps to a BusinessCardAdapterListen. Binding stores the card's data on two views: on
 * the avatar under R.id.tag_id1, and on the whole row as its plain tag. onClick reads the tag of
 * the tapped view back to choose the callback. The listener is set in the constructor and dropped
 * in destory, after which taps are ignored.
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
import com.dralenix.township.http.response.GetBusinessCardResponse;
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.utils.ClickTooQucik;
import com.dralenix.township.utils.SetTextViewDrawable;

import java.util.List;

public class BusinessCardAdapter extends BaseRVListAdapter<GetBusinessCardResponse> implements View.OnClickListener {

    private BusinessCardAdapter.BusinessCardAdapterListen businessCardAdapterListen;

    public BusinessCardAdapter(List<GetBusinessCardResponse> beanList, BusinessCardAdapterListen businessCardAdapterListen) {
        super(beanList);
        // Image and message for the empty state, passed to BaseRVListAdapter.
        setEmptyResImage(R.mipmap.bg_no_create_business);
        setEmptyMsg("去发现更多有趣的老乡");
        this.businessCardAdapterListen = businessCardAdapterListen;
    }

    /**
     * No extra top or bottom rows and a single view type, so every bound holder is a
     * BusinessCardHolder.
     */
    @Override
    public int onAddTopItemCount() {
        return 0;
    }

    @Override
    public int onAddBottomItemCount() {
        return 0;
    }

    @Override
    public int getMyItemViewType(int postion) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_card, parent, false);
        return new BusinessCardAdapter.BusinessCardHolder(itemView);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BusinessCardAdapter.BusinessCardHolder viewHolder = (BusinessCardAdapter.BusinessCardHolder) holder;
        viewHolder.bindData(getDatas().get(position));
        // The adapter itself listens to both the avatar and the whole row; onClick tells them
        // apart by view id.
        viewHolder.itemBusinessCardUserImage.setOnClickListener(this);
        holder.itemView.setTag(getDatas().get(position));
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void destory() {
        super.destory();
        businessCardAdapterListen = null;
    }

    @Override
    public void onClick(View view) {
        // Taps are dropped once destory has cleared the listener, or when
        // ClickTooQucik.isFastClick() returns true.
        if (businessCardAdapterListen != null && !ClickTooQucik.isFastClick()) {
            if (view.getId() == R.id.item_business_card_user_image) {
                // The avatar's data comes from the R.id.tag_id1 tag set in bindData; any other
                // view is the row, whose plain tag was set in onMyBindViewHolder.
                businessCardAdapterListen.itemClickUserImage((GetBusinessCardResponse) view.getTag(R.id.tag_id1));
            } else {
                businessCardAdapterListen.itemClickBusinessCard((GetBusinessCardResponse) view.getTag());
            }
        }
    }

    public static class BusinessCardHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_business_card_user_image)
        CircleImageView itemBusinessCardUserImage;
        @BindView(R.id.item_business_card_user_name)
        TextView itemBusinessCardUserName;
        @BindView(R.id.item_business_card_user_sex_age)
        TextView itemBusinessCardUserSexAge;

        public BusinessCardHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(GetBusinessCardResponse data) {
            // Holders are recycled, so the border width is set again on every bind.
            itemBusinessCardUserImage.setBorderWidth(0);
            // The avatar URL is the app file server path followed by the card's headPortrait
            // value; a failed load shows the default head icon.
            GlideApp.with(itemView.getContext())
                    .load(MyApplication.appFileServerPath + data.getHeadPortrait())
                    .dontAnimate()
                    .error(R.mipmap.icon_comment_default_head)
                    .into(itemBusinessCardUserImage);
            itemBusinessCardUserImage.setTag(R.id.tag_id1, data);
            itemBusinessCardUserName.setText(data.getNickName());

            // Sex 0 gets the pink colour and the female icon; any other value gets the blue colour
            // and the male icon.
            if (data.getSex() == 0) {
                itemBusinessCardUserSexAge.setTextColor(MyApplication.getColorByResId(R.color.pink));
                SetTextViewDrawable.setLeftView(itemBusinessCardUserSexAge, R.mipmap.icon_sex_famale);
            } else {
                itemBusinessCardUserSexAge.setTextColor(MyApplication.getColorByResId(R.color.man_blue));
                SetTextViewDrawable.setLeftView(itemBusinessCardUserSexAge, R.mipmap.icon_sex_man);
            }
            // Concatenation hands setText a String, so the age is shown as text rather than passed
            // on as a number.
            itemBusinessCardUserSexAge.setText("" + data.getAge());
        }
    }

    public interface BusinessCardAdapterListen {
        void itemClickUserImage(GetBusinessCardResponse data);

        void itemClickBusinessCard(GetBusinessCardResponse data);
    }

}
