/*
 * Declares the binding surface for the fragment_publish_jobs layout. A subclass constructor hands
 * in seven EditText references, and a concrete subclass must implement the setters for four
 * bindable variables: year, month, day and an AddJobsBean. All the static inflate and bind
 * factories funnel into ViewDataBinding with R.layout.fragment_publish_jobs, so the library
 * returns the binding tied to that layout. The overloads that take no component fill in
 * DataBindingUtil's default component.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.AddJobsBean;

/**
 * Binding for the recruitment form: seven edit fields written back into dataBean.
 */
public abstract class FragmentPublishJobsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etJobsAddress;

  @NonNull
  public final EditText etJobsCompanyName;

  @NonNull
  public final EditText etJobsCount;

  @NonNull
  public final EditText etJobsDesc;

  @NonNull
  public final EditText etJobsName;

  @NonNull
  public final EditText etJobsNum;

  @NonNull
  public final EditText etJobsPrice;

  /**
   * The bindable variables are only read in this class. Writes go through the abstract setters, so
   * the subclass decides how a change is flagged and rebound.
   */
  @Bindable
  protected String mYear;

  @Bindable
  protected String mDay;

  @Bindable
  protected AddJobsBean mDataBean;

  @Bindable
  protected String mMonth;

  protected FragmentPublishJobsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etJobsAddress,
      EditText etJobsCompanyName,
      EditText etJobsCount,
      EditText etJobsDesc,
      EditText etJobsName,
      EditText etJobsNum,
      EditText etJobsPrice) {
    // The views are final and come from the subclass after it has located them in the inflated
    // tree. The local field count is forwarded to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.etJobsAddress = etJobsAddress;
    this.etJobsCompanyName = etJobsCompanyName;
    this.etJobsCount = etJobsCount;
    this.etJobsDesc = etJobsDesc;
    this.etJobsName = etJobsName;
    this.etJobsNum = etJobsNum;
    this.etJobsPrice = etJobsPrice;
  }

  public abstract void setYear(@Nullable String year);

  /**
   * Each getter returns whatever the last setter stored, which is null until a setter has run.
   */
  @Nullable
  public String getYear() {
    return mYear;
  }

  public abstract void setDay(@Nullable String day);

  @Nullable
  public String getDay() {
    return mDay;
  }

  public abstract void setDataBean(@Nullable AddJobsBean dataBean);

  @Nullable
  public AddJobsBean getDataBean() {
    return mDataBean;
  }

  public abstract void setMonth(@Nullable String month);

  @Nullable
  public String getMonth() {
    return mMonth;
  }

  @NonNull
  public static FragmentPublishJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload but with the default component, so callers never pass one
    // themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentPublishJobsBinding>inflateInternal(inflater, R.layout.fragment_publish_jobs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPublishJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the returned root view belongs to no container
    // until the caller adds it.
    return ViewDataBinding.<FragmentPublishJobsBinding>inflateInternal(inflater, R.layout.fragment_publish_jobs, null, false, component);
  }

  @NonNull
  public static FragmentPublishJobsBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishJobsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_publish_jobs, because that layout id
    // selects which binding class the library builds.
    return (FragmentPublishJobsBinding)bind(component, view, R.layout.fragment_publish_jobs);
  }
}
