/*
 * Connects ShareDialogFragment's RecyclerView and close button to its inflated layout. It forwards
 * close clicks to OnClick and releases everything in unbind.
 */
package com.dralenix.township.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class ShareDialogFragment_ViewBinding<T extends ShareDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the close button's listener.
   */
  private View view2131296493;

  @UiThread
  public ShareDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the layout has no RecyclerView under this id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    view2131296493 = Utils.findRequiredView(source, R.id.close, "method 'OnClick'");
    // Debounced, so a double tap on close calls OnClick only once.
    view2131296493.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind call throws rather than clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRecyclerView = null;

    view2131296493.setOnClickListener(null);
    view2131296493 = null;

    this.target = null;
  }
}
