/*
 * Binds the icon, title and badge views of a HuanxinChatHeaderAdapter.ViewHolder and clears them
 * on unbind. A second unbind throws because target is already null.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lihang.R;

public class HuanxinChatHeaderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HuanxinChatHeaderAdapter.ViewHolder target;

  @UiThread
  public HuanxinChatHeaderAdapter$ViewHolder_ViewBinding(
      HuanxinChatHeaderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iconNmuberView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconNmuberView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The badge id comes from the app's own R class, while icon and title use com.lihang.R. Each
    // lookup throws if its view is missing or is of another type.
    target.itemNumberLogo = Utils.findRequiredViewAsType(source, com.caldalio.countrymeet.R.id.item_number_view, "field 'itemNumberLogo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuanxinChatHeaderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconNmuberView = null;
    target.title = null;
    target.itemNumberLogo = null;
  }
}
