/*
 * Shows an advertisement image row inside the comment list and reports taps on it. bingData stores
 * the CommentDetailResponse on the image as a keyed tag, loads its getUserImage value with Glide
 * while bypassing the memory cache, and registers the holder as the click listener. onClick reads
 * that tag back and hands the item to the CommentAdapter listener's advClick, so a click only
 * reaches the listener after bingData has run.
 */
package com.dralenix.township.ui.viewHolder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.dralenix.township.http.response.CommentDetailResponse;
import com.dralenix.township.ui.adapter.CommentAdapter;

public class CommentAdvHolder extends RecyclerView.ViewHolder implements
		View.OnClickListener {
	@BindView(R.id.item_news_detail_adv_img)
	ImageView itemNewsDetailAdvImg;

	CommentAdapter.IOnHandleListListener onHandleListListener;

	public CommentAdvHolder(View itemView,
			CommentAdapter.IOnHandleListListener onHandleListListener) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		this.onHandleListListener = onHandleListListener;
	}

	@SuppressLint("CheckResult")
	public void bingData(CommentDetailResponse item) {
		// Each bind overwrites this keyed tag, so a recycled holder reports the item it currently
		// shows, not the one it showed first.
		itemNewsDetailAdvImg.setTag(R.id.adapter_item_tag_value1, item);
		GlideApp.with(this.itemView.getContext()).load(item.getUserImage())
				.skipMemoryCache(true).into(itemNewsDetailAdvImg);

		itemNewsDetailAdvImg.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// With no listener supplied, taps on the image are ignored.
		if (onHandleListListener != null) {
			CommentDetailResponse item = (CommentDetailResponse) v.getTag(R.id.adapter_item_tag_value1);
			onHandleListListener.advClick(item);
		}
	}
}
