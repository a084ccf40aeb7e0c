/*
 * Fills the fragment's two view fields from the given root when constructed and clears them again
 * on unbind, so the fragment keeps no views once unbound.
 */
package com.caldalio.countrymeet.ui.square;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

/**
 * Binds the views of TownShipSameCityServiceFragment by id; a missing view makes the constructor throw.
 */
public class TownShipSameCityServiceFragment_ViewBinding implements Unbinder {
  private TownShipSameCityServiceFragment target;

  public TownShipSameCityServiceFragment_ViewBinding(TownShipSameCityServiceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType casts the found view to the class given, so the view with this id
    // must be a LinearLayout in the layout, or this line throws.
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", LinearLayout.class);
    target.dynamic_recyclerview = Utils.findRequiredViewAsType(source, R.id.dynamic_recyclerview, "field 'dynamic_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TownShipSameCityServiceFragment target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_refresh_layout = null;
    target.dynamic_recyclerview = null;
  }
}
