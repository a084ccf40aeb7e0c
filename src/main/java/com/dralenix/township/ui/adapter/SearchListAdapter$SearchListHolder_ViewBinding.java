/*
 * Attaches the seven view fields of a SearchListAdapter.SearchListHolder to views in its row by
 * id, and sets them to null on unbind.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;

public class SearchListAdapter$SearchListHolder_ViewBinding implements Unbinder {
  private SearchListAdapter.SearchListHolder target;

  public SearchListAdapter$SearchListHolder_ViewBinding(SearchListAdapter.SearchListHolder target,
      View source) {
    this.target = target;

    // Each field is found and cast in one step; a missing id or a wrong view class throws during
    // construction and names the field. Three fields differ from their ids: parentLayout comes
    // from parent, tv_desTextView from tv_des and img_sex from sex_edt.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentLayout'", RelativeLayout.class);
    target.circle_offical_account_head = Utils.findRequiredViewAsType(source, R.id.circle_offical_account_head, "field 'circle_offical_account_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_focuse = Utils.findRequiredViewAsType(source, R.id.tv_focuse, "field 'tv_focuse'", TextView.class);
    target.img_auth = Utils.findRequiredViewAsType(source, R.id.img_auth, "field 'img_auth'", ImageView.class);
    target.tv_desTextView = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_desTextView'", TextView.class);
    target.img_sex = Utils.findRequiredViewAsType(source, R.id.sex_edt, "field 'img_sex'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchListAdapter.SearchListHolder target = this.target;
    // Unbinding twice throws because the first call cleared target; after a successful unbind,
    // every view field of the holder is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.circle_offical_account_head = null;
    target.tv_name = null;
    target.tv_focuse = null;
    target.img_auth = null;
    target.tv_desTextView = null;
    target.img_sex = null;
  }
}
