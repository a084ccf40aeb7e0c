/*
 * Binds DynamicListDialog's views by hand in the ButterKnife style. The constructor finds the
 * cancle, cancel and collect rows in the inflated root, stores the collect row into
 * target.collectBtn, and gives each row a debouncing listener that forwards the tapped view to
 * target.OnClick. unbind reverses all of this and may run only once. The three View fields keep
 * the rows so that their listeners can be cleared later.
 */
package com.cyrotor.kdd.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

/**
 * Binds the collect row of DynamicListDialog and wires its three rows to its OnClick method.
 */
public class DynamicListDialog_ViewBinding implements Unbinder {

    private DynamicListDialog target;
    private View viewCancle;
    private View viewCancel;
    private View viewCollect;

    public DynamicListDialog_ViewBinding(DynamicListDialog target, View source) {
        this.target = target;
        View view;
        // findRequiredView fails when the id is absent from the layout, and the description names
        // what needed it.
        view = Utils.findRequiredView(source, R.id.cancle, "method 'OnClick'");
        viewCancle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'OnClick'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.collect, "field 'collectBtn' and method 'OnClick'");
        // castView fails unless the collect row is a TextView; the same view also gets the click
        // listener below.
        target.collectBtn = Utils.castView(view, R.id.collect, "field 'collectBtn'", TextView.class);
        viewCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DynamicListDialog target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views, so any later unbind call hits the check above.
        this.target = null;

        target.collectBtn = null;
        viewCancle.setOnClickListener(null);
        viewCancle = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewCollect.setOnClickListener(null);
        viewCollect = null;
    }
}
