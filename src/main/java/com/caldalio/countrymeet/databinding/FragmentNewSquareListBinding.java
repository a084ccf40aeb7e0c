/*
 * Gives typed access to the fragment_new_square_list layout through one public field holding the
 * list view, set once in the constructor, plus static factories. Each inflate or bind overload
 * without a component argument fills in DataBindingUtil's default component and forwards to the
 * deprecated overload. That overload inflates or binds against R.layout.fragment_new_square_list
 * and returns the concrete binding picked by the data binding runtime.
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
 * New square list page: its list, no variables.
 */
public abstract class FragmentNewSquareListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvNewSquareList;

  /**
   * Protected so that only the subclass builds it; _localFieldCount is the number of observed
   * fields, and the subclass passes 0 because nothing here is observed.
   */
  protected FragmentNewSquareListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView rvNewSquareList
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNewSquareList = rvNewSquareList;
  }

  @NonNull
  public static FragmentNewSquareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewSquareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewSquareListBinding>inflateInternal(inflater, R.layout.fragment_new_square_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewSquareListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewSquareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view comes back detached, and the layout params written on its root
    // tag are not applied until it is added somewhere.
    return ViewDataBinding.<FragmentNewSquareListBinding>inflateInternal(inflater, R.layout.fragment_new_square_list, null, false, component);
  }

  @NonNull
  public static FragmentNewSquareListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewSquareListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewSquareListBinding)bind(component, view, R.layout.fragment_new_square_list);
  }
}
