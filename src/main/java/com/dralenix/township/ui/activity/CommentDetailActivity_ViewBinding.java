/*
 * Binds the comment detail screen's views to its activity's fields and sends clicks on the praise
 * count and add views to the activity's onViewClicked. The two-argument constructor finds each
 * required view under the given root view and keeps the two clickable views in fields so that
 * unbind can detach their listeners. unbind may run once per binding. It clears the activity's
 * view fields and both listeners.
 */
package com.dralenix.township.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;

public class CommentDetailActivity_ViewBinding implements Unbinder {
  private CommentDetailActivity target;

  private View view2131296752;

  private View view2131298576;

  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set, or
    // the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    this.target = target;

    View view;
    target.commentDetailUserHead = Utils.findRequiredViewAsType(source, R.id.comment_detail_user_head, "field 'commentDetailUserHead'", CircleImageView.class);
    target.commentDetailUserNickname = Utils.findRequiredViewAsType(source, R.id.comment_detail_user_nickname, "field 'commentDetailUserNickname'", TextView.class);
    // A single lookup serves both the field and the click binding, and the description names both
    // so that a missing view reports every binding that depended on it.
    view = Utils.findRequiredView(source, R.id.comment_detail_praise_num, "field 'commentDetailPraiseNum' and method 'onViewClicked'");
    target.commentDetailPraiseNum = Utils.castView(view, R.id.comment_detail_praise_num, "field 'commentDetailPraiseNum'", TextView.class);
    view2131296752 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.commentDetailCommentContent = Utils.findRequiredViewAsType(source, R.id.comment_detail_comment_content, "field 'commentDetailCommentContent'", TextView.class);
    target.commentDetailCommentTime = Utils.findRequiredViewAsType(source, R.id.comment_detail_comment_time, "field 'commentDetailCommentTime'", TextView.class);
    target.commentDetailRv = Utils.findRequiredViewAsType(source, R.id.comment_detail_rv, "field 'commentDetailRv'", RecyclerView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    // The add view gets a click listener only and no activity field, so it is looked up without a
    // type cast.
    view = Utils.findRequiredView(source, R.id.comment_detail_add, "method 'onViewClicked'");
    view2131298576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a second unbind call hits the check above and throws.
    this.target = null;

    target.commentDetailUserHead = null;
    target.commentDetailUserNickname = null;
    target.commentDetailPraiseNum = null;
    target.commentDetailCommentContent = null;
    target.commentDetailCommentTime = null;
    target.commentDetailRv = null;
    target.title_name = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
    view2131298576.setOnClickListener(null);
    view2131298576 = null;
  }
}
