/*
 * Wires the single advert image of an advert row into RecomPeopleViewHolde.ivAdvert by resource
 * id, and unbind clears it again; a second unbind throws because the target is already null.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class RecommendListAdapter$RecomPeopleViewHolde_ViewBinding implements Unbinder {
  private RecommendListAdapter.RecomPeopleViewHolde target;

  public RecommendListAdapter$RecomPeopleViewHolde_ViewBinding(
      RecommendListAdapter.RecomPeopleViewHolde target, View source) {
    this.target = target;

    // Throws if the row layout has no iv_advert view or if that view is not an ImageView.
    target.ivAdvert = Utils.findRequiredViewAsType(source, R.id.iv_advert, "field 'ivAdvert'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecommendListAdapter.RecomPeopleViewHolde target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdvert = null;
  }
}
