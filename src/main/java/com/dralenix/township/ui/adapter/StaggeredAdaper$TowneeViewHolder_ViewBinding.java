/*
 * Connects the views of a followed-user row to the public fields of a
 * StaggeredAdaper.TowneeViewHolder, using the Butter Knife pattern. The constructor finds each
 * view by id and casts it to the field's type. unbind nulls the fields and may run only once.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;

public class StaggeredAdaper$TowneeViewHolder_ViewBinding implements Unbinder {
  private StaggeredAdaper.TowneeViewHolder target;

  public StaggeredAdaper$TowneeViewHolder_ViewBinding(StaggeredAdaper.TowneeViewHolder target,
      View source) {
    this.target = target;

    // The field names differ from the ids, for example headrView comes from circle_head_img and
    // nameView from nick_name, so both sides must change together.
    target.headrView = Utils.findRequiredViewAsType(source, R.id.circle_head_img, "field 'headrView'", CircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nameView'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressView'", TextView.class);
    target.followButton = Utils.findRequiredViewAsType(source, R.id.follow, "field 'followButton'", Button.class);
    target.deleteItem = Utils.findRequiredViewAsType(source, R.id.delete_item, "field 'deleteItem'", ImageView.class);
  }

  @Override
  public void unbind() {
    StaggeredAdaper.TowneeViewHolder target = this.target;
    // Clearing target first means a repeated unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headrView = null;
    target.nameView = null;
    target.addressView = null;
    target.followButton = null;
    target.deleteItem = null;
  }
}
