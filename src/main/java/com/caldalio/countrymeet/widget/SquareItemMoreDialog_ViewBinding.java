/*
 * Wires the three buttons of the dialog's layout to its OnClick method and clears them again on
 * unbind. Each view is looked up as required, so a layout missing one of the ids fails at bind
 * time, and every click goes through a debouncing listener.
 */
package com.caldalio.countrymeet.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class SquareItemMoreDialog_ViewBinding implements Unbinder {
  private SquareItemMoreDialog target;

  private View view7f090176;

  private View view7f090752;

  private View view7f0901e7;

  public SquareItemMoreDialog_ViewBinding(SquareItemMoreDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancle, "method 'OnClick'");
    view7f090176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "method 'OnClick'");
    view7f090752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "method 'OnClick'");
    view7f0901e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of doing nothing, and target is cleared before the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners captured the constructor's target parameter, not the field, so only removing
    // them stops the views from holding the dialog.
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
    view7f090752.setOnClickListener(null);
    view7f090752 = null;
    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
  }
}
