/*
 * Binds one comment row of a comment detail list, showing avatar, display name, text, time, like
 * count with state icon, and reply count, and it forwards taps to an IOnHandleListListener.
 * bingData stores the CommentDetailResponse on relRoot and tvPraiseNum as plain tags and on
 * ivUserHead under tag_id1, so the click handlers can recover the item from the tapped view alone.
 * ButterKnife wires onClick to three views and onLongClick to the row root. Taps that
 * ClickTooQucik reports as too fast are dropped before reaching the listener.
 */
package com.dralenix.township.ui.viewHolder;

import android.annotation.SuppressLint;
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

import cn.finalteam.galleryfinal.utils.ClickTooQucik;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.http.response.CommentDetailResponse;
import com.dralenix.township.utils.SetTextViewDrawable;
import com.dralenix.township.utils.StringUtil;

public class CommentDetailItemHolder extends RecyclerView.ViewHolder implements
        View.OnLongClickListener {
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickname;
    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_comment_time)
    TextView tvCommentTime;
    @BindView(R.id.tv_praise_num)
    TextView tvPraiseNum;
    @BindView(R.id.tv_comment_content_follow)
    RecyclerView tvCommentContentFollow;
    @BindView(R.id.rel_root)
    RelativeLayout relRoot;
    /**
     * May be null, in which case taps are ignored, though a long click is still consumed.
     */
    private IOnHandleListListener onHandleListListener;

    public CommentDetailItemHolder(View view,
                                   IOnHandleListListener onHandleListListener) {
        super(view);
        this.onHandleListListener = onHandleListListener;
        ButterKnife.bind(this, view);
        // The nested follow-up list gets a vertical LinearLayoutManager here once per holder; a
        // RecyclerView without a layout manager lays out nothing.
        tvCommentContentFollow.setLayoutManager(new LinearLayoutManager(
                view.getContext()));
    }

    @SuppressLint("CheckResult")
    public void bingData(CommentDetailResponse item) {
        relRoot.setTag(item);
        // Unlike the advertisement holders, the avatar path is prefixed with the app file server
        // path, and a failed load shows the default head icon.
        GlideApp.with(this.itemView.getContext())
                .load(MyApplication.appFileServerPath + item.getUserImage())
                .error(R.mipmap.icon_circle_head_default)
                .skipMemoryCache(true).into(ivUserHead);
        // Keyed with tag_id1 so it does not clash with plain tags set on other views.
        ivUserHead.setTag(R.id.tag_id1, item);

        // A non-empty remark name takes priority; a null or empty one falls back to the nickname.
        if (item.getRemarksName() != null && item.getRemarksName().length() > 0) {
            tvUserNickname.setText(item.getRemarksName());
        } else {
            tvUserNickname.setText(item.getNickName());
        }

        tvCommentContent.setText(item.getContent());
        tvCommentTime.setText(StringUtil.toDateByMMddHHmm(item.getDate()));

        tvPraiseNum.setTag(item);
        // Counts of zero or less show empty text instead of "0", for example 0 gives "" and 7
        // gives "7".
        if (item.getThumbCount() > 0) {
            tvPraiseNum.setText("" + item.getThumbCount());
        } else {
            tvPraiseNum.setText("");
        }
        // isHightHand chooses the selected or normal thumb icon, drawn to the right of the count.
        if (item.isHightHand()) {
            SetTextViewDrawable.setRightView(tvPraiseNum, R.mipmap.icon_zan_select);
        } else {
            SetTextViewDrawable.setRightView(tvPraiseNum, R.mipmap.icon_zan_norlme);
        }

        relRoot.setTag(item);

        // For example, 3 replies shows "3回复" on a rounded gray background with pixel padding. Zero
        // hides the view with INVISIBLE, which keeps its space in the layout.
        if (item.getReplysCount() > 0) {
            tvCommentNum.setText(item.getReplysCount()+"回复");
            tvCommentNum.setBackgroundResource(R.drawable.bg_graye6_radius_30);
            tvCommentNum.setPadding(25,5,25,5);
            tvCommentNum.setVisibility(View.VISIBLE);
        } else {
            tvCommentNum.setVisibility(View.INVISIBLE);
        }

    }

    @OnClick({R.id.rel_root, R.id.iv_user_head, R.id.tv_praise_num})
    public void onClick(View v) {
        if (ClickTooQucik.isFastClick()) {
            return;
        }
        if (onHandleListListener != null) {
            // Each case reads the tag exactly as bingData stored it: plain tags for rel_root and
            // tv_praise_num, and tag_id1 for iv_user_head.
            switch (v.getId()) {
                case R.id.rel_root:
                    CommentDetailResponse item1 = (CommentDetailResponse) v.getTag();
                    onHandleListListener.onCommentClick(item1);
                    break;
                case R.id.iv_user_head:
                    CommentDetailResponse item5 = (CommentDetailResponse) v.getTag(R.id.tag_id1);
                    onHandleListListener.itemUserImageClick(item5);
                    break;
                case R.id.tv_praise_num:
                    CommentDetailResponse item6 = (CommentDetailResponse) v.getTag();
                    // The position sent comes from the item's own getPosition, not from the
                    // holder's adapter or layout position.
                    onHandleListListener.onLikeClick(item6, item6.getPosition());
                    break;
            }
        }
    }

    /**
     * Gets the layout position at click time. Returning true consumes the event, so no click follows.
     */
    @OnLongClick({R.id.rel_root})
    @Override
    public boolean onLongClick(View view) {
        if (onHandleListListener != null) {
            CommentDetailResponse item1 = (CommentDetailResponse) view.getTag();
            onHandleListListener.onLongClick(item1, getLayoutPosition());
        }
        return true;
    }

    /**
     * Callbacks from comment rows. CommentDetailAdvHolder only calls advClick; this holder calls
     * the other four.
     */
    public interface IOnHandleListListener {
        void itemUserImageClick(CommentDetailResponse item);

        void onCommentClick(CommentDetailResponse item1);

        void onLikeClick(CommentDetailResponse item1, int position);

        void onLongClick(CommentDetailResponse item1, int position);

        void advClick(CommentDetailResponse item);
    }
}
