/*
 * Finds PostActivity's views in a root view and assigns them to the activity's fields. It wires
 * four of them, the video card, the get-position row, the delete-position icon and the back icon,
 * to onViewClicked through debouncing listeners. unbind undoes this by nulling every field and
 * detaching those four listeners, and it refuses to run twice. The views that carry listeners are
 * also kept in this object's own fields, because unbind has to reach them after the activity
 * fields are cleared.
 */
package com.caldalio.countrymeet.ui.release;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.caldalio.countrymeet.R;

public class PostActivity_ViewBinding implements Unbinder {
  private PostActivity target;

  /**
   * Kept only so unbind can remove the click listener after the activity field is nulled.
   */
  private View postVideoLayView;

  private View llGetPositionView;

  private View imgDeletePositionView;

  private View backIconView;

  public PostActivity_ViewBinding(PostActivity target) {
    // Searches the whole window through the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PostActivity_ViewBinding(final PostActivity target, View source) {
    this.target = target;

    target.postContentEd = Utils.findRequiredViewAsType(source, R.id.post_content_ed, "field 'postContentEd'", EditText.class);
    target.postImageList = Utils.findRequiredViewAsType(source, R.id.post_image_list, "field 'postImageList'", RecyclerView.class);
    target.postVideoImg = Utils.findRequiredViewAsType(source, R.id.post_video_img, "field 'postVideoImg'", ImageView.class);
    // The view is fetched untyped because it serves both the field and the listener; castView then
    // checks its type, and the description names both for the error message.
    View view = Utils.findRequiredView(source, R.id.post_video_lay, "field 'postVideoLay' and method 'onViewClicked'");
    target.postVideoLay = Utils.castView(view, R.id.post_video_lay, "field 'postVideoLay'", CardView.class);
    postVideoLayView = view;
    // The debouncing listener lets a burst of quick taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share onViewClicked, which has to tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_get_position, "field 'll_get_position' and method 'onViewClicked'");
    target.ll_get_position = Utils.castView(view, R.id.ll_get_position, "field 'll_get_position'", LinearLayout.class);
    llGetPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.img_position = Utils.findRequiredViewAsType(source, R.id.img_position, "field 'img_position'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_delete_position, "field 'img_delete_position' and method 'onViewClicked'");
    target.img_delete_position = Utils.castView(view, R.id.img_delete_position, "field 'img_delete_position'", ImageView.class);
    imgDeletePositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numberView = Utils.findRequiredViewAsType(source, R.id.number, "field 'numberView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'back_icon' and method 'onViewClicked'");
    target.back_icon = Utils.castView(view, R.id.back_icon, "field 'back_icon'", ImageView.class);
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.confirm_publish = Utils.findRequiredViewAsType(source, R.id.confirm_publish, "field 'confirm_publish'", SuperButton.class);
    target.txt_same_city_moudle = Utils.findRequiredViewAsType(source, R.id.txt_same_city_moudle, "field 'txt_same_city_moudle'", TextView.class);
    target.mFanProgressBar = Utils.findRequiredViewAsType(source, R.id.line_progress, "field 'mFanProgressBar'", CircleProgressBar.class);
    target.mRlProgressBar = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'mRlProgressBar'", RelativeLayout.class);
    target.ll_header_content = Utils.findRequiredViewAsType(source, R.id.ll_header_content, "field 'll_header_content'", LinearLayout.class);
    target.et_simple_title = Utils.findRequiredViewAsType(source, R.id.et_simple_title, "field 'et_simple_title'", EditText.class);
    // The rl_send_location id is bound to the field named fl_send_location and must be a
    // RelativeLayout.
    target.fl_send_location = Utils.findRequiredViewAsType(source, R.id.rl_send_location, "field 'fl_send_location'", RelativeLayout.class);
    target.fl_current_location = Utils.findRequiredViewAsType(source, R.id.fl_current_location, "field 'fl_current_location'", FrameLayout.class);
    target.mRbHometown = Utils.findRequiredViewAsType(source, R.id.rb_choice_hometown, "field 'mRbHometown'", RadioButton.class);
    target.mRbLocation = Utils.findRequiredViewAsType(source, R.id.rb_choice_location, "field 'mRbLocation'", RadioButton.class);
  }

  @Override
  public void unbind() {
    PostActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postContentEd = null;
    target.postImageList = null;
    target.postVideoImg = null;
    target.postVideoLay = null;
    target.ll_get_position = null;
    target.tv_position = null;
    target.img_position = null;
    target.img_delete_position = null;
    target.numberView = null;
    target.back_icon = null;
    target.confirm_publish = null;
    target.txt_same_city_moudle = null;
    target.mFanProgressBar = null;
    target.mRlProgressBar = null;
    target.ll_header_content = null;
    target.et_simple_title = null;
    target.fl_send_location = null;
    target.fl_current_location = null;
    target.mRbHometown = null;
    target.mRbLocation = null;

    // Removing the listeners drops the references they hold to the activity through its
    // onViewClicked calls.
    postVideoLayView.setOnClickListener(null);
    postVideoLayView = null;
    llGetPositionView.setOnClickListener(null);
    llGetPositionView = null;
    imgDeletePositionView.setOnClickListener(null);
    imgDeletePositionView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
