/*
 * Connects ChinaCityIOSActivity's annotated fields and click handler to the views in its layout,
 * and undoes this in unbind. The location label and the back button both send taps to
 * onViewClicked through debouncing listeners, so the activity tells them apart by view id.
 */
package com.dralenix.township.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class ChinaCityIOSActivity_ViewBinding implements Unbinder {
  private ChinaCityIOSActivity target;

  private View chinaCityIosLocationView;

  private View titleBackView;

  /**
   * Uses the window's decor view as the root for every view lookup.
   */
  public ChinaCityIOSActivity_ViewBinding(ChinaCityIOSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChinaCityIOSActivity_ViewBinding(final ChinaCityIOSActivity target, View source) {
    this.target = target;

    View view;
    // A missing view id fails here with a message naming both the field and the method that need
    // it.
    view = Utils.findRequiredView(source, R.id.china_city_ios_location, "field 'chinaCityIosLocation' and method 'onViewClicked'");
    target.chinaCityIosLocation = Utils.castView(view, R.id.china_city_ios_location, "field 'chinaCityIosLocation'", TextView.class);
    chinaCityIosLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chinaCityIosRv = Utils.findRequiredViewAsType(source, R.id.china_city_ios_rv, "field 'chinaCityIosRv'", RecyclerView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChinaCityIOSActivity target = this.target;
    // A second unbind throws instead of quietly clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chinaCityIosLocation = null;
    target.chinaCityIosRv = null;
    target.title_name = null;

    // Removing the listeners drops the click wrappers' references to the activity.
    chinaCityIosLocationView.setOnClickListener(null);
    chinaCityIosLocationView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
