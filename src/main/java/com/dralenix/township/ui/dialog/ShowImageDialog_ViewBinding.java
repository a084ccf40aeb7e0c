/*
 * Binds ShowImageDialog's views: it looks up the image view and attaches click listeners to the
 * yes and dismiss buttons, both of which call the dialog's OnClick. The two view fields are kept
 * so that unbind can remove those listeners, and unbind clears every reference it set.
 */
package com.dralenix.township.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.zibin.luban.R;

public class ShowImageDialog_ViewBinding<T extends ShowImageDialog> implements Unbinder {
  protected T target;

  private View view2131296612;

  private View view2131297770;

  @UiThread
  public ShowImageDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, com.caldalio.countrymeet.R.id.yes, "method 'OnClick'");
    view2131297770 = view;
    // DebouncingOnClickListener passes a click to doClick only when no other click was handled
    // just before, so quick repeated taps call OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.caldalio.countrymeet.R.id.dismiss, "method 'OnClick'");
    view2131296612 = view;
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
    T target = this.target;
    // Calling unbind a second time throws, because target is set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;

    view2131297770.setOnClickListener(null);
    view2131297770 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;

    this.target = null;
  }
}
