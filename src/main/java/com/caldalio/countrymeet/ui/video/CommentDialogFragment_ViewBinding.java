/*
 * Links the comment sheet's view fields to views in its inflated layout and routes clicks on three
 * views to its OnClick method. The constructor looks up each view by id and fails at once if one
 * is missing or has the wrong type. unbind clears those fields and click listeners and may be
 * called only once.
 */
package com.caldalio.countrymeet.ui.video;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class CommentDialogFragment_ViewBinding implements Unbinder {
  private CommentDialogFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f0906d2;

  private View view7f0908b9;

  private View view7f0903cf;

  public CommentDialogFragment_ViewBinding(final CommentDialogFragment target, View source) {
    this.target = target;

    View view;
    target.rootLinearLayout = Utils.findRequiredViewAsType(source, R.id.parent, "field 'rootLinearLayout'", LinearLayout.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.editLayout, "field 'editLayout'", LinearLayout.class);
    // One view serves as both the mEditText field and a click target, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.post_detail_replay_post, "field 'mEditText' and method 'OnClick'");
    target.mEditText = Utils.castView(view, R.id.post_detail_replay_post, "field 'mEditText'", TextView.class);
    view7f0906d2 = view;
    // DebouncingOnClickListener ignores a second click that comes right after the first, so quick
    // taps do not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.home_comment_dialog_nub, "field 'tv_title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.sendView = Utils.findRequiredViewAsType(source, R.id.send, "field 'sendView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.test, "method 'OnClick'");
    view7f0908b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_comment_close, "method 'OnClick'");
    view7f0903cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentDialogFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLinearLayout = null;
    target.editLayout = null;
    target.mEditText = null;
    target.tv_title = null;
    target.mRecyclerView = null;
    target.sendView = null;

    // Removing the listeners drops their references to the fragment, which is held through the
    // anonymous classes.
    view7f0906d2.setOnClickListener(null);
    view7f0906d2 = null;
    view7f0908b9.setOnClickListener(null);
    view7f0908b9 = null;
    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;
  }
}
