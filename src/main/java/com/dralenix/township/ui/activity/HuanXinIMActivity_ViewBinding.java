/*
 * Looks up the chat screen's views in the inflated layout and assigns them to HuanXinIMActivity's
 * fields. These include the toolbar parts, the message list, the text input, the record, emoji,
 * more and send controls, a swipe-refresh wrapper, emoji and more panels, a voice-recorder widget
 * and two layout containers. Seven views get debounced click listeners that all call the same
 * onViewClicked, so that method has to tell them apart by view id. unbind clears all sixteen
 * fields, detaches the seven listeners and clears target, so calling it twice throws.
 */
package com.dralenix.township.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.EaseVoiceRecorderView;

public class HuanXinIMActivity_ViewBinding<T extends HuanXinIMActivity> implements Unbinder {
  protected T target;

  /**
   * One reference per clickable view, kept only so that unbind can detach its listener.
   */
  private View view2131297551;

  private View view2131296854;

  private View view2131296857;

  private View view2131296855;

  private View view2131296850;

  private View view2131296852;

  private View view2131297091;

  @UiThread
  public HuanXinIMActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup here is a required one, so the layout the activity inflates must contain each
    // id, or binding throws. castView also throws on a type mismatch; here, for example,
    // toolbar_left_tv must be a LinearLayout.
    view = Utils.findRequiredView(source, R.id.toolbar_left_tv, "field 'toolbarLeftTv' and method 'onViewClicked'");
    target.toolbarLeftTv = Utils.castView(view, R.id.toolbar_left_tv, "field 'toolbarLeftTv'", LinearLayout.class);
    view2131297551 = view;
    // Each listener holds the target captured at bind time, which is why unbind detaches every one
    // of them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.huanxinImRv = Utils.findRequiredViewAsType(source, R.id.huanxin_im_rv, "field 'huanxinImRv'", RecyclerView.class);
    // The huanxin_im_record image and the huanxin_im_record_btn text view are separate views bound
    // to separate fields, though clicks on both reach the same handler.
    view = Utils.findRequiredView(source, R.id.huanxin_im_record, "field 'imgIMRecord' and method 'onViewClicked'");
    target.imgIMRecord = Utils.castView(view, R.id.huanxin_im_record, "field 'imgIMRecord'", ImageView.class);
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.huanxinImEd = Utils.findRequiredViewAsType(source, R.id.huanxin_im_ed, "field 'huanxinImEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.huanxin_im_record_btn, "field 'huanxinImRecordBtn' and method 'onViewClicked'");
    target.huanxinImRecordBtn = Utils.castView(view, R.id.huanxin_im_record_btn, "field 'huanxinImRecordBtn'", TextView.class);
    view2131296855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huanxin_im_emoji, "field 'huanxinImEmoji' and method 'onViewClicked'");
    target.huanxinImEmoji = Utils.castView(view, R.id.huanxin_im_emoji, "field 'huanxinImEmoji'", ImageView.class);
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huanxin_im_more, "field 'huanxinImMore' and method 'onViewClicked'");
    target.huanxinImMore = Utils.castView(view, R.id.huanxin_im_more, "field 'huanxinImMore'", ImageView.class);
    view2131296852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huanxin_im_send_btn, "field 'huanxinImSendBtn' and method 'onViewClicked'");
    target.huanxinImSendBtn = Utils.castView(view, R.id.huanxin_im_send_btn, "field 'huanxinImSendBtn'", TextView.class);
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are plain fields with no click handling.
    target.huanxinImSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.huanxin_im_swipe_refresh, "field 'huanxinImSwipeRefresh'", SwipeRefreshLayout.class);
    target.huanxinImEmojiRv = Utils.findRequiredViewAsType(source, R.id.huanxin_im_emoji_rv, "field 'huanxinImEmojiRv'", RecyclerView.class);
    target.huanxinImMoreRv = Utils.findRequiredViewAsType(source, R.id.huanxin_im_more_rv, "field 'huanxinImMoreRv'", RecyclerView.class);
    target.huanxinImVoiceRecorder = Utils.findRequiredViewAsType(source, R.id.huanxin_im_voice_recorder, "field 'huanxinImVoiceRecorder'", EaseVoiceRecorderView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.contianer, "field 'containerLayout'", LinearLayout.class);
    target.inputContainer = Utils.findRequiredViewAsType(source, R.id.inputContainer, "field 'inputContainer'", LinearLayout.class);
    // ll_more is bound only for its click; the activity has no field for it, so this reference is
    // the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    view2131297091 = view;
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
    // A null target means this binding has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarLeftTv = null;
    target.toolbarRightTv = null;
    target.huanxinImRv = null;
    target.imgIMRecord = null;
    target.huanxinImEd = null;
    target.huanxinImRecordBtn = null;
    target.huanxinImEmoji = null;
    target.huanxinImMore = null;
    target.huanxinImSendBtn = null;
    target.huanxinImSwipeRefresh = null;
    target.huanxinImEmojiRv = null;
    target.huanxinImMoreRv = null;
    target.huanxinImVoiceRecorder = null;
    target.title_name = null;
    target.containerLayout = null;
    target.inputContainer = null;

    // Listeners are removed before the references are dropped, because after nulling there would
    // be no way to reach these views.
    view2131297551.setOnClickListener(null);
    view2131297551 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131297091.setOnClickListener(null);
    view2131297091 = null;

    this.target = null;
  }
}
