/*
 * Binds the comment dialog's commit label and comment input to its fields and clears them again on
 * unbind. Both views must exist in the layout, because ButterKnife's required lookups throw when
 * an id is missing or has the wrong type.
 */
package com.cyrotor.kdd.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class CommentDialog_ViewBinding implements Unbinder {

    private CommentDialog target;

    public CommentDialog_ViewBinding(CommentDialog commentDialog) {
        // The views are looked up under the dialog window's decor view, so the dialog's content
        // has to be set before this runs.
        this(commentDialog, commentDialog.getWindow().getDecorView());
    }

    public CommentDialog_ViewBinding(CommentDialog commentDialog, View sourceView) {

        this.target = commentDialog;
        commentDialog.tv_commit = Utils.findRequiredViewAsType(sourceView, R.id.tv_commit, "field 'tv_commit'", TextView.class);
        commentDialog.et_comment = Utils.findRequiredViewAsType(sourceView, R.id.et_comment, "field 'et_comment'", EditText.class);

    }

    /**
     * Unbinds views for the specified target
     */
    @Override
    public void unbind() {
        CommentDialog target = this.target;
        // A second unbind finds target null and throws, so each binding can be unbound only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tv_commit = null;
            target.et_comment = null;


        }
    }
}
