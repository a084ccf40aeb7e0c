/*
 * Connects VideoPlayerActivity's annotated fields and its click handler to the views of its
 * layout. The constructor looks up each required view by id and assigns it to the target. For
 * clickable views it also stores the view and installs a listener that forwards to target.onClick.
 * unbind later clears those fields and listeners; the bindings must exist before the activity
 * touches its views, and unbind may run only once.
 */
package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.ui.widget.JZVVideoPlayer;

public class VideoPlayerActivity_ViewBinding<T extends VideoPlayerActivity> implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Each clickable view is kept here only so unbind can detach its listener.
   */
  private View view2131296877;

  private View view2131296821;

  private View view2131296832;

  private View view2131296820;

  private View view2131296825;

  private View view2131296826;

  @UiThread
  public VideoPlayerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.layout_video = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layout_video'", RelativeLayout.class);
    target.showview = Utils.findRequiredViewAsType(source, R.id.showview, "field 'showview'", RelativeLayout.class);
    target.image_bg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'image_bg'", ImageView.class);
    target.iamge_play = Utils.findRequiredViewAsType(source, R.id.image_play, "field 'iamge_play'", ImageView.class);
    // A view that is both a field and a click target is found once, cast to the field's type, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296877 = view;
    // DebouncingOnClickListener ignores a further click that arrives before it re-enables itself
    // on the main thread, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_item_comment_comment_health, "field 'cir_img_head' and method 'onClick'");
    target.cir_img_head = Utils.castView(view, R.id.home_item_comment_comment_health, "field 'cir_img_head'", CircleImageView.class);
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.home_item_comment_name, "field 'tv_name'", TextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.home_item_comment_describe, "field 'tv_describe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_item_recommend_praise, "field 'tv_zan_count' and method 'onClick'");
    target.tv_zan_count = Utils.castView(view, R.id.home_item_recommend_praise, "field 'tv_zan_count'", TextView.class);
    view2131296832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_item_comment_comment, "field 'tv_comment_count' and method 'onClick'");
    target.tv_comment_count = Utils.castView(view, R.id.home_item_comment_comment, "field 'tv_comment_count'", TextView.class);
    view2131296820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_item_comment_shaer, "field 'tv_share_count' and method 'onClick'");
    target.tv_share_count = Utils.castView(view, R.id.home_item_comment_shaer, "field 'tv_share_count'", TextView.class);
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jzvVideoView = Utils.findRequiredViewAsType(source, R.id.mp_video, "field 'jzvVideoView'", JZVVideoPlayer.class);
    // The more menu has no field in the activity. Only its listener is bound, and onClick tells it
    // apart by id.
    view = Utils.findRequiredView(source, R.id.home_item_more_menu, "method 'onClick'");
    view2131296826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every view field and listener so the activity holds no views after teardown. A second
   * call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout_video = null;
    target.showview = null;
    target.image_bg = null;
    target.iamge_play = null;
    target.img_back = null;
    target.cir_img_head = null;
    target.tv_name = null;
    target.tv_describe = null;
    target.tv_zan_count = null;
    target.tv_comment_count = null;
    target.tv_share_count = null;
    target.jzvVideoView = null;

    // Removing the listeners drops the activity reference held by the anonymous listener classes.
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131296832.setOnClickListener(null);
    view2131296832 = null;
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131296826.setOnClickListener(null);
    view2131296826 = null;

    this.target = null;
  }
}
