/*
 * Binds the five annotated views of a HomeReplyPupHolder by finding each one in source by id and
 * casting it into the holder's field, without listeners. unbind nulls those fields once and throws
 * if it is called again.
 */
package com.dralenix.township.ui.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;

public class HomeReplyPupHolder_ViewBinding implements Unbinder {
  /**
   * A null here means unbind has already run.
   */
  private HomeReplyPupHolder target;

  public HomeReplyPupHolder_ViewBinding(HomeReplyPupHolder target, View source) {
    this.target = target;

    // The praise count's id is spelled home_relpys_praise_num, and the layout must use that same
    // spelling or the lookup fails.
    target.mIv_head = Utils.findRequiredViewAsType(source, R.id.home_replys_head, "field 'mIv_head'", CircleImageView.class);
    target.mTv_name = Utils.findRequiredViewAsType(source, R.id.home_replys_name, "field 'mTv_name'", TextView.class);
    target.mTv_praise = Utils.findRequiredViewAsType(source, R.id.home_relpys_praise_num, "field 'mTv_praise'", TextView.class);
    target.mTv_content = Utils.findRequiredViewAsType(source, R.id.home_replys_content, "field 'mTv_content'", TextView.class);
    target.mTv_time = Utils.findRequiredViewAsType(source, R.id.home_replys_time, "field 'mTv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeReplyPupHolder target = this.target;
    // A repeated unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv_head = null;
    target.mTv_name = null;
    target.mTv_praise = null;
    target.mTv_content = null;
    target.mTv_time = null;
  }
}
