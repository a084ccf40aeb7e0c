/*
 * Gives typed access to the life service detail layout and holds its one variable, a
 * LifeServiceListBean in mDataBean. The banner, the two icons and the contact row are public final
 * fields set once by the subclass constructor. The static inflate and bind methods resolve
 * R.layout.activity_life_sevice_detial through ViewDataBinding, and the forms without a component
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.LifeServiceListBean;
import com.youth.banner.Banner;

/**
 * Life service detail: banner, contact row and the service texts shown from dataBean.
 */
public abstract class ActivityLifeSeviceDetialBinding extends ViewDataBinding {
  /**
   * Only the Banner view is exposed here; this binding sets none of its content.
   */
  @NonNull
  public final Banner bannerDetial;

  @NonNull
  public final ImageView ivPhoneCall;

  @NonNull
  public final ImageView ivSendMessage;

  @NonNull
  public final LinearLayout llContact;

  /**
   * Written only by the subclass's setDataBean, which also marks it dirty and requests a rebind;
   * assigning the field directly would skip both.
   */
  @Bindable
  protected LifeServiceListBean mDataBean;

  protected ActivityLifeSeviceDetialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerDetial,
      ImageView ivPhoneCall,
      ImageView ivSendMessage,
      LinearLayout llContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerDetial = bannerDetial;
    this.ivPhoneCall = ivPhoneCall;
    this.ivSendMessage = ivSendMessage;
    this.llContact = llContact;
  }

  /**
   * Implementations must store the bean, mark it dirty and request a rebind so the text views
   * refresh; null is accepted.
   */
  public abstract void setDataBean(@Nullable LifeServiceListBean dataBean);

  /**
   * Returns whatever setDataBean last stored, or null before any call.
   */
  @Nullable
  public LifeServiceListBean getDataBean() {
    return mDataBean;
  }

  @NonNull
  public static ActivityLifeSeviceDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLifeSeviceDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLifeSeviceDetialBinding>inflateInternal(inflater, R.layout.activity_life_sevice_detial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLifeSeviceDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLifeSeviceDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLifeSeviceDetialBinding>inflateInternal(inflater, R.layout.activity_life_sevice_detial, null, false, component);
  }

  @NonNull
  public static ActivityLifeSeviceDetialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result, so view must come from activity_life_sevice_detial.
   */
  @NonNull
  @Deprecated
  public static ActivityLifeSeviceDetialBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLifeSeviceDetialBinding)bind(component, view, R.layout.activity_life_sevice_detial);
  }
}
