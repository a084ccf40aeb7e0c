/*
 * Gives typed access to the two views of the fragment_tiktok_list_2 layout, a ViewPager2 and a
 * SmartRefreshLayout, and ways to build it. The public inflate and bind overloads supply
 * DataBindingUtil's default component to the deprecated ones. Those pass the layout id to
 * ViewDataBinding to inflate the tree or wrap an existing one.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caldalio.countrymeet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Short video ViewPager2 list, no variables.
 */
public abstract class FragmentTiktokList2Binding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 rlvTiktok;

  @NonNull
  public final SmartRefreshLayout srlTiktok;

  /**
   * Called only by subclasses, with the views already found and cast.
   */
  protected FragmentTiktokList2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 rlvTiktok,
      SmartRefreshLayout srlTiktok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvTiktok = rlvTiktok;
    this.srlTiktok = srlTiktok;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentTiktokList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTiktokList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTiktokList2Binding>inflateInternal(inflater, R.layout.fragment_tiktok_list_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTiktokList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is passed, so the returned tree stays detached.
   */
  @NonNull
  @Deprecated
  public static FragmentTiktokList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTiktokList2Binding>inflateInternal(inflater, R.layout.fragment_tiktok_list_2, null, false, component);
  }

  @NonNull
  public static FragmentTiktokList2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTiktokList2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_tiktok_list_2 tree; the result is cast to this type.
    return (FragmentTiktokList2Binding)bind(component, view, R.layout.fragment_tiktok_list_2);
  }
}
