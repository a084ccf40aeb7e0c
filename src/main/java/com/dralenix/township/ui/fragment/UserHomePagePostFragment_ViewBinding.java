/*
 * Fills fragmentUserHomePagePostRv from the fragment_user_home_page_post_rv RecyclerView in
 * source, then clears it in unbind; field and id are linked only by this lookup, so renaming
 * either means editing here.
 */
package com.dralenix.township.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class UserHomePagePostFragment_ViewBinding implements Unbinder {
  private UserHomePagePostFragment target;

  public UserHomePagePostFragment_ViewBinding(UserHomePagePostFragment target, View source) {
    this.target = target;

    // Throws at bind time if the id is missing from the layout or is another view type.
    target.fragmentUserHomePagePostRv = Utils.findRequiredViewAsType(source, R.id.fragment_user_home_page_post_rv, "field 'fragmentUserHomePagePostRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserHomePagePostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind hits the null check above and throws.
    this.target = null;

    target.fragmentUserHomePagePostRv = null;
  }
}
