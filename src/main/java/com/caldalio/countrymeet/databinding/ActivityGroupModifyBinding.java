/*
 * Gives typed access to the group edit layout. etContent and ivContent are public final fields set
 * once by the subclass constructor, and the static inflate and bind methods resolve
 * R.layout.activity_group_modify through ViewDataBinding. The overloads without a component add
 * DataBindingUtil.getDefaultComponent() and delegate to the ones that take it.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldalio.countrymeet.R;

/**
 * Group name/header edit screen, no variables.
 */
public abstract class ActivityGroupModifyBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivContent;

  /**
   * etContent must come before ivContent, matching bindings[1] and bindings[2] as the subclass
   * passes them.
   */
  protected ActivityGroupModifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent,
      ImageView ivContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivContent = ivContent;
  }

  @NonNull
  public static ActivityGroupModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupModifyBinding>inflateInternal(inflater, R.layout.activity_group_modify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the returned view is not attached anywhere.
   */
  @NonNull
  @Deprecated
  public static ActivityGroupModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupModifyBinding>inflateInternal(inflater, R.layout.activity_group_modify, null, false, component);
  }

  @NonNull
  public static ActivityGroupModifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast to ActivityGroupModifyBinding holds only when view was inflated from
   * activity_group_modify.
   */
  @NonNull
  @Deprecated
  public static ActivityGroupModifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGroupModifyBinding)bind(component, view, R.layout.activity_group_modify);
  }
}
