/*
 * Gives typed access to the six views of the home tab header layout (R.layout.fragment_home): a
 * background container, an address text, an image and three HomeTableLayout tabs. The inflate and
 * bind factories resolve R.layout.fragment_home and return the binding that ViewDataBinding
 * creates for it. Non-deprecated overloads fill in DataBindingUtil.getDefaultComponent(). The
 * final fields are the only state; switching between the three tabs and their content is left to
 * the code that holds the binding.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.widget.HomeTableLayout;

/**
 * Home tab header with square/circle/strategy tabs; no variables.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRelaseFromI;

  @NonNull
  public final RelativeLayout rlHeadBackgraound;

  @NonNull
  public final TextView txtChangeAddress;

  @NonNull
  public final HomeTableLayout txtHomeSelectCircle;

  @NonNull
  public final HomeTableLayout txtHomeSelectSquare;

  @NonNull
  public final HomeTableLayout txtHomeSelectStrategy;

  /**
   * Views arrive already found and cast by the subclass; the parameter order matches its slots 1
   * to 6.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRelaseFromI,
      RelativeLayout rlHeadBackgraound,
      TextView txtChangeAddress,
      HomeTableLayout txtHomeSelectCircle,
      HomeTableLayout txtHomeSelectSquare,
      HomeTableLayout txtHomeSelectStrategy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRelaseFromI = ivRelaseFromI;
    this.rlHeadBackgraound = rlHeadBackgraound;
    this.txtChangeAddress = txtChangeAddress;
    this.txtHomeSelectCircle = txtHomeSelectCircle;
    this.txtHomeSelectSquare = txtHomeSelectSquare;
    this.txtHomeSelectStrategy = txtHomeSelectStrategy;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component, so both forms share one
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_home under root according to attachToRoot and
    // returns the binding attached to the new root.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root has no container layout parameters until it is added
    // to a ViewGroup.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of fragment_home; a view from any other layout makes the cast fail.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
