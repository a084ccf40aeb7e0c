/*
 * Generic ButterKnife binding for GroupQRCodeActivity that assigns its four views from a given
 * root view. Subclasses that bind extra views must call super in unbind because of @CallSuper.
 * Unlike the other binding, it attaches no click listeners and keeps no view references of its
 * own.
 */
package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;

public class GroupQRCodeActivity_ViewBinding<T extends GroupQRCodeActivity> implements Unbinder {
  /**
   * Protected so subclass bindings can reach the same activity; set to null once unbind finishes.
   */
  protected T target;

  /**
   * Built on the UI thread with an explicit source view, because this class has no decor-view
   * constructor.
   */
  @UiThread
  public GroupQRCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.circle_head_img = Utils.findRequiredViewAsType(source, R.id.circle_head_img, "field 'circle_head_img'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.group_qr_area = Utils.findRequiredViewAsType(source, R.id.group_qr_area, "field 'group_qr_area'", TextView.class);
    // Each lookup throws when the id is absent from the layout or the view has another type.
    target.img_qr_code = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'img_qr_code'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws. Here target is cleared only after the fields, unlike the other
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.circle_head_img = null;
    target.tv_name = null;
    target.group_qr_area = null;
    target.img_qr_code = null;

    this.target = null;
  }
}
