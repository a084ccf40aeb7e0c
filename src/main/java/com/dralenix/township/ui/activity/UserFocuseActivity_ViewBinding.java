/*
 * Binds `UserFocuseActivity`'s tab layout, toolbar back image and pager from a source view. Each
 * lookup fails with an error naming the field if the view is missing or has the wrong type. It
 * attaches a debounced click listener that forwards to `target.click`. `unbind` reverses all of
 * this once; a second call throws.
 */
package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.TabLayout;

public class UserFocuseActivity_ViewBinding<T extends UserFocuseActivity> implements Unbinder {
  protected T target;

  private View view2131297551;

  @UiThread
  public UserFocuseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.user_focuse_tab = Utils.findRequiredViewAsType(source, R.id.user_focuse_tab, "field 'user_focuse_tab'", TabLayout.class);
    // One lookup serves both the field and the click method, and the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.toolbar_left_tv, "field 'toolbar_left_tv' and method 'click'");
    target.toolbar_left_tv = Utils.castView(view, R.id.toolbar_left_tv, "field 'toolbar_left_tv'", ImageView.class);
    // The view is kept so that `unbind` can detach the listener.
    view2131297551 = view;
    // `DebouncingOnClickListener` ignores further clicks that come too soon after one it has
    // already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.user_focuse_view_page = Utils.findRequiredViewAsType(source, R.id.user_focuse_view_page, "field 'user_focuse_view_page'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // `target` is nulled at the end of the first `unbind`, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.user_focuse_tab = null;
    target.toolbar_left_tv = null;
    target.user_focuse_view_page = null;

    view2131297551.setOnClickListener(null);
    view2131297551 = null;

    this.target = null;
  }
}
