/*
 * Attaches four views from the fragment's layout to AttentionFragment's bound fields, and sends
 * taps on the search button and toolbar back button to its OnClick. The search button is both a
 * field and a click source, so it is found once and used for both roles. unbind nulls the fields,
 * removes both listeners and clears the target; a second call throws IllegalStateException.
 */
package com.dralenix.township.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.NoEmojiEditText;

public class AttentionFragment_ViewBinding<T extends AttentionFragment> implements Unbinder {
  protected T target;

  private View view2131297550;

  private View view2131297382;

  @UiThread
  public AttentionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong class, and the
    // message names the field.
    target.mCircleRecylerView = Utils.findRequiredViewAsType(source, R.id.circle_recyler_view, "field 'mCircleRecylerView'", RecyclerView.class);
    target.mCircleSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.circle_swipe_refresh_layout, "field 'mCircleSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.fragment_huan_xin_chat_record_search_edit, "field 'searchView'", NoEmojiEditText.class);
    // The view is fetched once as a plain View so the same object can be cast to TextView for the
    // field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'tvSearchBtn' and method 'OnClick'");
    target.tvSearchBtn = Utils.castView(view, R.id.search_btn, "field 'tvSearchBtn'", TextView.class);
    view2131297382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back_btn, "method 'OnClick'");
    view2131297550 = view;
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
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these are nulled, the fragment's null checks on mCircleSwipeRefreshLayout keep late
    // callbacks from failing.
    target.mCircleRecylerView = null;
    target.mCircleSwipeRefreshLayout = null;
    target.searchView = null;
    target.tvSearchBtn = null;

    // Clearing the listeners lets the views drop the anonymous listeners, which hold the fragment
    // through target.
    view2131297382.setOnClickListener(null);
    view2131297382 = null;
    view2131297550.setOnClickListener(null);
    view2131297550 = null;

    this.target = null;
  }
}
