/*
 * Binds the views of a CercernFragment layout to the fragment's fields and routes the clicks of
 * nine of those views to the fragment's single onClick method. The constructor looks up every
 * required view in the given source view. It stores each clickable view in a private field of its
 * own as well as in the target. unbind must run after the constructor and only once: it nulls the
 * target's fields, detaches the nine listeners through the private fields, then drops the target
 * so that a second call throws.
 */
package com.dralenix.township.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.ui.widget.RoundProgressBar;
import com.dralenix.township.ui.widget.TabLayout;

/**
 * The type parameter lets the same binding fill the fields of CercernFragment or of any subclass
 * of it.
 */
public class CercernFragment_ViewBinding<T extends CercernFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards means the bindings are cleared, which is what
   * the check in unbind tests.
   */
  protected T target;

  /**
   * Each of the nine private View fields keeps one clickable view, so unbind can remove its
   * listener without reading the target's fields, which it has already set to null by then.
   */
  private View view2131297665;

  private View view2131297662;

  private View view2131297660;

  private View view2131296717;

  private View view2131296734;

  private View view2131296733;

  private View view2131296735;

  private View view2131296732;

  private View view2131297571;

  /**
   * Each Utils lookup fails, naming the quoted field, when an id is absent from source or the view
   * has the wrong class, so the layout must contain every id used here.
   */
  @UiThread
  public CercernFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView then castView rather than one call, because the plain
    // View reference is also needed for the private field and for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.uc_zoomiv, "field 'uc_zoomiv' and method 'onClick'");
    target.uc_zoomiv = Utils.castView(view, R.id.uc_zoomiv, "field 'uc_zoomiv'", ImageView.class);
    view2131297665 = view;
    // Every listener forwards the clicked view to the same target.onClick, so the fragment must
    // tell the nine sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are looked up and cast in one call and are not kept in a private
    // field, so unbind only nulls them.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", ViewGroup.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.titleCenterLayout = Utils.findRequiredViewAsType(source, R.id.title_center_layout, "field 'titleCenterLayout'", ViewGroup.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.uc_progressbar, "field 'progressBar'", RoundProgressBar.class);
    view = Utils.findRequiredView(source, R.id.uc_setting_iv, "field 'uc_setting_iv' and method 'onClick'");
    target.uc_setting_iv = Utils.castView(view, R.id.uc_setting_iv, "field 'uc_setting_iv'", ImageView.class);
    view2131297662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.uc_avater, "field 'uc_avater' and method 'onClick'");
    target.uc_avater = Utils.castView(view, R.id.uc_avater, "field 'uc_avater'", CircleImageView.class);
    view2131297660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.uc_tablayout = Utils.findRequiredViewAsType(source, R.id.uc_tablayout, "field 'uc_tablayout'", TabLayout.class);
    target.uc_viewpager = Utils.findRequiredViewAsType(source, R.id.uc_viewpager, "field 'uc_viewpager'", ViewPager.class);
    // Field names do not always match their ids: tv_name comes from frag_uc_nickname_tv, and
    // img_sex and tv_age come from sex and age. Renaming an id means changing the R.id reference
    // here, not the field.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.frag_uc_nickname_tv, "field 'tv_name'", TextView.class);
    target.tv_qqnum = Utils.findRequiredViewAsType(source, R.id.tv_qqnum, "field 'tv_qqnum'", TextView.class);
    target.img_sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'img_sex'", ImageView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.age, "field 'tv_age'", TextView.class);
    target.tv_hometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tv_hometown'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frag_uc_follow_tv, "field 'frag_uc_follow_tv' and method 'onClick'");
    target.frag_uc_follow_tv = Utils.castView(view, R.id.frag_uc_follow_tv, "field 'frag_uc_follow_tv'", TextView.class);
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.func_order, "field 'func_order' and method 'onClick'");
    target.func_order = Utils.castView(view, R.id.func_order, "field 'func_order'", TextView.class);
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.func_invite, "field 'func_invite' and method 'onClick'");
    target.func_invite = Utils.castView(view, R.id.func_invite, "field 'func_invite'", TextView.class);
    view2131296733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.func_payment, "field 'func_payment' and method 'onClick'");
    target.func_payment = Utils.castView(view, R.id.func_payment, "field 'func_payment'", TextView.class);
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.func_integral, "field 'func_integral' and method 'onClick'");
    target.func_integral = Utils.castView(view, R.id.func_integral, "field 'func_integral'", TextView.class);
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_friends, "field 'tv_add_friends' and method 'onClick'");
    target.tv_add_friends = Utils.castView(view, R.id.tv_add_friends, "field 'tv_add_friends'", TextView.class);
    view2131297571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // firstTablayout is bound last. If an earlier lookup throws, the fields assigned before it
    // stay set and this one stays unset.
    target.firstTablayout = Utils.findRequiredViewAsType(source, R.id.tab_firstBaryout, "field 'firstTablayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This is reached on a second unbind, because the final step of a successful unbind sets
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field stops the fragment from holding views after its view hierarchy is
    // gone.
    target.uc_zoomiv = null;
    target.toolbar = null;
    target.title_layout = null;
    target.mAppBarLayout = null;
    target.titleCenterLayout = null;
    target.progressBar = null;
    target.uc_setting_iv = null;
    target.uc_avater = null;
    target.uc_tablayout = null;
    target.uc_viewpager = null;
    target.tv_name = null;
    target.tv_qqnum = null;
    target.img_sex = null;
    target.tv_age = null;
    target.tv_hometown = null;
    target.tv_intro = null;
    target.frag_uc_follow_tv = null;
    target.func_order = null;
    target.func_invite = null;
    target.func_payment = null;
    target.func_integral = null;
    target.ll_back = null;
    target.tv_add_friends = null;
    target.firstTablayout = null;

    // Each anonymous listener captures target, so a view would keep the fragment reachable until
    // its listener is set back to null.
    view2131297665.setOnClickListener(null);
    view2131297665 = null;
    view2131297662.setOnClickListener(null);
    view2131297662 = null;
    view2131297660.setOnClickListener(null);
    view2131297660 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
    view2131297571.setOnClickListener(null);
    view2131297571 = null;

    // Dropping the target last means the null check above rejects any later call to unbind.
    this.target = null;
  }
}
