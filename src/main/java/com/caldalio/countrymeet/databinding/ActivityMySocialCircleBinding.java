/*
 * Typed handle for the activity_my_social_circle layout that exposes one referenced view, line1,
 * and declares no data variables. The inflate overloads create the tree from the layout resource
 * and the bind overloads wrap an existing tree. The short forms supply DataBindingUtil's default
 * component to the deprecated forms that do the work.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldalio.countrymeet.R;

/**
 * My circles screen: the included search bar, no variables.
 */
public abstract class ActivityMySocialCircleBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so a caller that needs a subclass must cast it.
   */
  @NonNull
  public final View line1;

  protected ActivityMySocialCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
  }

  @NonNull
  public static ActivityMySocialCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMySocialCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root before the binding is returned.
    return ViewDataBinding.<ActivityMySocialCircleBinding>inflateInternal(inflater, R.layout.activity_my_social_circle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMySocialCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMySocialCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the tree is returned detached.
    return ViewDataBinding.<ActivityMySocialCircleBinding>inflateInternal(inflater, R.layout.activity_my_social_circle, null, false, component);
  }

  @NonNull
  public static ActivityMySocialCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMySocialCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding by the layout id given here; the cast assumes view
    // came from this layout.
    return (ActivityMySocialCircleBinding)bind(component, view, R.layout.activity_my_social_circle);
  }
}
