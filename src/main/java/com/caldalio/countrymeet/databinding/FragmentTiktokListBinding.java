/*
 * Gives typed access to three views of the fragment_tiktok_list layout: a FrameLayout, a
 * RecyclerView and a SmartRefreshLayout. inflate builds a new tree and bind wraps an existing one.
 * The public overloads supply DataBindingUtil's default component and delegate to the deprecated
 * ones, which hand the layout id to ViewDataBinding.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Short video pager list, no variables.
 */
public abstract class FragmentTiktokListBinding extends ViewDataBinding {
  /**
   * flRootView is an inner FrameLayout found by id; the subclass holds the layout's actual root
   * separately.
   */
  @NonNull
  public final FrameLayout flRootView;

  @NonNull
  public final RecyclerView rlvTiktok;

  @NonNull
  public final SmartRefreshLayout srlTiktok;

  /**
   * Only subclasses call this; the views arrive already cast, in field order.
   */
  protected FragmentTiktokListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRootView,
      RecyclerView rlvTiktok,
      SmartRefreshLayout srlTiktok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRootView = flRootView;
    this.rlvTiktok = rlvTiktok;
    this.srlTiktok = srlTiktok;
  }

  /**
   * With attachToRoot true the new tree is added to root; with a null root the tree is left
   * detached.
   */
  @NonNull
  public static FragmentTiktokListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTiktokListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTiktokListBinding>inflateInternal(inflater, R.layout.fragment_tiktok_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTiktokListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root.
   */
  @NonNull
  @Deprecated
  public static FragmentTiktokListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTiktokListBinding>inflateInternal(inflater, R.layout.fragment_tiktok_list, null, false, component);
  }

  @NonNull
  public static FragmentTiktokListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTiktokListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_tiktok_list tree; the result is cast to this type.
    return (FragmentTiktokListBinding)bind(component, view, R.layout.fragment_tiktok_list);
  }
}
