/*
 * Shows the comments under a post, mixing ordinary comment rows with advert rows, and passes row
 * actions to an IOnHandleListListener that every holder gets. An item with a negative id is drawn
 * as an advert, while null items and all other items use the comment layout. Both constructors set
 * the empty-list message, and the second also sets the bottom view click listener.
 */
package com.dralenix.township.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
import com.dralenix.township.http.response.CommentDetailResponse;
import com.dralenix.township.ui.viewHolder.PostDetailCommentAdvHolder;
import com.dralenix.township.ui.viewHolder.PostDetailCommentItemHolder;

import java.util.List;

/**
 * 帖子详情评论
 */
public class PostDetailCommentAdapter extends BaseRVListAdapter<CommentDetailResponse> {

    /**
     * View type for advert rows, distinct from 0, which comment rows and null items use.
     */
    private final int type_adv = 18;

    public PostDetailCommentAdapter(List<CommentDetailResponse> list, IOnHandleListListener onHandleListListener) {
        super(list);
        this.onHandleListListener = onHandleListListener;
        setEmptyMsg("还没有人评论，快来抢沙发");
    }

    public PostDetailCommentAdapter(List<CommentDetailResponse> list, IOnHandleListListener onHandleListListener, BaseRVListAdapterBottomViewClickListen baseRVListAdapterBottomViewClickListen) {
        super(list);
        this.onHandleListListener = onHandleListListener;
        setEmptyMsg("还没有人评论，快来抢沙发");
        setBottomViewClickListen(baseRVListAdapterBottomViewClickListen);
    }

    @Override
    public int getMyItemViewType(int position) {
        // Null entries are checked first so getId is never called on null. For example, id -3
        // gives 18 (advert), while id 7 or a null entry gives 0.
        return getDatas().get(position) == null ? 0 : getDatas().get(position).getId() < 0 ? type_adv : 0;
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type chooses both the layout and the holder class, and both kinds of holder get
        // the same listener.
        if (viewType == type_adv) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_detail_adv, parent, false);
            return new PostDetailCommentAdvHolder(view, onHandleListListener);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_comment_content, parent, false);
            return new PostDetailCommentItemHolder(view, onHandleListListener);
        }
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds by holder class rather than by view type. A holder of any other class is left
        // unbound.
        if (holder instanceof PostDetailCommentItemHolder) {
            ((PostDetailCommentItemHolder) holder).bingData(getDatas().get(position), position);
        } else if (holder instanceof PostDetailCommentAdvHolder) {
            ((PostDetailCommentAdvHolder) holder).bingData(getDatas().get(position), position);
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

    /**
     * Set in both constructors and handed to every holder created, so the holders call it
     * directly.
     */
    private IOnHandleListListener onHandleListListener;

    /**
     * Callbacks for a long press, a comment tap, a like tap that carries a type value, an avatar
     * tap and an advert tap. Each one receives the comment item.
     */
    public interface IOnHandleListListener {
        void onLongClick(CommentDetailResponse Data, int pos);

        void onCommentClick(CommentDetailResponse Data);

        void onLikeClick(CommentDetailResponse Data, int pos, int type);

        void itemUserImageClick(CommentDetailResponse Data);

        void advClick(CommentDetailResponse Data);
    }

}
