/*
 * Gives typed access to the fragment_publish_buniess layout. It exposes two edit texts, a photo
 * list and a count label as final fields, plus two bindable variables, an AddBusinessBean and a
 * Boolean. The variables are only read through the getters here. The subclass implements the
 * abstract setters, which store the value, mark it dirty and schedule a rebind. The overloads
 * without a component forward with DataBindingUtil's default component to the deprecated ones,
 * which inflate or bind against R.layout.fragment_publish_buniess.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.AddBusinessBean;

/**
 * Second-hand publish form: the edit fields are written back into dataBean; the address row shows when showAddress is set.
 */
public abstract class FragmentPublishBuniessBinding extends ViewDataBinding {
  @NonNull
  public final EditText etGoodsName;

  @NonNull
  public final EditText etGoodsPrice;

  @NonNull
  public final RecyclerView rlvPublishPhoto;

  @NonNull
  public final TextView txtGoodsNameCount;

  /**
   * Written only through setDataBean; the subclass's text listeners read this field on every edit,
   * so replacing it changes where typed text is stored.
   */
  @Bindable
  protected AddBusinessBean mDataBean;

  /**
   * A Boolean rather than a boolean, so it can be null, which the subclass treats as false.
   */
  @Bindable
  protected Boolean mShowAddress;

  protected FragmentPublishBuniessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etGoodsName,
      EditText etGoodsPrice,
      RecyclerView rlvPublishPhoto,
      TextView txtGoodsNameCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etGoodsName = etGoodsName;
    this.etGoodsPrice = etGoodsPrice;
    this.rlvPublishPhoto = rlvPublishPhoto;
    this.txtGoodsNameCount = txtGoodsNameCount;
  }

  /**
   * Callers use this rather than the field so that the change is flagged and the views are
   * refreshed.
   */
  public abstract void setDataBean(@Nullable AddBusinessBean dataBean);

  @Nullable
  public AddBusinessBean getDataBean() {
    return mDataBean;
  }

  public abstract void setShowAddress(@Nullable Boolean showAddress);

  @Nullable
  public Boolean getShowAddress() {
    return mShowAddress;
  }

  @NonNull
  public static FragmentPublishBuniessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishBuniessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPublishBuniessBinding>inflateInternal(inflater, R.layout.fragment_publish_buniess, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPublishBuniessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishBuniessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPublishBuniessBinding>inflateInternal(inflater, R.layout.fragment_publish_buniess, null, false, component);
  }

  @NonNull
  public static FragmentPublishBuniessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishBuniessBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPublishBuniessBinding)bind(component, view, R.layout.fragment_publish_buniess);
  }
}
