/*
 * Finds the title text and the member list under the given root view, stores them in the
 * activity's fields and wires the back button (toolbar_left_tv) to the activity's click method
 * through a debouncing listener. unbind undoes all of it.
 */
package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.caldalio.countrymeet.R;

/**
 * Binds AllGroupMembersActivity's views and click handlers; unbind may run only once.
 */
public class AllGroupMembersActivity_ViewBinding implements Unbinder {
  private AllGroupMembersActivity target;

  private View viewtoolbar_left_tv;

  @UiThread
  public AllGroupMembersActivity_ViewBinding(final AllGroupMembersActivity target, View source) {
    this.target = target;

    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.rec_all_memb = Utils.findRequiredViewAsType(source, R.id.rec_all_memb, "field 'rec_all_memb'", RecyclerView.class);
    // The back button is kept only here, so unbind can detach its listener; the activity holds no
    // field for it.
    viewtoolbar_left_tv = Utils.findRequiredView(source, R.id.toolbar_left_tv, "method 'click'");
    viewtoolbar_left_tv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllGroupMembersActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of acting on
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_name = null;
    target.rec_all_memb = null;

    viewtoolbar_left_tv.setOnClickListener(null);
    viewtoolbar_left_tv = null;
  }
}
