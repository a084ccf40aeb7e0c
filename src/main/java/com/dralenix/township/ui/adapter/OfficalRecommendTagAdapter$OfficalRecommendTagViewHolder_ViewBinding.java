/*
 * Connects the recommended-people holder to its three views: the constructor finds them by id in
 * the row's root and fills the holder's fields, and unbind nulls them, at most once.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;

public class OfficalRecommendTagAdapter$OfficalRecommendTagViewHolder_ViewBinding implements Unbinder {
  private OfficalRecommendTagAdapter.OfficalRecommendTagViewHolder target;

  /**
   * The image field is filled from the circle_offical_account_head id, not from an id matching its
   * own name. Any missing or wrongly typed view throws with the field's name.
   */
  @UiThread
  public OfficalRecommendTagAdapter$OfficalRecommendTagViewHolder_ViewBinding(
      OfficalRecommendTagAdapter.OfficalRecommendTagViewHolder target, View source) {
    this.target = target;

    target.circle_offical_recommend_tag = Utils.findRequiredViewAsType(source, R.id.circle_offical_account_head, "field 'circle_offical_recommend_tag'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_focuse = Utils.findRequiredViewAsType(source, R.id.tv_focuse, "field 'tv_focuse'", TextView.class);
  }

  /**
   * Nulling target first makes a repeated call throw "Bindings already cleared.".
   */
  @Override
  @CallSuper
  public void unbind() {
    OfficalRecommendTagAdapter.OfficalRecommendTagViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circle_offical_recommend_tag = null;
    target.tv_name = null;
    target.tv_focuse = null;
  }
}
