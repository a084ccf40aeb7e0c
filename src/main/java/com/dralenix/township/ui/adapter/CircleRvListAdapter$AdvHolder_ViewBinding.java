/*
 * Binds an AdvHolder's three views by looking each required id up in the source view, and clears
 * them again when unbind is called.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.utils.XCRoundRectImageView;

public class CircleRvListAdapter$AdvHolder_ViewBinding implements Unbinder {
  private CircleRvListAdapter.AdvHolder target;

  public CircleRvListAdapter$AdvHolder_ViewBinding(CircleRvListAdapter.AdvHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view is not of the given class,
    // and the quoted field name goes into that error.
    target.itemCircleAdvImg = Utils.findRequiredViewAsType(source, R.id.item_circle_adv_img, "field 'itemCircleAdvImg'", XCRoundRectImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_src = Utils.findRequiredViewAsType(source, R.id.tv_src, "field 'tv_src'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleRvListAdapter.AdvHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCircleAdvImg = null;
    target.tv_title = null;
    target.tv_src = null;
  }
}
