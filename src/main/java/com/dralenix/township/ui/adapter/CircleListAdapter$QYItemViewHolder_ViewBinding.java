/*
 * Connects a QYItemViewHolder to its item view. The constructor looks up nine views by id and
 * casts each to the type of the holder's field. unbind sets every one of those fields back to null
 * and drops the holder. Each lookup is required, so the inflated layout must contain all nine ids
 * with matching view types.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class CircleListAdapter$QYItemViewHolder_ViewBinding implements Unbinder {
  private CircleListAdapter.QYItemViewHolder target;

  public CircleListAdapter$QYItemViewHolder_ViewBinding(CircleListAdapter.QYItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view found is of
    // another type. It does not return null in that case.
    target.circle_head_img = Utils.findRequiredViewAsType(source, R.id.circle_head_img, "field 'circle_head_img'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.circle_post_one_image_lay = Utils.findRequiredViewAsType(source, R.id.circle_post_one_image_lay, "field 'circle_post_one_image_lay'", RelativeLayout.class);
    target.circle_post_one_image = Utils.findRequiredViewAsType(source, R.id.circle_post_one_image, "field 'circle_post_one_image'", ImageView.class);
    target.circle_post_one_video_play = Utils.findRequiredViewAsType(source, R.id.circle_post_one_video_play, "field 'circle_post_one_video_play'", ImageView.class);
    target.circle_post_one_image_play = Utils.findRequiredViewAsType(source, R.id.circle_post_one_image_play, "field 'circle_post_one_image_play'", ImageView.class);
    target.img_zan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'img_zan'", ImageView.class);
  }

  @Override
  public void unbind() {
    CircleListAdapter.QYItemViewHolder target = this.target;
    // unbind may run only once; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circle_head_img = null;
    target.tv_name = null;
    target.tv_des = null;
    target.tv_count = null;
    target.circle_post_one_image_lay = null;
    target.circle_post_one_image = null;
    target.circle_post_one_video_play = null;
    target.circle_post_one_image_play = null;
    target.img_zan = null;
  }
}
