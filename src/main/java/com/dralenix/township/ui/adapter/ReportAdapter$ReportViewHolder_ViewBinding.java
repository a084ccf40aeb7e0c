/*
 * Wires the report row's check mark, reason text and clickable container into ReportViewHolder
 * fields by resource id. Unbind nulls them and fails if it is called a second time.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class ReportAdapter$ReportViewHolder_ViewBinding implements Unbinder {
  private ReportAdapter.ReportViewHolder target;

  public ReportAdapter$ReportViewHolder_ViewBinding(ReportAdapter.ReportViewHolder target,
      View source) {
    this.target = target;

    // The check mark is bound as a plain TextView, so its checked look comes only from the
    // selected state that ReportAdapter sets.
    target.mCbCheckReport = Utils.findRequiredViewAsType(source, R.id.cb_check_report, "field 'mCbCheckReport'", TextView.class);
    target.mTvReportContent = Utils.findRequiredViewAsType(source, R.id.tv_report_content, "field 'mTvReportContent'", TextView.class);
    target.mItemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'mItemView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportAdapter.ReportViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbCheckReport = null;
    target.mTvReportContent = null;
    target.mItemView = null;
  }
}
