/*
 * Connects clicks on the cancel, help and collect views to SameCityAdListDialog.OnClick and
 * removes them again on unbind. The constructor takes the fragment and the inflated root that
 * onCreateView passes to ButterKnife.bind. findRequiredView throws IllegalStateException if any of
 * the three ids is missing. Each listener is a DebouncingOnClickListener, which drops a click
 * arriving before its posted reset has run on the main thread.
 */
package com.cyrotor.kdd.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class SameCityAdListDialog_ViewBinding implements Unbinder {
  private SameCityAdListDialog target;

  /**
   * The view references are kept only so unbind can clear their listeners.
   */
  private View cancleView;

  private View helpView;

  private View collectView;

  @UiThread
  public SameCityAdListDialog_ViewBinding(final SameCityAdListDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancle, "method 'OnClick'");
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "method 'OnClick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "method 'OnClick'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // target is nulled before the listeners are cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners stops these views from calling into a fragment whose view has been
    // destroyed.
    cancleView.setOnClickListener(null);
    cancleView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    collectView.setOnClickListener(null);
    collectView = null;
  }
}
