/*
 * Looks up the cancel TextView for the ad picker, stores it in the dialog's field, and clears it
 * on unbind. The one-argument constructor starts from the window's decor view, so content must be
 * set before binding. findRequiredViewAsType throws IllegalStateException if R.id.cancel is
 * missing or not a TextView. Unbind nulls the target first, so calling it twice throws.
 */
package com.cyrotor.kdd.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class SameCityADPictureAndTextSelectionDialog_ViewBinding implements Unbinder {
  private SameCityADPictureAndTextSelectionDialog target;

  @UiThread
  public SameCityADPictureAndTextSelectionDialog_ViewBinding(SameCityADPictureAndTextSelectionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SameCityADPictureAndTextSelectionDialog_ViewBinding(SameCityADPictureAndTextSelectionDialog target,
      View source) {
    this.target = target;

    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SameCityADPictureAndTextSelectionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
  }
}
