/*
 * Binds the list and refresh-layout fields of a SingleVideoFragment to views found by id in a root
 * view, and clears them in unbind(). A missing or mistyped view fails in the constructor. The
 * target reference is dropped on the first unbind, so a second call throws.
 */
package com.caldalio.countrymeet.ui.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SingleVideoFragment_ViewBinding implements Unbinder {
  private SingleVideoFragment target;

  public SingleVideoFragment_ViewBinding(SingleVideoFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_recomment_swipe_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SingleVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
