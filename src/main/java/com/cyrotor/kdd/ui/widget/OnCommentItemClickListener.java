/*
 * Callback for comment items: clicks with untyped data, liking or unliking an entry, and
 * successful deletion.
 */
package com.cyrotor.kdd.ui.widget;

import android.view.View;

import com.cyrotor.kdd.model.CommentAndReplyBean;

public interface OnCommentItemClickListener {
    void onItemClick(View view, Object Data);
    void like(CommentAndReplyBean.Data data);
    void unlike(CommentAndReplyBean.Data data);
    void delCommentSuccess();
}
