/*
 * Binds the views of a CommentDetailItemHolder row and routes their clicks to it. The constructor
 * looks up each view in source by id, casts it, stores it in the holder's field, and puts
 * debounced click listeners on the root, head image and praise count, plus a long-click listener
 * on the root, all of which call back into the holder. unbind reverses this exactly once: it nulls
 * the holder's fields, detaches the listeners through the views kept in its own fields, and throws
 * on any later call.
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

public class CommentDetailItemHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the bindings were already
   * released.
   */
  private CommentDetailItemHolder target;

  /**
   * The views that got listeners are kept here because unbind nulls the holder's fields before it
   * removes those listeners.
   */
  private View relRootView;

  private View ivUserHeadView;

  private View tvPraiseNumView;

  public CommentDetailItemHolder_ViewBinding(final CommentDetailItemHolder target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the methods that need this view, and it goes into
    // the library's error if rel_root is absent from the layout.
    view = Utils.findRequiredView(source, R.id.rel_root, "field 'relRoot', method 'onClick', and method 'onLongClick'");
    target.relRoot = Utils.castView(view, R.id.rel_root, "field 'relRoot'", RelativeLayout.class);
    relRootView = view;
    // DebouncingOnClickListener drops a click that follows another one too closely, so a quick
    // double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Long clicks are not debounced, and the holder's return value decides whether the press is
    // consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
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
    // Views with no handler are looked up and cast in one step, and no reference is kept for
    // unbind.
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    // In this binding tv_comment_num gets no click listener, so only the praise count, head image
    // and root react to taps.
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
    CommentDetailItemHolder target = this.target;
    // A second call to unbind fails here instead of calling methods on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so a repeated call hits the check above.
    this.target = null;

    target.relRoot = null;
    target.ivUserHead = null;
    target.tvUserNickname = null;
    target.tvCommentTime = null;
    target.tvCommentNum = null;
    target.tvPraiseNum = null;
    target.tvCommentContent = null;
    target.tvCommentContentFollow = null;

    // Listeners are detached from the saved views, because the holder's fields no longer point to
    // them.
    relRootView.setOnClickListener(null);
    relRootView.setOnLongClickListener(null);
    relRootView = null;
    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
    tvPraiseNumView.setOnClickListener(null);
    tvPraiseNumView = null;
  }
}
