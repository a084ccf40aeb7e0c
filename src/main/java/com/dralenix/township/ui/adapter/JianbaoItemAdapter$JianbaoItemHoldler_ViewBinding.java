/*
 * Binds the four views of a briefing row into JianbaoItemAdapter.JianbaoItemHoldler and sends taps
 * on the row's container to the holder's click method. The container is kept in its own field so
 * that unbind can detach the listener after the holder's fields are cleared.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class JianbaoItemAdapter$JianbaoItemHoldler_ViewBinding implements Unbinder {
  private JianbaoItemAdapter.JianbaoItemHoldler target;

  private View llItemJianbaoView;

  public JianbaoItemAdapter$JianbaoItemHoldler_ViewBinding(
      final JianbaoItemAdapter.JianbaoItemHoldler target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler; the view is found once and then
    // cast separately.
    view = Utils.findRequiredView(source, R.id.ll_item_jianbao, "field 'll_item_jianbao' and method 'click'");
    target.ll_item_jianbao = Utils.castView(view, R.id.ll_item_jianbao, "field 'll_item_jianbao'", LinearLayout.class);
    llItemJianbaoView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while a previous one is
    // still being handled, then calls click with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    JianbaoItemAdapter.JianbaoItemHoldler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item_jianbao = null;
    target.tv_time = null;
    target.tv_title = null;
    target.tv_content = null;

    // The anonymous listener captured target, so removing it from the view cuts the last link from
    // the row back to the holder.
    llItemJianbaoView.setOnClickListener(null);
    llItemJianbaoView = null;
  }
}
