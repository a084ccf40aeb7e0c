/*
 * Wires MainActivity's bottom navigation field to the BottomBarLayout found by the id bbl_mian in
 * a source view, and later releases it; unbind clears the field and this binder's own reference.
 */
package com.caldalio.countrymeet.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.bottombarlib.bottombar.BottomBarLayout;
import com.caldalio.countrymeet.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.bbl_mian, "field 'mNavigation'", BottomBarLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigation = null;
  }
}
