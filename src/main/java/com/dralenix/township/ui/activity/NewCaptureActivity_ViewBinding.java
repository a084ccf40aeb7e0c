/*
 * Binds NewCaptureActivity's back image and flash button from the layout. It routes clicks on the
 * back image to the activity's click method through a debouncing listener. unbind nulls the fields
 * and detaches that listener, and a second call throws.
 */
package com.dralenix.township.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class NewCaptureActivity_ViewBinding implements Unbinder {
  private NewCaptureActivity target;

  private View view7f0903e4;

  public NewCaptureActivity_ViewBinding(NewCaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewCaptureActivity_ViewBinding(NewCaptureActivity target, View source) {
    this.target = target;

    View view;
    // The back image is looked up once, then that one view is both cast into the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.home_page_back, "field 'home_page_back' and method 'click'");
    target.home_page_back = Utils.castView(view, R.id.home_page_back, "field 'home_page_back'", ImageView.class);
    view7f0903e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.flashBtn = Utils.findRequiredViewAsType(source, R.id.flash_btn, "field 'flashBtn'", Button.class);
  }

  @Override
  public void unbind() {
    NewCaptureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_page_back = null;
    target.flashBtn = null;

    // Detaching the listener stops later taps from calling into the unbound activity.
    view7f0903e4.setOnClickListener(null);
    view7f0903e4 = null;
  }
}
