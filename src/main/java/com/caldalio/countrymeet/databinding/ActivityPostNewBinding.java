/*
 * Typed handle for the activity_post_new layout, with no data variables. Its fourteen view
 * references cover the text input, image list, video preview, location controls and a progress
 * area. Every reference is final and set once from the constructor arguments in parameter order,
 * so the subclass must pass views in exactly that order. inflate builds the tree from the layout
 * resource and bind wraps an existing one; the short overloads pass DataBindingUtil's default
 * component to the deprecated overloads.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;

/**
 * New post form, no variables.
 */
public abstract class ActivityPostNewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flCurrentLocation;

  @NonNull
  public final ImageView imgDeletePosition;

  @NonNull
  public final ImageView imgPosition;

  @NonNull
  public final ProgressBar lineProgress;

  @NonNull
  public final TextView number;

  /**
   * Typed text is read straight from this EditText; no variable mirrors it.
   */
  @NonNull
  public final EditText postContentEd;

  /**
   * The caller must supply an adapter and layout manager.
   */
  @NonNull
  public final RecyclerView postImageList;

  @NonNull
  public final ImageView postVideoImg;

  @NonNull
  public final RelativeLayout postVideoLay;

  /**
   * The two radio buttons are separate fields, and this class does nothing to keep them exclusive.
   */
  @NonNull
  public final RadioButton rbChoiceHometown;

  @NonNull
  public final RadioButton rbChoiceLocation;

  /**
   * rlProgress and lineProgress are independent references; showing or hiding the progress area is
   * left to the caller.
   */
  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RelativeLayout rlSendLocation;

  @NonNull
  public final TextView tvPosition;

  protected ActivityPostNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flCurrentLocation,
      ImageView imgDeletePosition,
      ImageView imgPosition,
      ProgressBar lineProgress,
      TextView number,
      EditText postContentEd,
      RecyclerView postImageList,
      ImageView postVideoImg,
      RelativeLayout postVideoLay,
      RadioButton rbChoiceHometown,
      RadioButton rbChoiceLocation,
      RelativeLayout rlProgress,
      RelativeLayout rlSendLocation,
      TextView tvPosition) {
    // The base constructor runs first, then the assignments; because the fields are final, every
    // one must be set here.
    super(_bindingComponent, _root, _localFieldCount);
    this.flCurrentLocation = flCurrentLocation;
    this.imgDeletePosition = imgDeletePosition;
    this.imgPosition = imgPosition;
    this.lineProgress = lineProgress;
    this.number = number;
    this.postContentEd = postContentEd;
    this.postImageList = postImageList;
    this.postVideoImg = postVideoImg;
    this.postVideoLay = postVideoLay;
    this.rbChoiceHometown = rbChoiceHometown;
    this.rbChoiceLocation = rbChoiceLocation;
    this.rlProgress = rlProgress;
    this.rlSendLocation = rlSendLocation;
    this.tvPosition = tvPosition;
  }

  @NonNull
  public static ActivityPostNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the tree for R.layout.activity_post_new and returns its binding,
    // attached to root when attachToRoot is true.
    return ViewDataBinding.<ActivityPostNewBinding>inflateInternal(inflater, R.layout.activity_post_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the returned tree has no parent.
    return ViewDataBinding.<ActivityPostNewBinding>inflateInternal(inflater, R.layout.activity_post_new, null, false, component);
  }

  @NonNull
  public static ActivityPostNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (ActivityPostNewBinding)bind(component, view, R.layout.activity_post_new);
  }
}
