/*
 * Looks up the views of a SinglePlayerActivity's window, stores them in the activity's fields, and
 * sends clicks on six of them to the activity's single onClick method. The constructor does all
 * lookups and listener wiring in one pass. unbind() reverses it by nulling the activity fields and
 * detaching the six listeners. unbind() may run only once per instance.
 */
package com.dralenix.township.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.ui.widget.IjkVideoView2;

public class SinglePlayerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind() runs; a null value is how unbind() detects that bindings
   * were already cleared.
   */
  private SinglePlayerActivity target;

  /**
   * The six clickable views are kept here so unbind() can detach their listeners after the
   * activity's own fields are nulled.
   */
  private View commentView;
  private View praiseView;
  private View shareView;
  private View iconView;
  private View moreMenuView;
  private View backView;

  public SinglePlayerActivity_ViewBinding(SinglePlayerActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SinglePlayerActivity_ViewBinding(final SinglePlayerActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws when the id is absent; the description string only
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.home_item_comment_comment, "field 'comment' and method 'onClick'");
    // castView throws if the found view is not a TextView, so a layout type change breaks binding
    // at construction time.
    target.comment = Utils.castView(view, R.id.home_item_comment_comment, "field 'comment'", TextView.class);
    commentView = view;
    // Each debouncing listener ignores a click that arrives too soon after a previous one. All six
    // listeners call the same target.onClick, which has to tell the views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_item_recommend_praise, "field 'praise' and method 'onClick'");
    target.praise = Utils.castView(view, R.id.home_item_recommend_praise, "field 'praise'", TextView.class);
    praiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_item_comment_shaer, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.home_item_comment_shaer, "field 'share'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in a field
    // here, since unbind() has no listener to remove from them.
    target.name = Utils.findRequiredViewAsType(source, R.id.home_item_comment_name, "field 'name'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.home_item_comment_describe, "field 'describe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_item_comment_comment_health, "field 'icon' and method 'onClick'");
    target.icon = Utils.castView(view, R.id.home_item_comment_comment_health, "field 'icon'", CircleImageView.class);
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.music = Utils.findRequiredViewAsType(source, R.id.home_item_comment_comment_music, "field 'music'", CircleImageView.class);
    target.attention = Utils.findRequiredViewAsType(source, R.id.home_item_comment_attention, "field 'attention'", ImageView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.image_play, "field 'play'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_item_more_menu, "field 'moreMenu' and method 'onClick'");
    target.moreMenu = Utils.castView(view, R.id.home_item_more_menu, "field 'moreMenu'", ImageView.class);
    moreMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.headIcon, "field 'headIcon'", RelativeLayout.class);
    target.videoWindow = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'videoWindow'", RelativeLayout.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressText'", TextView.class);
    view = Utils.findRequiredView(source, 2131296444, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, 2131296444, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This id comes from the com.base.core R class, not the app's R class used by the other
    // lookups.
    target.container = Utils.findRequiredViewAsType(source, com.base.core.R.id.container, "field 'container'", RelativeLayout.class);
    target.pause = Utils.findRequiredViewAsType(source, R.id.pause, "field 'pause'", ImageView.class);
    target.preload = Utils.findRequiredViewAsType(source, R.id.preload, "field 'preload'", ImageView.class);
    target.previewLayout = Utils.findRequiredViewAsType(source, R.id.layout_preview, "field 'previewLayout'", RelativeLayout.class);
    target.downOverLay = Utils.findRequiredViewAsType(source, R.id.down_overlay, "field 'downOverLay'", ImageView.class);
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijkVideoView, "field 'ijkVideoView'", IjkVideoView2.class);
    target.toolView = Utils.findRequiredViewAsType(source, R.id.right_menu_frame, "field 'toolView'", ViewGroup.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_area, "field 'headView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SinglePlayerActivity target = this.target;
    // Calling unbind() a second time throws here instead of dereferencing the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so that any later unbind() call takes the throw path above.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views; any activity code
    // that touches these fields afterwards sees null.
    target.comment = null;
    target.praise = null;
    target.share = null;
    target.name = null;
    target.describe = null;
    target.icon = null;
    target.music = null;
    target.attention = null;
    target.play = null;
    target.moreMenu = null;
    target.headIcon = null;
    target.videoWindow = null;
    target.addressText = null;
    target.back = null;
    target.container = null;
    target.pause = null;
    target.preload = null;
    target.previewLayout = null;
    target.downOverLay = null;
    target.ijkVideoView = null;
    target.toolView = null;
    target.headView = null;

    // Removing the listeners matters because each anonymous listener captures the activity.
    // Leaving them attached would keep the activity reachable from its views.
    commentView.setOnClickListener(null);
    commentView = null;
    praiseView.setOnClickListener(null);
    praiseView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    iconView.setOnClickListener(null);
    iconView = null;
    moreMenuView.setOnClickListener(null);
    moreMenuView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
