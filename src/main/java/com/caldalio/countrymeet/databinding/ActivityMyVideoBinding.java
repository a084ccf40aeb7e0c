/*
 * Typed handle for the activity_my_video layout. It holds references to a RecyclerView and a
 * SmartRefreshLayout from the scwang library and declares no data variables. Instances come from
 * inflate, which builds the tree from the layout resource, or from bind, which wraps an existing
 * tree. The short overloads pass DataBindingUtil's default component to the deprecated ones.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * My videos grid, no variables.
 */
public abstract class ActivityMyVideoBinding extends ViewDataBinding {
  /**
   * No adapter or layout manager is set here, so whoever holds the binding must supply them.
   */
  @NonNull
  public final RecyclerView rlvMyVideo;

  /**
   * Refresh and load-more listeners are likewise left to the caller.
   */
  @NonNull
  public final SmartRefreshLayout srlMyVideo;

  protected ActivityMyVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rlvMyVideo,
      SmartRefreshLayout srlMyVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvMyVideo = rlvMyVideo;
    this.srlMyVideo = srlMyVideo;
  }

  @NonNull
  public static ActivityMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and then attachToRoot has nothing to attach to.
    return ViewDataBinding.<ActivityMyVideoBinding>inflateInternal(inflater, R.layout.activity_my_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: null root and attachToRoot false.
    return ViewDataBinding.<ActivityMyVideoBinding>inflateInternal(inflater, R.layout.activity_my_video, null, false, component);
  }

  @NonNull
  public static ActivityMyVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of this layout.
    return (ActivityMyVideoBinding)bind(component, view, R.layout.activity_my_video);
  }
}
