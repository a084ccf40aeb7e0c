/*
 * Gives typed access to the RecyclerView and the SmartRefreshLayout of the fragment_circle_list
 * layout. Its static factories either inflate that layout or wrap an existing view from it. All
 * overloads reach ViewDataBinding.inflateInternal or bind with R.layout.fragment_circle_list, and
 * the library then constructs the concrete subclass. No variables are declared, so the binding
 * carries views only.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Circle list with pull refresh, no variables.
 */
public abstract class FragmentCircleListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlvCircleList;

  @NonNull
  public final SmartRefreshLayout srlCircleList;

  /**
   * Parameter order must match the order in which the concrete subclass passes its cast slots.
   * Swapping the two would fail at the casts.
   */
  protected FragmentCircleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rlvCircleList,
      SmartRefreshLayout srlCircleList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvCircleList = rlvCircleList;
    this.srlCircleList = srlCircleList;
  }

  @NonNull
  public static FragmentCircleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Explicit component variant; a null component is accepted.
    return ViewDataBinding.<FragmentCircleListBinding>inflateInternal(inflater, R.layout.fragment_circle_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCircleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root is returned unattached.
    return ViewDataBinding.<FragmentCircleListBinding>inflateInternal(inflater, R.layout.fragment_circle_list, null, false, component);
  }

  @NonNull
  public static FragmentCircleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is only valid when the view is the root of a fragment_circle_list
    // inflation.
    return (FragmentCircleListBinding)bind(component, view, R.layout.fragment_circle_list);
  }
}
