/*
 * Finds the eight views of a QYItemViewHolder's row by id, stores them in the holder's fields, and
 * nulls them again on unbind. The constructor runs on the UI thread with the inflated row as
 * source. findRequiredViewAsType fails if an id is missing or the view has a different class, and
 * its message names the field. unbind clears the stored target before clearing the fields, so only
 * the first call succeeds.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class AreaItemAdapter$QYItemViewHolder_ViewBinding implements Unbinder {

  private AreaItemAdapter.QYItemViewHolder target;

  @UiThread
  public AreaItemAdapter$QYItemViewHolder_ViewBinding(AreaItemAdapter.QYItemViewHolder target,
      View source) {
    // The holder is kept so that unbind can later null the fields of the same instance.
    this.target = target;

    target.circle_head_img =
        Utils.findRequiredViewAsType(source, R.id.circle_head_img, "field 'circle_head_img'", ImageView.class);

    target.tv_name =
        Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);

    target.tv_des =
        Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);

    target.tv_count =
        Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.circle_post_one_image_lay =
        Utils.findRequiredViewAsType(source, R.id.circle_post_one_image_lay, "field 'circle_post_one_image_lay'", RelativeLayout.class);
    target.circle_post_one_image =
        Utils.findRequiredViewAsType(source, R.id.circle_post_one_image, "field 'circle_post_one_image'", ImageView.class);
    target.circle_post_one_video_play =
        Utils.findRequiredViewAsType(source, R.id.circle_post_one_video_play, "field 'circle_post_one_video_play'", ImageView.class);
    target.circle_post_one_image_play =
        Utils.findRequiredViewAsType(source, R.id.circle_post_one_image_play, "field 'circle_post_one_image_play'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaItemAdapter.QYItemViewHolder target = this.target;
    // A null target means unbind has already run, so a repeated call throws instead of doing
    // nothing.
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
  }
}
