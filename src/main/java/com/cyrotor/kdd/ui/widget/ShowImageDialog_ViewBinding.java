/*
 * Binds the image view and the yes and dismiss buttons of a ShowImageDialog, sending both button
 * clicks to its OnClick through debouncing listeners, and undoes all of it in unbind.
 */
package com.cyrotor.kdd.ui.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.R;

public class ShowImageDialog_ViewBinding implements Unbinder {
  private ShowImageDialog target;

  private View yesView;

  private View dismissView;

  @UiThread
  public ShowImageDialog_ViewBinding(ShowImageDialog target) {
    // Views are searched in the window's decor view, so the dialog's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowImageDialog_ViewBinding(final ShowImageDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or that view is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, com.caldalio.countrymeet.R.id.yes, "method 'OnClick'");
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.caldalio.countrymeet.R.id.dismiss, "method 'OnClick'");
    dismissView = view;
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
    // The target is kept in a local so its imageView can still be cleared after the field is
    // nulled; a second call throws.
    ShowImageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    yesView.setOnClickListener(null);
    yesView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
