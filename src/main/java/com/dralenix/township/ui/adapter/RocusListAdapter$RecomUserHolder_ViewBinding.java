/*
 * Binds the recommended-users row holder's list and detail image to views in its layout by id,
 * then clears them on unbind. The lookups are required, so a layout lacking either id fails in the
 * constructor. unbind must follow construction and run only once, which the null check on target
 * enforces.
 */
package com.dralenix.township.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class RocusListAdapter$RecomUserHolder_ViewBinding<T extends RocusListAdapter.RecomUserHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RocusListAdapter$RecomUserHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.reecyclerView = Utils.findRequiredViewAsType(source, R.id.rec_recom_list, "field 'reecyclerView'", RecyclerView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.reecyclerView = null;
    target.detail = null;

    this.target = null;
  }
}
