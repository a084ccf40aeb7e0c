/*
 * Attaches DynamicAttenMoreDialog's OnClick method to the cancle, cancel and collect views of the
 * inflated root, and detaches them on unbind. ButterKnife.bind(this, root) in the dialog's
 * onCreateView creates it, and onDestroyView calls unbind. After that the views hold no listener
 * that points back to the dialog.
 */
package com.cyrotor.kdd.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class DynamicAttenMoreDialog_ViewBinding implements Unbinder {

    private DynamicAttenMoreDialog target;
    private View view7f090176;
    private View view7f090752;
    private View view7f0901e7;

    public DynamicAttenMoreDialog_ViewBinding(DynamicAttenMoreDialog commentDialog, View sourceView) {

        this.target = commentDialog;
        View view;
        // All three ids are looked up as required, so a layout missing any of them throws here
        // before any listener is attached.
        view = Utils.findRequiredView(sourceView, R.id.cancle, "method 'OnClick'");
        view7f090176 = view;
        // Debouncing stops a quick double tap on collect from sending the collect or delete
        // request twice: further clicks are ignored until the main thread has handled the accepted
        // one.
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
        DynamicAttenMoreDialog target = this.target;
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
