/*
 * Gives typed, final references to the seven id'd views of R.layout.activity_recommender: the
 * confirm button, the two constraint containers, the text field, the head image and two text
 * views. Callers use these references instead of looking the views up. The inflate overloads build
 * a new view tree from that layout, and the bind overloads wrap a tree that already exists. Every
 * path ends in ViewDataBinding.inflateInternal or bind with the same layout id, which yields the
 * concrete subclass that sets these fields.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldalio.countrymeet.R;

/**
 * Recommender screen: add form or the recommender card, no variables.
 */
public abstract class ActivityRecommenderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSure;

  @NonNull
  public final ConstraintLayout clRecommenderAdd;

  @NonNull
  public final ConstraintLayout clRecommenderInfo;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final TextView txtUserId;

  @NonNull
  public final TextView txtUserName;

  /**
   * Views arrive by position. txtUserId and txtUserName share the TextView type, so swapping them
   * at the call site would still compile but would point each field at the other view.
   */
  protected ActivityRecommenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSure,
      ConstraintLayout clRecommenderAdd,
      ConstraintLayout clRecommenderInfo,
      EditText etContent,
      ImageView ivUserHead,
      TextView txtUserId,
      TextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.clRecommenderAdd = clRecommenderAdd;
    this.clRecommenderInfo = clRecommenderInfo;
    this.etContent = etContent;
    this.ivUserHead = ivUserHead;
    this.txtUserId = txtUserId;
    this.txtUserName = txtUserName;
  }

  @NonNull
  public static ActivityRecommenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; the four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecommenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecommenderBinding>inflateInternal(inflater, R.layout.activity_recommender, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecommenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecommenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root is detached. The caller
    // must attach it, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityRecommenderBinding>inflateInternal(inflater, R.layout.activity_recommender, null, false, component);
  }

  @NonNull
  public static ActivityRecommenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecommenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_recommender; the cast holds only because that layout
    // id resolves to this binding type.
    return (ActivityRecommenderBinding)bind(component, view, R.layout.activity_recommender);
  }
}
