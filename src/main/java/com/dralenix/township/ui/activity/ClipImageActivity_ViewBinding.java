/*
 * Binds ClipImageActivity's circle and rectangle clip views to its layout and sends debounced taps
 * on the OK button to onViewClicked. unbind clears them once and throws if it is called again.
 */
package com.dralenix.township.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.ClipViewLayout;

public class ClipImageActivity_ViewBinding implements Unbinder {
  private ClipImageActivity target;

  private View clipImageOkView;

  public ClipImageActivity_ViewBinding(ClipImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id; the one-argument constructor passes the window's
   * decor view.
   */
  public ClipImageActivity_ViewBinding(final ClipImageActivity target, View source) {
    this.target = target;

    View view;
    target.clipImageCircle = Utils.findRequiredViewAsType(source, R.id.clip_image_circle, "field 'clipImageCircle'", ClipViewLayout.class);
    target.clipImageRectangle = Utils.findRequiredViewAsType(source, R.id.clip_image_rectangle, "field 'clipImageRectangle'", ClipViewLayout.class);
    view = Utils.findRequiredView(source, R.id.clip_image_ok, "method 'onViewClicked'");
    clipImageOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ClipImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clipImageCircle = null;
    target.clipImageRectangle = null;

    // Removing the listener drops the click wrapper's reference to the activity.
    clipImageOkView.setOnClickListener(null);
    clipImageOkView = null;
  }
}
