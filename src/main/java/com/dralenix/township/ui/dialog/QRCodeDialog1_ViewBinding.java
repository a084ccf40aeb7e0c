/*
 * Connects QRCodeDialog1 to its layout. The constructor looks up five views by id and stores them
 * in the dialog's fields. It also attaches a debouncing click listener to each of seven buttons,
 * and each listener forwards the clicked view to the dialog's OnClick. Each button view is kept in
 * its own field so that unbind can later detach its listener. unbind reverses all of this and can
 * succeed only once.
 */
package com.dralenix.township.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;

public class QRCodeDialog1_ViewBinding<T extends QRCodeDialog1> implements Unbinder {
  /**
   * Holds the dialog until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  private View view2131297445;

  private View view2131297275;

  private View view2131297276;

  private View view2131297757;

  private View view2131297767;

  private View view2131297756;

  private View view2131297368;

  @UiThread
  public QRCodeDialog1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing or the view has a different type. The layout must therefore contain all five views,
    // with header being a CircleImageView.
    target.qrcodeView = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcodeView'", ImageView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header, "field 'headerView'", CircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    target.statementView = Utils.findRequiredViewAsType(source, R.id.statement, "field 'statementView'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    // The local view is reused for every button, so each one is copied to its own field before it
    // is overwritten. DebouncingOnClickListener ignores further clicks until the re-enable
    // runnable it posts has run, so a quick double tap calls OnClick only once.
    view = Utils.findRequiredView(source, R.id.share_close, "method 'OnClick'");
    view2131297445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'OnClick'");
    view2131297275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_zone, "method 'OnClick'");
    view2131297276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weichat, "method 'OnClick'");
    view2131297757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxmoments, "method 'OnClick'");
    view2131297767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weibo, "method 'OnClick'");
    view2131297756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_qrcode, "method 'OnClick'");
    view2131297368 = view;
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
    // A second call throws, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields releases the dialog's references to the layout's views.
    target.qrcodeView = null;
    target.headerView = null;
    target.nameView = null;
    target.statementView = null;
    target.container = null;

    // Removing each listener breaks the link from the button to the anonymous listener that holds
    // target, and each stored view is then released.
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
