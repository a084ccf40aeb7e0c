/*
 * Puts the RecyclerView found under the id rec_grid_view into FollowVideosFragment's rec_grid_view
 * field, and sets that field back to null in unbind. The binding keeps the fragment in target
 * until then.
 */
package com.dralenix.township.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.caldalio.countrymeet.R;

/**
 * Binds FollowVideosFragment's views; unbind may run only once.
 */
public class FollowVideosFragment_ViewBinding implements Unbinder {
  private FollowVideosFragment target;

  @UiThread
  public FollowVideosFragment_ViewBinding(final FollowVideosFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another class; the
    // quoted text names the field in that error.
    target.rec_grid_view = Utils.findRequiredViewAsType(source, R.id.rec_grid_view, "field 'rec_grid_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowVideosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so a repeated unbind stops at the null check above.
    this.target = null;

    target.rec_grid_view = null;
  }
}
