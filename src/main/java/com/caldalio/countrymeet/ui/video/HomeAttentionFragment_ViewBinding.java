/*
 * Assigns the fragment's six view fields from the given root when constructed, each looked up by
 * id and cast to the field's type. On unbind it nulls them all again, so the fragment keeps no
 * views past its view's lifetime.
 */
package com.caldalio.countrymeet.ui.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

/**
 * Binds the views of HomeAttentionFragment by id; a missing view makes the constructor throw.
 */
public class HomeAttentionFragment_ViewBinding implements Unbinder {
  private HomeAttentionFragment target;

  public HomeAttentionFragment_ViewBinding(HomeAttentionFragment target, View source) {
    this.target = target;

    // ll_update must be a RelativeLayout in the layout, and no_attention_data_icon and ll_include
    // must be LinearLayouts; any other type throws here, as does a missing id.
    target.ll_update = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'll_update'", RelativeLayout.class);
    target.ig_update = Utils.findRequiredViewAsType(source, R.id.ig_update, "field 'ig_update'", ImageView.class);
    target.friends_recyclerview = Utils.findRequiredViewAsType(source, R.id.friends_recyclerview, "field 'friends_recyclerview'", RecyclerView.class);
    target.no_attention_data_icon = Utils.findRequiredViewAsType(source, R.id.no_attention_data_icon, "field 'no_attention_data_icon'", LinearLayout.class);
    target.dynamic_recyclerview = Utils.findRequiredViewAsType(source, R.id.dynamic_recyclerview, "field 'dynamic_recyclerview'", RecyclerView.class);
    target.ll_include = Utils.findRequiredViewAsType(source, R.id.ll_include, "field 'll_include'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeAttentionFragment target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_update = null;
    target.ig_update = null;
    target.friends_recyclerview = null;
    target.no_attention_data_icon = null;
    target.dynamic_recyclerview = null;
    target.ll_include = null;
  }
}
