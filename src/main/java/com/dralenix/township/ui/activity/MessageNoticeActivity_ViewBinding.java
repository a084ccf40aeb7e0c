package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class MessageNoticeActivity_ViewBinding<T extends MessageNoticeActivity> implements Unbinder {
  protected T target;

  private View toolbarLeftTvView;

  @UiThread
  public MessageNoticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.message_notice_rv = Utils.findRequiredViewAsType(source, R.id.message_notice_rv, "field 'message_notice_rv'", RecyclerView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left_tv, "method 'click'");
    toolbarLeftTvView = view;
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
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.message_notice_rv = null;
    target.title_name = null;

    toolbarLeftTvView.setOnClickListener(null);
    toolbarLeftTvView = null;

    this.target = null;
  }
}
