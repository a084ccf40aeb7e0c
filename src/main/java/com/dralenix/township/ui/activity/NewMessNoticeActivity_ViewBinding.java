/*
 * Wires NewMessNoticeActivity to its layout. Five views are looked up by id and stored in the
 * activity's fields, and one more view gets a debouncing click listener that calls the activity's
 * click method. The fields are filled before createdViewByBase touches them, because that method
 * calls ButterKnife.bind first.
 */
package com.dralenix.township.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class NewMessNoticeActivity_ViewBinding implements Unbinder {
  private NewMessNoticeActivity target;

  private View view7f090910;

  public NewMessNoticeActivity_ViewBinding(NewMessNoticeActivity target) {
    // Uses the window's decor view as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public NewMessNoticeActivity_ViewBinding(NewMessNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.tv_mess_notice_check_box = Utils.findRequiredViewAsType(source, R.id.tv_mess_notice_check_box, "field 'tv_mess_notice_check_box'", CheckBox.class);
    target.tv_voice_check_box = Utils.findRequiredViewAsType(source, R.id.tv_voice_check_box, "field 'tv_voice_check_box'", CheckBox.class);
    target.tv_shake_check_box = Utils.findRequiredViewAsType(source, R.id.tv_shake_check_box, "field 'tv_shake_check_box'", CheckBox.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'linearLayout'", LinearLayout.class);
    // This view is kept only so that unbind can remove its listener; no activity field receives
    // it.
    view = Utils.findRequiredView(source, 2131298576, "method 'click'");
    view7f090910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewMessNoticeActivity target = this.target;
    // Throws on a second call, since the first one clears target. After a successful call, all
    // five of the activity's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_name = null;
    target.tv_mess_notice_check_box = null;
    target.tv_voice_check_box = null;
    target.tv_shake_check_box = null;
    target.linearLayout = null;

    view7f090910.setOnClickListener(null);
    view7f090910 = null;
  }
}
