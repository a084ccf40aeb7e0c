/*
 * Binds views from a layout into the fields of a UserPageActivity and routes clicks on nine of
 * those views to the activity's single onClick method. The constructor must run first, with the
 * inflated layout as source, because it fills the activity's fields and attaches every listener.
 * unbind is the reverse: it nulls those fields, detaches the listeners, and can succeed only once
 * per binding. Between the two calls the binding holds both the activity and each clickable view,
 * so the two stay tied together until unbind runs.
 */
package com.dralenix.township.ui.activity;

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

public class UserPageActivity_ViewBinding<T extends UserPageActivity> implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields. It is set to null at the end of unbind, and
     * that null is how a second unbind is detected.
     */
    protected T target;

    /**
     * Each of the nine fields below holds one clickable view, because unbind needs that view again
     * to remove its listener. Two of the views, at img_qrcode and push_back, are not stored on the
     * activity, so this binding holds the only reference to them.
     */
    private View view2131624451;
    private View view2131624284;
    private View view2131624453;
    private View view2131624454;
    private View view2131624455;
    private View view2131624456;
    private View view2131624446;
    private View view2131624459;
    private View viewPushBack;

    /**
     * Every lookup is required: if source lacks an id, or a view has the wrong class, Utils throws
     * at once. The quoted text only names the field or method in that error, so the layout must
     * contain all of these ids.
     */
    @UiThread
    public UserPageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Plain fields are looked up and cast in one step. No listener is attached to them,
        // uc_setting_iv included.
        target.uc_zoomiv = Utils.findRequiredViewAsType(source, R.id.uc_zoomiv, "field 'uc_zoomiv'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", ViewGroup.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.titleCenterLayout = Utils.findRequiredViewAsType(source, R.id.title_center_layout, "field 'titleCenterLayout'", ViewGroup.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.uc_progressbar, "field 'progressBar'", RoundProgressBar.class);
        target.uc_setting_iv = Utils.findRequiredViewAsType(source, R.id.uc_setting_iv, "field 'uc_setting_iv'", ImageView.class);

        // Lookup and cast are split for clickable views, so the same view can be stored untyped
        // for unbind and typed on the activity.
        View view = Utils.findRequiredView(source, R.id.uc_avater, "field 'uc_avater' and method 'onClick'");
        target.uc_avater = Utils.castView(view, R.id.uc_avater, "field 'uc_avater'", CircleImageView.class);
        view2131624451 = view;
        // DebouncingOnClickListener drops a click that arrives in quick succession after another,
        // so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in the constructor calls this same method, so
                // UserPageActivity.onClick must tell the sources apart by the view passed in, for
                // example by its id.
                target.onClick(v);
            }
        });

        target.uc_tablayout = Utils.findRequiredViewAsType(source, R.id.uc_tablayout, "field 'uc_tablayout'", TabLayout.class);
        target.uc_viewpager = Utils.findRequiredViewAsType(source, R.id.uc_viewpager, "field 'uc_viewpager'", ViewPager.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.frag_uc_nickname_tv, "field 'tv_name'", TextView.class);
        target.tv_qqnum = Utils.findRequiredViewAsType(source, R.id.tv_qqnum, "field 'tv_qqnum'", TextView.class);
        target.img_sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'img_sex'", ImageView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.age, "field 'tv_age'", TextView.class);
        target.tv_hometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tv_hometown'", TextView.class);
        target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);

        view = Utils.findRequiredView(source, R.id.frag_uc_follow_tv, "field 'frag_uc_follow_tv' and method 'onClick'");
        target.frag_uc_follow_tv = Utils.castView(view, R.id.frag_uc_follow_tv, "field 'frag_uc_follow_tv'", TextView.class);
        view2131624284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.func_order, "field 'func_order' and method 'onClick'");
        target.func_order = Utils.castView(view, R.id.func_order, "field 'func_order'", TextView.class);
        view2131624453 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.func_invite, "field 'func_invite' and method 'onClick'");
        target.func_invite = Utils.castView(view, R.id.func_invite, "field 'func_invite'", TextView.class);
        view2131624454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.func_payment, "field 'func_payment' and method 'onClick'");
        target.func_payment = Utils.castView(view, R.id.func_payment, "field 'func_payment'", TextView.class);
        view2131624455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.func_integral, "field 'func_integral' and method 'onClick'");
        target.func_integral = Utils.castView(view, R.id.func_integral, "field 'func_integral'", TextView.class);
        view2131624456 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        // ll_back gets a field but no listener, so taps on it do not reach onClick through this
        // binding.
        target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add_friends, "field 'tv_add_friends' and method 'onClick'");
        target.tv_add_friends = Utils.castView(view, R.id.tv_add_friends, "field 'tv_add_friends'", TextView.class);
        view2131624446 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.firstTablayout = Utils.findRequiredViewAsType(source,R.id.tab_firstBaryout,"field 'firstTablayout'",TabLayout.class);
        // The qrcode view is bound only for its click and is never assigned to a field on the
        // activity.
        view = Utils.findRequiredView(source, R.id.img_qrcode, "method 'onClick'");
        view2131624459 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // push_back is handled like the qrcode view, and viewPushBack is its only stored
        // reference.
        view = Utils.findRequiredView(source, R.id.push_back, "method 'onClick'");
        viewPushBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local so the null check and the clearing below all act on one
        // value.
        T target = this.target;
        // Calling unbind twice, or after target was cleared, fails fast here instead of hitting a
        // NullPointerException on the first view field further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, any activity code that reads these fields sees null. View access must
        // therefore stop before unbind, such as in an onDestroy-style teardown.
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

        // Each listener is an anonymous class that captures target, so removing it stops the view
        // from keeping the activity alive. This relies on the constructor having set all nine view
        // fields, because these calls would throw on a null.
        view2131624451.setOnClickListener(null);
        view2131624451 = null;
        view2131624284.setOnClickListener(null);
        view2131624284 = null;
        view2131624453.setOnClickListener(null);
        view2131624453 = null;
        view2131624454.setOnClickListener(null);
        view2131624454 = null;
        view2131624455.setOnClickListener(null);
        view2131624455 = null;
        view2131624456.setOnClickListener(null);
        view2131624456 = null;
        view2131624446.setOnClickListener(null);
        view2131624446 = null;
        view2131624459.setOnClickListener(null);
        view2131624459 = null;
        viewPushBack.setOnClickListener(null);
        viewPushBack = null;
        // Cleared last, so the guard above rejects any later unbind call.
        this.target = null;
    }
}
