/*
 * Connects the list screen's title text, content list, swipe-refresh layout and "more" row to the
 * activity's fields, and sends back-button taps to the activity's OnClick method. The one-argument
 * constructor searches the whole window by passing its decor view as the root. unbind clears every
 * field and the back-button listener, and may run only once.
 */
package com.dralenix.township.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class PaiseAndCommentListActivity_ViewBinding implements Unbinder {
  private PaiseAndCommentListActivity target;

  /**
   * Holds the back-button view so unbind can remove the listener set on it.
   */
  private View view2131298576;

  @UiThread
  public PaiseAndCommentListActivity_ViewBinding(PaiseAndCommentListActivity target) {
    // The window's decor view is the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiseAndCommentListActivity_ViewBinding(final PaiseAndCommentListActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, and the quoted
    // text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleView'", TextView.class);
    // This id comes from com.lihang.R, not from the app's own R class.
    target.contentView = Utils.findRequiredViewAsType(source, com.lihang.R.id.content, "field 'contentView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'linearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back_btn, "method 'OnClick'");
    view2131298576 = view;
    // The debouncing listener ignores quick repeat taps, so OnClick does not run twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiseAndCommentListActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.contentView = null;
    target.mRefreshLayout = null;
    target.linearLayout = null;

    // Removing the listener drops the anonymous class, which holds target, so the view no longer
    // keeps the activity alive.
    view2131298576.setOnClickListener(null);
    view2131298576 = null;
  }
}
