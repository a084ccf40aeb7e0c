/*
 * Abstract binding for the circle member layout. It holds final references to the search bar, the
 * refresh layout, and the admin and member RecyclerViews. All of its inflate and bind factories
 * load or cast R.layout.activity_circle_member. The non-deprecated overloads pass
 * DataBindingUtil's default component and the deprecated ones take a component explicitly. A
 * subclass supplies the four views through the protected constructor, and the fields never change
 * after that.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Circle member list, no variables.
 */
public abstract class ActivityCircleMemberBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout includeSearchBar;

  @NonNull
  public final SmartRefreshLayout refreshLayoutCircleMember;

  @NonNull
  public final RecyclerView rlvCircleAdmin;

  @NonNull
  public final RecyclerView rlvMember;

  /**
   * The argument order here differs from the slot order the subclass reads, so both sides must
   * change together if the layout changes.
   */
  protected ActivityCircleMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout includeSearchBar,
      SmartRefreshLayout refreshLayoutCircleMember,
      RecyclerView rlvCircleAdmin,
      RecyclerView rlvMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSearchBar = includeSearchBar;
    this.refreshLayoutCircleMember = refreshLayoutCircleMember;
    this.rlvCircleAdmin = rlvCircleAdmin;
    this.rlvMember = rlvMember;
  }

  /**
   * Inflates under root, attaching only when attachToRoot is true; the concrete class is chosen
   * from the layout id.
   */
  @NonNull
  public static ActivityCircleMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCircleMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCircleMemberBinding>inflateInternal(inflater, R.layout.activity_circle_member, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view itself.
   */
  @NonNull
  public static ActivityCircleMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCircleMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCircleMemberBinding>inflateInternal(inflater, R.layout.activity_circle_member, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_circle_member layout; the binding found for
   * it is cast to this type.
   */
  @NonNull
  public static ActivityCircleMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCircleMemberBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCircleMemberBinding)bind(component, view, R.layout.activity_circle_member);
  }
}
