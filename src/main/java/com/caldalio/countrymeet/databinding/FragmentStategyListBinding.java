/*
 * Declares the typed view holder for fragment_stategy_list. Its public final fields, set once by
 * the constructor, are a header FrameLayout, a search EditText, two RecyclerViews, a
 * SmartRefreshLayout, and a floating actions menu with two buttons. There are no bindable
 * variables, so callers work with the views directly. The static inflate overloads build an
 * instance from a LayoutInflater, bind wraps an already-inflated view, and the shorter forms pass
 * DataBindingUtil's default component to the longer ones.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.widget.floatingactionbutton.FloatingActionButton;
import com.caldalio.countrymeet.widget.floatingactionbutton.FloatingActionsMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentStategyListBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton actionPublishTxt;

  @NonNull
  public final FloatingActionButton actionPublishVideo;

  @NonNull
  public final FloatingActionsMenu actionsMenuPublish;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final RecyclerView rlvLable;

  @NonNull
  public final RecyclerView rlvStategy;

  @NonNull
  public final EditText searchEdt;

  @NonNull
  public final SmartRefreshLayout srlStategy;

  /**
   * The subclass must pass its slots in exactly this parameter order; each argument lands in the
   * field of the same name.
   */
  protected FragmentStategyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton actionPublishTxt, FloatingActionButton actionPublishVideo,
      FloatingActionsMenu actionsMenuPublish, FrameLayout flHead, RecyclerView rlvLable,
      RecyclerView rlvStategy, EditText searchEdt, SmartRefreshLayout srlStategy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionPublishTxt = actionPublishTxt;
    this.actionPublishVideo = actionPublishVideo;
    this.actionsMenuPublish = actionsMenuPublish;
    this.flHead = flHead;
    this.rlvLable = rlvLable;
    this.rlvStategy = rlvStategy;
    this.searchEdt = searchEdt;
    this.srlStategy = srlStategy;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static FragmentStategyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStategyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_stategy_list; component may be null.
    return ViewDataBinding.<FragmentStategyListBinding>inflateInternal(inflater, R.layout.fragment_stategy_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStategyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStategyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout attributes are not resolved against a container and
    // the view comes back detached.
    return ViewDataBinding.<FragmentStategyListBinding>inflateInternal(inflater, R.layout.fragment_stategy_list, null, false, component);
  }

  @NonNull
  public static FragmentStategyListBinding bind(@NonNull View view) {
    // Uses the default component, so callers need not pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStategyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create. The cast relies on view having been
    // inflated from fragment_stategy_list.
    return (FragmentStategyListBinding)bind(component, view, R.layout.fragment_stategy_list);
  }
}
