/*
 * Wires HomeFragment's tab layout, pager and two buttons to the inflated layout, following the
 * ButterKnife binder pattern used by ButterKnife.bind. Both buttons forward debounced taps to the
 * same onClick, which tells them apart by view id. unbind clears the fields and listeners and may
 * run only once.
 */
package com.dralenix.township.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CustomScrollViewPager;
import com.dralenix.township.ui.widget.TabLayout;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Both button views are kept so unbind can remove their listeners.
   */
  private View homeIvSearch;

  private View homeIvScan;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // These required lookups throw if the layout lacks the id or holds a view of another type,
    // naming the field in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomScrollViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.home_iv_search, "method 'onClick'");
    homeIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_iv_scan, "method 'onClick'");
    homeIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;

    homeIvSearch.setOnClickListener(null);
    homeIvSearch = null;
    homeIvScan.setOnClickListener(null);
    homeIvScan = null;

    this.target = null;
  }
}
