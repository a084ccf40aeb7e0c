/*
 * Lists CommentDetailResponse items, showing entries with a negative id as ad rows and all others
 * as comment rows. getMyItemViewType applies that test. onMyCreateViewHolder then inflates the
 * matching layout with a CommentAdvHolder or a CommentItemHolder. onMyBindViewHolder writes each
 * item's position into it before binding. Both holder kinds share the one IOnHandleListListener,
 * so likes, long presses, avatar, comment and ad taps all return to the same caller.
 */
package com.dralenix.township.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
import com.dralenix.township.http.response.CommentDetailResponse;
import com.dralenix.township.ui.viewHolder.CommentAdvHolder;
import com.dralenix.township.ui.viewHolder.CommentItemHolder;

import java.util.List;

public class CommentAdapter extends BaseRVListAdapter<CommentDetailResponse> {
    private IOnHandleListListener onHandleListListener;
    /**
     * Differs from the 0 returned for comment rows, which is what keeps the two layouts apart.
     */
    private final int type_adv = 18;

    public CommentAdapter(List<CommentDetailResponse> datas, IOnHandleListListener iOnHandleListListener) {
        super(datas);
        this.onHandleListListener = iOnHandleListListener;
        setEmptyMsg("还没有人评论，快来抢沙发");
    }

    /**
     * Same as the two-argument constructor, plus a listener that is registered for the base
     * adapter's bottom view.
     */
    public CommentAdapter(List<CommentDetailResponse> datas, IOnHandleListListener iOnHandleListListener, BaseRVListAdapterBottomViewClickListen iBottomViewClickListen) {
        super(datas);
        this.onHandleListListener = iOnHandleListListener;
        setEmptyMsg("还没有人评论，快来抢沙发");
        setBottomViewClickListen(iBottomViewClickListen);
    }

    @Override
    public int getMyItemViewType(int position) {
        // Example: id -1 gives an ad row, while id 0 or above gives a comment row. A null entry is
        // also treated as a comment row.
        if (getDatas().get(position)!=null && getDatas().get(position).getId() < 0) {
            return type_adv;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == type_adv) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_detail_adv, parent, false);
            return new CommentAdvHolder(view, onHandleListListener);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_comment_content, parent, false);
        return new CommentItemHolder(view, onHandleListListener);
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
    public void onMyBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof CommentItemHolder) {
            CommentItemHolder holder = (CommentItemHolder) viewHolder;
            // The position is stored on the item before binding so the holder's callbacks can
            // report it. It is rewritten on every bind, so it follows the row's current index.
            getDatas().get(i).setPosition(i);
            holder.bingData(getDatas().get(i));
        } else if (viewHolder instanceof CommentAdvHolder) {
            CommentAdvHolder holder = (CommentAdvHolder) viewHolder;
            getDatas().get(i).setPosition(i);
            holder.bingData(getDatas().get(i));
        }
    }

    /**
     * Implemented by the caller and passed unchanged to every holder this adapter creates.
     */
    public interface IOnHandleListListener {

        void onLikeClick(CommentDetailResponse data, long replyId, int position);

        void onLongClick(CommentDetailResponse data, int position);

        void userImageClick(CommentDetailResponse data);

        void onCommentClick(CommentDetailResponse data);

        void advClick(CommentDetailResponse data);
    }


}
