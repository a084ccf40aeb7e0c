/*
 * Connects SearchFragment's fields and its search button to the views of its inflated layout. The
 * button's click is forwarded to click(), and unbind undoes every binding so the fragment stops
 * holding views.
 */
package com.dralenix.township.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class SearchFragment_ViewBinding<T extends SearchFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the search button.
   */
  private View view2131297376;

  @UiThread
  public SearchFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change fails here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mEditText'", EditText.class);
    view2131297376 = Utils.findRequiredView(source, R.id.search, "method 'click'");
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so one tap sends one search.
    view2131297376.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRecyclerView = null;
    target.mEditText = null;

    view2131297376.setOnClickListener(null);
    view2131297376 = null;

    this.target = null;
  }
}
