/*
 * Attaches UserLetterActivity's annotated view fields to views found under a root view, and makes
 * the back button call the activity's click(). The one-argument constructor searches the window's
 * decor view. Each lookup is required, so a missing view or a view of the wrong type fails during
 * binding. unbind clears the fields and the back-button listener, and a second call throws.
 */
package com.dralenix.township.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;

public class UserLetterActivity_ViewBinding implements Unbinder {
  private UserLetterActivity target;

  /**
   * Holds the back-button view so that unbind can detach its listener.
   */
  private View view2131298576;

  public UserLetterActivity_ViewBinding(UserLetterActivity target) {
    // Searching the decor view means the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserLetterActivity_ViewBinding(final UserLetterActivity target, View source) {
    this.target = target;

    View view;
    target.userLetterTime = Utils.findRequiredViewAsType(source, R.id.user_letter_time, "field 'userLetterTime'", TextView.class);
    target.userLetterOtherUserImage = Utils.findRequiredViewAsType(source, R.id.user_letter_other_user_image, "field 'userLetterOtherUserImage'", CircleImageView.class);
    target.userLetterOtherUserContent = Utils.findRequiredViewAsType(source, R.id.user_letter_other_user_content, "field 'userLetterOtherUserContent'", TextView.class);
    target.userLetterSendContent = Utils.findRequiredViewAsType(source, R.id.user_letter_send_content, "field 'userLetterSendContent'", EditText.class);
    target.userLetterSendBtn = Utils.findRequiredViewAsType(source, R.id.user_letter_send_btn, "field 'userLetterSendBtn'", TextView.class);
    target.userLetterSmallLeftArrow = Utils.findRequiredViewAsType(source, R.id.user_letter_small_left_arrow, "field 'userLetterSmallLeftArrow'", ImageView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'click'");
    view2131298576 = view;
    // The debouncing listener drops clicks that follow another too closely before calling click().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    UserLetterActivity target = this.target;
    // The target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.userLetterTime = null;
    target.userLetterOtherUserImage = null;
    target.userLetterOtherUserContent = null;
    target.userLetterSendContent = null;
    target.userLetterSendBtn = null;
    target.userLetterSmallLeftArrow = null;
    target.title_name = null;

    view2131298576.setOnClickListener(null);
    view2131298576 = null;
  }
}
