/*
 * Declares the typed view holder for the fragment_publish_today_deal layout. Ten view references
 * are public final fields, set once by the constructor. Four bindable variables (a bean plus year,
 * month and day strings) are read through plain getters and written only through abstract setters
 * that the subclass implements. The static inflate and bind overloads build an instance from a
 * LayoutInflater or from an already-inflated view, and the shorter forms pass DataBindingUtil's
 * default component on to the longer ones.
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
import com.caldalio.countrymeet.common.AddToDayDetialBean;

public abstract class FragmentPublishTodayDealBinding extends ViewDataBinding {
  @NonNull
  public final TextView endTimeDay;

  @NonNull
  public final EditText etGoodsDesc;

  @NonNull
  public final EditText etGoodsName;

  @NonNull
  public final EditText etGoodsPrice;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etSellAddress;

  @NonNull
  public final RecyclerView rlvPublishPhoto;

  @NonNull
  public final TextView txtEndTimeMonth;

  @NonNull
  public final TextView txtEndTimeYear;

  @NonNull
  public final TextView txtGoodsNameCount;

  /**
   * Holds the bean that the five edit fields mirror. Writes must go through setDataBean so the
   * subclass can flag and rebind; assigning the field directly would not refresh any view.
   */
  @Bindable
  protected AddToDayDetialBean mDataBean;

  @Bindable
  protected String mYear;

  @Bindable
  protected String mMonth;

  @Bindable
  protected String mDay;

  /**
   * Receives views already resolved from the inflated layout. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected FragmentPublishTodayDealBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView endTimeDay, EditText etGoodsDesc, EditText etGoodsName,
      EditText etGoodsPrice, EditText etPhoneNum, EditText etSellAddress,
      RecyclerView rlvPublishPhoto, TextView txtEndTimeMonth, TextView txtEndTimeYear,
      TextView txtGoodsNameCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endTimeDay = endTimeDay;
    this.etGoodsDesc = etGoodsDesc;
    this.etGoodsName = etGoodsName;
    this.etGoodsPrice = etGoodsPrice;
    this.etPhoneNum = etPhoneNum;
    this.etSellAddress = etSellAddress;
    this.rlvPublishPhoto = rlvPublishPhoto;
    this.txtEndTimeMonth = txtEndTimeMonth;
    this.txtEndTimeYear = txtEndTimeYear;
    this.txtGoodsNameCount = txtGoodsNameCount;
  }

  /**
   * Abstract so the implementation can set its dirty bit and schedule a rebind along with storing
   * the value; the same holds for setYear, setMonth and setDay.
   */
  public abstract void setDataBean(@Nullable AddToDayDetialBean dataBean);

  @Nullable
  public AddToDayDetialBean getDataBean() {
    return mDataBean;
  }

  @Nullable
  public String getYear() {
    return mYear;
  }

  public abstract void setYear(@Nullable String year);

  @Nullable
  public String getMonth() {
    return mMonth;
  }

  public abstract void setMonth(@Nullable String month);

  @Nullable
  public String getDay() {
    return mDay;
  }

  public abstract void setDay(@Nullable String day);

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned view is not
   * added to it.
   */
  @NonNull
  public static FragmentPublishTodayDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishTodayDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_publish_today_deal and wraps the result;
    // component may be null.
    return ViewDataBinding.<FragmentPublishTodayDealBinding>inflateInternal(inflater, R.layout.fragment_publish_today_deal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPublishTodayDealBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishTodayDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout attributes are not resolved against a container and
    // the view comes back detached.
    return ViewDataBinding.<FragmentPublishTodayDealBinding>inflateInternal(inflater, R.layout.fragment_publish_today_deal, null, false, component);
  }

  @NonNull
  public static FragmentPublishTodayDealBinding bind(@NonNull View view) {
    // Uses the default component, so callers need not pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishTodayDealBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create. The cast relies on view having been
    // inflated from this same layout.
    return (FragmentPublishTodayDealBinding)bind(component, view, R.layout.fragment_publish_today_deal);
  }
}
