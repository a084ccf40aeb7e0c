/*
 * Typed, final references to the six id'd views of R.layout.activity_rpopen: three ImageViews
 * (close, gold, user head) and three TextViews. The inflate overloads create a tree from that
 * layout and bind wraps an existing one. Both reach ViewDataBinding with the same layout id, which
 * supplies the subclass that fills these fields.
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

import com.caldalio.countrymeet.R;

/**
 * Red packet open dialog screen, no variables.
 */
public abstract class ActivityRpopenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivRpUserHead;

  @NonNull
  public final TextView txtRpDesc;

  @NonNull
  public final TextView txtRpDetial;

  @NonNull
  public final TextView txtRpUserName;

  /**
   * Three ImageViews and three TextViews arrive by position. Within each type a swap would compile
   * yet attach a field to the wrong view.
   */
  protected ActivityRpopenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      ImageView ivGold,
      ImageView ivRpUserHead,
      TextView txtRpDesc,
      TextView txtRpDetial,
      TextView txtRpUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivGold = ivGold;
    this.ivRpUserHead = ivRpUserHead;
    this.txtRpDesc = txtRpDesc;
    this.txtRpDetial = txtRpDetial;
    this.txtRpUserName = txtRpUserName;
  }

  @NonNull
  public static ActivityRpopenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpopenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRpopenBinding>inflateInternal(inflater, R.layout.activity_rpopen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRpopenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpopenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with no parent and attachToRoot false, so the caller must attach the
    // returned root.
    return ViewDataBinding.<ActivityRpopenBinding>inflateInternal(inflater, R.layout.activity_rpopen, null, false, component);
  }

  @NonNull
  public static ActivityRpopenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpopenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_rpopen, or the cast to this type fails.
    return (ActivityRpopenBinding)bind(component, view, R.layout.activity_rpopen);
  }
}
