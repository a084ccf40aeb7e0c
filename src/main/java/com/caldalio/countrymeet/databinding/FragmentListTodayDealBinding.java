/*
 * Gives typed access to the fourteen views of a module list layout
 * (R.layout.fragment_list_today_deal): a search bar with start and end address texts, a banner in
 * a card, a two-option label radio group, a refreshable list and a floating publish menu. Unlike
 * the other screen bindings, it declares four bindable Boolean flags for showing the banner, the
 * car-pool header, the search bar and the labels. Their setters are abstract and their getters
 * return the stored fields. The static factories resolve this layout id and cast the binding, with
 * the default component filled in by the non-deprecated overloads.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.widget.floatingactionbutton.FloatingActionButton;
import com.caldalio.countrymeet.widget.floatingactionbutton.FloatingActionsMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binding for a same-city module list: search bar, banner, car-pool header and label tabs shown by the four flags, list and publish menu.
 */
public abstract class FragmentListTodayDealBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton actionPublishOne;

  @NonNull
  public final FloatingActionButton actionPublishTwo;

  @NonNull
  public final FloatingActionsMenu actionsMenuPublish;

  @NonNull
  public final Banner bannerList;

  @NonNull
  public final CardView cardviewBanner;

  @NonNull
  public final TextView etEndAddress;

  @NonNull
  public final TextView etStartAddress;

  @NonNull
  public final FrameLayout flSearchBar;

  /**
   * Typed only as View, so its inner views must be found by the caller and are not exposed as
   * fields here.
   */
  @NonNull
  public final View includeSearch;

  @NonNull
  public final RadioButton rbLableOne;

  @NonNull
  public final RadioButton rbLableTwo;

  /**
   * rbLableOne and rbLableTwo are exposed separately from rgLable, so the caller can read the
   * checked option from either the group or the buttons.
   */
  @NonNull
  public final RadioGroup rgLable;

  @NonNull
  public final RecyclerView rlvModelList;

  @NonNull
  public final SmartRefreshLayout srlModelList;

  /**
   * A boxed Boolean, so it has three states: true, false and null. The field starts as null
   * because the constructor never assigns it, and anything reading it through getShowBanner must
   * allow for null.
   */
  @Bindable
  protected Boolean mShowBanner;

  /**
   * Like mShowBanner, this flag is null until a value is stored, and null is a different value
   * from false.
   */
  @Bindable
  protected Boolean mShowPoolCarHead;

  /**
   * This flag also starts null, since no constructor parameter sets it.
   */
  @Bindable
  protected Boolean mShowSearch;

  /**
   * This flag also starts null; each of the four flags is held independently, so any combination
   * is possible.
   */
  @Bindable
  protected Boolean mShowLable;

  /**
   * Only the views are passed in; the four flags are left null, so the layout's first pass sees
   * null for every flag unless a setter runs before it.
   */
  protected FragmentListTodayDealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton actionPublishOne,
      FloatingActionButton actionPublishTwo,
      FloatingActionsMenu actionsMenuPublish,
      Banner bannerList,
      CardView cardviewBanner,
      TextView etEndAddress,
      TextView etStartAddress,
      FrameLayout flSearchBar,
      View includeSearch,
      RadioButton rbLableOne,
      RadioButton rbLableTwo,
      RadioGroup rgLable,
      RecyclerView rlvModelList,
      SmartRefreshLayout srlModelList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionPublishOne = actionPublishOne;
    this.actionPublishTwo = actionPublishTwo;
    this.actionsMenuPublish = actionsMenuPublish;
    this.bannerList = bannerList;
    this.cardviewBanner = cardviewBanner;
    this.etEndAddress = etEndAddress;
    this.etStartAddress = etStartAddress;
    this.flSearchBar = flSearchBar;
    this.includeSearch = includeSearch;
    this.rbLableOne = rbLableOne;
    this.rbLableTwo = rbLableTwo;
    this.rgLable = rgLable;
    this.rlvModelList = rlvModelList;
    this.srlModelList = srlModelList;
  }

  /**
   * Declared abstract here; the concrete subclass decides how the value is stored and how the
   * views react. Passing null is allowed.
   */
  public abstract void setShowBanner(@Nullable Boolean showBanner);

  @Nullable
  public Boolean getShowBanner() {
    // Returns the value last stored in mShowBanner, or null if nothing has been stored.
    return mShowBanner;
  }

  /**
   * Abstract like setShowBanner; it accepts null as well as true or false.
   */
  public abstract void setShowPoolCarHead(@Nullable Boolean showPoolCarHead);

  @Nullable
  public Boolean getShowPoolCarHead() {
    return mShowPoolCarHead;
  }

  /**
   * Abstract; accepts null.
   */
  public abstract void setShowSearch(@Nullable Boolean showSearch);

  @Nullable
  public Boolean getShowSearch() {
    return mShowSearch;
  }

  /**
   * Abstract; accepts null.
   */
  public abstract void setShowLable(@Nullable Boolean showLable);

  @Nullable
  public Boolean getShowLable() {
    return mShowLable;
  }

  @NonNull
  public static FragmentListTodayDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so it follows the same inflation path as the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListTodayDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the tree is also
    // added to root.
    return ViewDataBinding.<FragmentListTodayDealBinding>inflateInternal(inflater, R.layout.fragment_list_today_deal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListTodayDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListTodayDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the flags are still null on the returned binding until a setter is
    // called.
    return ViewDataBinding.<FragmentListTodayDealBinding>inflateInternal(inflater, R.layout.fragment_list_today_deal, null, false, component);
  }

  @NonNull
  public static FragmentListTodayDealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListTodayDealBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of fragment_list_today_deal.
    return (FragmentListTodayDealBinding)bind(component, view, R.layout.fragment_list_today_deal);
  }
}
