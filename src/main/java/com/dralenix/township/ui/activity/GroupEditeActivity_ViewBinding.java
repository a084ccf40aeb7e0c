/*
 * Connects GroupEditeActivity's layout to its fields and routes three clicks to onViewClicked,
 * keeping references to the clickable views so unbind can detach their listeners. Construction
 * must happen after the activity's content view is set, because every lookup is required and fails
 * when a view is missing. unbind releases everything once and refuses a second call.
 */
package com.dralenix.township.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

/**
 * Binds the views and click handlers of GroupEditeActivity, and clears them in unbind.
 */
public class GroupEditeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private GroupEditeActivity target;

  /**
   * Kept only so unbind can remove the listener; the matching field on the activity is cleared
   * separately.
   */
  private View groupEditeImageView;

  private View groupEditeAreaView;

  private View llMoreView;

  /**
   * Binds against the window's decor view, so the lookups search the whole activity layout.
   */
  public GroupEditeActivity_ViewBinding(GroupEditeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupEditeActivity_ViewBinding(final GroupEditeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has the wrong type, naming the field
    // in its message.
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_edite_image, "field 'groupEditeImage' and method 'onViewClicked'");
    target.groupEditeImage = Utils.castView(view, R.id.group_edite_image, "field 'groupEditeImage'", ImageView.class);
    groupEditeImageView = view;
    // DebouncingOnClickListener drops repeated taps that arrive while a click is still being
    // handled, so one tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupEditeName = Utils.findRequiredViewAsType(source, R.id.group_edite_name, "field 'groupEditeName'", EditText.class);
    target.groupEditeIntroduce = Utils.findRequiredViewAsType(source, R.id.group_edite_introduce, "field 'groupEditeIntroduce'", EditText.class);
    view = Utils.findRequiredView(source, R.id.group_edite_area, "field 'groupEditeArea' and method 'onViewClicked'");
    target.groupEditeArea = Utils.castView(view, R.id.group_edite_area, "field 'groupEditeArea'", TextView.class);
    groupEditeAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_more has no field on the activity; it is looked up only to attach the click handler, and
    // llMoreView keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupEditeActivity target = this.target;
    // A second unbind fails fast instead of calling setOnClickListener on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even an exception further on leaves the binding
    // marked as released.
    this.target = null;

    target.toolbarRightTv = null;
    target.groupEditeImage = null;
    target.groupEditeName = null;
    target.groupEditeIntroduce = null;
    target.groupEditeArea = null;

    groupEditeImageView.setOnClickListener(null);
    groupEditeImageView = null;
    groupEditeAreaView.setOnClickListener(null);
    groupEditeAreaView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
  }
}
