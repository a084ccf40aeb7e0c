/*
 * Binds a FeedPhotoAdapter.PhotoViewHolder to its row view. The constructor looks up the photo
 * ImageView, stores it in the holder and sends its debounced clicks to the holder's onClick.
 * unbind clears the holder field and detaches the listener.
 */
package com.cyrotor.kdd.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class FeedPhotoAdapter$PhotoViewHolder_ViewBinding implements Unbinder {
  private FeedPhotoAdapter.PhotoViewHolder target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View photoClickView;

  public FeedPhotoAdapter$PhotoViewHolder_ViewBinding(FeedPhotoAdapter.PhotoViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto' and method 'onClick'");
    target.mIvPhoto = Utils.castView(view, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    photoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedPhotoAdapter.PhotoViewHolder target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPhoto = null;

    photoClickView.setOnClickListener(null);
    photoClickView = null;
  }
}
