/*
 * Wires FocusActivity's annotated fields and click handlers to views found in a given root view,
 * and undoes that wiring on request. The constructor looks up each bound view, stores it in the
 * target's field, and attaches debounced listeners to the three click views that all forward to
 * target.OnClick. unbind must be called at most once; it nulls the target's view fields and
 * detaches the listeners from the retained click views.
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

public class FocusActivity_ViewBinding<T extends FocusActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Retains the click view so that unbind can remove its listener.
   */
  private View view2131297382;

  private View view2131297551;

  private View view2131297648;

  @UiThread
  public FocusActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the source hierarchy or the view is
    // not of the requested class.
    target.user_focuse_search_lay = Utils.findRequiredViewAsType(source, R.id.user_focuse_search_lay, "field 'user_focuse_search_lay'", LinearLayout.class);
    target.user_focuse_search_edit = Utils.findRequiredViewAsType(source, R.id.user_focuse_search_edit, "field 'user_focuse_search_edit'", NoEmojiEditText.class);
    target.rec_user_focuse_offical = Utils.findRequiredViewAsType(source, R.id.rec_user_focuse_offical, "field 'rec_user_focuse_offical'", RecyclerView.class);
    target.rec_recommend_offical = Utils.findRequiredViewAsType(source, R.id.rec_recommend_offical, "field 'rec_recommend_offical'", RecyclerView.class);
    target.ll_no_focuse = Utils.findRequiredViewAsType(source, R.id.ll_no_focuse, "field 'll_no_focuse'", LinearLayout.class);
    target.tv_no_data1 = Utils.findRequiredViewAsType(source, R.id.tv_no_data1, "field 'tv_no_data1'", TextView.class);
    target.tv_no_data2 = Utils.findRequiredViewAsType(source, R.id.tv_no_data2, "field 'tv_no_data2'", TextView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    // search_btn is both a field and a click target, so the view is looked up once, then cast for
    // the field and given a listener.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'doSearchButton' and method 'OnClick'");
    target.doSearchButton = Utils.castView(view, R.id.search_btn, "field 'doSearchButton'", TextView.class);
    view2131297382 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to OnClick, which
    // dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left_tv, "method 'OnClick'");
    view2131297551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_updata, "method 'OnClick'");
    view2131297648 = view;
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
    // A second call fails here instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above catches any repeat call.
    this.target = null;

    target.user_focuse_search_lay = null;
    target.user_focuse_search_edit = null;
    target.rec_user_focuse_offical = null;
    target.rec_recommend_offical = null;
    target.ll_no_focuse = null;
    target.tv_no_data1 = null;
    target.tv_no_data2 = null;
    target.searchLayout = null;
    target.doSearchButton = null;
    target.title_name = null;

    // Removing the listeners drops their references to the activity, which the anonymous listeners
    // capture through target.
    view2131297382.setOnClickListener(null);
    view2131297382 = null;
    view2131297551.setOnClickListener(null);
    view2131297551 = null;
    view2131297648.setOnClickListener(null);
    view2131297648 = null;
  }
}
