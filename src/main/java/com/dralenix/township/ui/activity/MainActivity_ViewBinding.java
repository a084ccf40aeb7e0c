package com.dralenix.township.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.MineLayout;
import com.dralenix.township.ui.widget.NavigationLayout;
import com.dralenix.township.ui.widget.SearchLayout;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mNavigationLayout = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigationLayout'", NavigationLayout.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_ui, "field 'mRelativeLayout'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.fg_left_menu = Utils.findRequiredViewAsType(source, R.id.fg_left_menu, "field 'fg_left_menu'", FrameLayout.class);
    target.fg_right_menu = Utils.findRequiredViewAsType(source, R.id.fg_right_menu, "field 'fg_right_menu'", FrameLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", SearchLayout.class);
    target.mineLayout = Utils.findRequiredViewAsType(source, R.id.mine_layout, "field 'mineLayout'", MineLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNavigationLayout = null;
    target.mRelativeLayout = null;
    target.drawerLayout = null;
    target.fg_left_menu = null;
    target.fg_right_menu = null;
    target.searchLayout = null;
    target.mineLayout = null;

    this.target = null;
  }
}
