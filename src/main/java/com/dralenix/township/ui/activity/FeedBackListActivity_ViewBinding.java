package com.dralenix.township.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

/**
 * Binds the list screen's views and click handlers; debounced listeners drop repeated taps that
 * come too quickly.
 */
public class FeedBackListActivity_ViewBinding implements Unbinder {
  private FeedBackListActivity target;

  private View view7f090315;

  private View view7f090911;

  private View view7f090910;

  public FeedBackListActivity_ViewBinding(FeedBackListActivity target) {
    // Binds against the whole window, so every id must be present in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackListActivity_ViewBinding(final FeedBackListActivity target, View source) {
    this.target = target;

    View view;
    target.feedbackRv = Utils.findRequiredViewAsType(source, R.id.feedback_rv, "field 'feedbackRv'", RecyclerView.class);
    // feedback_txt_type and toolbar_right_tv share onViewClicked, which tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.feedback_txt_type, "field 'feedbackTxtType' and method 'onViewClicked'");
    target.feedbackTxtType = Utils.castView(view, R.id.feedback_txt_type, "field 'feedbackTxtType'", TextView.class);
    view7f090315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    view7f090911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    // tv_back is bound only for its click handler and has no field on the target.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'click'");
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
    FeedBackListActivity target = this.target;
    // Calling unbind twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackRv = null;
    target.feedbackTxtType = null;
    target.toolbarRightTv = null;
    target.title_name = null;

    // The listeners are removed so the views stop holding references to the activity.
    view7f090315.setOnClickListener(null);
    view7f090315 = null;
    view7f090911.setOnClickListener(null);
    view7f090911 = null;
    view7f090910.setOnClickListener(null);
    view7f090910 = null;
  }
}
