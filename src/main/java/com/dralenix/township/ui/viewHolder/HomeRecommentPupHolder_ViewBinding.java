/*
 * Binds the seven annotated views of a HomeRecommentPupHolder by finding each one in source by id
 * and casting it into the holder's field. No listeners are set. unbind nulls the fields once, and
 * any later call throws.
 */
package com.dralenix.township.ui.viewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;

public class HomeRecommentPupHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null marks the bindings as already cleared.
   */
  private HomeRecommentPupHolder target;

  public HomeRecommentPupHolder_ViewBinding(HomeRecommentPupHolder target, View source) {
    this.target = target;

    // Each lookup needs its id to be present in the layout, and the description string names the
    // field in the library's error.
    target.mIv_head = Utils.findRequiredViewAsType(source, R.id.home_recomment_head, "field 'mIv_head'", CircleImageView.class);
    target.mLl_content = Utils.findRequiredViewAsType(source, R.id.home_recomment_ll, "field 'mLl_content'", LinearLayout.class);
    target.mTv_name = Utils.findRequiredViewAsType(source, R.id.home_recomment_name, "field 'mTv_name'", TextView.class);
    target.mTv_praise = Utils.findRequiredViewAsType(source, R.id.home_comment_praise_num, "field 'mTv_praise'", TextView.class);
    target.mTv_content = Utils.findRequiredViewAsType(source, R.id.home_comment_content, "field 'mTv_content'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_reply_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTv_time = Utils.findRequiredViewAsType(source, R.id.home_comment_time, "field 'mTv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeRecommentPupHolder target = this.target;
    // A second unbind fails here instead of clearing fields that are already null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv_head = null;
    target.mLl_content = null;
    target.mTv_name = null;
    target.mTv_praise = null;
    target.mTv_content = null;
    target.mRecyclerView = null;
    target.mTv_time = null;
  }
}
