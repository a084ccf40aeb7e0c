/*
 * Connects FansListHolder's fields to the views of one inflated row. The constructor looks up each
 * id in source and assigns the view to its field, and unbind sets every field back to null.
 * Utils.findRequiredViewAsType fails with an error naming the field when an id is missing or the
 * view has another class. So the row layout must hold all six ids with these view classes.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;

public class FansListAdapter$FansListHolder_ViewBinding implements Unbinder {
  private FansListAdapter.FansListHolder target;

  @UiThread
  public FansListAdapter$FansListHolder_ViewBinding(FansListAdapter.FansListHolder target,
      View source) {
    this.target = target;

    target.circle_offical_account_head = Utils.findRequiredViewAsType(source, R.id.circle_offical_account_head, "field 'circle_offical_account_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_focuse = Utils.findRequiredViewAsType(source, R.id.tv_focuse, "field 'tv_focuse'", TextView.class);
    target.img_auth = Utils.findRequiredViewAsType(source, R.id.img_auth, "field 'img_auth'", ImageView.class);
    target.tv_desTextView = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_desTextView'", TextView.class);
    target.rl_offical_account_head = Utils.findRequiredViewAsType(source, R.id.rl_offical_account_head, "field 'rl_offical_account_head'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FansListAdapter.FansListHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circle_offical_account_head = null;
    target.tv_name = null;
    target.tv_focuse = null;
    target.img_auth = null;
    target.tv_desTextView = null;
    target.rl_offical_account_head = null;
  }
}
