/*
 * Binds `UserFollowActivity`'s tab layout, pager and title text from a source view. Each lookup
 * fails with an error naming the field if the view is missing or mistyped. It routes clicks on
 * `toolbar_left_tv` through a debounced listener to `target.click`. `unbind` clears the fields and
 * the listener once and throws on a repeated call.
 */
package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.TabLayout;

public class UserFollowActivity_ViewBinding<T extends UserFollowActivity> implements Unbinder {
  protected T target;

  private View view2131297551;

  @UiThread
  public UserFollowActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.userFollowTabLayout = Utils.findRequiredViewAsType(source, R.id.user_follow_tab_layout, "field 'userFollowTabLayout'", TabLayout.class);
    target.userFollowViewPage = Utils.findRequiredViewAsType(source, R.id.user_follow_view_page, "field 'userFollowViewPage'", ViewPager.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    // The view is looked up only for its click method, so the error text names just `click`, and
    // no field is assigned.
    view = Utils.findRequiredView(source, R.id.toolbar_left_tv, "method 'click'");
    // The view is kept so that `unbind` can remove the listener later.
    view2131297551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // `target` is nulled at the end of the first `unbind`, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userFollowTabLayout = null;
    target.userFollowViewPage = null;
    target.title_name = null;

    view2131297551.setOnClickListener(null);
    view2131297551 = null;

    this.target = null;
  }
}
