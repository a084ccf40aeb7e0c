/*
 * Connects FeedBackListHolder's single field to the UserItemView with id item_feedback_txt in one
 * row. The lookup fails with an error naming the field when that view is missing or has another
 * class. unbind sets the field to null and throws if the bindings were already cleared.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.UserItemView;

public class FeedBackListAdapter$FeedBackListHolder_ViewBinding implements Unbinder {
  private FeedBackListAdapter.FeedBackListHolder target;

  @UiThread
  public FeedBackListAdapter$FeedBackListHolder_ViewBinding(
      FeedBackListAdapter.FeedBackListHolder target, View source) {
    this.target = target;

    target.itemFeedbackTxt = Utils.findRequiredViewAsType(source, R.id.item_feedback_txt, "field 'itemFeedbackTxt'", UserItemView.class);
  }

  @Override
  public void unbind() {
    FeedBackListAdapter.FeedBackListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFeedbackTxt = null;
  }
}
