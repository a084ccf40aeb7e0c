/*
 * Adapts a list of posts into video rows of a single view type, each built with the item listener
 * and context. Rows are filled by VideoViewHolder.update, or by updatepart for partial refreshes
 * with payloads. initFlag is passed to every full bind: it starts true, turns false the first time
 * any position above 0 is bound, and returns to true when addDatas is called with a showDataCount
 * of 0. The most recently created holder is kept in mVideoViewHolder and can be read or replaced
 * from outside.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldalio.countrymeet.R;
import com.dralenix.township.http.response.PostsResponse;

import java.util.List;

public class VideoAdapter extends BaseAdapter<PostsResponse> {
    private Context mContext;
    private int mispraise;
    private HomerecommendItemListener mItemListener;
    private VideoViewHolder mVideoViewHolder;
    private List<PostsResponse> mList;
    private int Mposition;
    // stays true until an item past the first one has been bound
    private boolean initFlag = true;

    public VideoAdapter(List<PostsResponse> datas, HomerecommendItemListener listener, Context context) {
        super(context, datas);

        this.mList = datas;
        this.mItemListener = listener;
        this.mContext = context;
    }

    /**
     * Unlike the other constructor, this one passes a type to the base adapter and leaves mList
     * unset.
     */
    public VideoAdapter(List<PostsResponse> datas, int type, HomerecommendItemListener listener, Context context) {
        super(context, datas, type);
        this.mItemListener = listener;
        this.mContext = context;
    }

    @Override
    public void addDatas(List<PostsResponse> datas, int showDataCount) {
        super.addDatas(datas, showDataCount);
        // A showDataCount of 0 returns the flag to its starting value, so the next bind of
        // position 0 again passes true.
        if (showDataCount == 0) {
            initFlag = true;
        }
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
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_video, parent, false);
        // Overwritten on every create, so it refers to the last holder inflated, which is not
        // necessarily the one on screen.
        mVideoViewHolder = new VideoViewHolder(mView, mItemListener, mContext);

        return mVideoViewHolder;
    }

    public void setPtaise(int ptaise) {
        mispraise = ptaise;
    }

    public VideoViewHolder getVideoViewHolder() {
        return mVideoViewHolder;
    }

    public void setVideoViewHolder(VideoViewHolder videoViewHolder) {
        mVideoViewHolder = videoViewHolder;
    }

    public void setPositon(int positon) {
        Mposition = positon;
    }

    @Override
    public int getMyItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
        Log.e("TAG", "-------------onBindItemHolder----------------" + position);
        // Binding position 0 and then 1 passes true for 0, then flips the flag and passes false
        // for 1. Rebinding 0 later also passes false until addDatas resets the flag.
        if (initFlag && position > 0) {
            initFlag = false;
        }
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            videoViewHolder.update(getDatas().get(position), position, mContext, initFlag);
        }
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // super runs first; updatepart then receives the payloads for the same data item.
        super.onBindItemHolder(holder, position, payloads);

        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            videoViewHolder.updatepart(getDatas().get(position), position, mContext, payloads);
        }
    }

    public interface HomerecommendItemListener {
        public void share(PostsResponse post, int position, TextView textView);
        public void praise(PostsResponse post, int position, TextView textView);
        public void commend(PostsResponse post, int position, TextView textView);
        public void attention(PostsResponse post, int position, ImageView imageView);
        public void startAndstop(PostsResponse post, ImageView imageView);
        public void health(PostsResponse post, int position);
        public void music();
    }


    @Override
    public void destory() {
        // Drops the adapter's own reference to the item listener after the base cleanup.
        super.destory();
        mItemListener = null;
    }


}
