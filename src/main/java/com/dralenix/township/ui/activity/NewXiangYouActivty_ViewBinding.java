/*
 * Binds an activity's tab layout, view pager and back button to views found under a given root
 * view, and undoes that binding in unbind. The constructor fills the target's fields and sends
 * debounced back taps to target.click(). unbind clears those fields and the listener, and throws
 * if it is called a second time.
 */
package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.TabLayout;

public class NewXiangYouActivty_ViewBinding<T extends NewXiangYouActivty> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so that unbind can remove the listener the constructor set on it.
   */
  private View view2131297056;

  @UiThread
  public NewXiangYouActivty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.xiangyouTabLayout = Utils.findRequiredViewAsType(source, R.id.xiangyou_tabLayout, "field 'xiangyouTabLayout'", TabLayout.class);
    target.xiangyouViewPage = Utils.findRequiredViewAsType(source, R.id.xiangyou_viewPage, "field 'xiangyouViewPage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.left_back, "method 'click'");
    view2131297056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so a second call fails here instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xiangyouTabLayout = null;
    target.xiangyouViewPage = null;

    view2131297056.setOnClickListener(null);
    view2131297056 = null;

    this.target = null;
  }
}
