/*
 * Gives MyHomePageChildFragment its list, refresh layout and loading panel from the root view, and
 * takes them back in unbind. The constructor throws if any of the three ids is missing or has
 * another type, and unbind throws when it is called a second time.
 */
package com.caldalio.countrymeet.ui.personalpage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of MyHomePageChildFragment by id; a missing view makes the constructor throw.
 */
public class MyHomePageChildFragment_ViewBinding implements Unbinder {
  private MyHomePageChildFragment target;

  public MyHomePageChildFragment_ViewBinding(MyHomePageChildFragment target, View source) {
    this.target = target;

    // The description string ends up in the exception message, naming the field whose view could
    // not be found or cast.
    target.dynamic_recyclerview = Utils.findRequiredViewAsType(source, R.id.dynamic_recyclerview, "field 'dynamic_recyclerview'", RecyclerView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    // loading_view must be a LinearLayout in the layout, or the typed lookup fails.
    target.loading_view = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyHomePageChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind throws instead of running again.
    this.target = null;

    target.dynamic_recyclerview = null;
    target.swipe_refresh_layout = null;
    target.loading_view = null;
  }
}
