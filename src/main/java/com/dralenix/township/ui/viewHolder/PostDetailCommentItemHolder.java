/*
 * Displays one top-level comment in a post's comment list and routes taps on it to the adapter's
 * listener. bingData fills the avatar, display name, text, time, like count and reply count, and
 * stores the CommentDetailResponse as tags on the clickable views. onClick and onLongClick, wired
 * through the binding class, read those tags back to learn which comment was touched. The listener
 * is set once in the constructor, and when it is null, clicks and long clicks are ignored.
 */
package com.dralenix.township.ui.viewHolder;

import android.util.Log;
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
import com.dralenix.township.ui.adapter.PostDetailCommentAdapter;
import com.dralenix.township.utils.GlideRoundTransform;
import com.dralenix.township.utils.StringUtil;

public class PostDetailCommentItemHolder  extends RecyclerView.ViewHolder implements View.OnLongClickListener{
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
    RecyclerView tvCommentContentFollow;//评论跟踪布局
    private PostDetailCommentAdapter.IOnHandleListListener onHandleListListener;

    public PostDetailCommentItemHolder(View itemView, PostDetailCommentAdapter.IOnHandleListListener onHandleListListener) {
        super(itemView);
        this.onHandleListListener = onHandleListListener;
        ButterKnife.bind(this, itemView);
        // The nested reply list gets its vertical linear layout once here, after binding has
        // filled the field, so rebinding never replaces it.
        tvCommentContentFollow.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
    }

    public void bingData(final CommentDetailResponse info, int position){
        relRoot.setTag(info);
        GlideApp.with(itemView.getContext()).load(MyApplication.appFileServerPath +info.getUserImage())
                .error(R.mipmap.icon_circle_head_default)
                .transform(new GlideRoundTransform(itemView.getContext(), 4))
                .skipMemoryCache(true)
                .into(ivUserHead);
        ivUserHead.setTag(R.id.tag_id1, info);
        // The remark name wins when it is non-empty; a null or empty remark falls back to the
        // nickname.
        if(info.getRemarksName()!=null && info.getRemarksName().length()>0)
            tvUserNickname.setText(info.getRemarksName());
        else
            tvUserNickname.setText(info.getNickName());

        tvCommentContent.setText(info.getContent());
        tvCommentTime.setText(StringUtil.toDateByMMddHHmm(info.getDate()));
        tvPraiseNum.setTag(info);
        // The bind-time position travels with the like view under tag_id2, for the later
        // onLikeClick call.
        tvPraiseNum.setTag(R.id.tag_id2, position);
        // A count of 0 or below shows blank text, so 5 shows "5" and 0 shows nothing.
        if(info.getThumbCount()>0){
            tvPraiseNum.setText(""+info.getThumbCount());
        }else{
            tvPraiseNum.setText("");
        }
        tvCommentNum.setTag(info);
        // With 3 replies the label reads "3回复".
        if(info.getReplysCount()>0){
            tvCommentNum.setVisibility(View.VISIBLE);
            tvCommentNum.setText(info.getReplysCount()+"回复");
            tvCommentNum.setBackgroundResource(R.drawable.bg_grayf0_radius_30);
            // Padding is set after the background because assigning a background drawable can
            // replace the view's padding with the drawable's own.
            tvCommentNum.setPadding(25,5,25,5);
        }else{
            // INVISIBLE rather than GONE keeps the space the label takes, so the rest of the row
            // keeps its place.
            tvCommentNum.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(value = {R.id.rel_root, R.id.iv_user_head, R.id.tv_comment_num, R.id.tv_praise_num})
    public void onClick(View view) {
        Log.e("TAG","------------------onHandleListListener ---------------1");
        if (onHandleListListener==null) return;
        Log.e("TAG","------------------onHandleListListener ---------------2");
        final CommentDetailResponse info;
        // The avatar holds its comment under tag_id1, while the root, reply and like views hold it
        // as their plain tag.
        if(view.getId()==R.id.iv_user_head) {
            info = (CommentDetailResponse) view.getTag(R.id.tag_id1);
        }
        else{
            info = (CommentDetailResponse) view.getTag();
        }
        Log.e("TAG","------------------onHandleListListener ---------------3");
        switch (view.getId()) {
            case R.id.rel_root:
            case R.id.tv_comment_num:
                onHandleListListener.onCommentClick(info);
                break;
            case R.id.iv_user_head:
                onHandleListListener.itemUserImageClick(info);
                break;
            case R.id.tv_praise_num:
                // The like call passes the constant 8 and the position read from tag_id2, unboxed
                // from its Integer tag.
                onHandleListListener.onLikeClick(info, 8, (int)view.getTag(R.id.tag_id2));
                Log.e("TAG","------------------onHandleListListener ---------------");
                break;
        }
    }
    @OnLongClick(value = {R.id.rel_root})
    @Override
    public boolean onLongClick(View view) {
        if (onHandleListListener!=null){
           CommentDetailResponse info = (CommentDetailResponse) view.getTag();
            // The position comes from getLayoutPosition at the moment of the press, not from a
            // stored tag.
            onHandleListListener.onLongClick(info, getLayoutPosition());
        }
        // Returning false leaves the long press unconsumed, so the platform may also deliver a
        // normal click when the finger lifts.
        return false;
    }
}
