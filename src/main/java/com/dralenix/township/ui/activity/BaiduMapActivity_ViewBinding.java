/*
 * Connects BaiduMapActivity's annotated fields and click handler to views found under a root view.
 * Three required views are assigned into the activity's fields, and two clickable views forward to
 * onViewClicked through debouncing listeners. unbind reverses this once and detaches the
 * listeners.
 */
package com.dralenix.township.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.caldalio.countrymeet.R;

public class BaiduMapActivity_ViewBinding implements Unbinder {
  private BaiduMapActivity target;

  private View view2131297717;

  private View view2131298576;

  /**
   * Uses the window's decor view as the root, so the content view must already be set;
   * findRequiredView fails when a view is missing.
   */
  public BaiduMapActivity_ViewBinding(BaiduMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaiduMapActivity_ViewBinding(final BaiduMapActivity target, View source) {
    this.target = target;

    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.baidu_map, "field 'mMapView'", MapView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    view2131297717 = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    view2131297717.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131298576 = Utils.findRequiredView(source, 2131298576, "method 'onViewClicked'");
    view2131298576.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaiduMapActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarRightTv = null;
    target.mMapView = null;
    target.title_name = null;

    // Detaching the listeners stops these views from keeping a reference to the activity after
    // unbinding.
    view2131297717.setOnClickListener(null);
    view2131297717 = null;
    view2131298576.setOnClickListener(null);
    view2131298576 = null;
  }
}
