/*
 * Binds SearchGroupActivity's title_name to its view and routes title_back clicks to click()
 * through a debouncing listener. unbind clears the field and detaches the listener, and it may run
 * only once.
 */
package com.dralenix.township.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class SearchGroupActivity_ViewBinding implements Unbinder {
  private SearchGroupActivity target;

  private View view2131298576;

  public SearchGroupActivity_ViewBinding(SearchGroupActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchGroupActivity_ViewBinding(final SearchGroupActivity target, View source) {
    this.target = target;

    View view;
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    // title_back has no field and is kept only so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'click'");
    view2131298576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    SearchGroupActivity target = this.target;
    // Calling unbind again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_name = null;

    // Detaching the listener drops the view's reference to the activity.
    view2131298576.setOnClickListener(null);
    view2131298576 = null;
  }
}
