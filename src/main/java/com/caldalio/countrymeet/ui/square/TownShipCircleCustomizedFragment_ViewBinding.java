/*
 * ButterKnife uses this class when TownShipCircleCustomizedFragment binds. The constructor fills
 * the target's two RecyclerViews and its check_all TextView, and unbind clears the same three
 * fields and drops the target.
 */
package com.caldalio.countrymeet.ui.square;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

/**
 * Binds the views of TownShipCircleCustomizedFragment by id; a missing view makes the constructor throw.
 */
public class TownShipCircleCustomizedFragment_ViewBinding implements Unbinder {
  private TownShipCircleCustomizedFragment target;

  public TownShipCircleCustomizedFragment_ViewBinding(TownShipCircleCustomizedFragment target, View source) {
    this.target = target;

    // Each lookup also checks the view's type, so an id that points at another view class throws
    // as well.
    target.channel_recyclerview = Utils.findRequiredViewAsType(source, R.id.channel_recyclerview, "field 'channel_recyclerview'", RecyclerView.class);
    target.dynamic_recyclerview = Utils.findRequiredViewAsType(source, R.id.dynamic_recyclerview, "field 'dynamic_recyclerview'", RecyclerView.class);
    target.check_all = Utils.findRequiredViewAsType(source, R.id.check_all, "field 'check_all'", TextView.class);
  }

  @Override
  public void unbind() {
    TownShipCircleCustomizedFragment target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channel_recyclerview = null;
    target.dynamic_recyclerview = null;
    target.check_all = null;
  }
}
