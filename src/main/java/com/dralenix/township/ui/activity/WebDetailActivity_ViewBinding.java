/*
 * Binds a WebDetailActivity's title TextView and WebView fields and routes debounced clicks on the
 * left toolbar view to its click() method. The constructor finds each required view by id in
 * source and keeps the clickable view, so unbind can later remove its listener. unbind clears the
 * fields, detaches the listener and nulls target last.
 */
package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class WebDetailActivity_ViewBinding<T extends WebDetailActivity> implements Unbinder {
  protected T target;

  private View view2131297551;

  @UiThread
  public WebDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.item_news_detail_news_web, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left_tv, "method 'click'");
    view2131297551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled last, so null here means unbind already ran; a second call fails here
    // before it touches the already cleared click view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_name = null;
    target.mWebView = null;

    view2131297551.setOnClickListener(null);
    view2131297551 = null;

    this.target = null;
  }
}
