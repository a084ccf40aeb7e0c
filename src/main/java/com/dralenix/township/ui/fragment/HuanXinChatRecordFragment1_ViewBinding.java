/*
 * Connects a HuanXinChatRecordFragment1 to the views inside a given root. The constructor looks up
 * six views by id, casts each one, stores it in the fragment's fields, and sends taps on the menu
 * view to the fragment's onViewClicked. unbind undoes all of this once, and the target field
 * records whether the binding is still live.
 */
package com.dralenix.township.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.NoEmojiEditText;

public class HuanXinChatRecordFragment1_ViewBinding<T extends HuanXinChatRecordFragment1> implements Unbinder {
  /**
   * The constructor sets this and unbind clears it last, so unbind reads a null value as a second
   * call.
   */
  protected T target;

  /**
   * Kept apart from the fragment's field so unbind can still detach the listener after that field
   * has been nulled.
   */
  private View menuView;

  @UiThread
  public HuanXinChatRecordFragment1_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if source lacks the id or the view has the wrong type, so a
    // layout missing any of these views fails here rather than on first use.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_huan_xin_chat_record_menu, "field 'fragmentHuanXinChatRecordMenu' and method 'onViewClicked'");
    target.fragmentHuanXinChatRecordMenu = Utils.castView(view, R.id.fragment_huan_xin_chat_record_menu, "field 'fragmentHuanXinChatRecordMenu'", TextView.class);
    menuView = view;
    // The debouncing listener drops repeat taps that arrive before it re-arms, so a quick double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.fragmentHuanXinChatRecordTitleLayout = Utils.findRequiredViewAsType(source, R.id.fragment_huan_xin_chat_record_title_layout, "field 'fragmentHuanXinChatRecordTitleLayout'", RelativeLayout.class);
    target.fragmentHuanXinChatRecordSearchEdit = Utils.findRequiredViewAsType(source, R.id.fragment_huan_xin_chat_record_search_edit, "field 'fragmentHuanXinChatRecordSearchEdit'", NoEmojiEditText.class);
    target.fragmentHuanXinChatRecordSearchLay = Utils.findRequiredViewAsType(source, R.id.fragment_huan_xin_chat_record_search_lay, "field 'fragmentHuanXinChatRecordSearchLay'", LinearLayout.class);
    target.fragmentHuanXinChatRecordRv = Utils.findRequiredViewAsType(source, R.id.fragment_huan_xin_chat_record_rv, "field 'fragmentHuanXinChatRecordRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleName = null;
    target.fragmentHuanXinChatRecordMenu = null;
    target.fragmentHuanXinChatRecordTitleLayout = null;
    target.fragmentHuanXinChatRecordSearchEdit = null;
    target.fragmentHuanXinChatRecordSearchLay = null;
    target.fragmentHuanXinChatRecordRv = null;

    // The copy kept in menuView is used here because the fragment's field was already nulled
    // above.
    menuView.setOnClickListener(null);
    menuView = null;

    this.target = null;
  }
}
