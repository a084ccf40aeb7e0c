/*
 * Binds twenty view fields of a FocusViewHolder to views looked up by id in a source view, casts
 * each one to the field's declared type, and nulls every one on unbind. No click listeners are set
 * here, so the holder must attach its own.
 */
package com.dralenix.township.ui.viewHolder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class FocusViewHolder_ViewBinding<T extends FocusViewHolder> implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  protected T target;

  /**
   * Runs on the UI thread against the inflated item view; a single missing or wrongly typed id
   * throws, and fields assigned before the failure stay set.
   */
  @UiThread
  public FocusViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.circlePostUserImg = Utils.findRequiredViewAsType(source, R.id.circle_post_user_img, "field 'circlePostUserImg'", ImageView.class);
    target.circlePostUserName = Utils.findRequiredViewAsType(source, R.id.circle_post_user_name, "field 'circlePostUserName'", TextView.class);
    target.circlePostUserSex = Utils.findRequiredViewAsType(source, R.id.circle_post_user_sex, "field 'circlePostUserSex'", ImageView.class);
    target.circlePostAddFriend = Utils.findRequiredViewAsType(source, R.id.circle_post_add_friend, "field 'circlePostAddFriend'", TextView.class);
    target.circlePostDate = Utils.findRequiredViewAsType(source, R.id.circle_post_date, "field 'circlePostDate'", TextView.class);
    target.circlePostDelete = Utils.findRequiredViewAsType(source, R.id.circle_post_delete, "field 'circlePostDelete'", ImageView.class);
    target.circlePostContent = Utils.findRequiredViewAsType(source, R.id.circle_post_content, "field 'circlePostContent'", TextView.class);
    // The nested RecyclerView is only bound here; this class sets neither its adapter nor its
    // layout manager.
    target.circlePostMoreImagesRv = Utils.findRequiredViewAsType(source, R.id.circle_post_more_images_rv, "field 'circlePostMoreImagesRv'", RecyclerView.class);
    target.circlePostOneImage = Utils.findRequiredViewAsType(source, R.id.circle_post_one_image, "field 'circlePostOneImage'", ImageView.class);
    target.circlePostOneVideoPlay = Utils.findRequiredViewAsType(source, R.id.circle_post_one_video_play, "field 'circlePostOneVideoPlay'", ImageView.class);
    // Typed as FrameLayout, so the view under circle_post_one_image_lay must be a FrameLayout or a
    // subclass for the cast to pass.
    target.circlePostOneImageLay = Utils.findRequiredViewAsType(source, R.id.circle_post_one_image_lay, "field 'circlePostOneImageLay'", FrameLayout.class);
    target.circlePostShare = Utils.findRequiredViewAsType(source, R.id.circle_post_share, "field 'circlePostShare'", TextView.class);
    target.iconPostZanNorlm = Utils.findRequiredViewAsType(source, R.id.icon_post_zan_norlm, "field 'iconPostZanNorlm'", ImageView.class);
    target.circlePostThumb = Utils.findRequiredViewAsType(source, R.id.circle_post_thumb, "field 'circlePostThumb'", TextView.class);
    target.circlePostComments = Utils.findRequiredViewAsType(source, R.id.circle_post_comments, "field 'circlePostComments'", TextView.class);
    target.circlePostBottomFourBtnLayout = Utils.findRequiredViewAsType(source, R.id.circle_post_bottom_four_btn_layout, "field 'circlePostBottomFourBtnLayout'", LinearLayout.class);
    // Underscore names such as tv_position and ll_item are used as they stand, because the binding
    // writes to fields by these exact names.
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.img_authen = Utils.findRequiredViewAsType(source, R.id.img_authen, "field 'img_authen'", ImageView.class);
    target.circle_post_thumb_layout = Utils.findRequiredViewAsType(source, R.id.circle_post_thumb_layout, "field 'circle_post_thumb_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here rather than quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here in the same order, so a new field needs
    // a line in both places.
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
    target.iconPostZanNorlm = null;
    target.circlePostThumb = null;
    target.circlePostComments = null;
    target.circlePostBottomFourBtnLayout = null;
    target.tv_position = null;
    target.ll_item = null;
    target.img_authen = null;
    // After this, the holder's view fields stay null until a new binding is made.
    target.circle_post_thumb_layout = null;
  }
}
