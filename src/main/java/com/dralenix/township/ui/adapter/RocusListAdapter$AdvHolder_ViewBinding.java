/*
 * Connects the advert row holder's three view fields to views in its item layout, and later
 * releases them. The constructor looks up each view by id in source and assigns it straight into
 * the holder's fields. unbind nulls those fields and then its own target, so it can run only once
 * for each binding.
 */
package com.dralenix.township.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.utils.XCRoundRectImageView;

public class RocusListAdapter$AdvHolder_ViewBinding<T extends RocusListAdapter.AdvHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RocusListAdapter$AdvHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemCircleAdvImg = Utils.findRequiredViewAsType(source, R.id.item_circle_adv_img, "field 'itemCircleAdvImg'", XCRoundRectImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_src = Utils.findRequiredViewAsType(source, R.id.tv_src, "field 'tv_src'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemCircleAdvImg = null;
    target.tv_title = null;
    target.tv_src = null;

    this.target = null;
  }
}
