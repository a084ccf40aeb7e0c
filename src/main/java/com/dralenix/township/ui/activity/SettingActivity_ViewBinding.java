/*
 * Connects the views of SettingActivity's layout to its fields and click handler, and releases
 * them again. The constructor looks up each required view by id, stores six of them in the
 * activity's fields, and hooks fourteen clickable views to onViewClicked through debouncing
 * listeners. Each clickable view is also kept in a field of this class so unbind can detach its
 * listener later. unbind must run once, after the constructor; a second call throws.
 */
package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.UserItemView;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks bindings already released.
   */
  protected T target;

  /**
   * Each view field holds one clickable view so unbind can remove its listener without looking the
   * view up again.
   */
  private View view2131297433;

  private View view2131297435;

  private View view2131297432;

  private View view2131297431;

  private View view2131296379;

  private View view2131297551;

  private View view2131297434;

  private View view2131297436;

  private View view2131297447;

  private View view2131296906;

  private View view2131296534;

  private View view2131297671;

  private View view2131296683;

  private View view2131297277;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.setting_notice, "field 'setting_notice' and method 'onViewClicked'");
    target.setting_notice = Utils.castView(view, R.id.setting_notice, "field 'setting_notice'", UserItemView.class);
    view2131297433 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, which hands
    // the view to onViewClicked so its id picks the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_safe, "field 'settingSafe' and method 'onViewClicked'");
    target.settingSafe = Utils.castView(view, R.id.setting_safe, "field 'settingSafe'", UserItemView.class);
    view2131297435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cache row is bound as a UserItemView because SettingActivity reads and writes its tag
    // and right-hand text.
    view = Utils.findRequiredView(source, R.id.setting_clear_cache, "field 'settingClearCache' and method 'onViewClicked'");
    target.settingClearCache = Utils.castView(view, R.id.setting_clear_cache, "field 'settingClearCache'", UserItemView.class);
    view2131297432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_us, "field 'settingAboutUs' and method 'onViewClicked'");
    target.settingAboutUs = Utils.castView(view, R.id.setting_about_us, "field 'settingAboutUs'", UserItemView.class);
    view2131297431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'onViewClicked'");
    target.btnLoginOut = Utils.castView(view, R.id.btn_login_out, "field 'btnLoginOut'", Button.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is bound for text only and gets no click listener, so it has no matching view
    // field to clean up in unbind.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    // From here on views are only given listeners and no activity field; onViewClicked tells them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.toolbar_left_tv, "method 'onViewClicked'");
    view2131297551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_privacy, "method 'onViewClicked'");
    view2131297434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_user_info, "method 'onViewClicked'");
    view2131297436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_user_page, "method 'onViewClicked'");
    view2131297447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_friends_upload, "method 'onViewClicked'");
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coummnity_convention, "method 'onViewClicked'");
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_convention, "method 'onViewClicked'");
    view2131297671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedbacks_fuggestions, "method 'onViewClicked'");
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The qrcode view is the last of the fourteen clickable views; every one of them routes to the
    // same onViewClicked.
    view = Utils.findRequiredView(source, R.id.qrcode, "method 'onViewClicked'");
    view2131297277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target is nulled at the end, so a repeat call fails here
    // instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the six bound activity fields so the activity holds no references to the released
    // views.
    target.setting_notice = null;
    target.settingSafe = null;
    target.settingClearCache = null;
    target.settingAboutUs = null;
    target.btnLoginOut = null;
    target.title_name = null;

    // Removing each listener breaks the link from the view back to the target through the
    // anonymous listener, then the field is dropped.
    view2131297433.setOnClickListener(null);
    view2131297433 = null;
    view2131297435.setOnClickListener(null);
    view2131297435 = null;
    view2131297432.setOnClickListener(null);
    view2131297432 = null;
    view2131297431.setOnClickListener(null);
    view2131297431 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131297551.setOnClickListener(null);
    view2131297551 = null;
    view2131297434.setOnClickListener(null);
    view2131297434 = null;
    view2131297436.setOnClickListener(null);
    view2131297436 = null;
    view2131297447.setOnClickListener(null);
    view2131297447 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131297671.setOnClickListener(null);
    view2131297671 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131297277.setOnClickListener(null);
    view2131297277 = null;

    // Marks the binding as released, which the check at the top of unbind relies on.
    this.target = null;
  }
}
