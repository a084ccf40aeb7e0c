/*
 * Binds CommendItemDialog's three menu buttons: the constructor finds each required view in the
 * inflated layout and sends its clicks to target.onClick through a debouncing listener. unbind
 * clears each listener and reference so the dialog's views no longer reach the target. The dialog
 * creates this object in onCreateView and unbinds it in onDestroyView.
 */
package com.dralenix.township.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class CommendItemDialog_ViewBinding implements Unbinder {
  private CommendItemDialog target;

  private View replyCommentView;
  private View copyCommentView;
  private View reportCommentView;

  @UiThread
  public CommendItemDialog_ViewBinding(final CommendItemDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and the description names the
    // method the view was needed for.
    view = Utils.findRequiredView(source, R.id.dialog_reply_comment, "method 'onClick'");
    replyCommentView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_copy_comment, "method 'onClick'");
    copyCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_report_comment, "method 'onClick'");
    reportCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners releases the anonymous classes that hold the dialog as target.
    replyCommentView.setOnClickListener(null);
    replyCommentView = null;
    copyCommentView.setOnClickListener(null);
    copyCommentView = null;
    reportCommentView.setOnClickListener(null);
    reportCommentView = null;
  }
}
