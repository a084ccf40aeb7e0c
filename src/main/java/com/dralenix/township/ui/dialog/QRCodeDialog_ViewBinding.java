/*
 * Wires a QRCodeDialog to its layout like its QRCodeDialog2 counterpart, but binds only four
 * views: the avatar is a plain ImageView and there is no user-ID text view. The seven buttons and
 * the single OnClick target are the same, and the constructor keeps the buttons for unbind. unbind
 * clears everything, and a second call throws IllegalStateException.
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

public class QRCodeDialog_ViewBinding<T extends QRCodeDialog> implements Unbinder {
  /**
   * Cleared by unbind; the null check there relies on it to reject a second call.
   */
  protected T target;

  /**
   * Each of these fields keeps one button so unbind can detach its listener.
   */
  private View view2131297445;

  private View view2131297275;

  private View view2131297276;

  private View view2131297757;

  private View view2131297767;

  private View view2131297756;

  private View view2131297368;

  @UiThread
  public QRCodeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at bind time, with the quoted field name in
    // the message.
    target.qrcodeView = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcodeView'", ImageView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header, "field 'headerView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    target.statementView = Utils.findRequiredViewAsType(source, R.id.statement, "field 'statementView'", TextView.class);
    // Every button routes to the same OnClick, which tells them apart by view id; debouncing drops
    // rapid repeated clicks.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qrcodeView = null;
    target.headerView = null;
    target.nameView = null;
    target.statementView = null;

    // Each listener is detached before its reference is dropped, so no button can call the dialog
    // after unbinding.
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
