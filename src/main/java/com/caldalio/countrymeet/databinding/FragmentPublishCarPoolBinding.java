/*
 * Holds typed references to the views of the fragment_publish_car_pool layout and two bindable
 * values, an AddCarPoolBean and a Boolean, that the layout shows. The static inflate overloads
 * build that layout through ViewDataBinding.inflateInternal, and the bind overloads attach to a
 * view that is already inflated. Both return a concrete subclass, whose abstract setters store the
 * values and schedule the view refresh. The getters only return the protected fields that those
 * setters write.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.AddCarPoolBean;

public abstract class FragmentPublishCarPoolBinding extends ViewDataBinding {
  @NonNull
  public final EditText etJobsCount;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final LinearLayout llChoiceFromAddress;

  @NonNull
  public final LinearLayout llChoiceTime;

  @NonNull
  public final LinearLayout llChoiceToAddress;

  @NonNull
  public final TextView txtAgrement;

  @NonNull
  public final TextView txtEndTimeYear;

  /**
   * Read by the concrete binding on each refresh and by its inverse listeners; it may be null, and
   * then edits are not stored anywhere.
   */
  @Bindable
  protected AddCarPoolBean mDataBean;

  /**
   * A Boolean rather than a boolean, so it can be null; the concrete binding shows a null as an
   * unchecked box.
   */
  @Bindable
  protected Boolean mAgrement;

  /**
   * Each view is stored once in a final field, so a binding instance always points at the views of
   * the layout it was created for.
   */
  protected FragmentPublishCarPoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etJobsCount, EditText etPhoneNum, LinearLayout llChoiceFromAddress,
      LinearLayout llChoiceTime, LinearLayout llChoiceToAddress, TextView txtAgrement,
      TextView txtEndTimeYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etJobsCount = etJobsCount;
    this.etPhoneNum = etPhoneNum;
    this.llChoiceFromAddress = llChoiceFromAddress;
    this.llChoiceTime = llChoiceTime;
    this.llChoiceToAddress = llChoiceToAddress;
    this.txtAgrement = txtAgrement;
    this.txtEndTimeYear = txtEndTimeYear;
  }

  /**
   * An implementation stores the value in mDataBean and requests a rebind; getDataBean only
   * returns that field.
   */
  public abstract void setDataBean(@Nullable AddCarPoolBean dataBean);

  @Nullable
  public AddCarPoolBean getDataBean() {
    return mDataBean;
  }

  public abstract void setAgrement(@Nullable Boolean agrement);

  @Nullable
  public Boolean getAgrement() {
    return mAgrement;
  }

  @NonNull
  public static FragmentPublishCarPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishCarPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the caller must add the returned root view to root itself; root
    // still supplies the layout parameters.
    return ViewDataBinding.<FragmentPublishCarPoolBinding>inflateInternal(inflater, R.layout.fragment_publish_car_pool, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPublishCarPoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishCarPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view is neither attached nor given layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentPublishCarPoolBinding>inflateInternal(inflater, R.layout.fragment_publish_car_pool, null, false, component);
  }

  public static FragmentPublishCarPoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPublishCarPoolBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by layout id, so view must be the root of a fragment_publish_car_pool
    // layout.
    return (FragmentPublishCarPoolBinding)bind(component, view, R.layout.fragment_publish_car_pool);
  }
}
