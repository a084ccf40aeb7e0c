/*
 * Fills the five view fields of a RecomListAdapter.ViewHolder by looking each one up by id in the
 * row view, and nulls them again on unbind. The constructor does all lookups at once, and unbind
 * can succeed only once per binding instance.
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

public class RecomListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecomListAdapter.ViewHolder target;

  /**
   * Each lookup is required: findRequiredViewAsType throws if the id is missing or the view is not
   * of the given class, quoting the field description in its message.
   */
  public RecomListAdapter$ViewHolder_ViewBinding(RecomListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.headrView = Utils.findRequiredViewAsType(source, R.id.circle_head_img, "field 'headrView'", CircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressView'", TextView.class);
    target.followButton = Utils.findRequiredViewAsType(source, R.id.follow, "field 'followButton'", Button.class);
    target.deleteItem = Utils.findRequiredViewAsType(source, R.id.delete_item, "field 'deleteItem'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecomListAdapter.ViewHolder target = this.target;
    // A second call throws because the first call dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer references any of the row's views.
    target.headrView = null;
    target.nameView = null;
    target.addressView = null;
    target.followButton = null;
    target.deleteItem = null;
  }
}
