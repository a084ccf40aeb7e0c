/*
 * Shows one comment in a RecyclerView row and turns taps on it into calls to a CommentAdapter
 * listener. The constructor stores the listener, binds the annotated view fields through
 * ButterKnife, and gives the nested reply list a vertical LinearLayoutManager. bingData fills the
 * views from a CommentDetailResponse and stores that item as a tag on each clickable view. onClick
 * and onLongClick read the item back from the tapped view, so bingData must run before a tap can
 * reach the listener with data.
 */
package com.dralenix.township.ui.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.http.response.CommentDetailResponse;
import com.dralenix.township.ui.adapter.CommentAdapter;
import com.dralenix.township.utils.ClickTooQucik;
import com.dralenix.township.utils.GlideRoundTransform;
import com.dralenix.township.utils.SetTextViewDrawable;
import com.dralenix.township.utils.StringUtil;

public class CommentItemHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

    @BindView(R.id.rel_root)
    RelativeLayout relRoot;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickname;
    @BindView(R.id.tv_comment_time)
    TextView tvCommentTime;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_praise_num)
    TextView tvPraiseNum;
    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R.id.tv_comment_content_follow)
    RecyclerView tvCommentContentFollow;

    /**
     * May be null, in which case taps and long presses are still received but reach no one.
     */
    private CommentAdapter.IOnHandleListListener onHandleListListener;

    public CommentItemHolder(View itemView, CommentAdapter.IOnHandleListListener onHandleListListener) {
        super(itemView);
        this.onHandleListListener = onHandleListListener;
        // Fills the @BindView fields and attaches the click handlers, so tvCommentContentFollow
        // must be bound here before the next line sets its layout manager.
        ButterKnife.bind(this, itemView);
        tvCommentContentFollow.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
    }

    public void bingData(CommentDetailResponse item) {
        // The root keeps the item as its plain tag, while the head image uses the keyed tag
        // tag_id1, and onClick reads each the same way.
        relRoot.setTag(item);
        // The avatar URL is the server path prefix joined to the item's relative image path. On
        // error the default round head is shown, corners are rounded with radius 4, and the memory
        // cache is skipped for this load.
        GlideApp
                .with(itemView.getContext())
                .load(MyApplication.appFileServerPath + item.getUserImage())
                .error(R.mipmap.icon_circle_head_default)
                .transform(new GlideRoundTransform(itemView.getContext(), 4))
                .skipMemoryCache(true)
                .into(ivUserHead);
        ivUserHead.setTag(R.id.tag_id1, item);
        // A non-empty remark name wins over the nickname: a remark of "" or null falls back to
        // getNickName().
        if (item.getRemarksName() != null && item.getRemarksName().length() > 0) {
            tvUserNickname.setText(item.getRemarksName());
        } else {
            tvUserNickname.setText(item.getNickName());
        }
        tvCommentContent.setText(item.getContent());
        tvCommentTime.setText(StringUtil.toDateByMMddHHmm(item.getDate()));

        tvPraiseNum.setTag(item);
        // A count of 3 shows "3", while 0 or less clears the text, so a recycled row does not keep
        // an older count.
        if (item.getThumbCount() > 0) {
            tvPraiseNum.setText(item.getThumbCount() + "");
        } else {
            tvPraiseNum.setText("");
        }

        // The icon at the right of the praise count shows whether the item is marked by
        // isHightHand.
        if (item.isHightHand()) {
            SetTextViewDrawable.setRightView(tvPraiseNum, R.mipmap.icon_zan_select);
        } else {
            SetTextViewDrawable.setRightView(tvPraiseNum, R.mipmap.icon_zan_norlme);
        }
        tvCommentNum.setTag(item);
        // For 2 replies the text is "2回复" on a rounded gray background with 25/5 pixel padding.
        // With no replies the view is INVISIBLE, so it still takes up its space in the layout.
        if (item.getReplysCount() > 0) {
            tvCommentNum.setVisibility(View.VISIBLE);
            tvCommentNum.setText(item.getReplysCount() + "回复");
            tvCommentNum.setBackgroundResource(R.drawable.bg_grayf0_radius_30);
            tvCommentNum.setPadding(25, 5, 25, 5);
        } else {
            tvCommentNum.setVisibility(View.INVISIBLE);
        }
    }


    @OnClick({
            R.id.rel_root,
            R.id.iv_user_head,
            R.id.tv_comment_num,
            R.id.tv_praise_num
    })
    public void onClick(View view) {
        // This check runs on top of the debounce in the generated binding, and a tap it rejects is
        // dropped before the item is read.
        if (ClickTooQucik.isFastClick()) {
            return;
        }
        if (onHandleListListener != null) {
            CommentDetailResponse temp;
            // The head image's item sits under the key tag_id1, and every other clickable view
            // carries it as its plain tag.
            if (view.getId() == R.id.iv_user_head) {
                temp = (CommentDetailResponse) view.getTag(R.id.tag_id1);
            } else {
                temp = (CommentDetailResponse) view.getTag();
            }
            // A root or reply-count tap opens the comment, a praise tap passes the constant 6 with
            // the item's own stored position rather than the adapter position, and a head tap goes
            // to userImageClick.
            switch (view.getId()) {
                case R.id.rel_root:
                case R.id.tv_comment_num://查看评论详情
                    onHandleListListener.onCommentClick(temp);
                    break;
                case R.id.tv_praise_num:
                    onHandleListListener.onLikeClick(temp, 6, temp.getPosition());
                    break;
                case R.id.iv_user_head:
                    onHandleListListener.userImageClick(temp);
                    break;
            }
        }
    }

    @OnLongClick({
            R.id.rel_root
    })
    @Override
    public boolean onLongClick(View view) {
        // With no listener the press is still consumed, because true is returned anyway.
        if (onHandleListListener != null) {
            CommentDetailResponse temp = (CommentDetailResponse) view.getTag();
            // Uses the layout position at the moment of the press. The return of true consumes the
            // long press.
            onHandleListListener.onLongClick(temp, getLayoutPosition());
        }
        return true;
    }
}
