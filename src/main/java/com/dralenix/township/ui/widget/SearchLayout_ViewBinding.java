/*
 * Links SearchLayout to its views by id and routes clicks from the search and back buttons to its
 * click method. The constructor has to run after the layout is inflated, since each required
 * lookup throws when its view is absent. unbind reverses every assignment.
 */
package com.dralenix.township.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class SearchLayout_ViewBinding<T extends SearchLayout> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listeners it set.
   */
  private View view2131296614;

  private View view2131297377;

  @UiThread
  public SearchLayout_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mEditText'", EditText.class);
    // The search button serves as both a field and a click source, so a single lookup fills both.
    view2131296614 = Utils.findRequiredView(source, R.id.do_search_btn, "field 'btnSearch' and method 'click'");
    target.btnSearch = Utils.castView(view2131296614, R.id.do_search_btn, "field 'btnSearch'", TextView.class);
    // The debouncing listener drops rapid repeated clicks before they reach click.
    view2131296614.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view2131297377 = Utils.findRequiredView(source, R.id.search_back_btn, "method 'click'");
    view2131297377.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second call throws, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mEditText = null;
    target.btnSearch = null;

    // Removing the listeners stops the views from keeping the layout reachable after unbinding.
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
    view2131297377.setOnClickListener(null);
    view2131297377 = null;

    this.target = null;
  }
}
