/*
 * Wires SelectMusicActivity's annotated fields to views found in a root view and sends title_back
 * clicks to its OnClick method. The one-argument constructor uses the window's decor view as that
 * root. unbind reverses every assignment.
 */
package com.caldalio.countrymeet.ui.release;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.google.android.material.tabs.TabLayout;

public class SelectMusicActivity_ViewBinding implements Unbinder {
  private SelectMusicActivity target;

  /**
   * Holds the title_back view so unbind can remove the listener set on it.
   */
  private View view2131298576;

  public SelectMusicActivity_ViewBinding(SelectMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectMusicActivity_ViewBinding(final SelectMusicActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails with the quoted field name if the view is missing or has the
    // wrong type.
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleNameView'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'viewGroup'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'OnClick'");
    view2131298576 = view;
    // ButterKnife's debouncing listener drops clicks that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectMusicActivity target = this.target;
    // A second call to unbind throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNameView = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.viewGroup = null;

    view2131298576.setOnClickListener(null);
    view2131298576 = null;
  }
}
