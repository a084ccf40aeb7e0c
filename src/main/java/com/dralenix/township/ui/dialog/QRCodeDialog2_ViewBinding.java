/*
 * Connects a QRCodeDialog2's views and click handler to its inflated layout. The constructor
 * resolves five required views into the dialog's fields, sends seven buttons to its OnClick and
 * keeps each button so unbind can detach it. unbind clears all of these references and may run
 * only once; a second call throws IllegalStateException.
 */
package com.dralenix.township.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;

public class QRCodeDialog2_ViewBinding<T extends QRCodeDialog2> implements Unbinder {
  /**
   * Set to null by unbind, whose guard depends on it to detect a repeated call.
   */
  protected T target;

  /**
   * Each of these fields holds one button from the constructor so unbind can remove its listener.
   */
  private View view2131297445;

  private View view2131297275;

  private View view2131297276;

  private View view2131297757;

  private View view2131297767;

  private View view2131297756;

  private View view2131297368;

  @UiThread
  public QRCodeDialog2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the layout lacks the id or the view has another
    // type, so a mismatched layout fails at bind time.
    target.qrcodeView = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcodeView'", ImageView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header, "field 'headerView'", CircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    target.statementView = Utils.findRequiredViewAsType(source, R.id.statement, "field 'statementView'", TextView.class);
    target.userTextView = Utils.findRequiredViewAsType(source, R.id.userId, "field 'userTextView'", TextView.class);
    // All seven buttons share the dialog's single OnClick, which switches on the view id; the
    // debouncing listener drops rapid repeated clicks.
    view = Utils.findRequiredView(source, R.id.share_close, "method 'OnClick'");
    view2131297445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'OnClick'");
    view2131297275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_zone, "method 'OnClick'");
    view2131297276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.weichat, "method 'OnClick'");
    view2131297757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxmoments, "method 'OnClick'");
    view2131297767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.weibo, "method 'OnClick'");
    view2131297756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_qrcode, "method 'OnClick'");
    view2131297368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached after a second unbind, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qrcodeView = null;
    target.headerView = null;
    target.nameView = null;
    target.statementView = null;
    target.userTextView = null;

    // Listeners are removed before the references are dropped, so the buttons stop calling into
    // the dialog after unbinding.
    view2131297445.setOnClickListener(null);
    view2131297445 = null;
    view2131297275.setOnClickListener(null);
    view2131297275 = null;
    view2131297276.setOnClickListener(null);
    view2131297276 = null;
    view2131297757.setOnClickListener(null);
    view2131297757 = null;
    view2131297767.setOnClickListener(null);
    view2131297767 = null;
    view2131297756.setOnClickListener(null);
    view2131297756 = null;
    view2131297368.setOnClickListener(null);
    view2131297368 = null;

    this.target = null;
  }
}
