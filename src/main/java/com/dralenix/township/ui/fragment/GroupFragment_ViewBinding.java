/*
 * Connects GroupFragment's annotated fields and its click handler to the inflated layout,
 * following the ButterKnife binder pattern that ButterKnife.bind(this, rootView) relies on. The
 * constructor looks up each required view by id, assigns it to the fragment's field and attaches
 * debounced listeners that forward taps to onViewClicked. unbind reverses every step and may run
 * only once.
 */
package com.dralenix.township.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class GroupFragment_ViewBinding<T extends GroupFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View userGroupEmptyViewBtn;

  private View llItem1;

  private View llItem2;

  @UiThread
  public GroupFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.userGroupRv = Utils.findRequiredViewAsType(source, R.id.user_group_rv, "field 'userGroupRv'", RecyclerView.class);
    View view;
    // findRequiredView throws when the id is absent from the layout, putting this description in
    // the message; the same view serves as both a field and a click target.
    view = Utils.findRequiredView(source, R.id.user_group_empty_view, "field 'userGroupEmptyView' and method 'onViewClicked'");
    target.userGroupEmptyView = Utils.castView(view, R.id.user_group_empty_view, "field 'userGroupEmptyView'", TextView.class);
    userGroupEmptyViewBtn = view;
    // DebouncingOnClickListener filters rapid repeated taps before forwarding them to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_group_empty_view = Utils.findRequiredViewAsType(source, R.id.ll_group_empty_view, "field 'll_group_empty_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_item1, "method 'onViewClicked'");
    llItem1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item2, "method 'onViewClicked'");
    llItem2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, because the fields and listeners were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userGroupRv = null;
    target.userGroupEmptyView = null;
    target.ll_group_empty_view = null;

    userGroupEmptyViewBtn.setOnClickListener(null);
    userGroupEmptyViewBtn = null;
    llItem1.setOnClickListener(null);
    llItem1 = null;
    llItem2.setOnClickListener(null);
    llItem2 = null;

    this.target = null;
  }
}
