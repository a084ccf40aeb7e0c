/*
 * Wires the collect-history child fragment's refresh layout, list and loading panel from its root
 * view, and nulls them on unbind. unbind allows only one call, because the second one finds no
 * target and throws.
 */
package com.caldalio.countrymeet.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of UserCollectHistoryChildFragment by id; a missing view makes the constructor throw.
 */
public class UserCollectHistoryChildFragment_ViewBinding implements Unbinder {
  private UserCollectHistoryChildFragment target;

  public UserCollectHistoryChildFragment_ViewBinding(UserCollectHistoryChildFragment target, View source) {
    this.target = target;

    // The field names differ from the sibling fragments (mSwipeRefreshLayout here), but the layout
    // ids are the same, so these views must exist under these ids in the fragment's layout.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.dynamic_recyclerview = Utils.findRequiredViewAsType(source, R.id.dynamic_recyclerview, "field 'dynamic_recyclerview'", RecyclerView.class);
    // loading_view must be a LinearLayout in the layout, or the typed lookup throws.
    target.loading_view = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserCollectHistoryChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind fails fast rather than nulling fields again.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.dynamic_recyclerview = null;
    target.loading_view = null;
  }
}
