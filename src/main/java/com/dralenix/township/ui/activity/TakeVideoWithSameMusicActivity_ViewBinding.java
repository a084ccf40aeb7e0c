/*
 * Connects the layout's views to the activity's fields and sends clicks on four views to its
 * onClick. The constructor looks up each view as required, so a missing view or a wrong type
 * throws. It keeps the clickable views so unbind can detach their listeners later. unbind nulls
 * every field and the target, and a second call throws IllegalStateException.
 */
package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class TakeVideoWithSameMusicActivity_ViewBinding<T extends TakeVideoWithSameMusicActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored in
   * target.iconView.
   */
  private View iconClickedView;

  private View collectorClickedView;

  private View takeVideoClickedView;

  private View leftTitleClickedView;

  @UiThread
  public TakeVideoWithSameMusicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rightView = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'rightView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_icon, "field 'iconView' and method 'onClick'");
    target.iconView = Utils.castView(view, R.id.video_icon, "field 'iconView'", ImageView.class);
    iconClickedView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so one tap cannot
    // trigger the presenter request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.mTextImageView = Utils.findRequiredViewAsType(source, R.id.go_home_page, "field 'mTextImageView'", TextView.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.count, "field 'countView'", TextView.class);
    target.rec_grid_view = Utils.findRequiredViewAsType(source, R.id.rec_grid_view, "field 'rec_grid_view'", RecyclerView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_icon, "field 'playerView'", ImageView.class);
    // The bookmark button is bound as a field and for clicks. onClick tells it apart from the
    // other views by its id, R.id.player.
    view = Utils.findRequiredView(source, R.id.player, "field 'collectorView' and method 'onClick'");
    target.collectorView = Utils.castView(view, R.id.player, "field 'collectorView'", Button.class);
    collectorClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The record button and the back button have no field; they are found only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.goto_take_video, "method 'onClick'");
    takeVideoClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left_tv, "method 'onClick'");
    leftTitleClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast if unbind runs twice, because the target reference is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rightView = null;
    target.iconView = null;
    target.titleView = null;
    target.mTextImageView = null;
    target.countView = null;
    target.rec_grid_view = null;
    target.playerView = null;
    target.collectorView = null;

    // Removing the listeners drops their references to the target, so the views no longer keep the
    // activity reachable.
    iconClickedView.setOnClickListener(null);
    iconClickedView = null;
    collectorClickedView.setOnClickListener(null);
    collectorClickedView = null;
    takeVideoClickedView.setOnClickListener(null);
    takeVideoClickedView = null;
    leftTitleClickedView.setOnClickListener(null);
    leftTitleClickedView = null;

    this.target = null;
  }
}
