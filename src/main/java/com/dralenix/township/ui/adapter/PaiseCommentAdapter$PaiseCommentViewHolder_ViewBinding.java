/*
 * Binds each view of a like-or-comment row holder by looking it up by id in the row view and
 * storing it in the holder's fields, and unbind() sets those fields back to null. The constructor
 * needs a fully inflated row and runs on the UI thread. unbind may be called only once for each
 * binding.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;

public class PaiseCommentAdapter$PaiseCommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets it to null, which lets a second unbind be
   * detected.
   */
  private PaiseCommentAdapter.PaiseCommentViewHolder target;

  @UiThread
  public PaiseCommentAdapter$PaiseCommentViewHolder_ViewBinding(
      PaiseCommentAdapter.PaiseCommentViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field text goes into that error message.
    target.circle_offical_account_head = Utils.findRequiredViewAsType(source, R.id.circle_offical_account_head, "field 'circle_offical_account_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.postAlbum = Utils.findRequiredViewAsType(source, R.id.post_album, "field 'postAlbum'", ImageView.class);
    target.tv_desTextView = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_desTextView'", TextView.class);
    // This id comes from a different R class than the app's own ids, so the row layout must
    // contain a view with that id.
    target.time = Utils.findRequiredViewAsType(source, com.lihang.R.id.time, "field 'time'", TextView.class);
    target.rl_offical_account_head = Utils.findRequiredViewAsType(source, R.id.rl_offical_account_head, "field 'rl_offical_account_head'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PaiseCommentAdapter.PaiseCommentViewHolder target = this.target;
    // A second call finds target already null and throws a clear state error instead of failing
    // while it writes to a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circle_offical_account_head = null;
    target.tv_name = null;
    target.postAlbum = null;
    target.tv_desTextView = null;
    target.time = null;
    target.rl_offical_account_head = null;
  }
}
