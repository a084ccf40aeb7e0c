/*
 * Sets the fragment's rec_grid_view field from the view of that id in source; unbind clears it and
 * can be called only once.
 */
package com.dralenix.township.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class UserVideosFragment_ViewBinding implements Unbinder {
  private UserVideosFragment target;

  public UserVideosFragment_ViewBinding(UserVideosFragment target, View source) {
    this.target = target;

    // Throws if source holds no RecyclerView with this id.
    target.rec_grid_view = Utils.findRequiredViewAsType(source, R.id.rec_grid_view, "field 'rec_grid_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserVideosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The null check above relies on this: the next unbind throws.
    this.target = null;

    target.rec_grid_view = null;
  }
}
