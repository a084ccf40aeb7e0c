/*
 * Fills the fragment's fragmentUserHomePageGroupRv field from the fragment_user_home_page_group_rv
 * view in source, and clears it in unbind; the field name and id differ, so both must change
 * together.
 */
package com.dralenix.township.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class UserHomePageGroupFragment_ViewBinding implements Unbinder {
  private UserHomePageGroupFragment target;

  public UserHomePageGroupFragment_ViewBinding(UserHomePageGroupFragment target, View source) {
    this.target = target;

    // Fails fast with an exception if the id is absent or not a RecyclerView.
    target.fragmentUserHomePageGroupRv = Utils.findRequiredViewAsType(source, R.id.fragment_user_home_page_group_rv, "field 'fragmentUserHomePageGroupRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserHomePageGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, repeating unbind throws rather than clearing twice.
    this.target = null;

    target.fragmentUserHomePageGroupRv = null;
  }
}
