/*
 * Binds each view field of a music list row holder to its child view in an inflated row, and
 * clears those references on unbind. The constructor does every lookup once per holder; unbind may
 * run only once, and afterwards all eight view fields of the holder are null.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.widget.CustomRoundAngleImageView;

public class SelectMusicAdapter$ColletorItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which marks the bindings as released.
   */
  private SelectMusicAdapter.ColletorItemViewHolder target;

  public SelectMusicAdapter$ColletorItemViewHolder_ViewBinding(
      SelectMusicAdapter.ColletorItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or if the view is not of the given
    // class, so the row layout must contain all eight ids.
    target.videoIimg = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'videoIimg'", CustomRoundAngleImageView.class);
    target.videoAuthor = Utils.findRequiredViewAsType(source, R.id.video_Author, "field 'videoAuthor'", TextView.class);
    target.videoDuration = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'videoDuration'", TextView.class);
    target.collectImageView = Utils.findRequiredViewAsType(source, R.id.collect_btn, "field 'collectImageView'", TextView.class);
    target.musicUse = Utils.findRequiredViewAsType(source, R.id.music_use, "field 'musicUse'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.parent, "field 'container'", RelativeLayout.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", RadioButton.class);
    target.touchArea = Utils.findRequiredViewAsType(source, R.id.touch_area, "field 'touchArea'", Button.class);
  }

  @Override
  public void unbind() {
    SelectMusicAdapter.ColletorItemViewHolder target = this.target;
    // A second unbind call fails here rather than silently nulling an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared before its fields, so a later unbind call throws.
    this.target = null;

    target.videoIimg = null;
    target.videoAuthor = null;
    target.videoDuration = null;
    target.collectImageView = null;
    target.musicUse = null;
    target.container = null;
    target.player = null;
    target.touchArea = null;
  }
}
