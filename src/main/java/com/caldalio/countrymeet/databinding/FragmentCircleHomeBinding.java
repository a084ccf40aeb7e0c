/*
 * Exposes the four id-bearing views of the fragment_circle_home layout as final fields and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_circle_home, and the data binding library chooses the concrete subclass that
 * fills the fields. The layout declares no variables, so callers only read the view fields and
 * never set data on this binding.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;

/**
 * Circle home header, no variables.
 */
public abstract class FragmentCircleHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMyCircle;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final RecyclerView rlvMyCircle;

  @NonNull
  public final TextView txtAllCicle;

  /**
   * The view arguments arrive already cast from the concrete subclass's bindings array, in this
   * parameter order. _localFieldCount is the number of observable slots, which the shown subclass
   * passes as 0.
   */
  protected FragmentCircleHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMyCircle,
      FrameLayout flHead,
      RecyclerView rlvMyCircle,
      TextView txtAllCicle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMyCircle = clMyCircle;
    this.flHead = flHead;
    this.rlvMyCircle = rlvMyCircle;
    this.txtAllCicle = txtAllCicle;
  }

  @NonNull
  public static FragmentCircleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root. With false, root only supplies
    // the layout params for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCircleHomeBinding>inflateInternal(inflater, R.layout.fragment_circle_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCircleHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no parent layout params and is not attached
    // anywhere.
    return ViewDataBinding.<FragmentCircleHomeBinding>inflateInternal(inflater, R.layout.fragment_circle_home, null, false, component);
  }

  @NonNull
  public static FragmentCircleHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_circle_home inflation.
    return (FragmentCircleHomeBinding)bind(component, view, R.layout.fragment_circle_home);
  }
}
