/*
 * Typed handle for the activity_list_same_city layout. It holds three view references that are
 * fixed at construction and two nullable Boolean variables whose setters are left to the concrete
 * subclass. Callers get an instance from inflate, which builds the view tree from the layout
 * resource, or from bind, which wraps a tree that already exists. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads that do the work.
 * After the variables are set, the binding applies them to txtFollow on its next rebind.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldalio.countrymeet.R;

/**
 * Module list shell: the follow button shows once showFollow is set and reads followed/follow from openFollow.
 */
public abstract class ActivityListSameCityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView labelTiltle;

  @NonNull
  public final TextView txtFollow;

  /**
   * Backing field read by the getter; only the subclass setter writes it, so a direct write here
   * would set no dirty bit and request no rebind.
   */
  @Bindable
  protected Boolean mShowFollow;

  @Bindable
  protected Boolean mOpenFollow;

  protected ActivityListSameCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon,
      TextView labelTiltle,
      TextView txtFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.labelTiltle = labelTiltle;
    this.txtFollow = txtFollow;
  }

  /**
   * Abstract so the implementation can mark its own dirty bit and request a rebind; null is
   * accepted and later unboxed as false.
   */
  public abstract void setShowFollow(@Nullable Boolean showFollow);

  @Nullable
  public Boolean getShowFollow() {
    return mShowFollow;
  }

  public abstract void setOpenFollow(@Nullable Boolean openFollow);

  @Nullable
  public Boolean getOpenFollow() {
    return mOpenFollow;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root; root may be null, and then
   * there is nothing to attach to.
   */
  @NonNull
  public static ActivityListSameCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListSameCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_list_same_city and returns the binding created
    // for it, typed as this class.
    return ViewDataBinding.<ActivityListSameCityBinding>inflateInternal(inflater, R.layout.activity_list_same_city, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListSameCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListSameCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the tree comes back detached and without parent layout
    // params.
    return ViewDataBinding.<ActivityListSameCityBinding>inflateInternal(inflater, R.layout.activity_list_same_city, null, false, component);
  }

  @NonNull
  public static ActivityListSameCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListSameCityBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for view against this layout id; the cast assumes
    // view is the root of this layout.
    return (ActivityListSameCityBinding)bind(component, view, R.layout.activity_list_same_city);
  }
}
