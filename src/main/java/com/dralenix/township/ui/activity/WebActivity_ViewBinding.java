/*
 * Binds WebActivity's container and title views from the layout, and routes clicks on
 * toolbar_left_tv to its click method through a debouncing listener. unbind clears both fields,
 * detaches that listener and nulls target, so a second unbind throws IllegalStateException.
 */
package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  private View view2131297551;

  @UiThread
  public WebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webActivityLay = Utils.findRequiredViewAsType(source, R.id.web_activity_lay, "field 'webActivityLay'", LinearLayout.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    // The toolbar view is kept only so unbind can remove its listener; the activity has no field
    // for it.
    view = Utils.findRequiredView(source, R.id.toolbar_left_tv, "method 'click'");
    view2131297551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webActivityLay = null;
    target.title_name = null;

    view2131297551.setOnClickListener(null);
    view2131297551 = null;

    this.target = null;
  }
}
