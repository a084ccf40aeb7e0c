/*
 * Connects TakeVideoWithSameMusicActivity's fields to its layout views. Clicks on four views go to
 * the activity's onClick through ButterKnife's DebouncingOnClickListener, which drops rapid repeat
 * clicks. The clickable views are kept in fields so that unbind, after nulling the activity
 * fields, can detach their listeners. unbind may run only once per instance.
 */
package com.cyrotor.kdd.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class TakeVideoWithSameMusicActivity_ViewBinding implements Unbinder {
  private TakeVideoWithSameMusicActivity target;

  /**
   * Held only so unbind can remove the click listeners. goto_take_video and back_view have no
   * activity field of their own.
   */
  private View iconClickView;
  private View collectorClickView;
  private View gotoTakeVideoView;
  private View backView;

  public TakeVideoWithSameMusicActivity_ViewBinding(TakeVideoWithSameMusicActivity target) {
    // Uses the decor view as root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public TakeVideoWithSameMusicActivity_ViewBinding(final TakeVideoWithSameMusicActivity target,
      View source) {
    this.target = target;

    target.rightView = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'rightView'", ImageView.class);
    View view;
    // Found and cast in two steps because the same view gets both a field and a click listener. A
    // missing id or a wrong type throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.video_icon, "field 'iconView' and method 'onClick'");
    target.iconView = Utils.castView(view, R.id.video_icon, "field 'iconView'", ImageView.class);
    iconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from the com.lihang R class, not the app's own.
    target.titleView = Utils.findRequiredViewAsType(source, com.lihang.R.id.title, "field 'titleView'", TextView.class);
    target.mTextImageView = Utils.findRequiredViewAsType(source, R.id.go_home_page, "field 'mTextImageView'", TextView.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.count, "field 'countView'", TextView.class);
    target.rec_grid_view = Utils.findRequiredViewAsType(source, R.id.rec_grid_view, "field 'rec_grid_view'", RecyclerView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_icon, "field 'playerView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.player, "field 'collectorView' and method 'onClick'");
    target.collectorView = Utils.castView(view, R.id.player, "field 'collectorView'", Button.class);
    collectorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_take_video, "method 'onClick'");
    gotoTakeVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TakeVideoWithSameMusicActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightView = null;
    target.iconView = null;
    target.titleView = null;
    target.mTextImageView = null;
    target.countView = null;
    target.rec_grid_view = null;
    target.playerView = null;
    target.collectorView = null;

    // Listeners are removed from the stored views, not through the activity fields, which are
    // already null at this point.
    iconClickView.setOnClickListener(null);
    iconClickView = null;
    collectorClickView.setOnClickListener(null);
    collectorClickView = null;
    gotoTakeVideoView.setOnClickListener(null);
    gotoTakeVideoView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
