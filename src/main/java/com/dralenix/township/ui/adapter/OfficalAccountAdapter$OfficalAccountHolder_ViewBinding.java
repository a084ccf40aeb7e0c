/*
 * Connects an OfficalAccountAdapter.OfficalAccountHolder to the views of one inflated row, and
 * later disconnects it. The constructor looks up each view by resource id inside the given source
 * view and stores it in the holder field of the same name. unbind() reverses this by setting every
 * one of those fields back to null. As a ButterKnife Unbinder, a binding can be unbound once: a
 * second unbind() call throws.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class OfficalAccountAdapter$OfficalAccountHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind() sets it to null, so null here also marks that the bindings are
   * already gone.
   */
  private OfficalAccountAdapter.OfficalAccountHolder target;

  /**
   * Each lookup uses findRequiredViewAsType, which throws an exception naming the quoted field if
   * the id is absent from source or the view is not of the given class. The row layout must
   * therefore contain all eighteen ids, each with the view type listed here.
   */
  public OfficalAccountAdapter$OfficalAccountHolder_ViewBinding(
      OfficalAccountAdapter.OfficalAccountHolder target, View source) {
    this.target = target;

    target.circlePostUserImg = Utils.findRequiredViewAsType(source, R.id.circle_post_user_img, "field 'circlePostUserImg'", ImageView.class);
    target.circlePostUserName = Utils.findRequiredViewAsType(source, R.id.circle_post_user_name, "field 'circlePostUserName'", TextView.class);
    target.circlePostUserSex = Utils.findRequiredViewAsType(source, R.id.circle_post_user_sex, "field 'circlePostUserSex'", ImageView.class);
    target.circlePostAddFriend = Utils.findRequiredViewAsType(source, R.id.circle_post_add_friend, "field 'circlePostAddFriend'", TextView.class);
    target.circlePostDate = Utils.findRequiredViewAsType(source, R.id.circle_post_date, "field 'circlePostDate'", TextView.class);
    target.circlePostDelete = Utils.findRequiredViewAsType(source, R.id.circle_post_delete, "field 'circlePostDelete'", ImageView.class);
    target.circlePostContent = Utils.findRequiredViewAsType(source, R.id.circle_post_content, "field 'circlePostContent'", TextView.class);
    target.circlePostMoreImagesRv = Utils.findRequiredViewAsType(source, R.id.circle_post_more_images_rv, "field 'circlePostMoreImagesRv'", RecyclerView.class);
    target.circlePostOneImage = Utils.findRequiredViewAsType(source, R.id.circle_post_one_image, "field 'circlePostOneImage'", ImageView.class);
    target.circlePostOneVideoPlay = Utils.findRequiredViewAsType(source, R.id.circle_post_one_video_play, "field 'circlePostOneVideoPlay'", ImageView.class);
    target.circlePostOneImageLay = Utils.findRequiredViewAsType(source, R.id.circle_post_one_image_lay, "field 'circlePostOneImageLay'", FrameLayout.class);
    target.circlePostShare = Utils.findRequiredViewAsType(source, R.id.circle_post_share, "field 'circlePostShare'", TextView.class);
    target.circlePostThumb = Utils.findRequiredViewAsType(source, R.id.circle_post_thumb, "field 'circlePostThumb'", TextView.class);
    target.circlePostComments = Utils.findRequiredViewAsType(source, R.id.circle_post_comments, "field 'circlePostComments'", TextView.class);
    target.circlePostBottomFourBtnLayout = Utils.findRequiredViewAsType(source, R.id.circle_post_bottom_four_btn_layout, "field 'circlePostBottomFourBtnLayout'", LinearLayout.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.tv_facus = Utils.findRequiredViewAsType(source, R.id.tv_facus, "field 'tv_facus'", TextView.class);
  }

  @Override
  public void unbind() {
    OfficalAccountAdapter.OfficalAccountHolder target = this.target;
    // A second unbind() finds target already null and throws, rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the remaining lines write through the local copy.
    this.target = null;

    // Dropping every view reference means the holder no longer keeps the row's views reachable.
    target.circlePostUserImg = null;
    target.circlePostUserName = null;
    target.circlePostUserSex = null;
    target.circlePostAddFriend = null;
    target.circlePostDate = null;
    target.circlePostDelete = null;
    target.circlePostContent = null;
    target.circlePostMoreImagesRv = null;
    target.circlePostOneImage = null;
    target.circlePostOneVideoPlay = null;
    target.circlePostOneImageLay = null;
    target.circlePostShare = null;
    target.circlePostThumb = null;
    target.circlePostComments = null;
    target.circlePostBottomFourBtnLayout = null;
    target.tv_position = null;
    target.ll_item = null;
    target.tv_facus = null;
  }
}
