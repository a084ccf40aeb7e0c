/*
 * Binds the seven view fields of a grid row holder by finding each id in the row's view and
 * checking its type, and later clears them. unbind works once: it nulls target before clearing the
 * fields, so a second call finds null and throws IllegalStateException.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class UserPageShowGridAdapter$QYItemViewHolder_ViewBinding implements Unbinder {
  private UserPageShowGridAdapter.QYItemViewHolder target;

  public UserPageShowGridAdapter$QYItemViewHolder_ViewBinding(
      UserPageShowGridAdapter.QYItemViewHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException when the id is missing
    // from the row, and the quoted field name appears in that message, so a layout without one of
    // these ids fails while the holder is built.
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
    UserPageShowGridAdapter.QYItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a repeated unbind fail at the check
    // above.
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
