/*
 * Stores the rec_grid_view RecyclerView from source on the fragment, and unbind sets that field
 * back to null so the view is no longer referenced.
 */
package com.dralenix.township.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class UserLikeFragment_ViewBinding implements Unbinder {
  private UserLikeFragment target;

  public UserLikeFragment_ViewBinding(UserLikeFragment target, View source) {
    this.target = target;

    // Required: an absent or wrongly typed view makes this throw.
    target.rec_grid_view = Utils.findRequiredViewAsType(source, R.id.rec_grid_view, "field 'rec_grid_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserLikeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target turns any repeated unbind into an exception.
    this.target = null;

    target.rec_grid_view = null;
  }
}
