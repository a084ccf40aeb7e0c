/*
 * Binds FFmegVideoPalyActivity's player and play icon under a root view and sends clicks on the
 * play icon, the player layout and the back image to target.OnClick. The play icon is both a field
 * and a click source, so it is found once and cast to ImageView. The three click views are stored
 * so unbind() can remove their listeners after clearing the two target fields, and unbind() may be
 * called only once.
 */
package com.dralenix.township.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.IjkVideoView2;

public class FFmegVideoPalyActivity_ViewBinding implements Unbinder {
  private FFmegVideoPalyActivity target;

  private View view2131297309;

  private View view2131297984;

  private View view2131297314;

  public FFmegVideoPalyActivity_ViewBinding(FFmegVideoPalyActivity target) {
    // Searches from the window's decor view, so the ids must exist in the layout returned by
    // getContentViewByBase.
    this(target, target.getWindow().getDecorView());
  }

  public FFmegVideoPalyActivity_ViewBinding(final FFmegVideoPalyActivity target, View source) {
    this.target = target;

    View view;
    target.player = Utils.findRequiredViewAsType(source, R.id.video_play_view, "field 'player'", IjkVideoView2.class);
    view = Utils.findRequiredView(source, R.id.image_play, "field 'playView' and method 'OnClick'");
    // The same view instance becomes playView and receives the listener, so showing or hiding it
    // in OnClick also affects what can be tapped.
    target.playView = Utils.castView(view, R.id.image_play, "field 'playView'", ImageView.class);
    view2131297309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // player_layout has no field; it is looked up only to route taps to OnClick, where it toggles
    // playback like the play icon.
    view = Utils.findRequiredView(source, R.id.player_layout, "method 'OnClick'");
    view2131297984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'OnClick'");
    view2131297314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FFmegVideoPalyActivity target = this.target;
    // Throws on a second call because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
    target.playView = null;

    // Listeners are detached before the references are dropped so the views stop calling OnClick
    // on a destroyed activity.
    view2131297309.setOnClickListener(null);
    view2131297309 = null;
    view2131297984.setOnClickListener(null);
    view2131297984 = null;
    view2131297314.setOnClickListener(null);
    view2131297314 = null;
  }
}
