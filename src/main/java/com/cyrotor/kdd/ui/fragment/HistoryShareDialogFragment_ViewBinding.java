/*
 * Connects HistoryShareDialogFragment to its layout. It looks up the recycler and the close button
 * in the inflated view, sends close clicks to the fragment's OnClick, and clears both references
 * in unbind. ButterKnife.bind in onCreateView creates it.
 */
package com.cyrotor.kdd.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class HistoryShareDialogFragment_ViewBinding implements Unbinder {
  private HistoryShareDialogFragment target;

  /**
   * Holds the close button so that unbind can remove its listener.
   */
  private View view2131296739;

  @UiThread
  public HistoryShareDialogFragment_ViewBinding(final HistoryShareDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the view is missing or is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'OnClick'");
    view2131296739 = view;
    // DebouncingOnClickListener ignores clicks that follow an accepted click until the main thread
    // re-enables it, so a fast double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryShareDialogFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
  }
}
