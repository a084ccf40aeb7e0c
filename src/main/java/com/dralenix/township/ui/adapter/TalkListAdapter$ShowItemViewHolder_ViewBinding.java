/*
 * Binds the two views of a TalkListAdapter.ShowItemViewHolder. ButterKnife.bind in the holder's
 * constructor creates this binding, the constructor fills the holder's fields, and unbind clears
 * them.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class TalkListAdapter$ShowItemViewHolder_ViewBinding implements Unbinder {
  private TalkListAdapter.ShowItemViewHolder target;

  public TalkListAdapter$ShowItemViewHolder_ViewBinding(TalkListAdapter.ShowItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the item view or the view found has
    // a different type.
    target.img = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'img'", ImageView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_visitor_count, "field 'tv_count'", TextView.class);
  }

  @Override
  public void unbind() {
    TalkListAdapter.ShowItemViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tv_count = null;
  }
}
