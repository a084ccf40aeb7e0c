/*
 * Binds the privacy screen's views to the activity's fields and routes clicks on the two check
 * boxes and on one further view to the activity's click method through debouncing listeners. Each
 * clickable view is kept in a field so unbind can remove its listener. unbind also nulls the
 * activity's view fields and may be called only once.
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

public class SettingPrivacyActivity_ViewBinding implements Unbinder {
  private SettingPrivacyActivity target;

  private View view2131298576;

  private View view2131297143;

  private View view2131297211;

  /**
   * Uses the window's decor view as the root searched for every bound id.
   */
  public SettingPrivacyActivity_ViewBinding(SettingPrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingPrivacyActivity_ViewBinding(final SettingPrivacyActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing from the layout or the found view has another
    // type, so the layout must contain every bound view.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_set_show_page_check_box, "field 'group_set_show_page_check_box' and method 'click'");
    target.group_set_show_page_check_box = Utils.castView(view, R.id.group_set_show_page_check_box, "field 'group_set_show_page_check_box'", CheckBox.class);
    // Kept only so unbind can clear this view's click listener.
    view2131297211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_friend_set_show_page_check_box, "field 'good_friend_set_show_page_check_box' and method 'click'");
    target.good_friend_set_show_page_check_box = Utils.castView(view, R.id.good_friend_set_show_page_check_box, "field 'good_friend_set_show_page_check_box'", CheckBox.class);
    view2131297143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'linearLayout'", LinearLayout.class);
    // Bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, 2131298576, "method 'click'");
    view2131298576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingPrivacyActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_name = null;
    target.group_set_show_page_check_box = null;
    target.good_friend_set_show_page_check_box = null;
    target.linearLayout = null;

    // The anonymous listeners capture the activity, so removing them drops the views' references
    // to it.
    view2131297211.setOnClickListener(null);
    view2131297211 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131298576.setOnClickListener(null);
    view2131298576 = null;
  }
}
