/*
 * Binds SearchActivity's four view fields from the layout and hooks the search and back buttons to
 * its click(View) method. It does this through Butter Knife's debouncing listeners, which ignore
 * rapid repeat clicks. The button views are kept in private fields so unbind can detach their
 * listeners. unbind then clears the fields and the target, and a second call throws.
 */
package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  private View doSearchBtnView;

  private View searchBackBtnView;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mEditText'", EditText.class);
    // The search button is both a field and a click source, so it is found once and cast
    // separately, with the one view serving both roles.
    view = Utils.findRequiredView(source, R.id.do_search_btn, "field 'doSearchBtn' and method 'click'");
    target.doSearchBtn = Utils.castView(view, R.id.do_search_btn, "field 'doSearchBtn'", TextView.class);
    doSearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.frameNoResult = Utils.findRequiredViewAsType(source, R.id.hint_frame_no_search_result, "field 'frameNoResult'", RelativeLayout.class);
    // The back button has no field and is looked up only to receive the listener, so a missing id
    // still fails construction.
    view = Utils.findRequiredView(source, R.id.search_back_btn, "method 'click'");
    searchBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mEditText = null;
    target.doSearchBtn = null;
    target.frameNoResult = null;

    // Detaching the listeners stops these views from holding the activity through the anonymous
    // listener objects.
    doSearchBtnView.setOnClickListener(null);
    doSearchBtnView = null;
    searchBackBtnView.setOnClickListener(null);
    searchBackBtnView = null;

    this.target = null;
  }
}
