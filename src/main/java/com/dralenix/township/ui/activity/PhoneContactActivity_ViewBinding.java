/*
 * Connects the contact screen's title, list, index bar, letter hint, empty-state text and search
 * box to the activity's fields, and sends back-button taps to the activity's click method. The
 * one-argument constructor searches the whole window by passing its decor view as the root. unbind
 * clears each of the six fields and the back-button listener, and must be called only once.
 */
package com.dralenix.township.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public class PhoneContactActivity_ViewBinding implements Unbinder {
  private PhoneContactActivity target;

  /**
   * Holds the back-button view so unbind can remove its listener.
   */
  private View view2131298576;

  @UiThread
  public PhoneContactActivity_ViewBinding(PhoneContactActivity target) {
    // Any view in the activity's window can be found from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneContactActivity_ViewBinding(final PhoneContactActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type throws, and the quoted text names
    // the field in that error.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.rec_phone_contact = Utils.findRequiredViewAsType(source, R.id.rec_phone_contact, "field 'rec_phone_contact'", RecyclerView.class);
    target.user_friends_indexBar = Utils.findRequiredViewAsType(source, R.id.user_friends_indexBar, "field 'user_friends_indexBar'", IndexBar.class);
    target.userFriendsTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.user_friends_tvSideBarHint, "field 'userFriendsTvSideBarHint'", TextView.class);
    target.userFriendsEmptyView = Utils.findRequiredViewAsType(source, R.id.user_friends_empty_view, "field 'userFriendsEmptyView'", TextView.class);
    target.user_friends_search_edit = Utils.findRequiredViewAsType(source, R.id.user_friends_search_edit, "field 'user_friends_search_edit'", EditText.class);
    // The quoted text names the method that the click goes to, for use in an error message if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.title_back_btn, "method 'click'");
    view2131298576 = view;
    // Quick repeat taps are ignored, so click runs once for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneContactActivity target = this.target;
    // target is cleared first, so a second call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_name = null;
    target.rec_phone_contact = null;
    target.user_friends_indexBar = null;
    target.userFriendsTvSideBarHint = null;
    target.userFriendsEmptyView = null;
    target.user_friends_search_edit = null;

    // Removing the listener drops the last reference this binding's click handler holds to the
    // activity.
    view2131298576.setOnClickListener(null);
    view2131298576 = null;
  }
}
