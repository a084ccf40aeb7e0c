/*
 * Binds three view fields of a HotVideoFragment to views found by id inside a given root view, and
 * clears them again, following ButterKnife's Unbinder contract. The constructor fails at once if
 * any id is missing or has the wrong view type. unbind() must come after the constructor and may
 * run only once.
 */
package com.caldalio.countrymeet.ui.video;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotVideoFragment_ViewBinding implements Unbinder {
  private HotVideoFragment target;

  public HotVideoFragment_ViewBinding(HotVideoFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_recomment_swipe_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rlv_root_view, "field 'mRootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HotVideoFragment target = this.target;
    // The first unbind sets target to null, so a second call ends here and throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mRootView = null;
  }
}
