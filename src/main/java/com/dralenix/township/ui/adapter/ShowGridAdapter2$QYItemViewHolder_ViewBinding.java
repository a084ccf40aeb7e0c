/*
 * Connects a ShowGridAdapter2.QYItemViewHolder to its row layout. The constructor finds the name,
 * description and count text views, the image container, the cover image and the two play icons in
 * the source view and writes them into the holder's fields. unbind then sets all seven fields back
 * to null.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class ShowGridAdapter2$QYItemViewHolder_ViewBinding implements Unbinder {
  private ShowGridAdapter2.QYItemViewHolder target;

  public ShowGridAdapter2$QYItemViewHolder_ViewBinding(ShowGridAdapter2.QYItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup uses the required form, so a layout missing one of these ids makes the
    // constructor fail, with the quoted field name in the message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.circle_post_one_image_lay = Utils.findRequiredViewAsType(source, R.id.circle_post_one_image_lay, "field 'circle_post_one_image_lay'", RelativeLayout.class);
    target.circle_post_one_image = Utils.findRequiredViewAsType(source, R.id.circle_post_one_image, "field 'circle_post_one_image'", ImageView.class);
    target.circle_post_one_video_play = Utils.findRequiredViewAsType(source, R.id.circle_post_one_video_play, "field 'circle_post_one_video_play'", ImageView.class);
    target.circle_post_one_image_play = Utils.findRequiredViewAsType(source, R.id.circle_post_one_image_play, "field 'circle_post_one_image_play'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShowGridAdapter2.QYItemViewHolder target = this.target;
    // Clearing target before the fields means a repeated unbind throws instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_des = null;
    target.tv_count = null;
    target.circle_post_one_image_lay = null;
    target.circle_post_one_image = null;
    target.circle_post_one_video_play = null;
    target.circle_post_one_image_play = null;
  }
}
