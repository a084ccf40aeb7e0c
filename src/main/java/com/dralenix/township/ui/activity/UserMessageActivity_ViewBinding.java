/*
 * Connects UserMessageActivity to its layout: it looks up each annotated view by id, stores it in
 * the matching field of the activity, and attaches click listeners to ll_more and toolbar_left_tv
 * that forward to onViewClicked and click. unbind undoes all of this: it clears the fields,
 * detaches the two listeners and drops the target, so it can run only once.
 */
package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class UserMessageActivity_ViewBinding<T extends UserMessageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener attached to it.
   */
  private View llMoreView;

  private View toolbarLeftTvView;

  @UiThread
  public UserMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing from the layout or the view
    // has another type; the quoted field name appears in that message.
    target.userMessageTypeAll = Utils.findRequiredViewAsType(source, R.id.user_message_type_all, "field 'userMessageTypeAll'", RadioButton.class);
    target.userMessageTypeFriend = Utils.findRequiredViewAsType(source, R.id.user_message_type_friend, "field 'userMessageTypeFriend'", RadioButton.class);
    target.userMessageTypeZan = Utils.findRequiredViewAsType(source, R.id.user_message_type_zan, "field 'userMessageTypeZan'", RadioButton.class);
    target.userMessageTypeComment = Utils.findRequiredViewAsType(source, R.id.user_message_type_comment, "field 'userMessageTypeComment'", RadioButton.class);
    target.userMessageTypePrivateLetter = Utils.findRequiredViewAsType(source, R.id.user_message_type_private_letter, "field 'userMessageTypePrivateLetter'", RadioButton.class);
    target.userMessageTypeGroup = Utils.findRequiredViewAsType(source, R.id.user_message_type_group, "field 'userMessageTypeGroup'", RadioButton.class);
    target.userMessageTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.user_message_type_radio_group, "field 'userMessageTypeRadioGroup'", RadioGroup.class);
    target.userMessageTypeRadioGroupLayout = Utils.findRequiredViewAsType(source, R.id.user_message_type_radio_group_layout, "field 'userMessageTypeRadioGroupLayout'", HorizontalScrollView.class);
    target.userMessageRv = Utils.findRequiredViewAsType(source, R.id.user_message_rv, "field 'userMessageRv'", RecyclerView.class);
    target.toolbar_right_tv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbar_right_tv'", TextView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    llMoreView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes in before the previous one
    // has been handled, on top of the ClickTooQucik check in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left_tv, "method 'click'");
    toolbarLeftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userMessageTypeAll = null;
    target.userMessageTypeFriend = null;
    target.userMessageTypeZan = null;
    target.userMessageTypeComment = null;
    target.userMessageTypePrivateLetter = null;
    target.userMessageTypeGroup = null;
    target.userMessageTypeRadioGroup = null;
    target.userMessageTypeRadioGroupLayout = null;
    target.userMessageRv = null;
    target.toolbar_right_tv = null;
    target.title_name = null;

    // Listeners are detached so the views no longer hold the activity through the forwarding
    // listeners.
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    toolbarLeftTvView.setOnClickListener(null);
    toolbarLeftTvView = null;

    this.target = null;
  }
}
