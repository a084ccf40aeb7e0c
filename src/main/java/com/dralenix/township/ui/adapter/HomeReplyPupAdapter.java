/*
 * Binds reply items, the AllReplyDtoBean entries of a comment, into adapter_home_reply_item rows
 * on top of BaseNoBottomAdapter. Each row is a HomeReplyPupHolder that receives its item and
 * mContext through bingData on every bind. All rows use view type 0, with no extra top or bottom
 * rows.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
import com.dralenix.township.http.response.PlazaConmentListBean;
import com.dralenix.township.ui.viewHolder.HomeReplyPupHolder;

import java.util.List;

/**
 * item回复
 */
public class HomeReplyPupAdapter extends BaseNoBottomAdapter<PlazaConmentListBean.AllReplyDtoBean> {
    private Context mContext;
    /**
     * The same list object given to super; binding reads it by the position it receives.
     */
    private List<PlazaConmentListBean.AllReplyDtoBean> mList;
    public Updata mUpdata;

    public HomeReplyPupAdapter(List<PlazaConmentListBean.AllReplyDtoBean> data, Context context) {
        super(data);
        mContext = context;
        mList = data;
    }

    public HomeReplyPupAdapter(List<PlazaConmentListBean.AllReplyDtoBean> data, int i) {
        super(data, i);
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_reply_item, parent, false);
        return new HomeReplyPupHolder(view);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder of any other type is left unbound.
        if (holder instanceof HomeReplyPupHolder) {
            HomeReplyPupHolder holder1 = (HomeReplyPupHolder) holder;
            //更新数据
            holder1.bingData(mList.get(position), mContext);
        }
    }

    /**
     * Stores the Updata callback. mUpdata is also public, and no method in this class calls it.
     */
    public void setUpdata(Updata mUpdata) {
        this.mUpdata = mUpdata;
    }

    @Override
    public int getMyItemViewType(int position) {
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

    /**
     * Returns the same fixed text on every call.
     */
    @Override
    public String getbottommsg() {
        return "haha";
    }

    public interface Updata {
        void updatereply(HomeReplyPupAdapter adapter);
    }
}
