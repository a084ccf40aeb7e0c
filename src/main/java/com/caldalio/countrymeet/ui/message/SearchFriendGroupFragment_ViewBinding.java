/*
 * Puts the fragment's RecyclerView and SmartRefreshLayout into its fields when constructed and
 * takes them out again in unbind. The same ids serve another list fragment, so both layouts must
 * define them.
 */
package com.caldalio.countrymeet.ui.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of SearchFriendGroupFragment by id; a missing view makes the constructor throw.
 */
public class SearchFriendGroupFragment_ViewBinding implements Unbinder {
  private SearchFriendGroupFragment target;

  public SearchFriendGroupFragment_ViewBinding(SearchFriendGroupFragment target, View source) {
    this.target = target;

    target.dynamic_recyclerview = Utils.findRequiredViewAsType(source, R.id.dynamic_recyclerview, "field 'dynamic_recyclerview'", RecyclerView.class);
    // The refresh layout is looked up by the same id as the list screens elsewhere, so its type
    // must be SmartRefreshLayout.
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchFriendGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields turns a second unbind into an IllegalStateException.
    this.target = null;

    target.dynamic_recyclerview = null;
    target.swipe_refresh_layout = null;
  }
}
