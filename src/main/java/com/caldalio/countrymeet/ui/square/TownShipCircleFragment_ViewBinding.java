/*
 * ButterKnife uses this class when TownShipCircleFragment binds. The constructor fills the
 * target's RelativeLayout, its two TextViews and its ImageView, and unbind sets those four fields
 * back to null and drops the target.
 */
package com.caldalio.countrymeet.ui.square;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

/**
 * Binds the views of TownShipCircleFragment by id; a missing view makes the constructor throw.
 */
public class TownShipCircleFragment_ViewBinding implements Unbinder {
  private TownShipCircleFragment target;

  public TownShipCircleFragment_ViewBinding(TownShipCircleFragment target, View source) {
    this.target = target;

    // Each lookup also checks the view's type, so an id that points at another view class throws
    // as well.
    target.rl_relative = Utils.findRequiredViewAsType(source, R.id.rl_relative, "field 'rl_relative'", RelativeLayout.class);
    target.txt_country = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txt_country'", TextView.class);
    target.town_ship_circle_location = Utils.findRequiredViewAsType(source, R.id.town_ship_circle_location, "field 'town_ship_circle_location'", TextView.class);
    target.town_ship_circle_show = Utils.findRequiredViewAsType(source, R.id.town_ship_circle_show, "field 'town_ship_circle_show'", ImageView.class);
  }

  @Override
  public void unbind() {
    TownShipCircleFragment target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_relative = null;
    target.txt_country = null;
    target.town_ship_circle_location = null;
    target.town_ship_circle_show = null;
  }
}
