/*
 * Connects views in the activity's layout to fields of a ZanActivity through ButterKnife's lookup
 * helpers, and sends clicks on the left toolbar view to the activity's click method. The
 * constructor does the lookups and the listener setup; unbind clears the fields and the listener,
 * and it may run only once.
 */
package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class ZanActivity_ViewBinding<T extends ZanActivity> implements Unbinder {
    protected T target;

    private View view2131297551;

    @UiThread
    public ZanActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_left_tv, "field 'toolbar_left_tv' and method 'click'");
        target.toolbar_left_tv = Utils.castView(view, R.id.toolbar_left_tv, "field 'toolbar_left_tv'", LinearLayout.class);
        // The clicked view is kept here because unbind must remove its listener after the target's
        // field has already been nulled.
        view2131297551 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        target.rec_zan_user_list = Utils.findRequiredViewAsType(source, R.id.rec_zan_user_list, "field 'rec_zan_user_list'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_left_tv = null;
        target.title_name = null;
        target.rec_zan_user_list = null;

        view2131297551.setOnClickListener(null);
        view2131297551 = null;
    }
}
