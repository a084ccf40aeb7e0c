/*
 * Connects the three clickable rows of DelBlackDialog's layout to its OnClick method and
 * disconnects them on unbind. ButterKnife.bind(dialog, root) constructs it with the inflated root,
 * and the dialog's onDestroyView calls unbind. After that the views hold no listener that points
 * back at the dialog.
 */
package com.cyrotor.kdd.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class DelBlackDialog_ViewBinding implements Unbinder {

    private DelBlackDialog target;
    private View view7f090176;
    private View view7f090752;
    private View view7f0901e7;

    public DelBlackDialog_ViewBinding(DelBlackDialog commentDialog, View sourceView) {

        this.target = commentDialog;
        View view;
        // Each lookup is required, so a layout without cancle, cancel or collect makes
        // construction throw before any listener is set.
        view = Utils.findRequiredView(sourceView, R.id.cancle, "method 'OnClick'");
        view7f090176 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run again
        // after an accepted click. A quick double tap therefore reaches OnClick once and cannot
        // send delBlack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(sourceView, R.id.cancel, "method 'OnClick'");
        view7f090752 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(sourceView, R.id.collect, "method 'OnClick'");
        view7f0901e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

    }

    /**
     * Unbinds views for the specified target
     */
    @Override
    public void unbind() {
        DelBlackDialog target = this.target;
        // Unbinding a second time throws, because the first call has already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            view7f090176.setOnClickListener(null);
            view7f090176 = null;
            view7f090752.setOnClickListener(null);
            view7f090752 = null;
            view7f0901e7.setOnClickListener(null);
            view7f0901e7 = null;


        }
    }
}
