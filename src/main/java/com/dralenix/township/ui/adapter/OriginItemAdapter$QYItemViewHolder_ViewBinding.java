/*
 * Connects the post grid holder to its views: the constructor finds five views by id in the row's
 * root and fills the holder's fields, and unbind clears them. The binding remembers the holder it
 * filled, so unbind follows construction and runs at most once.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class OriginItemAdapter$QYItemViewHolder_ViewBinding implements Unbinder {
  private OriginItemAdapter.QYItemViewHolder target;

  /**
   * Any id missing from source, or bound to a view of another type, throws with the field's name,
   * so the layout must define all five.
   */
  @UiThread
  public OriginItemAdapter$QYItemViewHolder_ViewBinding(OriginItemAdapter.QYItemViewHolder target,
      View source) {
    this.target = target;

    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.circle_post_one_image_lay = Utils.findRequiredViewAsType(source, R.id.circle_post_one_image_lay, "field 'circle_post_one_image_lay'", FrameLayout.class);
    target.circle_post_one_image = Utils.findRequiredViewAsType(source, R.id.circle_post_one_image, "field 'circle_post_one_image'", ImageView.class);
    target.circle_post_one_video_play = Utils.findRequiredViewAsType(source, R.id.circle_post_one_video_play, "field 'circle_post_one_video_play'", ImageView.class);
    target.circle_post_one_image_play = Utils.findRequiredViewAsType(source, R.id.circle_post_one_image_play, "field 'circle_post_one_image_play'", ImageView.class);
  }

  /**
   * Clearing target before the fields makes a second call throw "Bindings already cleared."
   * instead of nulling again.
   */
  @Override
  @CallSuper
  public void unbind() {
    OriginItemAdapter.QYItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_des = null;
    target.circle_post_one_image_lay = null;
    target.circle_post_one_image = null;
    target.circle_post_one_video_play = null;
    target.circle_post_one_image_play = null;
  }
}
