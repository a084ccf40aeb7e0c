/*
 * Shows feedback options as UserItemView rows, each with text on the left and an icon on the
 * right. Rows whose isSkip is 0 form a single-choice group marked by a selected or unselected
 * icon, and all other rows show an arrow. A tap updates the check flags in the data, redraws the
 * rows it changed and passes the tapped entry to the FeedBackListAdapterListen. oldCheckPostion
 * carries the ticked index from one tap to the next.
 */
package com.dralenix.township.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.utils.ClickTooQucik;

import com.caldalio.countrymeet.R;
import com.dralenix.township.http.response.GetFeedBackListResponse;
import com.dralenix.township.ui.widget.UserItemView;

import java.util.List;

/**
 * 历史反馈列表
 */

public class FeedBackListAdapter extends BaseRVListAdapter<GetFeedBackListResponse> implements View.OnClickListener {

    private FeedBackListAdapter.FeedBackListAdapterListen adapterListen;

    /**
     * Index of the ticked row, or -1 when no row is ticked; it stays right only if the list is not
     * reordered between taps.
     */
    private int oldCheckPostion=-1;

    public FeedBackListAdapter(List<GetFeedBackListResponse> list, FeedBackListAdapter.FeedBackListAdapterListen adapterListen) {
        super(list);
        setNoBottomView(true);
        this.adapterListen = adapterListen;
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
    public int getMyItemViewType(int i) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeedBackListAdapter.FeedBackListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback, parent, false));
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        FeedBackListAdapter.FeedBackListHolder feedBackListHolder= (FeedBackListAdapter.FeedBackListHolder) holder;
        // The entry and its index are stored as tags on the row, so onClick can recover both.
        feedBackListHolder.bindData(getDatas().get(i),i);
        feedBackListHolder.itemView.setTag(getDatas().get(i));
        feedBackListHolder.itemView.setTag(R.id.tag_id1,i);
        feedBackListHolder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickTooQucik.isFastClick reports as too quick are dropped before any tick
        // changes.
        if (ClickTooQucik.isFastClick()) {
            return;
        }
        // Without a listener a tap changes nothing, not even the tick.
        if (adapterListen!=null){
            int  position= (int) v.getTag(R.id.tag_id1);
            // Items with isSkip equal to 0 act as a single choice: the old tick is cleared and the
            // new one set, and both rows are redrawn. A tap on an item that skips clears the old
            // tick, redraws that row and forgets the saved index.
            if (((GetFeedBackListResponse) v.getTag()).getIsSkip()==0){
                // With row 2 ticked, tapping row 5 clears row 2, ticks row 5 and redraws both.
                // Tapping row 5 again changes nothing, though the listener is still called.
                if (oldCheckPostion!=position){
                    if (oldCheckPostion>-1){
                        getDatas().get(oldCheckPostion).setCheck(false);
                        notifyItemChanged(oldCheckPostion);
                    }
                    getDatas().get(position).setCheck(true);
                    oldCheckPostion=position;
                    notifyItemChanged(oldCheckPostion);
                }
            }else{
                if (oldCheckPostion>-1){
                    getDatas().get(oldCheckPostion).setCheck(false);
                    notifyItemChanged(oldCheckPostion);
                    oldCheckPostion=-1;
                }

            }


            adapterListen.feedBackItemClick((GetFeedBackListResponse) v.getTag());
        }
    }

    public interface FeedBackListAdapterListen {
        void feedBackItemClick(GetFeedBackListResponse getFeedBackListResponse);
    }

    public static class FeedBackListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_feedback_txt)
        UserItemView itemFeedbackTxt;
        public FeedBackListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * The icon is chosen from isSkip and isCheck on every bind, so notifyItemChanged after a
         * flag change is enough to redraw the tick.
         */
        public void bindData(GetFeedBackListResponse getFeedBackListResponse, int position) {

            if (getFeedBackListResponse.getIsSkip()==0){
                if (getFeedBackListResponse.isCheck()){
                    itemFeedbackTxt.setRightIcon(R.mipmap.icon_create_group_service_select);
                }else{
                    itemFeedbackTxt.setRightIcon(R.mipmap.icon_create_group_service_norlm);
                }
            }else{
                itemFeedbackTxt.setRightIcon(R.mipmap.icon_arrow_right_grayb3);
            }
            itemFeedbackTxt.setLeftTxt(getFeedBackListResponse.getText());
        }
    }
}
