/*
 * Gives typed access to the nine views of the today-deal detail layout
 * (R.layout.fragment_detial_today_deal): a banner, two contact icons, their container and five
 * text views. The static factories either inflate that layout or attach to a view that is already
 * inflated. Overloads without a component pass DataBindingUtil.getDefaultComponent() and end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. Each view field
 * is final and assigned once in the constructor, so callers read the fields directly to set
 * content and listeners.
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
import com.youth.banner.Banner;

/**
 * Today deal detail, texts set by the fragment; no variables.
 */
public abstract class FragmentDetialTodayDealBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerDetial;

  @NonNull
  public final ImageView ivPhoneCall;

  @NonNull
  public final ImageView ivSendMessage;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtGoodsDesc;

  @NonNull
  public final TextView txtGoodsName;

  @NonNull
  public final TextView txtGoodsPrice;

  @NonNull
  public final TextView txtShopAddress;

  /**
   * Receives views that the concrete subclass has already found in the inflated tree and cast, in
   * this fixed parameter order. _localFieldCount goes to ViewDataBinding as the number of observed
   * fields; for this layout it is zero.
   */
  protected FragmentDetialTodayDealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerDetial,
      ImageView ivPhoneCall,
      ImageView ivSendMessage,
      LinearLayout llContact,
      TextView txtEndTime,
      TextView txtGoodsDesc,
      TextView txtGoodsName,
      TextView txtGoodsPrice,
      TextView txtShopAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerDetial = bannerDetial;
    this.ivPhoneCall = ivPhoneCall;
    this.ivSendMessage = ivSendMessage;
    this.llContact = llContact;
    this.txtEndTime = txtEndTime;
    this.txtGoodsDesc = txtGoodsDesc;
    this.txtGoodsName = txtGoodsName;
    this.txtGoodsPrice = txtGoodsPrice;
    this.txtShopAddress = txtShopAddress;
  }

  @NonNull
  public static FragmentDetialTodayDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that every inflate path ends in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetialTodayDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: when attachToRoot is false, root only supplies layout
    // parameters, and the inflated view is returned without a parent.
    return ViewDataBinding.<FragmentDetialTodayDealBinding>inflateInternal(inflater, R.layout.fragment_detial_today_deal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetialTodayDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetialTodayDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned view has no parent and no layout parameters
    // from a container until the caller adds it to one.
    return ViewDataBinding.<FragmentDetialTodayDealBinding>inflateInternal(inflater, R.layout.fragment_detial_today_deal, null, false, component);
  }

  @NonNull
  public static FragmentDetialTodayDealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetialTodayDealBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if view is the root of fragment_detial_today_deal; for a view from
    // another layout the lookup does not yield this binding type.
    return (FragmentDetialTodayDealBinding)bind(component, view, R.layout.fragment_detial_today_deal);
  }
}
