/*
 * Binds the fragment's annotated fields to the views with matching ids in the given root view, and
 * routes clicks on the refresh view to the fragment's click method. The constructor does all
 * lookups at once. unbind clears every field and the listener so the fragment no longer holds the
 * views, and it may be called only once.
 */
package com.dralenix.township.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.NoEmojiEditText;

public class UserFocuseUserFragment_ViewBinding<T extends UserFocuseUserFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View view2131297648;

  @UiThread
  public UserFocuseUserFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the named
    // type, so a layout mismatch fails as soon as the fragment binds.
    target.user_focuse_search_lay = Utils.findRequiredViewAsType(source, R.id.user_focuse_search_lay, "field 'user_focuse_search_lay'", LinearLayout.class);
    target.user_focuse_search_edit = Utils.findRequiredViewAsType(source, R.id.user_focuse_search_edit, "field 'user_focuse_search_edit'", NoEmojiEditText.class);
    target.rec_user_focuse_offical = Utils.findRequiredViewAsType(source, R.id.rec_user_focuse_offical, "field 'rec_user_focuse_offical'", RecyclerView.class);
    target.rec_recommend_offical = Utils.findRequiredViewAsType(source, R.id.rec_recommend_offical, "field 'rec_recommend_offical'", RecyclerView.class);
    target.ll_no_focuse = Utils.findRequiredViewAsType(source, R.id.ll_no_focuse, "field 'll_no_focuse'", LinearLayout.class);
    target.tv_no_data1 = Utils.findRequiredViewAsType(source, R.id.tv_no_data1, "field 'tv_no_data1'", TextView.class);
    target.tv_no_data2 = Utils.findRequiredViewAsType(source, R.id.tv_no_data2, "field 'tv_no_data2'", TextView.class);
    target.doSearchButton = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'doSearchButton'", TextView.class);
    view2131297648 = Utils.findRequiredView(source, R.id.tv_updata, "method 'click'");
    // The debouncing listener drops further clicks that arrive before it re-enables, so a quick
    // double tap on refresh reaches click once.
    view2131297648.setOnClickListener(new DebouncingOnClickListener() {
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
    // A cleared target marks the binding as already released, so a second unbind fails with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.user_focuse_search_lay = null;
    target.user_focuse_search_edit = null;
    target.rec_user_focuse_offical = null;
    target.rec_recommend_offical = null;
    target.ll_no_focuse = null;
    target.tv_no_data1 = null;
    target.tv_no_data2 = null;
    target.doSearchButton = null;

    // The listener is removed before the reference is dropped, so the view no longer points back
    // at the fragment.
    view2131297648.setOnClickListener(null);
    view2131297648 = null;

    this.target = null;
  }
}
