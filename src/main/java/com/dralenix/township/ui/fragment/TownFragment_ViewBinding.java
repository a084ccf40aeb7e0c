/*
 * Generated ButterKnife binding for TownFragment: the constructor finds the grid and the
 * swipe-refresh layout by id in the inflated view and writes them into the fragment's fields.
 * unbind nulls those fields and its target, so a second unbind throws IllegalStateException.
 */
package com.dralenix.township.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class TownFragment_ViewBinding<T extends TownFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TownFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or has another view type.
    target.rec_grid_view = Utils.findRequiredViewAsType(source, R.id.rec_grid_view, "field 'rec_grid_view'", RecyclerView.class);
    target.qy_swipe_refresh = Utils.findRequiredViewAsType(source, R.id.qy_swipe_refresh, "field 'qy_swipe_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rec_grid_view = null;
    target.qy_swipe_refresh = null;

    this.target = null;
  }
}
