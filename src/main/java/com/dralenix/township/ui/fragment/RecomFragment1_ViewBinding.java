/*
 * Fills RecomFragment1's mRecyclerView from the id rv_list and its mRefreshLayout from
 * home_recomment_swipe_refresh, then sets both back to null in unbind. The fragment is held in
 * target between the two calls.
 */
package com.dralenix.township.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.caldalio.countrymeet.R;

/**
 * Binds RecomFragment1's views; unbind may run only once.
 */
public class RecomFragment1_ViewBinding implements Unbinder {
  private RecomFragment1 target;

  @UiThread
  public RecomFragment1_ViewBinding(final RecomFragment1 target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different class; the quoted text
    // names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_recomment_swipe_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecomFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call throws and leaves the fields alone.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
