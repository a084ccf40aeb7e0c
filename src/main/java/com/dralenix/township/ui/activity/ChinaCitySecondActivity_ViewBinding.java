/*
 * Binds ChinaCitySecondActivity's list and title fields to its layout and sends debounced
 * back-button taps to click(). unbind clears the fields and the listener once, and throws if it is
 * called again.
 */
package com.dralenix.township.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class ChinaCitySecondActivity_ViewBinding implements Unbinder {
  private ChinaCitySecondActivity target;

  private View titleBackView;

  public ChinaCitySecondActivity_ViewBinding(ChinaCitySecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChinaCitySecondActivity_ViewBinding(final ChinaCitySecondActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the layout lacks the id, with the field named in the message.
    target.chinaCitySecondRv = Utils.findRequiredViewAsType(source, R.id.china_city_second_rv, "field 'chinaCitySecondRv'", RecyclerView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'click'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    ChinaCitySecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chinaCitySecondRv = null;
    target.title_name = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
