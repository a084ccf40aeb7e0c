/*
 * Typed, final references to the two id'd views of R.layout.activity_user_collect: the radio
 * button rbLableOne and its group rgLable. inflate builds the tree from that layout and bind wraps
 * an existing root. Both reach ViewDataBinding with the same layout id, which returns the subclass
 * that sets these fields.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldalio.countrymeet.R;

/**
 * Collect/like history tabs, no variables.
 */
public abstract class ActivityUserCollectBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbLableOne;

  @NonNull
  public final RadioGroup rgLable;

  /**
   * The RadioButton comes before the RadioGroup, matching slots 1 and 2 in the subclass.
   */
  protected ActivityUserCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbLableOne,
      RadioGroup rgLable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbLableOne = rbLableOne;
    this.rgLable = rgLable;
  }

  @NonNull
  public static ActivityUserCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserCollectBinding>inflateInternal(inflater, R.layout.activity_user_collect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller attaches the returned root.
    return ViewDataBinding.<ActivityUserCollectBinding>inflateInternal(inflater, R.layout.activity_user_collect, null, false, component);
  }

  @NonNull
  public static ActivityUserCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root from activity_user_collect passes the cast.
    return (ActivityUserCollectBinding)bind(component, view, R.layout.activity_user_collect);
  }
}
