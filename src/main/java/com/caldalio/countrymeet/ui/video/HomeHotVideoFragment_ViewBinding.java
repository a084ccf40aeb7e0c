/*
 * Looks up the tab bar, pager and publish button in the home layout by id and assigns them to the
 * fragment's fields, failing at once if one is missing or has the wrong type. unbind sets those
 * fields back to null and throws on a second call.
 */
package com.caldalio.countrymeet.ui.video;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.google.android.material.tabs.TabLayout;

public class HomeHotVideoFragment_ViewBinding implements Unbinder {
  private HomeHotVideoFragment target;

  public HomeHotVideoFragment_ViewBinding(HomeHotVideoFragment target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.ivPublish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'ivPublish'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeHotVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.viewPager = null;
    target.ivPublish = null;
  }
}
