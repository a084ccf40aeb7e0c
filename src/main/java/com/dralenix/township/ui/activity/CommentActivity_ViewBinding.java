/*
 * Connects CommentActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up the four required views and assigns them to the activity. It routes clicks
 * on ll_more and title_back to onViewClicked through DebouncingOnClickListener. unbind undoes all
 * of this once: it clears the fields and removes both listeners.
 */
package com.dralenix.township.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class CommentActivity_ViewBinding implements Unbinder {
    private CommentActivity target;
    /**
     * Both clickable views are kept here so unbind can remove their listeners later.
     */
    private View view7f0905b5;
    private View view7f090910;

    public CommentActivity_ViewBinding(CommentActivity target) {
        // With no root given, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CommentActivity_ViewBinding(final CommentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or has the wrong type. The quoted
        // field name only labels that error.
        target.commentRv = Utils.findRequiredViewAsType(source, R.id.comment_rv, "field 'commentRv'", RecyclerView.class);
        target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
        target.commentRefresh = Utils.findRequiredViewAsType(source, R.id.comment_refresh, "field 'commentRefresh'", SwipeRefreshLayout.class);
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
        view7f0905b5 = view;
        // DebouncingOnClickListener drops a click that comes right after another one, so a double
        // tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        view7f090910 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommentActivity target = this.target;
        // Binding can be cleared only once. target is nulled below, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.commentRv = null;
        target.toolbarRightTv = null;
        target.commentRefresh = null;
        target.title_name = null;

        view7f0905b5.setOnClickListener(null);
        view7f0905b5 = null;
        view7f090910.setOnClickListener(null);
        view7f090910 = null;
    }
}
