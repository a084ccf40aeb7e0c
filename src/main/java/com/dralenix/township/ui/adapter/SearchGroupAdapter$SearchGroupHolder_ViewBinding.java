/*
 * Connects a SearchGroupAdapter.SearchGroupHolder's image and name fields to views inside its row,
 * and sets them back to null on unbind.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;

public class SearchGroupAdapter$SearchGroupHolder_ViewBinding implements Unbinder {
  private SearchGroupAdapter.SearchGroupHolder target;

  public SearchGroupAdapter$SearchGroupHolder_ViewBinding(SearchGroupAdapter.SearchGroupHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, and the quoted field
    // text goes into that error message.
    target.itemSearchGroupImage = Utils.findRequiredViewAsType(source, R.id.item_search_group_image, "field 'itemSearchGroupImage'", CircleImageView.class);
    target.itemSearchGroupName = Utils.findRequiredViewAsType(source, R.id.item_search_group_name, "field 'itemSearchGroupName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGroupAdapter.SearchGroupHolder target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSearchGroupImage = null;
    target.itemSearchGroupName = null;
  }
}
