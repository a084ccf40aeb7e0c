/*
 * Wires three views of a layout to the activity's single onClick handler, and removes that wiring
 * again. The constructor looks up each view by id under a source view, keeps it in a field and
 * attaches a debouncing listener that forwards the clicked view to the target. unbind clears those
 * listeners and fields, and may run only once, since a second call finds the target already null
 * and throws.
 */
package com.dralenix.township.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class CustomRecordActivity_ViewBinding implements Unbinder {
    private CustomRecordActivity target;
    private View recordControlView;
    private View recordPauseView;
    private View backView;

    public CustomRecordActivity_ViewBinding(CustomRecordActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public CustomRecordActivity_ViewBinding(final CustomRecordActivity target, View source) {
        this.target = target;


        View view;
        view = Utils.findRequiredView(source, R.id.record_control, "method 'onClick'");
        recordControlView = view;
        // The debouncing listener drops clicks that come too soon after a previous one, so a
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });


        view = Utils.findRequiredView(source, R.id.record_pause, "method 'onClick'");
        recordPauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_titlebar_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        recordControlView.setOnClickListener(null);
        recordControlView = null;

        recordPauseView.setOnClickListener(null);
        recordPauseView = null;


        backView.setOnClickListener(null);
        backView = null;

    }
}
