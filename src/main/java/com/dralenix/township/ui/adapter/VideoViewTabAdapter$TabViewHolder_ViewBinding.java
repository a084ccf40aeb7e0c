/*
 * Binds the tab holder's name field and sends clicks on the row container to the holder's OnClick
 * through a debouncing listener. It keeps the container so unbind can detach that listener. As
 * with other bindings, a second unbind throws because target was cleared by the first.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class VideoViewTabAdapter$TabViewHolder_ViewBinding implements Unbinder {
  private VideoViewTabAdapter.TabViewHolder target;

  private View itemContainer;

  public VideoViewTabAdapter$TabViewHolder_ViewBinding(VideoViewTabAdapter.TabViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tabName = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_container, "method 'OnClick'");
    itemContainer = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before its re-enable runs on
    // the main thread, so a fast double tap reports one tab selection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VideoViewTabAdapter.TabViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabName = null;

    // Detaching the listener stops the anonymous class from keeping a reference to the holder
    // through target.
    itemContainer.setOnClickListener(null);
    itemContainer = null;
  }
}
