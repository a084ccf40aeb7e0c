/*
 * Points the fragment's rec_grid_view field at the matching RecyclerView in its layout, and drops
 * that reference again in unbind.
 */
package com.dralenix.township.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class FollowVideosFragment1_ViewBinding implements Unbinder {
  private FollowVideosFragment1 target;

  public FollowVideosFragment1_ViewBinding(FollowVideosFragment1 target, View source) {
    this.target = target;

    // Butter Knife throws if source has no view with this id or it is not a RecyclerView, naming
    // the field in the message.
    target.rec_grid_view = Utils.findRequiredViewAsType(source, R.id.rec_grid_view, "field 'rec_grid_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FollowVideosFragment1 target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec_grid_view = null;
  }
}
