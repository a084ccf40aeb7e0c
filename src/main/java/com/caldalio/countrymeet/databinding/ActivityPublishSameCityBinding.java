/*
 * Typed handle for the activity_publish_same_city layout. It exposes no view references and no
 * data variables, so its use lies in the inflate and bind entry points. inflate builds the tree
 * from the layout resource and bind wraps a tree that already exists. The short overloads pass
 * DataBindingUtil's default component to the deprecated overloads that do the work.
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
 * Same-city publish shell hosting the module form fragment, no views or variables.
 */
public abstract class ActivityPublishSameCityBinding extends ViewDataBinding {
  /**
   * Takes no views, but the base class still keeps the root, which is reachable through getRoot.
   */
  protected ActivityPublishSameCityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPublishSameCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishSameCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root; root may be null.
    return ViewDataBinding.<ActivityPublishSameCityBinding>inflateInternal(inflater, R.layout.activity_publish_same_city, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishSameCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishSameCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: null root and attachToRoot false.
    return ViewDataBinding.<ActivityPublishSameCityBinding>inflateInternal(inflater, R.layout.activity_publish_same_city, null, false, component);
  }

  @NonNull
  public static ActivityPublishSameCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishSameCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is this layout's root.
    return (ActivityPublishSameCityBinding)bind(component, view, R.layout.activity_publish_same_city);
  }
}
