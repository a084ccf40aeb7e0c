/*
 * Binds the three view fields of a ChinaCityDialogHolder and routes clicks on the row layout to
 * its onViewClicked, undoing both on unbind.
 */
package com.dralenix.township.ui.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class ChinaCityDialogHolder_ViewBinding<T extends ChinaCityDialogHolder> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field so unbind can still remove the listener after the target's
   * fields are nulled.
   */
  private View itemChinaCityDialogLayView;

  @UiThread
  public ChinaCityDialogHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.itemChinaCityDialogName = Utils.findRequiredViewAsType(source, R.id.item_china_city_dialog_name, "field 'itemChinaCityDialogName'", TextView.class);
    target.itemChinaCityDialogArrow = Utils.findRequiredViewAsType(source, R.id.item_china_city_dialog_arrow, "field 'itemChinaCityDialogArrow'", ImageView.class);
    View view;
    // Looked up once as a plain View, so the same view serves both the field cast and the listener
    // below.
    view = Utils.findRequiredView(source, R.id.item_china_city_dialog_lay, "field 'itemChinaCityDialogLay' and method 'onViewClicked'");
    target.itemChinaCityDialogLay = Utils.castView(view, R.id.item_china_city_dialog_lay, "field 'itemChinaCityDialogLay'", LinearLayout.class);
    itemChinaCityDialogLayView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before it re-enables
    // itself, so fast double taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemChinaCityDialogName = null;
    target.itemChinaCityDialogArrow = null;
    target.itemChinaCityDialogLay = null;

    // Removing the listener drops its hold on the target, which the anonymous class captured.
    itemChinaCityDialogLayView.setOnClickListener(null);
    itemChinaCityDialogLayView = null;
  }
}
