/*
 * Wires the child views of a followed-user row into its holder's fields and releases them again.
 * The constructor looks up each view by id in the source view and assigns it directly into the
 * holder, failing if a required view is missing. unbind nulls those fields and may run only once,
 * because it clears the stored target first.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;

public class AttentionListAdapter$AttentionHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind, which is how a second unbind call is detected and
   * rejected.
   */
  private AttentionListAdapter.AttentionHolder target;

  public AttentionListAdapter$AttentionHolder_ViewBinding(AttentionListAdapter.AttentionHolder target,
      View source) {
    this.target = target;

    target.headerImg = Utils.findRequiredViewAsType(source, R.id.header_icon, "field 'headerImg'", CircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.userSign = Utils.findRequiredViewAsType(source, R.id.user_sign, "field 'userSign'", TextView.class);
    target.sendMsg = Utils.findRequiredViewAsType(source, R.id.send_msg, "field 'sendMsg'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'container'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    AttentionListAdapter.AttentionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerImg = null;
    target.nameView = null;
    target.userSign = null;
    target.sendMsg = null;
    target.container = null;
  }
}
