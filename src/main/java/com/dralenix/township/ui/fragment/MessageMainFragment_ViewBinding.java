/*
 * Puts the ViewPager found under the id viewpager into MessageMainFragment's mViewPager field, and
 * sets that field back to null in unbind.
 */
package com.dralenix.township.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.caldalio.countrymeet.R;

/**
 * Binds MessageMainFragment's views; unbind may run only once.
 */
public class MessageMainFragment_ViewBinding implements Unbinder {
  private MessageMainFragment target;

  @UiThread
  public MessageMainFragment_ViewBinding(final MessageMainFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not a ViewPager; the quoted text names
    // the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so a second call stops at the null check.
    this.target = null;

    target.mViewPager = null;
  }
}
