/*
 * Binds MenuDialog's two RecyclerViews and its cancel button to views of the inflated layout, and
 * wires the cancel button to onViewClicked. unbind clears those fields and the cancel listener,
 * and throws IllegalStateException if called a second time.
 */
package com.dralenix.township.ui.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class MenuDialog_ViewBinding implements Unbinder {
  private MenuDialog target;

  /**
   * Only the cancel button gets a click listener here, so it is the one view kept for removing
   * that listener in unbind.
   */
  private View cancleView;

  @UiThread
  public MenuDialog_ViewBinding(final MenuDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view found is not a
    // RecyclerView.
    target.dialogMenuShar = Utils.findRequiredViewAsType(source, R.id.dialog_menu_shar, "field 'dialogMenuShar'", RecyclerView.class);
    target.dialogMenuFunction = Utils.findRequiredViewAsType(source, R.id.dialog_menu_function, "field 'dialogMenuFunction'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_menu_cancle, "field 'dialogMenuCancle' and method 'onViewClicked'");
    target.dialogMenuCancle = Utils.castView(view, R.id.dialog_menu_cancle, "field 'dialogMenuCancle'", Button.class);
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Unlike the long-click dialog's handler, this one takes no view, since only one button is
        // routed here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogMenuShar = null;
    target.dialogMenuFunction = null;
    target.dialogMenuCancle = null;

    cancleView.setOnClickListener(null);
    cancleView = null;
  }
}
