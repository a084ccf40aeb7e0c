/*
 * Connects FansActivity's annotated fields and its OnClick method to the views of the layout. The
 * constructor looks up each required view in source and assigns it to the matching field of
 * target. It also attaches a DebouncingOnClickListener to the search field and the back control,
 * each of which forwards to target.OnClick. unbind reverses this by nulling every bound field,
 * detaching both listeners and clearing target, so a second call throws IllegalStateException.
 */
package com.dralenix.township.ui.activity;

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

public class FansActivity_ViewBinding<T extends FansActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back control so unbind can remove its click listener.
   */
  private View view2131297551;

  /**
   * Holds the search field so unbind can remove its click listener.
   */
  private View view2131297672;

  @UiThread
  public FansActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.user_focuse_search_lay = Utils.findRequiredViewAsType(source, R.id.user_focuse_search_lay, "field 'user_focuse_search_lay'", LinearLayout.class);
    // The search field is looked up once as a plain View so the same reference fills the typed
    // field, is kept for unbind and receives the listener.
    view = Utils.findRequiredView(source, R.id.user_focuse_search_edit, "field 'user_focuse_search_edit' and method 'OnClick'");
    target.user_focuse_search_edit = Utils.castView(view, R.id.user_focuse_search_edit, "field 'user_focuse_search_edit'", NoEmojiEditText.class);
    view2131297672 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, then calls target.OnClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rec_fans_list = Utils.findRequiredViewAsType(source, R.id.rec_user_focuse_offical, "field 'rec_fans_list'", RecyclerView.class);
    target.rec_recommend_offical = Utils.findRequiredViewAsType(source, R.id.rec_recommend_offical, "field 'rec_recommend_offical'", RecyclerView.class);
    target.ll_no_focuse = Utils.findRequiredViewAsType(source, R.id.ll_no_focuse, "field 'll_no_focuse'", LinearLayout.class);
    target.tv_no_data1 = Utils.findRequiredViewAsType(source, R.id.tv_no_data1, "field 'tv_no_data1'", TextView.class);
    target.tv_no_data2 = Utils.findRequiredViewAsType(source, R.id.tv_no_data2, "field 'tv_no_data2'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleView'", TextView.class);
    target.doSearchButton = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'doSearchButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left_tv, "method 'OnClick'");
    view2131297551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, which is why a second call fails here instead
    // of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.user_focuse_search_lay = null;
    target.user_focuse_search_edit = null;
    target.rec_fans_list = null;
    target.rec_recommend_offical = null;
    target.ll_no_focuse = null;
    target.tv_no_data1 = null;
    target.tv_no_data2 = null;
    target.titleView = null;
    target.doSearchButton = null;

    // Listeners are removed before the view references are dropped, so the views stop calling back
    // into the activity.
    view2131297672.setOnClickListener(null);
    view2131297672 = null;
    view2131297551.setOnClickListener(null);
    view2131297551 = null;

    this.target = null;
  }
}
