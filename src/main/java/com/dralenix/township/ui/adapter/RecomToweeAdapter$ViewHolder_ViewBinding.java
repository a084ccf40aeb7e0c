package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;

/**
 * Fills the four view fields of a RecomToweeAdapter.ViewHolder from the row view by id, and clears
 * them on unbind, which may run only once.
 */
public class RecomToweeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecomToweeAdapter.ViewHolder target;

  public RecomToweeAdapter$ViewHolder_ViewBinding(RecomToweeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.headrView = Utils.findRequiredViewAsType(source, R.id.circle_head_img, "field 'headrView'", CircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressView'", TextView.class);
    // The follow control is looked up as an ImageView under the attention id, so the layout must
    // hold an ImageView there or the required lookup throws.
    target.followButton = Utils.findRequiredViewAsType(source, R.id.home_item_comment_attention, "field 'followButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecomToweeAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the holder without references to the row's views.
    target.headrView = null;
    target.nameView = null;
    target.addressView = null;
    target.followButton = null;
  }
}
