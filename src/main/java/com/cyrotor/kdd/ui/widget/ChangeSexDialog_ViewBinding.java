/*
 * Butter Knife binding for the sex dialog: the constructor finds the two choice rows and the
 * cancel row by id, keeps each in a field and gives it a debouncing listener that calls the
 * dialog's OnClick with the tapped view. unbind clears those listeners and fields, so the views
 * stop referring to the dialog once its view is destroyed.
 */
package com.cyrotor.kdd.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

/**
 * Wires the two choices and the cancel row of the sex dialog to its OnClick method.
 */
public class ChangeSexDialog_ViewBinding implements Unbinder {

    private ChangeSexDialog target;
    private View viewMan;
    private View viewWoman;
    private View viewCancle;

    public ChangeSexDialog_ViewBinding(ChangeSexDialog target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.tv_man, "method 'OnClick'");
        viewMan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view itself is passed on, since OnClick reads both its id and its
                // text.
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_woman, "method 'OnClick'");
        viewWoman = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancle, "method 'OnClick'");
        viewCancle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A repeat unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewMan.setOnClickListener(null);
        viewMan = null;
        viewWoman.setOnClickListener(null);
        viewWoman = null;
        viewCancle.setOnClickListener(null);
        viewCancle = null;
    }
}
