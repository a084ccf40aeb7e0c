/*
 * Wires the two view fields of a UserTalkFragment to views found by id in a source view, then
 * clears them so the fragment holds no views after unbinding.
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

public class UserTalkFragment_ViewBinding<T extends UserTalkFragment> implements Unbinder {
  protected T target;

  @UiThread
  public UserTalkFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view found is of another class.
    target.mCircleRecylerView = Utils.findRequiredViewAsType(source, R.id.circle_recyler_view, "field 'mCircleRecylerView'", RecyclerView.class);
    target.mCircleSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.circle_swipe_refresh_layout, "field 'mCircleSwipeRefreshLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleRecylerView = null;
    target.mCircleSwipeRefreshLayout = null;
  }
}
