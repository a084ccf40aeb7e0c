/*
 * Holds typed references to the views of the fragment_publish_house layout, among them five
 * EditTexts, a RecyclerView and two TagFlowLayouts, plus two bindable values, an AddHouseBean and
 * an Integer. The inflate overloads build that layout through ViewDataBinding.inflateInternal, and
 * the bind overloads attach to a view that is already inflated. A concrete subclass implements the
 * two abstract setters. The getters return the protected fields as they stand, so they reflect
 * whatever those setters last stored.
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
import com.caldalio.countrymeet.common.AddHouseBean;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class FragmentPublishHouseBinding extends ViewDataBinding {
  @NonNull
  public final EditText etGoodsDesc;

  @NonNull
  public final EditText etGoodsName;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etRentPrice;

  @NonNull
  public final EditText etSellPrice;

  @NonNull
  public final RecyclerView rlvPublishPhoto;

  @NonNull
  public final TagFlowLayout tflAddLable;

  @NonNull
  public final TagFlowLayout tflRentalMode;

  @NonNull
  public final TextView txtGoodsNameCount;

  /**
   * May be null; readers must check it before reading bean fields.
   */
  @Bindable
  protected AddHouseBean mDataBean;

  /**
   * An Integer rather than an int, so it can be null; readers must check it before unboxing.
   */
  @Bindable
  protected Integer mMType;

  /**
   * Each view argument is stored once in a final field, so a binding instance always points at the
   * views of the layout it was created for.
   */
  protected FragmentPublishHouseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etGoodsDesc, EditText etGoodsName, EditText etPhoneNum,
      EditText etRentPrice, EditText etSellPrice, RecyclerView rlvPublishPhoto,
      TagFlowLayout tflAddLable, TagFlowLayout tflRentalMode, TextView txtGoodsNameCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etGoodsDesc = etGoodsDesc;
    this.etGoodsName = etGoodsName;
    this.etPhoneNum = etPhoneNum;
    this.etRentPrice = etRentPrice;
    this.etSellPrice = etSellPrice;
    this.rlvPublishPhoto = rlvPublishPhoto;
    this.tflAddLable = tflAddLable;
    this.tflRentalMode = tflRentalMode;
    this.txtGoodsNameCount = txtGoodsNameCount;
  }

  /**
   * An implementation stores the value in mDataBean; getDataBean only returns that field.
   */
  public abstract void setDataBean(@Nullable AddHouseBean dataBean);

  @Nullable
  public AddHouseBean getDataBean() {
    return mDataBean;
  }

  /**
   * An implementation stores the value in mMType; getMType only returns that field.
   */
  public abstract void setMType(@Nullable Integer mType);

  @Nullable
  public Integer getMType() {
    return mMType;
  }

  @NonNull
  public static FragmentPublishHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the caller must add the returned root view to root itself; root
    // still supplies the layout parameters.
    return ViewDataBinding.<FragmentPublishHouseBinding>inflateInternal(inflater, R.layout.fragment_publish_house, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPublishHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view is neither attached nor given layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentPublishHouseBinding>inflateInternal(inflater, R.layout.fragment_publish_house, null, false, component);
  }

  public static FragmentPublishHouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPublishHouseBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by layout id, so view must be the root of a fragment_publish_house
    // layout.
    return (FragmentPublishHouseBinding)bind(component, view, R.layout.fragment_publish_house);
  }
}
