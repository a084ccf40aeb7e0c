/*
 * Binds the img and tv_count fields of a HomeShowItemViewHolder to views in its item layout, and
 * clears them again on unbind.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class HomeShowGridAdapter$HomeShowItemViewHolder_ViewBinding implements Unbinder {
  private HomeShowGridAdapter.HomeShowItemViewHolder target;

  @UiThread
  public HomeShowGridAdapter$HomeShowItemViewHolder_ViewBinding(
      HomeShowGridAdapter.HomeShowItemViewHolder target, View source) {
    this.target = target;

    // Throws if no view with this id exists or if the view is not of the given type, naming the
    // field in the message.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeShowGridAdapter.HomeShowItemViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tv_count = null;
  }
}
