/*
 * Connects a ShowGridAdapter.ShowItemViewHolder to its row layout: the constructor looks up the
 * image and visitor-count views in the source view and stores them in the holder's fields, and
 * unbind later drops those references.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class ShowGridAdapter$ShowItemViewHolder_ViewBinding implements Unbinder {
  private ShowGridAdapter.ShowItemViewHolder target;

  public ShowGridAdapter$ShowItemViewHolder_ViewBinding(ShowGridAdapter.ShowItemViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'img'", ImageView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_visitor_count, "field 'tv_count'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowGridAdapter.ShowItemViewHolder target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tv_count = null;
  }
}
