/*
 * Binds GroupDetailMenuDialog's exit-group button by storing the Button in the dialog's
 * dialogMenuCancle field. Its clicks are debounced and call onViewClicked with no arguments.
 * unbind clears the field and the listener, and throws if it is called twice.
 */
package com.dralenix.township.ui.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class GroupDetailMenuDialog_ViewBinding implements Unbinder {
    private GroupDetailMenuDialog target;

    private View exitGroupView;

    public GroupDetailMenuDialog_ViewBinding(final GroupDetailMenuDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks the exit-group id or the view is not a Button. The field name
        // differs from the id, and this is the only view bound.
        view = Utils.findRequiredView(source, R.id.dialog_menu_exit_group_btn, "field 'dialogMenuCancle' and method 'onViewClicked'");
        target.dialogMenuCancle = Utils.castView(view, R.id.dialog_menu_exit_group_btn, "field 'dialogMenuCancle'", Button.class);
        exitGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        GroupDetailMenuDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogMenuCancle = null;

        exitGroupView.setOnClickListener(null);
        exitGroupView = null;
    }
}
