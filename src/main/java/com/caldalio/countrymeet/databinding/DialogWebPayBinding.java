/*
 * Binds the pay sheet of R.layout.dialog_web_pay. It exposes the id'd pay TextView and holds a
 * bindable WebPayModel. setViewModel is abstract so that the concrete class can mark its dirty
 * flags and schedule a rebind when the model changes. getViewModel returns whatever was last set.
 * The inflate and bind overloads reach ViewDataBinding with the same layout id.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.web.WebPayModel;

/**
 * Pay sheet: the amount follows viewModel.payMoney; txtPayMoney is the pay button.
 */
public abstract class DialogWebPayBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtPayMoney;

  /**
   * Written only through setViewModel in the subclass, which also notifies observers of the
   * change.
   */
  @Bindable
  protected WebPayModel mViewModel;

  protected DialogWebPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtPayMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtPayMoney = txtPayMoney;
  }

  /**
   * Until this is called with a non-null model, the amount text stays null and option clicks are
   * ignored.
   */
  public abstract void setViewModel(@Nullable WebPayModel viewModel);

  @Nullable
  public WebPayModel getViewModel() {
    // Null before the first setViewModel, or after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static DialogWebPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWebPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWebPayBinding>inflateInternal(inflater, R.layout.dialog_web_pay, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWebPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWebPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is detached: no parent, attachToRoot false.
    return ViewDataBinding.<DialogWebPayBinding>inflateInternal(inflater, R.layout.dialog_web_pay, null, false, component);
  }

  @NonNull
  public static DialogWebPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWebPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_web_pay for the cast to hold.
    return (DialogWebPayBinding)bind(component, view, R.layout.dialog_web_pay);
  }
}
