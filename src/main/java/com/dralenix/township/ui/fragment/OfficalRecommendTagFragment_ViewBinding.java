/*
 * Binds the fragment's rec_offical_account_tag field to the RecyclerView with the same id inside
 * source, and unbind nulls it so the fragment stops referencing the view.
 */
package com.dralenix.township.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class OfficalRecommendTagFragment_ViewBinding implements Unbinder {
  private OfficalRecommendTagFragment target;

  public OfficalRecommendTagFragment_ViewBinding(OfficalRecommendTagFragment target, View source) {
    this.target = target;

    // Required lookup: a missing view or one of another class throws, and the message names the
    // field.
    target.rec_offical_account_tag = Utils.findRequiredViewAsType(source, R.id.rec_offical_account_tag, "field 'rec_offical_account_tag'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OfficalRecommendTagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes this object single-use; later unbind calls throw.
    this.target = null;

    target.rec_offical_account_tag = null;
  }
}
