/*
 * Abstract binding for the activity_circle_issue layout that exposes its content frame and
 * included search bar as final fields. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). The others hand R.layout.activity_circle_issue to
 * ViewDataBinding, either inflating a new tree or binding an existing one, and ViewDataBinding
 * returns the concrete subclass that fills the fields.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldalio.countrymeet.R;

public abstract class ActivityCircleIssueBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  /**
   * A plain View, so the search bar's own children are not exposed here.
   */
  @NonNull
  public final View includeSearchBar;

  /**
   * The subclass must supply the two views in this order, flContent first, followed by the
   * observed field count.
   */
  protected ActivityCircleIssueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, View includeSearchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.includeSearchBar = includeSearchBar;
  }

  @NonNull
  public static ActivityCircleIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @NonNull
  @Deprecated
  public static ActivityCircleIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivityCircleIssueBinding>inflateInternal(inflater, R.layout.activity_circle_issue, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCircleIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @NonNull
  @Deprecated
  public static ActivityCircleIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityCircleIssueBinding>inflateInternal(inflater, R.layout.activity_circle_issue, null, false, component);
  }

  public static ActivityCircleIssueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind
   */
  @Deprecated
  public static ActivityCircleIssueBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing tree; the layout id selects the binding class that ViewDataBinding creates
    // for it.
    return (ActivityCircleIssueBinding)bind(component, view, R.layout.activity_circle_issue);
  }
}
