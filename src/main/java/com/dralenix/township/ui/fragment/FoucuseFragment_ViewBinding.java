/*
 * Finds the fragment's five views by id in the inflated layout, assigns them to its fields, and
 * sets them back to null on unbind.
 */
package com.dralenix.township.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class FoucuseFragment_ViewBinding<T extends FoucuseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FoucuseFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name in the message when an id is
    // missing from the layout or the view has a different type.
    target.mFocusRecylerView = Utils.findRequiredViewAsType(source, R.id.focus_recyclerview, "field 'mFocusRecylerView'", RecyclerView.class);
    target.mCircleSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.circle_swipe_refresh_layout, "field 'mCircleSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mFocusRecomSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.focus_recom_swipe_refresh_layout, "field 'mFocusRecomSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.rec_recommend_offical = Utils.findRequiredViewAsType(source, R.id.rec_recommend_offical, "field 'rec_recommend_offical'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: the first unbind clears it, so any later call throws
    // IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFocusRecylerView = null;
    target.mCircleSwipeRefreshLayout = null;
    target.mFocusRecomSwipeRefreshLayout = null;
    target.title_name = null;
    target.rec_recommend_offical = null;

    this.target = null;
  }
}
