/*
 * Binds QRCodeActivity's view fields to the views under source and sends taps on ll_save, ll_sys
 * and toolbar_left_tv to the activity's click method. Those three views are also kept in private
 * fields so unbind can detach their listeners. unbind then nulls every bound field and the target,
 * and a second call throws.
 */
package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;

/**
 * Fuction: QRCodeActivity ViewBinding
 */

public class QRCodeActivity_ViewBinding<T extends QRCodeActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  protected T target;

  /**
   * The views below got a click listener and are kept only so unbind can remove it.
   */
  private View view2131296605;

  private View view2131296597;

  private View view2131297100;

  @UiThread
  public QRCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.circle_head_img = Utils.findRequiredViewAsType(source, R.id.circle_head_img, "field 'circle_head_img'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.img_qr_code = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'img_qr_code'", ImageView.class);
    target.tv_qq_num = Utils.findRequiredViewAsType(source, R.id.tv_qq_num, "field 'tv_qq_num'", TextView.class);
    // Found first as a plain View because the same view becomes ll_save and also receives the
    // listener. A missing id throws, and the message names the quoted field and method.
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'll_save' and method 'click'");
    target.ll_save = Utils.castView(view, R.id.ll_save, "field 'll_save'", LinearLayout.class);
    view2131296605 = view;
    // Debounced, so a quick burst of taps gives one call to click, which picks the action by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sys, "field 'll_sys' and method 'click'");
    target.ll_sys = Utils.castView(view, R.id.ll_sys, "field 'll_sys'", LinearLayout.class);
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    // The back view has no field in the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.toolbar_left_tv, "method 'click'");
    view2131297100 = view;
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

    // Nulling these fields drops the activity's references into the view tree before the listeners
    // are removed.
    target.title_name = null;
    target.circle_head_img = null;
    target.tv_name = null;
    target.img_qr_code = null;
    target.tv_qq_num = null;
    target.ll_save = null;
    target.ll_sys = null;
    target.rl_item = null;

    // Removing each listener cuts the link from the view to the anonymous listener, which holds
    // the target.
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;

    // Marks the binding as released, so any later unbind throws the IllegalStateException above.
    this.target = null;
  }
}
