/*
 * Typed, final references to the eight id'd views of R.layout.activity_send_rp. These are the
 * count container clRpCount, three EditTexts (clRpDesc, etCountNum, etTotalMoney) and four
 * TextViews (sbPin, sbSendPr, txtQunCount, txtRpType). Field types follow the views, not the
 * prefixes: clRpDesc is an EditText and the sb fields are TextViews. inflate creates the tree from
 * the layout, and bind wraps an existing root; both go through ViewDataBinding with the same
 * layout id.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldalio.countrymeet.R;

/**
 * Send red packet form, no variables.
 */
public abstract class ActivitySendRpBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRpCount;

  /**
   * Typed EditText despite the cl prefix it shares with the container field above.
   */
  @NonNull
  public final EditText clRpDesc;

  @NonNull
  public final EditText etCountNum;

  @NonNull
  public final EditText etTotalMoney;

  /**
   * Typed TextView, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView sbPin;

  @NonNull
  public final TextView sbSendPr;

  @NonNull
  public final TextView txtQunCount;

  @NonNull
  public final TextView txtRpType;

  /**
   * Three EditTexts and four TextViews arrive in a row by position. A swap within either group
   * compiles but wires a field to the wrong view.
   */
  protected ActivitySendRpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRpCount,
      EditText clRpDesc,
      EditText etCountNum,
      EditText etTotalMoney,
      TextView sbPin,
      TextView sbSendPr,
      TextView txtQunCount,
      TextView txtRpType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRpCount = clRpCount;
    this.clRpDesc = clRpDesc;
    this.etCountNum = etCountNum;
    this.etTotalMoney = etTotalMoney;
    this.sbPin = sbPin;
    this.sbSendPr = sbSendPr;
    this.txtQunCount = txtQunCount;
    this.txtRpType = txtRpType;
  }

  @NonNull
  public static ActivitySendRpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendRpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySendRpBinding>inflateInternal(inflater, R.layout.activity_send_rp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendRpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendRpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached, because no parent is given and attachToRoot is false.
    return ViewDataBinding.<ActivitySendRpBinding>inflateInternal(inflater, R.layout.activity_send_rp, null, false, component);
  }

  @NonNull
  public static ActivitySendRpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendRpBinding bind(@NonNull View view, @Nullable Object component) {
    // Accepts only a root inflated from activity_send_rp; any other view fails the cast.
    return (ActivitySendRpBinding)bind(component, view, R.layout.activity_send_rp);
  }
}
