/*
 * Binds comment items of type PlazaConmentListBean into adapter_home_recomment_item rows on top of
 * BaseRVListAdapter. Each row is a HomeRecommentPupHolder that gets the Loadmorelistenter when it
 * is created, and gets its item plus mContext through bingData on every bind. All rows use view
 * type 0, and no extra top or bottom rows are added.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
import com.dralenix.township.http.response.PlazaConmentListBean;
import com.dralenix.township.ui.viewHolder.HomeRecommentPupHolder;

import java.util.List;

/**
 * 推荐列表适配器
 * item评论
 */
public class HomeRecommentPupAdapter extends BaseRVListAdapter<PlazaConmentListBean> {
    private Context mContext;
    private Loadmorelistenter mLoadmorelistenter;

    /**
     * Callback taking a post id; this adapter only passes it on to each holder.
     */
    public interface Loadmorelistenter {
        void load(long postId);
    }

    /**
     * The same list object given to super; onMyBindViewHolder reads items from it by the position
     * it receives.
     */
    private List<PlazaConmentListBean> mList;

    public HomeRecommentPupAdapter(List<PlazaConmentListBean> data, Context mContext, Loadmorelistenter loadmorelistenter) {
        super(data);
        mList = data;
        this.mContext = mContext;
        mLoadmorelistenter = loadmorelistenter;
    }

    public HomeRecommentPupAdapter(List<PlazaConmentListBean> data, int i, Loadmorelistenter loadmorelistenter) {
        super(data, i);
        mLoadmorelistenter = loadmorelistenter;
    }

    @Override
    public void setdata() {
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_recomment_item, parent, false);
        return new HomeRecommentPupHolder(view, mLoadmorelistenter);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder of any other type is left as it is.
        if (holder instanceof HomeRecommentPupHolder) {
            HomeRecommentPupHolder holder1 = (HomeRecommentPupHolder) holder;
            //更新数据
            holder1.bingData(mList.get(position), mContext);
        }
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
}
