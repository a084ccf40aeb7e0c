/*
 * Connects the share sheet's views. The constructor stores the required recycler view in
 * mRecyclerView and gives the close view a debounced click listener that forwards to OnClick.
 * unbind clears the target, the field and the listener. Calling unbind a second time throws
 * IllegalStateException because target is already null.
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

public class CollectShareDialogFragment_ViewBinding implements Unbinder {
  private CollectShareDialogFragment target;

  /**
   * Holds the close view so unbind can remove its click listener.
   */
  private View view7f0901e3;

  @UiThread
  public CollectShareDialogFragment_ViewBinding(final CollectShareDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'OnClick'");
    view7f0901e3 = view;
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
    CollectShareDialogFragment target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view7f0901e3.setOnClickListener(null);
    view7f0901e3 = null;
  }
}
