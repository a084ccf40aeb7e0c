/*
 * Fills SearchGroupFragment's five view fields and sends clicks on the search button and the clear
 * icon to its onViewClicked. unbind sets the fields back to null and removes both click listeners.
 * Each listener holds the fragment, so removing it stops the views from reaching the fragment
 * after unbind.
 */
package com.dralenix.township.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.NoEmojiEditText;

/**
 * Binds SearchGroupFragment's views and click handlers; unbind may run only once.
 */
public class SearchGroupFragment_ViewBinding implements Unbinder {
  private SearchGroupFragment target;

  /**
   * These fields keep the two clickable views themselves, so unbind can remove their listeners
   * without another lookup.
   */
  private View viewsearch_group_search_btn;
  private View viewsearch_group_search_clear;

  @UiThread
  public SearchGroupFragment_ViewBinding(final SearchGroupFragment target, View source) {
    this.target = target;

    target.searchGroupSearchBtn = Utils.findRequiredViewAsType(source, R.id.search_group_search_btn, "field 'searchGroupSearchBtn'", TextView.class);
    target.searchGroupSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_group_search_edit, "field 'searchGroupSearchEdit'", NoEmojiEditText.class);
    target.searchGroupSearchClear = Utils.findRequiredViewAsType(source, R.id.search_group_search_clear, "field 'searchGroupSearchClear'", ImageView.class);
    target.searchGroupSearchLay = Utils.findRequiredViewAsType(source, R.id.search_group_search_lay, "field 'searchGroupSearchLay'", LinearLayout.class);
    target.searchGroupRv = Utils.findRequiredViewAsType(source, R.id.search_group_rv, "field 'searchGroupRv'", RecyclerView.class);
    // The search button is looked up a second time as a plain View, to attach the click. The
    // quoted text names the method in the error thrown if the id is absent.
    viewsearch_group_search_btn = Utils.findRequiredView(source, R.id.search_group_search_btn, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks until the main thread runs the reset it
    // posts, so a fast double tap calls onViewClicked once.
    viewsearch_group_search_btn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same handler with the clicked view, so the handler has to tell them
        // apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    viewsearch_group_search_clear = Utils.findRequiredView(source, R.id.search_group_search_clear, "method 'onViewClicked'");
    viewsearch_group_search_clear.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second call throws before it reaches the listeners.
    this.target = null;

    target.searchGroupSearchBtn = null;
    target.searchGroupSearchEdit = null;
    target.searchGroupSearchClear = null;
    target.searchGroupSearchLay = null;
    target.searchGroupRv = null;

    // Removing the listener drops the view's path to the fragment through the anonymous class that
    // holds target.
    viewsearch_group_search_btn.setOnClickListener(null);
    viewsearch_group_search_btn = null;

    viewsearch_group_search_clear.setOnClickListener(null);
    viewsearch_group_search_clear = null;
  }
}
