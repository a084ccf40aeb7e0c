/*
 * Connects AddFriendActivity to its layout. The constructor fills eight view fields from source
 * and fails when a view is missing or has the wrong type. It gives search, tv_updata and back_btn
 * debounced listeners that all call target.click with the tapped view, which click() uses to tell
 * them apart. unbind clears the fields and listeners and refuses a second call.
 */
package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.NoEmojiEditText;

public class AddFriendActivity_ViewBinding<T extends AddFriendActivity> implements Unbinder {
  protected T target;

  private View view2131297376;

  private View view2131297648;

  private View view2131296327;

  @UiThread
  public AddFriendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.user_focuse_search_lay = Utils.findRequiredViewAsType(source, R.id.user_focuse_search_lay, "field 'user_focuse_search_lay'", RelativeLayout.class);
    target.user_focuse_search_edit = Utils.findRequiredViewAsType(source, R.id.user_focuse_search_edit, "field 'user_focuse_search_edit'", NoEmojiEditText.class);
    target.rec_user_focuse_offical = Utils.findRequiredViewAsType(source, R.id.rec_user_focuse_offical, "field 'rec_user_focuse_offical'", RecyclerView.class);
    target.rec_recommend_offical = Utils.findRequiredViewAsType(source, R.id.rec_recommend_offical, "field 'rec_recommend_offical'", RecyclerView.class);
    target.ll_no_focuse = Utils.findRequiredViewAsType(source, R.id.ll_no_focuse, "field 'll_no_focuse'", LinearLayout.class);
    target.tv_no_data1 = Utils.findRequiredViewAsType(source, R.id.tv_no_data1, "field 'tv_no_data1'", TextView.class);
    target.tv_no_data2 = Utils.findRequiredViewAsType(source, R.id.tv_no_data2, "field 'tv_no_data2'", TextView.class);
    // The search view is both the tvSearchBtn field and a click source, so it is looked up once
    // and then cast.
    view2131297376 = Utils.findRequiredView(source, R.id.search, "field 'tvSearchBtn' and method 'click'");
    target.tvSearchBtn = Utils.castView(view2131297376, R.id.search, "field 'tvSearchBtn'", TextView.class);
    // The debouncing listener drops rapid repeat taps, so one tap triggers a single search.
    view2131297376.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These views are held in fields only so unbind can remove their listeners.
    view2131297648 = Utils.findRequiredView(source, R.id.tv_updata, "method 'click'");
    view2131297648.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view2131296327 = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131296327.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so a second unbind fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.user_focuse_search_lay = null;
    target.user_focuse_search_edit = null;
    target.rec_user_focuse_offical = null;
    target.rec_recommend_offical = null;
    target.ll_no_focuse = null;
    target.tv_no_data1 = null;
    target.tv_no_data2 = null;
    target.tvSearchBtn = null;

    // Each anonymous listener captures target, so removing the listeners releases the activity.
    view2131297376.setOnClickListener(null);
    view2131297376 = null;
    view2131297648.setOnClickListener(null);
    view2131297648 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;

    this.target = null;
  }
}
