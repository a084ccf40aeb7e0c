/*
 * Connects a PostDetailCommentItemHolder to its row layout. The constructor finds each required
 * view by id and writes it into the holder's field. For the root, avatar, reply count and like
 * views it also installs listeners that forward to the holder's onClick, adds onLongClick on the
 * root, and keeps its own references to those four views. unbind nulls the holder's fields and
 * removes the listeners, and it may be called only once.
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

public class PostDetailCommentItemHolder_ViewBinding implements Unbinder {
  private PostDetailCommentItemHolder target;

  /**
   * These are kept apart from the holder fields so unbind can still detach listeners after it has
   * nulled those fields.
   */
  private View relRootView;
  private View ivUserHeadView;
  private View tvCommentNumView;
  private View tvPraiseNumView;

  public PostDetailCommentItemHolder_ViewBinding(final PostDetailCommentItemHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, and castView throws if
    // the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rel_root, "field 'relRoot', method 'onClick', and method 'onLongClick'");
    target.relRoot = Utils.castView(view, R.id.rel_root, "field 'relRoot'", RelativeLayout.class);
    relRootView = view;
    // DebouncingOnClickListener drops further clicks until a re-enable posted to the main thread
    // runs, a state shared by all such listeners, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The long click is not debounced, and its result is whatever the holder's onLongClick
    // returns.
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
    // Views without handlers only need the typed lookup.
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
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
    PostDetailCommentItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relRoot = null;
    target.ivUserHead = null;
    target.tvUserNickname = null;
    target.tvCommentTime = null;
    target.tvCommentNum = null;
    target.tvPraiseNum = null;
    target.tvCommentContent = null;
    target.tvCommentContentFollow = null;

    // Listeners are removed through the saved view references, so the views stop pointing back at
    // the holder through the anonymous listeners.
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
