/*
 * Connects MoreOfficalAccountActivity to its layout. The constructor looks up the tab strip and
 * the pager by id and stores them in the activity's fields, then attaches a click listener to one
 * more view that forwards to the activity's click method. unbind reverses this and may run only
 * once.
 */
package com.dralenix.township.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.TabLayout;

public class MoreOfficalAccountActivity_ViewBinding implements Unbinder {
  private MoreOfficalAccountActivity target;

  private View view7f090910;

  public MoreOfficalAccountActivity_ViewBinding(MoreOfficalAccountActivity target) {
    // With only an activity given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public MoreOfficalAccountActivity_ViewBinding(MoreOfficalAccountActivity target, View source) {
    this.target = target;

    View view;
    target.more_offical_tab = Utils.findRequiredViewAsType(source, R.id.more_offical_tab, "field 'more_offical_tab'", TabLayout.class);
    target.more_offical_view_page = Utils.findRequiredViewAsType(source, R.id.more_offical_view_page, "field 'more_offical_view_page'", ViewPager.class);
    view = Utils.findRequiredView(source, 2131298576, "method 'click'");
    view7f090910 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreOfficalAccountActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more_offical_tab = null;
    target.more_offical_view_page = null;

    view7f090910.setOnClickListener(null);
    view7f090910 = null;
  }
}
