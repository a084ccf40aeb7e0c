/*
 * ButterKnife view binding for BusinessCardFragment: the constructor looks up each annotated view
 * in source by id, assigns it to the matching fragment field, and wires the search and clear
 * buttons to the fragment's onViewClicked. unbind reverses this by nulling every field and
 * detaching both click listeners. It may run only once; a second call throws
 * IllegalStateException. The fragment gets this object from ButterKnife.bind and calls unbind in
 * onDestroyView.
 */
package com.dralenix.township.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.NoEmojiEditText;

public class BusinessCardFragment_ViewBinding<T extends BusinessCardFragment> implements Unbinder {
  protected T target;

  /**
   * The button views are kept so unbind can remove the listeners set on them.
   */
  private View searchBtnView;

  private View searchClearView;

  @UiThread
  public BusinessCardFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the stated
    // type; the quoted string names the field in that error message.
    target.circleFragmentTitleLayout = Utils.findRequiredViewAsType(source, R.id.circle_fragment_title_layout, "field 'circleFragmentTitleLayout'", RelativeLayout.class);
    target.businessCardSearchEdit = Utils.findRequiredViewAsType(source, R.id.business_card_search_edit, "field 'businessCardSearchEdit'", NoEmojiEditText.class);
    target.businessCardSearchLay = Utils.findRequiredViewAsType(source, R.id.business_card_search_lay, "field 'businessCardSearchLay'", LinearLayout.class);
    target.businessCardRv = Utils.findRequiredViewAsType(source, R.id.business_card_rv, "field 'businessCardRv'", RecyclerView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // Looked up as a plain View first so the same reference serves both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.business_card_search_btn, "field 'businessCardSearchBtn' and method 'onViewClicked'");
    target.businessCardSearchBtn = Utils.castView(view, R.id.business_card_search_btn, "field 'businessCardSearchBtn'", TextView.class);
    searchBtnView = view;
    // The debounced listener suppresses rapid repeat clicks, so taps in quick succession reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.businessCardLocationError = Utils.findRequiredViewAsType(source, R.id.business_card_location_error, "field 'businessCardLocationError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.business_card_search_clear, "field 'businessCardSearchClear' and method 'onViewClicked'");
    target.businessCardSearchClear = Utils.castView(view, R.id.business_card_search_clear, "field 'businessCardSearchClear'", ImageView.class);
    searchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.businessCardScv = Utils.findRequiredViewAsType(source, R.id.business_card_scv, "field 'businessCardScv'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is nulled at the end, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.circleFragmentTitleLayout = null;
    target.businessCardSearchEdit = null;
    target.businessCardSearchLay = null;
    target.businessCardRv = null;
    target.titleName = null;
    target.businessCardSearchBtn = null;
    target.businessCardLocationError = null;
    target.businessCardSearchClear = null;
    target.businessCardScv = null;

    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    searchClearView.setOnClickListener(null);
    searchClearView = null;

    this.target = null;
  }
}
