/*
 * Declares the typed view holder for fragment_stategy_child_list. It exposes a SmartRefreshLayout
 * and a RecyclerView as public final fields, set once by the constructor, and has no bindable
 * variables. The static inflate and bind overloads create an instance from a LayoutInflater or
 * from an existing view; the shorter forms supply DataBindingUtil's default component and delegate
 * to the longer ones.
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

public abstract class FragmentStategyChildListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlvStategy;

  @NonNull
  public final SmartRefreshLayout srlStategy;

  /**
   * Views arrive already resolved. _localFieldCount is the number of observable fields the
   * subclass tracks.
   */
  protected FragmentStategyChildListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rlvStategy, SmartRefreshLayout srlStategy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvStategy = rlvStategy;
    this.srlStategy = srlStategy;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static FragmentStategyChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStategyChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_stategy_child_list; component may be null.
    return ViewDataBinding.<FragmentStategyChildListBinding>inflateInternal(inflater, R.layout.fragment_stategy_child_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStategyChildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStategyChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view comes back detached.
    return ViewDataBinding.<FragmentStategyChildListBinding>inflateInternal(inflater, R.layout.fragment_stategy_child_list, null, false, component);
  }

  @NonNull
  public static FragmentStategyChildListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStategyChildListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having come from fragment_stategy_child_list.
    return (FragmentStategyChildListBinding)bind(component, view, R.layout.fragment_stategy_child_list);
  }
}
