/*
 * Gives typed, non-null access to the five views of the fragment_publish_news layout, and offers
 * two ways to get them: inflate builds a new view tree from that layout, and bind wraps an
 * existing one. The public overloads pass DataBindingUtil's default component to the deprecated
 * overloads that take an explicit component. Those overloads hand the layout id to
 * ViewDataBinding, which builds the concrete subclass and passes the views to the constructor.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;

/**
 * News publish form, no variables.
 */
public abstract class FragmentPublishNewsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSimpleTitle;

  @NonNull
  public final RadioButton rbChoiceHometown;

  @NonNull
  public final RadioButton rbChoiceLocation;

  @NonNull
  public final RadioGroup rgAddress;

  @NonNull
  public final RecyclerView rlvPublishContent;

  /**
   * Only subclasses call this, and each view arrives already found and cast; the fields are final,
   * so they stay fixed for the binding's life.
   */
  protected FragmentPublishNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSimpleTitle,
      RadioButton rbChoiceHometown,
      RadioButton rbChoiceLocation,
      RadioGroup rgAddress,
      RecyclerView rlvPublishContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSimpleTitle = etSimpleTitle;
    this.rbChoiceHometown = rbChoiceHometown;
    this.rbChoiceLocation = rbChoiceLocation;
    this.rgAddress = rgAddress;
    this.rlvPublishContent = rlvPublishContent;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root, if not null, only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentPublishNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPublishNewsBinding>inflateInternal(inflater, R.layout.fragment_publish_news, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPublishNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the new tree is left detached for the caller to add.
   */
  @NonNull
  @Deprecated
  public static FragmentPublishNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPublishNewsBinding>inflateInternal(inflater, R.layout.fragment_publish_news, null, false, component);
  }

  @NonNull
  public static FragmentPublishNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_publish_news tree; the result is cast to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentPublishNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPublishNewsBinding)bind(component, view, R.layout.fragment_publish_news);
  }
}
