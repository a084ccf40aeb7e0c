/*
 * Connects a RecomPeopleViewHolde to its advert ImageView and clears it again on unbind. The view
 * lookup is required. A second unbind throws.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class CircleListAdapter$RecomPeopleViewHolde_ViewBinding implements Unbinder {
  private CircleListAdapter.RecomPeopleViewHolde target;

  public CircleListAdapter$RecomPeopleViewHolde_ViewBinding(
      CircleListAdapter.RecomPeopleViewHolde target, View source) {
    this.target = target;

    // The advert layout must contain iv_advert as an ImageView, or binding fails at construction.
    target.ivAdvert = Utils.findRequiredViewAsType(source, R.id.iv_advert, "field 'ivAdvert'", ImageView.class);
  }

  @Override
  public void unbind() {
    CircleListAdapter.RecomPeopleViewHolde target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdvert = null;
  }
}
