/*
 * Connects the container, icon and label of a menu dialog row to
 * MenuDailogAdapter.MenuDialogHolder fields, and sets those fields back to null on unbind. No
 * click listener is attached here; the adapter sets the container's click handler itself during
 * binding.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class MenuDailogAdapter$MenuDialogHolder_ViewBinding implements Unbinder {
  private MenuDailogAdapter.MenuDialogHolder target;

  public MenuDailogAdapter$MenuDialogHolder_ViewBinding(MenuDailogAdapter.MenuDialogHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the row layout lacks the id or the view
    // has another type, so a layout mismatch shows up when the holder is created.
    target.itemDialogMenuLay = Utils.findRequiredViewAsType(source, R.id.item_dialog_menu_lay, "field 'itemDialogMenuLay'", LinearLayout.class);
    target.itemDialogMenuImg = Utils.findRequiredViewAsType(source, R.id.item_dialog_menu_img, "field 'itemDialogMenuImg'", ImageView.class);
    target.itemDialogMenuName = Utils.findRequiredViewAsType(source, R.id.item_dialog_menu_name, "field 'itemDialogMenuName'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuDailogAdapter.MenuDialogHolder target = this.target;
    // A second unbind on the same binding throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDialogMenuLay = null;
    target.itemDialogMenuImg = null;
    target.itemDialogMenuName = null;
  }
}
