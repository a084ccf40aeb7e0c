/*
 * Feeds a RecyclerView of video rows from RecommendVideoBean.Data items, using JVideoViewHolder
 * for each row but filling only its preload image, with a still taken from the item's URL. The
 * base adapter calls onMyCreateViewHolder to inflate item_video and onBindItemHolder with a
 * position into datas. The nested ItemCompenontClickListener declares the callbacks a host
 * implements for row actions such as play toggling, praise, comment, share and follow.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.utils.Utils;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.ui.widget.VideoPlayView;

import java.net.URISyntaxException;
import java.util.List;

public class ListVideoAdapter2 extends BaseAdapter<RecommendVideoBean.Data> implements View.OnClickListener {


    public ListVideoAdapter2(Context mContext, List<RecommendVideoBean.Data> datas) {
        super(mContext, datas);
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with mContext from the base class instead of the parent's context; attachToRoot
        // is false because RecyclerView attaches the row itself.
        return new JVideoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public int getMyItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
        JVideoViewHolder h = (JVideoViewHolder) holder;
        RecommendVideoBean.Data result = datas.get(position);
        // Logs each bound item and its position at warning level on every bind.
        Log.w("ListVideoAdapter2", "result------->" + result + "=======" + position);
        // The preview address is the item's URL with Utils.VIDEO_PIC appended. Skipping the memory
        // cache makes every rebind load again from disk cache or network, and a failed load shows
        // the default round head icon.
        GlideApp.with(mContext)
                .load(result.getUrl() + Utils.VIDEO_PIC)
                .error(R.mipmap.icon_circle_head_default)
                .skipMemoryCache(true)
                .into(h.preload);
    }

    @Override
    public int onAddBottomItemCount() {
        return 0;
    }

    @Override
    public int onAddTopItemCount() {
        return 0;
    }



    @Override
    public void onClick(View v) {

    }

    public interface ItemCompenontClickListener {

        public void startAndstop(VideoPlayView videoView, View preview);
        public void onItemLoad(VideoPlayView videoView, int position);

        public void praise(PostsResponse recommendVideoBean, int position);

        public void deletePraise(PostsResponse recommendVideoBean, int position);

        public void comment(PostsResponse recommendVideoBean, int position);

        /**
         * share is the only callback declared to throw URISyntaxException, so whoever calls it
         * must catch it or pass it on.
         */
        public void share(PostsResponse recommendVideoBean, String videoPath, int position) throws URISyntaxException;

        public void health(PostsResponse recommendVideoBean, int position);

        public void more(PostsResponse recommendVideoBean, String videoPath, String type, int position);

        public void attention(PostsResponse recommendVideoBean, ImageView attention, int position);

    }
}
