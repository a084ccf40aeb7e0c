/*
 * Shows one advertisement entry inside a post's comment list: bingData copies a
 * CommentDetailResponse's text and image into the row and stores the response on the image view,
 * and a tap on that image reads it back and passes it to the adapter listener's advClick. The
 * listener is fixed at construction and may be null, in which case taps do nothing.
 */
package com.dralenix.township.ui.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.http.response.CommentDetailResponse;
import com.dralenix.township.ui.adapter.PostDetailCommentAdapter;
import com.dralenix.township.utils.XCRoundRectImageView;

public class PostDetailCommentAdvHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    @BindView(R.id.item_news_detail_adv_img)
    XCRoundRectImageView itemNewsDetailAdvImg;
    @BindView(R.id.item_news_detail_adv_title)
    TextView item_news_detail_adv_title;
    @BindView(R.id.item_news_detail_adv_sour)
    TextView item_news_detail_adv_sour;
    PostDetailCommentAdapter.IOnHandleListListener onHandleListListener;
    public PostDetailCommentAdvHolder(View itemView, PostDetailCommentAdapter.IOnHandleListListener onHandleListListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.onHandleListListener = onHandleListListener;
    }

    /**
     * The response is kept as a keyed tag on the image, so onClick reads whichever item is
     * currently bound to this recycled row; position is not used here.
     */
    public void bingData(CommentDetailResponse adv, int position){
        item_news_detail_adv_sour.setText(adv.getTitle());
        item_news_detail_adv_title.setText(adv.getContext());
        itemNewsDetailAdvImg.setTag(R.id.adapter_item_tag_value1, adv);
        // The URL is the server prefix from MyApplication joined to the user image path, and
        // skipping the memory cache makes Glide fetch it again on every bind.
        GlideApp.with(itemView.getContext()).load(MyApplication.appFileServerPath+adv.getUserImage()).skipMemoryCache(true).into(itemNewsDetailAdvImg);
        itemNewsDetailAdvImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (onHandleListListener!=null){
            onHandleListListener.advClick((CommentDetailResponse) view.getTag(R.id.adapter_item_tag_value1));
        }
    }
}
