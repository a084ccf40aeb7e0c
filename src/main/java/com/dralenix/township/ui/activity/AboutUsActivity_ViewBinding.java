/*
 * Connects AboutUsActivity to its layout. The constructor fetches title_name and the
 * toolbar_left_tv view from source and fails if either is missing. It then gives toolbar_left_tv a
 * debounced listener that calls target.click(). unbind undoes all of this, and a second call to
 * unbind throws.
 */
package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  private View view2131297551;

  @UiThread
  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    // This view is kept in a field so unbind can detach its listener later.
    view2131297551 = Utils.findRequiredView(source, R.id.toolbar_left_tv, "method 'click'");
    view2131297551.setOnClickListener(new DebouncingOnClickListener() {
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
    // target is set to null at the end of unbind, so this check rejects a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_name = null;

    view2131297551.setOnClickListener(null);
    view2131297551 = null;

    this.target = null;
  }
}
