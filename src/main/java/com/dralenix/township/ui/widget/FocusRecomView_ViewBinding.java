/*
 * Binds three views of a FocusRecomView into its fields and sends taps on the nav_item_home view
 * to the target's onClick through a debouncing listener. The constructor does the binding; unbind
 * undoes it once, clearing the target's fields, removing the listener and dropping both
 * references, and a second unbind throws.
 */
package com.dralenix.township.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class FocusRecomView_ViewBinding<T extends FocusRecomView> implements Unbinder {
  protected T target;

  private View navItemHomeView;

  @UiThread
  public FocusRecomView_ViewBinding(final T target, View source) {
    this.target = target;

    target.ll_no_focuse = Utils.findRequiredViewAsType(source, R.id.ll_no_focuse, "field 'll_no_focuse'", LinearLayout.class);
    target.tv_no_data1 = Utils.findRequiredViewAsType(source, R.id.tv_no_data1, "field 'tv_no_data1'", TextView.class);
    target.tv_no_data2 = Utils.findRequiredViewAsType(source, R.id.tv_no_data2, "field 'tv_no_data2'", TextView.class);
    // The description string names the missing binding in the error thrown when source has no view
    // with this id.
    navItemHomeView = Utils.findRequiredView(source, R.id.nav_item_home, "method 'onClick'");
    // The debouncing listener keeps rapid repeated taps from reaching onClick more than once.
    navItemHomeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_no_focuse = null;
    target.tv_no_data1 = null;
    target.tv_no_data2 = null;

    // Removing the listener first stops the view from holding the target after the bindings are
    // cleared.
    navItemHomeView.setOnClickListener(null);
    navItemHomeView = null;

    this.target = null;
  }
}
