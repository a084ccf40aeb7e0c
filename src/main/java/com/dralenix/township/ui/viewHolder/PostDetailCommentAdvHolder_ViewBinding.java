/*
 * Links a PostDetailCommentAdvHolder to its row layout: the constructor looks up the three views
 * by id and assigns them straight into the holder's fields, and unbind clears those fields again.
 */
package com.dralenix.township.ui.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.utils.XCRoundRectImageView;

public class PostDetailCommentAdvHolder_ViewBinding implements Unbinder {
  private PostDetailCommentAdvHolder target;

  public PostDetailCommentAdvHolder_ViewBinding(PostDetailCommentAdvHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.itemNewsDetailAdvImg = Utils.findRequiredViewAsType(source, R.id.item_news_detail_adv_img, "field 'itemNewsDetailAdvImg'", XCRoundRectImageView.class);
    target.item_news_detail_adv_title = Utils.findRequiredViewAsType(source, R.id.item_news_detail_adv_title, "field 'item_news_detail_adv_title'", TextView.class);
    target.item_news_detail_adv_sour = Utils.findRequiredViewAsType(source, R.id.item_news_detail_adv_sour, "field 'item_news_detail_adv_sour'", TextView.class);
  }

  @Override
  public void unbind() {
    PostDetailCommentAdvHolder target = this.target;
    // A second unbind fails at once because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemNewsDetailAdvImg = null;
    target.item_news_detail_adv_title = null;
    target.item_news_detail_adv_sour = null;
  }
}
