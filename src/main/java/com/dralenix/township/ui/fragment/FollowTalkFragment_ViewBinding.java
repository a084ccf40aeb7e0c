/*
 * Connects FollowTalkFragment's two view fields to views found by id in the inflated layout, and
 * clears them again when unbind is called.
 */
package com.dralenix.township.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class FollowTalkFragment_ViewBinding<T extends FollowTalkFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FollowTalkFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.mCircleRecylerView = Utils.findRequiredViewAsType(source, R.id.circle_recyler_view, "field 'mCircleRecylerView'", RecyclerView.class);
    target.mCircleSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.circle_swipe_refresh_layout, "field 'mCircleSwipeRefreshLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCircleRecylerView = null;
    target.mCircleSwipeRefreshLayout = null;

    this.target = null;
  }
}
