/*
 * Links the fragment's rec_grid_view field to the RecyclerView in the given source view, and
 * clears it on unbind.
 */
package com.dralenix.township.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class HomeUserLikeFragment_ViewBinding implements Unbinder {
  private HomeUserLikeFragment target;

  public HomeUserLikeFragment_ViewBinding(HomeUserLikeFragment target, View source) {
    this.target = target;

    // The lookup is required: a missing or wrongly typed view throws here, not later at first use.
    target.rec_grid_view = Utils.findRequiredViewAsType(source, R.id.rec_grid_view, "field 'rec_grid_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeUserLikeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field means any later unbind fails at the check above.
    this.target = null;

    target.rec_grid_view = null;
  }
}
