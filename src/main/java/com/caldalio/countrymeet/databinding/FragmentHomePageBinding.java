/*
 * Gives typed access to a two-view layout (R.layout.fragment_home_page): a RecyclerView for the
 * user's home page inside a SmartRefreshLayout. The inflate and bind factories resolve that layout
 * id and cast the resulting binding; the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Adapter, paging and refresh callbacks are set on these
 * two final fields by the code holding the binding.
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
 * User home page list, no variables.
 */
public abstract class FragmentHomePageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlvUserHomePage;

  @NonNull
  public final SmartRefreshLayout srlUserHomePage;

  /**
   * The parameter order matches the subclass's slots 1 and 2.
   */
  protected FragmentHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rlvUserHomePage,
      SmartRefreshLayout srlUserHomePage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvUserHomePage = rlvUserHomePage;
    this.srlUserHomePage = srlUserHomePage;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomePageBinding>inflateInternal(inflater, R.layout.fragment_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentHomePageBinding>inflateInternal(inflater, R.layout.fragment_home_page, null, false, component);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for the root of fragment_home_page.
    return (FragmentHomePageBinding)bind(component, view, R.layout.fragment_home_page);
  }
}
