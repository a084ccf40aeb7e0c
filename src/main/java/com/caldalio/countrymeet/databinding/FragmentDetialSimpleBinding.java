/*
 * Binding for the fragment_detial_simple layout: it covers banner and video media, title and
 * content texts, like, collect and share icons, and a refreshable comment list. It holds a
 * bindable SameCityDetialBean, whose title and content the concrete subclass writes into txtTitle
 * and txtContent. The remaining views are exposed for callers to fill in code. Callers create the
 * binding through a static factory, then call setDataBean to show a record. All factories resolve
 * R.layout.fragment_detial_simple through ViewDataBinding.inflateInternal or bind.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.SameCityDetialBean;
import com.caldalio.countrymeet.ui.video.MomentItemVideo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Simple same-city detail: media, title and content from dataBean, comments below.
 */
public abstract class FragmentDetialSimpleBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerDetial;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView liked;

  @NonNull
  public final LinearLayout llSendComment;

  @NonNull
  public final RecyclerView rlvDetialTalk;

  @NonNull
  public final SmartRefreshLayout sflDetialTalk;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView txtCommentTotal;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtCreateTime;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtLikeAndTalk;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final MomentItemVideo videoplayer;

  /**
   * Set only through the concrete subclass's setDataBean. A null value leaves the bound texts
   * empty after the next rebind.
   */
  @Bindable
  protected SameCityDetialBean mDataBean;

  /**
   * The fourteen view arguments are assigned positionally. The concrete subclass passes slots out
   * of numeric order, so this parameter order, not slot order, decides which view lands in which
   * field.
   */
  protected FragmentDetialSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerDetial,
      ImageView ivCollect,
      ImageView liked,
      LinearLayout llSendComment,
      RecyclerView rlvDetialTalk,
      SmartRefreshLayout sflDetialTalk,
      ImageView share,
      TextView txtCommentTotal,
      TextView txtContent,
      TextView txtCreateTime,
      TextView txtFrom,
      TextView txtLikeAndTalk,
      TextView txtTitle,
      MomentItemVideo videoplayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerDetial = bannerDetial;
    this.ivCollect = ivCollect;
    this.liked = liked;
    this.llSendComment = llSendComment;
    this.rlvDetialTalk = rlvDetialTalk;
    this.sflDetialTalk = sflDetialTalk;
    this.share = share;
    this.txtCommentTotal = txtCommentTotal;
    this.txtContent = txtContent;
    this.txtCreateTime = txtCreateTime;
    this.txtFrom = txtFrom;
    this.txtLikeAndTalk = txtLikeAndTalk;
    this.txtTitle = txtTitle;
    this.videoplayer = videoplayer;
  }

  /**
   * Implementations store the bean, mark it dirty and request a rebind. The views update on the
   * next executeBindings, not inside this call.
   */
  public abstract void setDataBean(@Nullable SameCityDetialBean dataBean);

  @Nullable
  public SameCityDetialBean getDataBean() {
    // Returns the stored reference, which is null before setDataBean is first called.
    return mDataBean;
  }

  @NonNull
  public static FragmentDetialSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetialSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true also adds the root to root. With false, root only provides layout
    // params.
    return ViewDataBinding.<FragmentDetialSimpleBinding>inflateInternal(inflater, R.layout.fragment_detial_simple, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetialSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetialSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout params.
    return ViewDataBinding.<FragmentDetialSimpleBinding>inflateInternal(inflater, R.layout.fragment_detial_simple, null, false, component);
  }

  @NonNull
  public static FragmentDetialSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetialSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a fragment_detial_simple inflation.
    return (FragmentDetialSimpleBinding)bind(component, view, R.layout.fragment_detial_simple);
  }
}
