/*
 * Binds the views of a CommentItemHolder row and routes their clicks to it. The constructor finds
 * each view in source by id, casts it into the holder's field, and puts debounced click listeners
 * on the root, head image, reply count and praise count, all calling target.onClick, plus a
 * long-click listener on the root. unbind runs once: it nulls the holder's fields, removes every
 * listener through the views saved here, and throws on any later call.
 */
package com.dralenix.township.ui.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class CommentItemHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null means the bindings are already cleared.
   */
  private CommentItemHolder target;

  /**
   * These four saved views match the four views that get a click listener, and unbind needs them
   * after the holder's fields are nulled.
   */
  private View relRootView;

  private View ivUserHeadView;

  private View tvCommentNumView;

  private View tvPraiseNumView;

  public CommentItemHolder_ViewBinding(final CommentItemHolder target, View source) {
    this.target = target;

    View view;
    // The description string is what the library reports if rel_root is missing from the inflated
    // layout.
    view = Utils.findRequiredView(source, R.id.rel_root, "field 'relRoot', method 'onClick', and method 'onLongClick'");
    target.relRoot = Utils.castView(view, R.id.rel_root, "field 'relRoot'", RelativeLayout.class);
    relRootView = view;
    // Debouncing drops a click that follows another too closely before it reaches the holder,
    // which applies its own fast-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // Whatever the holder returns, currently true, decides whether the long press is
        // consumed.
        return target.onLongClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onClick'");
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    ivUserHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Nickname and time have no handlers, so they are looked up and cast in one step and no
    // reference is saved.
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    // Unlike the comment-detail binding, the reply count here is clickable, which lets onClick
    // open the comment from it.
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum' and method 'onClick'");
    target.tvCommentNum = Utils.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    tvCommentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_praise_num, "field 'tvPraiseNum' and method 'onClick'");
    target.tvPraiseNum = Utils.castView(view, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
    tvPraiseNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.tvCommentContentFollow = Utils.findRequiredViewAsType(source, R.id.tv_comment_content_follow, "field 'tvCommentContentFollow'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentItemHolder target = this.target;
    // Calling unbind twice throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's fields are nulled first, and the listeners are then removed through the saved
    // views below.
    target.relRoot = null;
    target.ivUserHead = null;
    target.tvUserNickname = null;
    target.tvCommentTime = null;
    target.tvCommentNum = null;
    target.tvPraiseNum = null;
    target.tvCommentContent = null;
    target.tvCommentContentFollow = null;

    // The root carries both a click and a long-click listener, so both are cleared.
    relRootView.setOnClickListener(null);
    relRootView.setOnLongClickListener(null);
    relRootView = null;
    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
    tvCommentNumView.setOnClickListener(null);
    tvCommentNumView = null;
    tvPraiseNumView.setOnClickListener(null);
    tvPraiseNumView = null;
  }
}
