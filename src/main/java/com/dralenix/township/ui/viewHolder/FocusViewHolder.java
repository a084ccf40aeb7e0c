/*
 * Adapts a feed row to the CircleViewHolder binding by wrapping the RocusListAdapter listener in a
 * CircleRvListAdapter listener that forwards every callback with the same arguments. The three
 * setters only store flags, which take effect at the next bind. They must therefore be called
 * before bindData or bindSingleData. Each of those lets the parent bind first and then overrides
 * part of what it drew.
 */
package com.dralenix.township.ui.viewHolder;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.caldalio.countrymeet.R;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.ui.adapter.CircleRvListAdapter;
import com.dralenix.township.ui.adapter.RocusListAdapter;

import java.util.List;

/**
 * A post of the followed-users feed: the CircleViewHolder row with the whole like area tappable.
 * A list of one's own posts shows their delete button, a list of liked posts shows every post
 * liked, and facus, when given, is the add-friend button's text.
 */
public class FocusViewHolder extends CircleViewHolder {
    RelativeLayout circle_post_thumb_layout;
    /**
     * Text for the add-friend button. When it is null or empty, the text the parent's bind set
     * stays.
     */
    private String facus;
    private boolean userPost;
    private boolean okZan;

    public FocusViewHolder(View itemView, final RocusListAdapter.ICircleHandlerListener listener) {
        // A null listener is passed to the parent as null rather than wrapped, so the parent sees
        // no handler at all.
        super(itemView, listener == null ? null : new CircleRvListAdapter.ICircleHandlerListener() {
            public void onItemClick(PostsResponse post, int position) { listener.onItemClick(post, position); }
            public void onShareClick(PostsResponse post, String url, int position) { listener.onShareClick(post, url, position); }
            public void onMarkClick(PostsResponse post, int position) { listener.onMarkClick(post, position); }
            public void onAddFriendClick(PostsResponse post, int position) { listener.onAddFriendClick(post, position); }
            public void onLikeClick(PostsResponse post, int position) { listener.onLikeClick(post, position); }
            public void itemUserImageClick(PostsResponse post) { listener.itemUserImageClick(post); }
            public void itemDeletePostClick(PostsResponse post, int position) { listener.itemDeletePostClick(post, position); }
            public void itemImageClick(int position, List<String> urls, List<String> allUrls, PostsResponse post) { listener.itemImageClick(position, urls, allUrls, post); }
            public void openUrl(PostsResponse post, int position) { listener.openUrl(post, position); }
            public void messageLocationClick(PostsResponse post, int position) { listener.messageLocationClick(post, position); }
        });
        // A tap anywhere on this layout is turned into a click on circlePostThumb, so it triggers
        // whatever circlePostThumb's own click handling does.
        circle_post_thumb_layout.setOnClickListener(v -> circlePostThumb.performClick());
    }

    public void setFacus(String facus) {
        this.facus = facus;
    }

    public void setUserPost(boolean userPost) {
        this.userPost = userPost;
    }

    public void setOkZan(boolean okZan) {
        this.okZan = okZan;
    }

    @Override
    public void bindData(PostsResponse post, int position) {
        super.bindData(post, position);
        // This only ever shows the delete button. Nothing here hides it again when userPost is
        // false.
        if (userPost) {
            circlePostDelete.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(facus)) {
            circlePostAddFriend.setText(facus);
        }
    }

    @Override
    public void bindSingleData(PostsResponse post, int position) {
        super.bindSingleData(post, position);
        // Forces the pressed like icon after the parent's binding, whatever like state the parent
        // drew.
        if (okZan) {
            iconPostZanNorlm.setImageResource(R.mipmap.icon_post_zan_press);
        }
    }
}
