/*
 * Connects HttpVideoPalyActivity's player field to the video view in its layout and sends taps on
 * the back image to click(). unbind nulls the field, removes that listener and clears target, so a
 * second unbind throws.
 */
package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.JZVVideoPlayer;

public class HttpVideoPalyActivity_ViewBinding<T extends HttpVideoPalyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the back image's listener.
   */
  private View view2131296877;

  @UiThread
  public HttpVideoPalyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.player = Utils.findRequiredViewAsType(source, R.id.video_play_view, "field 'player'", JZVVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    view2131296877 = view;
    // Rapid repeat taps are dropped before click is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.player = null;

    view2131296877.setOnClickListener(null);
    view2131296877 = null;

    this.target = null;
  }
}
