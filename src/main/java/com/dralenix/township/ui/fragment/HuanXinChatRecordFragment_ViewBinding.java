/*
 * Connects a HuanXinChatRecordFragment to the views inside a given root. The constructor finds
 * seven views by id, stores them in the fragment's fields, and sends taps on the menu view to the
 * fragment's onViewClicked. unbind clears those fields and the menu listener, and it may run only
 * once per binding, with the target field as the marker.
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

public class HuanXinChatRecordFragment_ViewBinding<T extends HuanXinChatRecordFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the menu view on this side so its listener can be detached even after the fragment's
   * field is cleared.
   */
  private View menuView;

  @UiThread
  public HuanXinChatRecordFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the type does not match, so a layout
    // lacking any of these views fails at bind time.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_huan_xin_chat_record_menu, "field 'fragmentHuanXinChatRecordMenu' and method 'onViewClicked'");
    target.fragmentHuanXinChatRecordMenu = Utils.castView(view, R.id.fragment_huan_xin_chat_record_menu, "field 'fragmentHuanXinChatRecordMenu'", TextView.class);
    menuView = view;
    // The debouncing listener ignores repeat taps that come before it re-arms, so rapid taps reach
    // onViewClicked only once.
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
    // searchBtn is only stored and gets no listener here, unlike the menu view.
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleName = null;
    target.fragmentHuanXinChatRecordMenu = null;
    target.fragmentHuanXinChatRecordTitleLayout = null;
    target.fragmentHuanXinChatRecordSearchEdit = null;
    target.fragmentHuanXinChatRecordSearchLay = null;
    target.fragmentHuanXinChatRecordRv = null;
    target.searchBtn = null;

    // The listener is removed through this class's own reference, because the fragment's field was
    // nulled above.
    menuView.setOnClickListener(null);
    menuView = null;

    this.target = null;
  }
}
