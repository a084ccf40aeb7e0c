/*
 * Connects the two row views of a SearchAllOrCountryDialog to its OnClick method and disconnects
 * them on unbind; the constructor runs on the UI thread with the inflated root as the source.
 */
package com.cyrotor.kdd.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class SearchAllOrCountryDialog_ViewBinding implements Unbinder {
  private SearchAllOrCountryDialog target;

  private View rlGroupView;

  private View rlFriendView;

  @UiThread
  public SearchAllOrCountryDialog_ViewBinding(final SearchAllOrCountryDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, naming the OnClick method in its
    // message.
    view = Utils.findRequiredView(source, R.id.rl_group, "method 'OnClick'");
    rlGroupView = view;
    // The debouncing listener collapses rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_friend, "method 'OnClick'");
    rlFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because the views were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rlGroupView.setOnClickListener(null);
    rlGroupView = null;
    rlFriendView.setOnClickListener(null);
    rlFriendView = null;
  }
}
