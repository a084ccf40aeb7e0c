/*
 * Connects three views in a dialog's layout (the cancel, report and QR-code entries) to the
 * dialog's single OnClick handler, keeping each view so unbind can detach it later. The
 * constructor looks up every view and attaches a debouncing listener that passes the clicked view
 * to target.OnClick, which tells the entries apart by the view. unbind removes all three listeners
 * and clears the target, and calling it a second time throws.
 */
package com.dralenix.township.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class UserpageMoreDialog_ViewBinding<T extends UserpageMoreDialog> implements Unbinder {
  protected T target;

  private View view2131296587;

  private View view2131296593;

  private View view2131296591;

  @UiThread
  public UserpageMoreDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails fast with an exception naming "method 'OnClick'" if this id is
    // missing from the source view, so the layout must contain all three ids.
    view = Utils.findRequiredView(source, R.id.dialog_long_click_cancle, "method 'OnClick'");
    view2131296587 = view;
    // The debouncing listener drops taps that arrive before the previous click has finished
    // posting, so rapid repeated taps reach OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_long_click_report, "method 'OnClick'");
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_long_click_qrcode, "method 'OnClick'");
    view2131296591 = view;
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
    T target = this.target;
    // A null target marks bindings that were already cleared, because the last step of unbind sets
    // it to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listener lets the view drop the anonymous listener, which holds the dialog
    // through the captured target.
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296591.setOnClickListener(null);
    view2131296591 = null;

    this.target = null;
  }
}
