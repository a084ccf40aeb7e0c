/*
 * Exposes the seven views of the fragment_publish_simple layout as final non-null fields and holds
 * one bindable AddSameCityBean. inflate creates the tree and bind wraps an existing one; both end
 * in ViewDataBinding with the fragment_publish_simple layout id, which builds the concrete
 * subclass. The bean is stored only through setDataBean, which subclasses implement, and is read
 * back through getDataBean.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.AddSameCityBean;

/**
 * Simple publish form; the fragment copies title and content into dataBean itself.
 */
public abstract class FragmentPublishSimpleBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSimpleDesc;

  @NonNull
  public final EditText etSimpleTitle;

  @NonNull
  public final LinearLayout llHeaderContent;

  @NonNull
  public final RadioButton rbChoiceHometown;

  @NonNull
  public final RadioButton rbChoiceLocation;

  @NonNull
  public final RadioGroup rgAddress;

  @NonNull
  public final RecyclerView rlvPublishPhoto;

  @Bindable
  protected AddSameCityBean mDataBean;

  /**
   * Only subclasses call this, passing views already located and cast, in the same order as the
   * fields.
   */
  protected FragmentPublishSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSimpleDesc,
      EditText etSimpleTitle,
      LinearLayout llHeaderContent,
      RadioButton rbChoiceHometown,
      RadioButton rbChoiceLocation,
      RadioGroup rgAddress,
      RecyclerView rlvPublishPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSimpleDesc = etSimpleDesc;
    this.etSimpleTitle = etSimpleTitle;
    this.llHeaderContent = llHeaderContent;
    this.rbChoiceHometown = rbChoiceHometown;
    this.rbChoiceLocation = rbChoiceLocation;
    this.rgAddress = rgAddress;
    this.rlvPublishPhoto = rlvPublishPhoto;
  }

  /**
   * Implementations store the bean, set its dirty bit and schedule a rebind; null is accepted.
   */
  public abstract void setDataBean(@Nullable AddSameCityBean dataBean);

  @Nullable
  public AddSameCityBean getDataBean() {
    return mDataBean;
  }

  /**
   * Uses the default component; with attachToRoot true the new tree is added to root.
   */
  @NonNull
  public static FragmentPublishSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPublishSimpleBinding>inflateInternal(inflater, R.layout.fragment_publish_simple, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPublishSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root itself.
   */
  @NonNull
  @Deprecated
  public static FragmentPublishSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPublishSimpleBinding>inflateInternal(inflater, R.layout.fragment_publish_simple, null, false, component);
  }

  @NonNull
  public static FragmentPublishSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_publish_simple tree; the result is cast to this
    // type.
    return (FragmentPublishSimpleBinding)bind(component, view, R.layout.fragment_publish_simple);
  }
}
