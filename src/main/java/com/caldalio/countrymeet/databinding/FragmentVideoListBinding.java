/*
 * Gives typed access to the five views of the fragment_video_list layout: a search field, a
 * publish image, a content container, a list and a refresh layout. inflate builds a new tree and
 * bind wraps an existing one. The public overloads pass DataBindingUtil's default component to the
 * deprecated ones, which give the layout id to ViewDataBinding so it builds the concrete subclass.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Video tab list with search, no variables.
 */
public abstract class FragmentVideoListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchVideo;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final RelativeLayout rlRootContentView;

  @NonNull
  public final RecyclerView rlvVideoList;

  @NonNull
  public final SmartRefreshLayout srlVideoList;

  /**
   * Only subclasses call this, with each view already found and cast in field order; the final
   * fields never change afterwards.
   */
  protected FragmentVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchVideo,
      ImageView ivPublish,
      RelativeLayout rlRootContentView,
      RecyclerView rlvVideoList,
      SmartRefreshLayout srlVideoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchVideo = etSearchVideo;
    this.ivPublish = ivPublish;
    this.rlRootContentView = rlRootContentView;
    this.rlvVideoList = rlvVideoList;
    this.srlVideoList = srlVideoList;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root, if any, only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoListBinding>inflateInternal(inflater, R.layout.fragment_video_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attach, so the caller places the returned root.
   */
  @NonNull
  @Deprecated
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoListBinding>inflateInternal(inflater, R.layout.fragment_video_list, null, false, component);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_video_list tree; the result is cast to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideoListBinding)bind(component, view, R.layout.fragment_video_list);
  }
}
