/*
 * Gives typed access to the fragment_new_square_main layout. Eight public final fields expose the
 * app bar, the banner, four image views, the recommendation list and the refresh layout, all
 * assigned once by the protected constructor. The static inflate and bind overloads that take no
 * component use DataBindingUtil's default component and delegate to the deprecated ones. Those
 * work against R.layout.fragment_new_square_main and return the concrete subclass. No variables
 * are declared, so callers only read views from it.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import com.caldalio.countrymeet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Square tab: banner, entry icons and hot list; no variables.
 */
public abstract class FragmentNewSquareMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivSquareBlindData;

  @NonNull
  public final ImageView ivSquareLife;

  @NonNull
  public final ImageView ivSquareNews;

  @NonNull
  public final ImageView ivSquareQA;

  @NonNull
  public final RecyclerView rlvHotRecommend;

  @NonNull
  public final SmartRefreshLayout srlSquareMain;

  /**
   * Argument order must match the casts in the subclass constructor; swapping two ImageView
   * arguments would silently wire the wrong view to a field, and swapping different types would
   * fail the cast.
   */
  protected FragmentNewSquareMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar,
      Banner banner,
      ImageView ivSquareBlindData,
      ImageView ivSquareLife,
      ImageView ivSquareNews,
      ImageView ivSquareQA,
      RecyclerView rlvHotRecommend,
      SmartRefreshLayout srlSquareMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.banner = banner;
    this.ivSquareBlindData = ivSquareBlindData;
    this.ivSquareLife = ivSquareLife;
    this.ivSquareNews = ivSquareNews;
    this.ivSquareQA = ivSquareQA;
    this.rlvHotRecommend = rlvHotRecommend;
    this.srlSquareMain = srlSquareMain;
  }

  @NonNull
  public static FragmentNewSquareMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewSquareMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params and the caller must add the view itself.
    return ViewDataBinding.<FragmentNewSquareMainBinding>inflateInternal(inflater, R.layout.fragment_new_square_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewSquareMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewSquareMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout params written on the layout's root are not applied until the
    // view is added to a parent.
    return ViewDataBinding.<FragmentNewSquareMainBinding>inflateInternal(inflater, R.layout.fragment_new_square_main, null, false, component);
  }

  @NonNull
  public static FragmentNewSquareMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewSquareMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewSquareMainBinding)bind(component, view, R.layout.fragment_new_square_main);
  }
}
