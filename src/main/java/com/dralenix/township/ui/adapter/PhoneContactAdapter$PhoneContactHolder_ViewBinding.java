/*
 * Binds the four views of a phone contact row holder by id into its fields, and clears them again
 * on unbind. Construct it on the UI thread with an inflated row, and unbind only once.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;

public class PhoneContactAdapter$PhoneContactHolder_ViewBinding implements Unbinder {
  private PhoneContactAdapter.PhoneContactHolder target;

  @UiThread
  public PhoneContactAdapter$PhoneContactHolder_ViewBinding(
      PhoneContactAdapter.PhoneContactHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class. The quoted field name
    // goes into that error.
    target.item_user_image = Utils.findRequiredViewAsType(source, R.id.item_user_image, "field 'item_user_image'", CircleImageView.class);
    target.item_user_name = Utils.findRequiredViewAsType(source, R.id.item_user_name, "field 'item_user_name'", TextView.class);
    target.item_user_phone = Utils.findRequiredViewAsType(source, R.id.item_user_phone, "field 'item_user_phone'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneContactAdapter.PhoneContactHolder target = this.target;
    // On a second unbind target is already null, so this throws a clear state error instead of
    // failing on the field writes below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_user_image = null;
    target.item_user_name = null;
    target.item_user_phone = null;
    target.tv_add = null;
  }
}
