/*
 * Finds each view that GroupActivity's annotated fields need in the inflated layout, casts it and
 * stores it on the activity. Clicks on the three clickable views are routed to onViewClicked.
 * unbind reverses this: it nulls the activity's fields, detaches the listeners through the
 * references it kept, and clears target so that a second call throws.
 */
package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class GroupActivity_ViewBinding<T extends GroupActivity> implements Unbinder {
  protected T target;

  /**
   * One reference per clickable view, kept only so that unbind can remove its click listener.
   */
  private View view2131297091;

  private View view2131297684;

  private View view2131297551;

  @UiThread
  public GroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.userGroupRv = Utils.findRequiredViewAsType(source, R.id.user_group_rv, "field 'userGroupRv'", RecyclerView.class);
    // The empty-state text is looked up once and serves as both a field and a click target.
    // findRequiredView throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.user_group_empty_view, "field 'userGroupEmptyView' and method 'onViewClicked'");
    target.userGroupEmptyView = Utils.castView(view, R.id.user_group_empty_view, "field 'userGroupEmptyView'", TextView.class);
    view2131297684 = view;
    // DebouncingOnClickListener drops rapid repeat taps before it delegates to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.ll_group_empty_view = Utils.findRequiredViewAsType(source, R.id.ll_group_empty_view, "field 'll_group_empty_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    view2131297091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left_tv, "method 'onViewClicked'");
    view2131297551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarRightTv = null;
    target.userGroupRv = null;
    target.userGroupEmptyView = null;
    target.title_name = null;
    target.ll_group_empty_view = null;

    view2131297684.setOnClickListener(null);
    view2131297684 = null;
    view2131297091.setOnClickListener(null);
    view2131297091 = null;
    view2131297551.setOnClickListener(null);
    view2131297551 = null;

    this.target = null;
  }
}
