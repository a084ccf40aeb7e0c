/*
 * Binding for the fragment_detial_business layout: it holds a Banner, call and message icons, a
 * contact row and the goods and shop texts. It also holds a bindable SameCityDetialBean that the
 * concrete subclass pushes into the views. Callers inflate or bind through the static factories,
 * then call setDataBean. Reading getDataBean returns whatever was last set, or null before the
 * first call. All factory overloads end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_detial_business.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.SameCityDetialBean;
import com.youth.banner.Banner;

/**
 * Binding for the second-hand goods detail: banner, contact row and goods texts shown from dataBean.
 */
public abstract class FragmentDetialBusinessBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerDetial;

  @NonNull
  public final ImageView ivPhoneCall;

  @NonNull
  public final ImageView ivSendMessage;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final TextView txtGoodsDesc;

  @NonNull
  public final TextView txtGoodsDescLable;

  @NonNull
  public final TextView txtGoodsName;

  @NonNull
  public final TextView txtGoodsPrice;

  @NonNull
  public final TextView txtShopAddress;

  /**
   * Written by the concrete subclass's setDataBean and read when bindings execute. It stays null
   * until a bean is set.
   */
  @Bindable
  protected SameCityDetialBean mDataBean;

  /**
   * The nine view arguments must keep this order, because the concrete subclass passes its cast
   * slots positionally.
   */
  protected FragmentDetialBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerDetial,
      ImageView ivPhoneCall,
      ImageView ivSendMessage,
      LinearLayout llContact,
      TextView txtGoodsDesc,
      TextView txtGoodsDescLable,
      TextView txtGoodsName,
      TextView txtGoodsPrice,
      TextView txtShopAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerDetial = bannerDetial;
    this.ivPhoneCall = ivPhoneCall;
    this.ivSendMessage = ivSendMessage;
    this.llContact = llContact;
    this.txtGoodsDesc = txtGoodsDesc;
    this.txtGoodsDescLable = txtGoodsDescLable;
    this.txtGoodsName = txtGoodsName;
    this.txtGoodsPrice = txtGoodsPrice;
    this.txtShopAddress = txtShopAddress;
  }

  /**
   * Implementations store the bean and schedule a rebind. Passing null is allowed and leaves the
   * bound views with null data.
   */
  public abstract void setDataBean(@Nullable SameCityDetialBean dataBean);

  @Nullable
  public SameCityDetialBean getDataBean() {
    // Returns the field directly with no copy, so changes to the bean are shared with the binding.
    return mDataBean;
  }

  @NonNull
  public static FragmentDetialBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetialBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, and therefore which concrete subclass the
    // library creates.
    return ViewDataBinding.<FragmentDetialBusinessBinding>inflateInternal(inflater, R.layout.fragment_detial_business, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetialBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetialBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetialBusinessBinding>inflateInternal(inflater, R.layout.fragment_detial_business, null, false, component);
  }

  @NonNull
  public static FragmentDetialBusinessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetialBusinessBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDetialBusinessBinding)bind(component, view, R.layout.fragment_detial_business);
  }
}
