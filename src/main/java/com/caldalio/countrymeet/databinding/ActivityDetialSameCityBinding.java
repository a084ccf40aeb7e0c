/*
 * Gives typed access to the same-city detail layout. Ten views of the title bar and poster row are
 * public final fields, filled once by the subclass constructor in the order it lists them. The
 * static inflate and bind methods resolve R.layout.activity_detial_same_city through
 * ViewDataBinding, and the forms without a component supply DataBindingUtil.getDefaultComponent()
 * and delegate.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldalio.countrymeet.R;

/**
 * Same-city detail shell: title bar and poster row, no variables.
 */
public abstract class ActivityDetialSameCityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivUserHeader;

  /**
   * llMore is the only container among the fields; the others are ImageView or TextView. If a
   * view's type changes in the layout, the matching type here and the subclass cast must change
   * with it.
   */
  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView txtFollow;

  @NonNull
  public final TextView txtNewsTitle;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtUserName;

  /**
   * The parameter order is a contract with the subclass, which passes bindings[1] through
   * bindings[10] in this same sequence. Reordering one side alone puts views in the wrong fields
   * or fails a cast.
   */
  protected ActivityDetialSameCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon,
      ImageView ivDelete,
      ImageView ivReport,
      ImageView ivUserHeader,
      LinearLayout llMore,
      ImageView moreIcon,
      TextView txtFollow,
      TextView txtNewsTitle,
      TextView txtTime,
      TextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.ivDelete = ivDelete;
    this.ivReport = ivReport;
    this.ivUserHeader = ivUserHeader;
    this.llMore = llMore;
    this.moreIcon = moreIcon;
    this.txtFollow = txtFollow;
    this.txtNewsTitle = txtNewsTitle;
    this.txtTime = txtTime;
    this.txtUserName = txtUserName;
  }

  @NonNull
  public static ActivityDetialSameCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetialSameCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDetialSameCityBinding>inflateInternal(inflater, R.layout.activity_detial_same_city, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetialSameCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the root view to a
   * hierarchy.
   */
  @NonNull
  @Deprecated
  public static ActivityDetialSameCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDetialSameCityBinding>inflateInternal(inflater, R.layout.activity_detial_same_city, null, false, component);
  }

  @NonNull
  public static ActivityDetialSameCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of bind, so view must come from activity_detial_same_city.
   */
  @NonNull
  @Deprecated
  public static ActivityDetialSameCityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDetialSameCityBinding)bind(component, view, R.layout.activity_detial_same_city);
  }
}
