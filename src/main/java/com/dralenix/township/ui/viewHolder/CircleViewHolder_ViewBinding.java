/*
 * Finds each view of a circle post item by id and stores it in the matching field of a
 * CircleViewHolder, then clears those fields again in unbind. The constructor uses
 * Utils.findRequiredViewAsType, which throws if a view with that id is missing or cannot be cast
 * to the requested class. In that case the quoted description names the field in the error. unbind
 * works only after the constructor and only once, because it sets the stored target to null and a
 * second call throws.
 */
package com.dralenix.township.ui.viewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class CircleViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder whose fields were filled, until unbind runs; null means the bindings are
     * already cleared.
     */
    private CircleViewHolder target;

    public CircleViewHolder_ViewBinding(CircleViewHolder target, View source) {
        this.target = target;

        // The third argument is only the text used in the error if the lookup fails, so it must
        // name the field being assigned for the message to point at the right view.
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
        // Typed as ViewGroup rather than a concrete layout, so any container used for this id in
        // the layout passes the cast.
        target.circlePostOneImageLay = Utils.findRequiredViewAsType(source, R.id.circle_post_one_image_lay, "field 'circlePostOneImageLay'", ViewGroup.class);
        target.circlePostShare = Utils.findRequiredViewAsType(source, R.id.circle_post_share, "field 'circlePostShare'", TextView.class);
        target.circlePostThumb = Utils.findRequiredViewAsType(source, R.id.circle_post_thumb, "field 'circlePostThumb'", TextView.class);
        target.iconPostZanNorlm = Utils.findRequiredViewAsType(source, R.id.icon_post_zan_norlm, "field 'iconPostZanNorlm'", ImageView.class);
        target.circlePostComments = Utils.findRequiredViewAsType(source, R.id.circle_post_comments, "field 'circlePostComments'", TextView.class);
        target.circlePostBottomFourBtnLayout = Utils.findRequiredViewAsType(source, R.id.circle_post_bottom_four_btn_layout, "field 'circlePostBottomFourBtnLayout'", LinearLayout.class);
        target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
        target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
        target.tv_facus = Utils.findRequiredViewAsType(source, R.id.tv_facus, "field 'tv_facus'", TextView.class);
        target.img_authen = Utils.findRequiredViewAsType(source, R.id.img_authen, "field 'img_authen'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local so this.target can be nulled first while the fields are
        // still reachable for clearing.
        CircleViewHolder target = this.target;
        // A second unbind, or one after a failed constructor left target unset, ends here instead
        // of touching a null holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each view reference lets the holder stop keeping the item view hierarchy alive;
        // any later use of these fields sees null.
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
        target.iconPostZanNorlm = null;
        target.circlePostComments = null;
        target.circlePostBottomFourBtnLayout = null;
        target.tv_position = null;
        target.ll_item = null;
        target.tv_facus = null;
        target.img_authen = null;
    }
}
