/*
 * Connects InvateDialogFragment to its layout. It finds the recycler and the close button,
 * forwards close clicks to OnClick, and clears both in unbind. ButterKnife.bind in onCreateView
 * creates it.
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

public class InvateDialogFragment_ViewBinding implements Unbinder {
  private InvateDialogFragment target;

  /**
   * Holds the close button so that unbind can detach its listener.
   */
  private View view2131296739;

  @UiThread
  public InvateDialogFragment_ViewBinding(final InvateDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the recycler id is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'OnClick'");
    view2131296739 = view;
    // Repeat clicks that arrive before the main thread re-enables the listener are ignored, so a
    // double tap closes once.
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
    InvateDialogFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Detaching the listener releases its hold on the fragment.
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
  }
}
