package com.dralenix.township.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.NoEmojiEdit;

/**
 * Binds the text feedback screen's views; both ll_more and tv_back go to the same onClick, which
 * switches on view id.
 */
public class FeedBackTxtActivity_ViewBinding implements Unbinder {
  private FeedBackTxtActivity target;

  private View view7f0905b5;

  private View view7f090910;

  public FeedBackTxtActivity_ViewBinding(FeedBackTxtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is missing or has the wrong type, naming the field in
   * the message.
   */
  public FeedBackTxtActivity_ViewBinding(final FeedBackTxtActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mEtSuggestion = Utils.findRequiredViewAsType(source, R.id.et_suggestion, "field 'mEtSuggestion'", NoEmojiEdit.class);
    target.mTvRemindLength = Utils.findRequiredViewAsType(source, R.id.tv_remind_length, "field 'mTvRemindLength'", TextView.class);
    target.mEtContractNum = Utils.findRequiredViewAsType(source, R.id.et_contract_num, "field 'mEtContractNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onClick'");
    view7f0905b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f090910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackTxtActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mEtSuggestion = null;
    target.mTvRemindLength = null;
    target.mEtContractNum = null;

    // Clearing the listeners breaks the view-to-activity reference after unbinding.
    view7f0905b5.setOnClickListener(null);
    view7f0905b5 = null;
    view7f090910.setOnClickListener(null);
    view7f090910 = null;
  }
}
