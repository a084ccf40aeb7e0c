/*
 * Connects the views of one post row to the fields of a StaggeredAdaper.QYItemViewHolder, using
 * the Butter Knife pattern. The constructor finds each view by id in the inflated row and assigns
 * it, cast to the field's type. unbind clears those fields again, and it may run only once per
 * binding.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class StaggeredAdaper$QYItemViewHolder_ViewBinding implements Unbinder {
  private StaggeredAdaper.QYItemViewHolder target;

  public StaggeredAdaper$QYItemViewHolder_ViewBinding(StaggeredAdaper.QYItemViewHolder target,
      View source) {
    this.target = target;

    // A view that is missing from the layout, or has another type, makes the lookup fail here
    // instead of leaving a null field; the quoted name only labels the error.
    target.circle_head_img = Utils.findRequiredViewAsType(source, R.id.circle_head_img, "field 'circle_head_img'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.circle_post_one_image_lay = Utils.findRequiredViewAsType(source, R.id.circle_post_one_image_lay, "field 'circle_post_one_image_lay'", RelativeLayout.class);
    target.circle_post_one_image = Utils.findRequiredViewAsType(source, R.id.circle_post_one_image, "field 'circle_post_one_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    StaggeredAdaper.QYItemViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circle_head_img = null;
    target.tv_name = null;
    target.tv_des = null;
    target.circle_post_one_image_lay = null;
    target.circle_post_one_image = null;
  }
}
