/*
 * Looks up the grid RecyclerView once in the constructor and stores it on the fragment; unbind
 * releases it so the fragment no longer holds the view.
 */
package com.dralenix.township.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class HomeUserVideosFragment_ViewBinding implements Unbinder {
  private HomeUserVideosFragment target;

  public HomeUserVideosFragment_ViewBinding(HomeUserVideosFragment target, View source) {
    this.target = target;

    // Throws if no RecyclerView with this id is found under source.
    target.rec_grid_view = Utils.findRequiredViewAsType(source, R.id.rec_grid_view, "field 'rec_grid_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeUserVideosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // One unbind per binding: the second finds target null and throws.
    this.target = null;

    target.rec_grid_view = null;
  }
}
