/*
 * Connects LongClickDialog's fields and click handler to the views of its inflated layout, and
 * undoes this on unbind. The constructor looks up each required view by id, casts it to the
 * field's type and stores it in the dialog. The four buttons also get a click listener that calls
 * onViewClicked. The clickable views are kept here so unbind can remove their listeners after
 * clearing the dialog's fields.
 */
package com.dralenix.township.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

/**
 * ButterKnife.bind finds this class from the target class's name and returns an instance of it as
 * the Unbinder.
 */
public class LongClickDialog_ViewBinding implements Unbinder {
  private LongClickDialog target;

  private View replyView;
  private View reportView;
  private View deleteView;
  private View cancleView;

  @UiThread
  public LongClickDialog_ViewBinding(final LongClickDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is not in the
    // layout. castView throws if the view is not of the given type.
    view = Utils.findRequiredView(source, R.id.dialog_long_click_reply, "field 'dialogLongClickReply' and method 'onViewClicked'");
    target.dialogLongClickReply = Utils.castView(view, R.id.dialog_long_click_reply, "field 'dialogLongClickReply'", TextView.class);
    replyView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, on
    // top of the dialog's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_long_click_report, "field 'dialogLongClickReport' and method 'onViewClicked'");
    target.dialogLongClickReport = Utils.castView(view, R.id.dialog_long_click_report, "field 'dialogLongClickReport'", TextView.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_long_click_delete, "field 'dialogLongClickDelete' and method 'onViewClicked'");
    target.dialogLongClickDelete = Utils.castView(view, R.id.dialog_long_click_delete, "field 'dialogLongClickDelete'", Button.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_long_click_cancle, "field 'dialogLongClickCancle' and method 'onViewClicked'");
    target.dialogLongClickCancle = Utils.castView(view, R.id.dialog_long_click_cancle, "field 'dialogLongClickCancle'", Button.class);
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The layout is bound only as a field and gets no click listener.
    target.dialogLongClickLay = Utils.findRequiredViewAsType(source, R.id.dialog_long_click_lay, "field 'dialogLongClickLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LongClickDialog target = this.target;
    // target doubles as the bound flag: once it is cleared, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogLongClickReply = null;
    target.dialogLongClickReport = null;
    target.dialogLongClickDelete = null;
    target.dialogLongClickCancle = null;
    target.dialogLongClickLay = null;

    // Removing the listeners cuts the path from these views back to the dialog through the
    // anonymous listeners that capture it.
    replyView.setOnClickListener(null);
    replyView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;
  }
}
