/*
 * Binds SearchHuanXinUserActivity's container and title fields. It routes clicks on the toolbar's
 * left text, through a debouncing listener, to the activity's no-argument click(). The view is
 * kept so unbind can remove its listener before clearing the fields and the target, and calling
 * unbind twice throws.
 */
package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class SearchHuanXinUserActivity_ViewBinding<T extends SearchHuanXinUserActivity> implements Unbinder {
  protected T target;

  private View toolbarLeftTvView;

  @UiThread
  public SearchHuanXinUserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.searchHuanxinUserContent = Utils.findRequiredViewAsType(source, R.id.search_huanxin_user_content, "field 'searchHuanxinUserContent'", LinearLayout.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    // This view is looked up only for its click, so it is kept here rather than stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.toolbar_left_tv, "method 'click'");
    toolbarLeftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because click() takes no argument.
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchHuanxinUserContent = null;
    target.title_name = null;

    toolbarLeftTvView.setOnClickListener(null);
    toolbarLeftTvView = null;

    this.target = null;
  }
}
