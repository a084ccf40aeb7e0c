/*
 * Binds the dialog's cancel field to the view with id R.id.cancel and clears it again on unbind.
 * The one-argument constructor searches from the window's decor view, so the dialog's content must
 * already be set. A binder may be unbound only once.
 */
package com.cyrotor.kdd.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class PictureAndTextSelectionDialog_ViewBinding implements Unbinder {
  private PictureAndTextSelectionDialog target;

  @UiThread
  public PictureAndTextSelectionDialog_ViewBinding(PictureAndTextSelectionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureAndTextSelectionDialog_ViewBinding(PictureAndTextSelectionDialog target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the view is missing or is not a TextView.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PictureAndTextSelectionDialog target = this.target;
    // The target is cleared before the field, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
  }
}
