/*
 * Connects a LocalVideoPlayActivity's views to its fields and sends clicks from two views to its
 * onViewClicked, then undoes this in unbind. The constructor looks up each view in source, which
 * is the window's decor view unless another root is passed. A missing view or one of the wrong
 * type fails at bind time. The two clicked views are kept so that unbind can detach their
 * listeners, and unbind may run only once per binding.
 */
package com.dralenix.township.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.MyVideoView;

public class LocalVideoPlayActivity_ViewBinding implements Unbinder {
  private LocalVideoPlayActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners, because no activity
   * field points at them.
   */
  private View llMoreView;
  private View clickView;

  public LocalVideoPlayActivity_ViewBinding(LocalVideoPlayActivity target) {
    // Binds against the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LocalVideoPlayActivity_ViewBinding(final LocalVideoPlayActivity target, View source) {
    this.target = target;

    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", MyVideoView.class);
    target.flVideoViewParent = Utils.findRequiredViewAsType(source, R.id.fl_videoView_parent, "field 'flVideoViewParent'", FrameLayout.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    llMoreView = view;
    // The debouncing listener passes only the first of a burst of rapid clicks on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is found by its raw numeric id. It is required like the others, so binding fails
    // if the layout lacks it.
    view = Utils.findRequiredView(source, 2131298576, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocalVideoPlayActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of dereferencing views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarRightTv = null;
    target.videoView = null;
    target.flVideoViewParent = null;
    target.title_name = null;

    llMoreView.setOnClickListener(null);
    llMoreView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
