/*
 * Butter Knife binding for the dialog's menu: each of the three rows is looked up by id, kept in a
 * field and given a debouncing listener that forwards the click to the dialog's OnClick. unbind
 * removes those listeners and drops the views and the dialog, so nothing keeps the dialog alive
 * after its view is destroyed.
 */
package com.cyrotor.kdd.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

/**
 * Wires the two entries and the cancel row of the "+" menu to its OnClick method.
 */
public class AddFriendOrGroupDialog_ViewBinding implements Unbinder {

    private AddFriendOrGroupDialog target;
    private View viewAddFriend;
    private View viewCreateGroup;
    private View viewCancle;

    public AddFriendOrGroupDialog_ViewBinding(AddFriendOrGroupDialog target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws when the layout lacks the id, so a missing row fails at bind
        // time rather than on click.
        view = Utils.findRequiredView(source, R.id.add_friend, "method 'OnClick'");
        viewAddFriend = view;
        // The debouncing listener ignores further clicks until the current one is handled, so a
        // double tap runs OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.create_group, "method 'OnClick'");
        viewCreateGroup = view;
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
        // Calling unbind twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewAddFriend.setOnClickListener(null);
        viewAddFriend = null;
        viewCreateGroup.setOnClickListener(null);
        viewCreateGroup = null;
        viewCancle.setOnClickListener(null);
        viewCancle = null;
    }
}
