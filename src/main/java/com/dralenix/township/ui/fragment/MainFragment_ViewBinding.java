/*
 * Puts the ScrollControlViewPager found under the id viewpager into MainFragment's viewPager
 * field, and sets that field back to null in unbind.
 */
package com.dralenix.township.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.ScrollControlViewPager;

/**
 * Binds MainFragment's views; unbind may run only once.
 */
public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not a ScrollControlViewPager; the
    // quoted text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ScrollControlViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so a second call stops at the null check.
    this.target = null;

    target.viewPager = null;
  }
}
