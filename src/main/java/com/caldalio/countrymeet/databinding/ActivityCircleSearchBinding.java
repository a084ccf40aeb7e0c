/*
 * Gives typed access to the circle search layout. The static inflate and bind methods turn
 * R.layout.activity_circle_search into a binding through ViewDataBinding, and the subclass
 * constructor fills the one view field. The one-argument and three-argument forms only add
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that take a component.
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
 * Circle search screen: the included search bar, no variables.
 */
public abstract class ActivityCircleSearchBinding extends ViewDataBinding {
  /**
   * Held as a plain View, so callers get no type-specific methods from it; it is set once in the
   * constructor and never reassigned.
   */
  @NonNull
  public final View includeSearchBar;

  protected ActivityCircleSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeSearchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSearchBar = includeSearchBar;
  }

  @NonNull
  public static ActivityCircleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root. root may be null, as the overload
   * below shows by passing null and false.
   */
  @NonNull
  @Deprecated
  public static ActivityCircleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCircleSearchBinding>inflateInternal(inflater, R.layout.activity_circle_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCircleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCircleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCircleSearchBinding>inflateInternal(inflater, R.layout.activity_circle_search, null, false, component);
  }

  @NonNull
  public static ActivityCircleSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view was inflated from activity_circle_search; a binding for any other layout
   * fails the cast.
   */
  @NonNull
  @Deprecated
  public static ActivityCircleSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCircleSearchBinding)bind(component, view, R.layout.activity_circle_search);
  }
}
