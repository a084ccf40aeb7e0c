/*
 * Binds the image, its frame and the delete icon of a post image cell holder by id, and unbind
 * clears them. Construction needs an inflated cell, and unbind may run only once.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class PostImgsAdapter$PostViewHolder_ViewBinding implements Unbinder {
  private PostImgsAdapter.PostViewHolder target;

  @UiThread
  public PostImgsAdapter$PostViewHolder_ViewBinding(PostImgsAdapter.PostViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different class, naming the quoted field in
    // the message.
    target.itemPostImg = Utils.findRequiredViewAsType(source, R.id.item_post_img, "field 'itemPostImg'", ImageView.class);
    target.itemPostImgCdv = Utils.findRequiredViewAsType(source, R.id.item_post_img_cdv, "field 'itemPostImgCdv'", FrameLayout.class);
    target.itemPostImgDelete = Utils.findRequiredViewAsType(source, R.id.item_post_img_delete, "field 'itemPostImgDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    PostImgsAdapter.PostViewHolder target = this.target;
    // A second unbind throws instead of writing to an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPostImg = null;
    target.itemPostImgCdv = null;
    target.itemPostImgDelete = null;
  }
}
