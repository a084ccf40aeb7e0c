/*
 * NewGridImageAdapter.ViewHolder's ButterKnife.bind creates this binding, which fills image and
 * delete from the tile's views. unbind clears them and the target, so a second call throws.
 */
package com.caldalio.countrymeet.ui.samecity.publish.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

/**
 * Binds the picture and the delete button of a grid tile; a missing or wrongly typed view throws.
 */
public class NewGridImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewGridImageAdapter.ViewHolder target;

  public NewGridImageAdapter$ViewHolder_ViewBinding(NewGridImageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both ids must exist in every inflated tile, the add tile included, since both types share
    // one layout.
    target.image = Utils.findRequiredViewAsType(source, R.id.item_post_img, "field 'image'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.item_post_img_delete, "field 'delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewGridImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.delete = null;
  }
}
