/*
 * Connects a ChinaCityIOSHolder to its item view. The constructor finds the required name TextView
 * and stores it in the holder. It also sends debounced clicks on that view to the holder's
 * onViewClicked. unbind undoes both steps and can run only once.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class ChinaCityIOSAdapter$ChinaCityIOSHolder_ViewBinding implements Unbinder {
  private ChinaCityIOSAdapter.ChinaCityIOSHolder target;

  /**
   * Keeps the clicked view so that unbind can detach its listener after the holder's field has
   * been cleared.
   */
  private View view7f090456;

  public ChinaCityIOSAdapter$ChinaCityIOSHolder_ViewBinding(
      final ChinaCityIOSAdapter.ChinaCityIOSHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_china_city_ios_name, "field 'itemChinaCityIosName' and method 'onViewClicked'");
    target.itemChinaCityIosName = Utils.castView(view, R.id.item_china_city_ios_name, "field 'itemChinaCityIosName'", TextView.class);
    view7f090456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChinaCityIOSAdapter.ChinaCityIOSHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemChinaCityIosName = null;

    view7f090456.setOnClickListener(null);
    view7f090456 = null;
  }
}
