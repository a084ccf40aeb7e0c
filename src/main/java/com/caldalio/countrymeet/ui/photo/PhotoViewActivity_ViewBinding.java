/*
 * Links PhotoViewActivity's annotated fields to views found by id in a source view and sends taps
 * on both toolbar views to the activity's click method. unbind reverses this by nulling the fields
 * and detaching the two listeners it kept references to.
 */
package com.caldalio.countrymeet.ui.photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CustomViewPager;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  private PhotoViewActivity target;

  /**
   * Held so unbind can detach the left toolbar view's click listener.
   */
  private View view7f090910;

  private View view7f090911;

  public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
    // The window's decor view serves as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoViewActivity_ViewBinding(final PhotoViewActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of another type makes this fail, with the field description in the
    // error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left_tv, "field 'toolbarLeftTv' and method 'click'");
    target.toolbarLeftTv = Utils.castView(view, R.id.toolbar_left_tv, "field 'toolbarLeftTv'", LinearLayout.class);
    view7f090910 = view;
    // DebouncingOnClickListener swallows rapid repeat taps before forwarding to click, so one
    // quick double tap cannot run finish or the permission request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbar_right_tv' and method 'click'");
    target.toolbar_right_tv = Utils.castView(view, R.id.toolbar_right_tv, "field 'toolbar_right_tv'", TextView.class);
    view7f090911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mIvLoadImage = Utils.findRequiredViewAsType(source, R.id.iv_load_image, "field 'mIvLoadImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoViewActivity target = this.target;
    // A second unbind throws instead of failing on the already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvIndicator = null;
    target.toolbarLeftTv = null;
    target.title_name = null;
    target.toolbar_right_tv = null;
    target.mIvLoadImage = null;

    // Detaching the listeners stops the views from keeping the activity reachable through these
    // anonymous classes.
    view7f090910.setOnClickListener(null);
    view7f090910 = null;
    view7f090911.setOnClickListener(null);
    view7f090911 = null;
  }
}
