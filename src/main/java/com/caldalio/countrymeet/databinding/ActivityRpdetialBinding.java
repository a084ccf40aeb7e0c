/*
 * Typed, final references to the four id'd views of R.layout.activity_rpdetial: the user icon, the
 * RecyclerView rlvDetial and two text views. inflate builds a new tree from that layout, and bind
 * wraps one that already exists. All overloads reach ViewDataBinding with the same layout id,
 * which returns the subclass that sets these fields once in the constructor.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;

/**
 * Red packet detail, no variables.
 */
public abstract class ActivityRpdetialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final RecyclerView rlvDetial;

  @NonNull
  public final TextView txtUserDesc;

  @NonNull
  public final TextView txtUserName;

  /**
   * Order matters here. txtUserDesc and txtUserName are both TextView, so swapped arguments
   * compile but cross the two views.
   */
  protected ActivityRpdetialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUserIcon,
      RecyclerView rlvDetial,
      TextView txtUserDesc,
      TextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserIcon = ivUserIcon;
    this.rlvDetial = rlvDetial;
    this.txtUserDesc = txtUserDesc;
    this.txtUserName = txtUserName;
  }

  @NonNull
  public static ActivityRpdetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpdetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRpdetialBinding>inflateInternal(inflater, R.layout.activity_rpdetial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRpdetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpdetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached (no parent, attachToRoot false), and stays that way until the
    // caller attaches it.
    return ViewDataBinding.<ActivityRpdetialBinding>inflateInternal(inflater, R.layout.activity_rpdetial, null, false, component);
  }

  @NonNull
  public static ActivityRpdetialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpdetialBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root inflated from activity_rpdetial passes this cast.
    return (ActivityRpdetialBinding)bind(component, view, R.layout.activity_rpdetial);
  }
}
