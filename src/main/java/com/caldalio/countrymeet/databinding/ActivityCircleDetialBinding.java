/*
 * Abstract binding for the activity_circle_detial layout, holding final references to its views so
 * callers can reach them without findViewById. Every static inflate and bind method ends in
 * ViewDataBinding. The inflate overloads pass R.layout.activity_circle_detial to inflateInternal,
 * and bind passes an existing view to ViewDataBinding.bind, which returns the concrete subclass
 * that fills these fields. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.widget.floatingactionbutton.FloatingActionButton;
import com.caldalio.countrymeet.widget.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.dralenix.township.ui.widget.CircleImageView;

public abstract class ActivityCircleDetialBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton actionPublishTxt;

  @NonNull
  public final FloatingActionButton actionPublishVideo;

  @NonNull
  public final FloatingActionsMenu actionsMenuPublish;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView homePageBack;

  /**
   * Held as a plain View, so the search bar's inner widgets are not exposed through this field;
   * callers must look them up or cast.
   */
  @NonNull
  public final View includeSearchBar;

  @NonNull
  public final CircleImageView ivCircleMasterHeader;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final SuperButton sbStatus;

  @NonNull
  public final EditText searchEdt;

  @NonNull
  public final TextView txtAllMembers;

  @NonNull
  public final TextView txtCicleName;

  @NonNull
  public final TextView txtCircleDesc;

  /**
   * Declared as a SuperButton rather than a TextView, despite its txt prefix; the constructor cast
   * must agree.
   */
  @NonNull
  public final SuperButton txtCircleLable;

  @NonNull
  public final TextView txtCircleMasterName;

  @NonNull
  public final TextView txtPublishOne;

  @NonNull
  public final TextView txtPublishTwo;

  @NonNull
  public final TextView txtUserName;

  /**
   * Protected: instances come from the concrete subclass, which must pass each view in exactly
   * this parameter order. The third argument is the count of observed local fields, forwarded to
   * ViewDataBinding.
   */
  protected ActivityCircleDetialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton actionPublishTxt, FloatingActionButton actionPublishVideo,
      FloatingActionsMenu actionsMenuPublish, AppBarLayout appbar, CoordinatorLayout coordinator,
      FrameLayout flContent, ImageView homePageBack, View includeSearchBar,
      CircleImageView ivCircleMasterHeader, ImageView ivCover, ImageView ivHeader,
      ImageView ivPublish, ImageView moreIcon, RelativeLayout rlTitleBar, SuperButton sbStatus,
      EditText searchEdt, TextView txtAllMembers, TextView txtCicleName, TextView txtCircleDesc,
      SuperButton txtCircleLable, TextView txtCircleMasterName, TextView txtPublishOne,
      TextView txtPublishTwo, TextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionPublishTxt = actionPublishTxt;
    this.actionPublishVideo = actionPublishVideo;
    this.actionsMenuPublish = actionsMenuPublish;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.flContent = flContent;
    this.homePageBack = homePageBack;
    this.includeSearchBar = includeSearchBar;
    this.ivCircleMasterHeader = ivCircleMasterHeader;
    this.ivCover = ivCover;
    this.ivHeader = ivHeader;
    this.ivPublish = ivPublish;
    this.moreIcon = moreIcon;
    this.rlTitleBar = rlTitleBar;
    this.sbStatus = sbStatus;
    this.searchEdt = searchEdt;
    this.txtAllMembers = txtAllMembers;
    this.txtCicleName = txtCicleName;
    this.txtCircleDesc = txtCircleDesc;
    this.txtCircleLable = txtCircleLable;
    this.txtCircleMasterName = txtCircleMasterName;
    this.txtPublishOne = txtPublishOne;
    this.txtPublishTwo = txtPublishTwo;
    this.txtUserName = txtUserName;
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the inflated tree is added to root.
   */
  @NonNull
  public static ActivityCircleDetialBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityCircleDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the parentless variant below, and the component may be
    // null.
    return ViewDataBinding.<ActivityCircleDetialBinding>inflateInternal(inflater, R.layout.activity_circle_detial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCircleDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @NonNull
  @Deprecated
  public static ActivityCircleDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityCircleDetialBinding>inflateInternal(inflater, R.layout.activity_circle_detial, null, false, component);
  }

  /**
   * Binds to an already inflated view tree instead of inflating a new one.
   */
  public static ActivityCircleDetialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind
   */
  @Deprecated
  public static ActivityCircleDetialBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for this view; the cast
    // depends on that mapping.
    return (ActivityCircleDetialBinding)bind(component, view, R.layout.activity_circle_detial);
  }
}
