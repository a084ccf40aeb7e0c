/*
 * Fills the fragment's two bound fields from the inflated layout and clears them on unbind.
 */
package com.caldalio.countrymeet.ui.release;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectorFragment_ViewBinding implements Unbinder {
  private MyCollectorFragment target;

  public MyCollectorFragment_ViewBinding(MyCollectorFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and names
    // the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec_grid_view, "field 'mRecyclerView'", RecyclerView.class);
    target.qy_swipe_refresh = Utils.findRequiredViewAsType(source, R.id.qy_swipe_refresh, "field 'qy_swipe_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectorFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.qy_swipe_refresh = null;
  }
}
