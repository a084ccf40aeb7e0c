/*
 * Wires the views of PostDetailActivity's layout into its fields and sends their clicks to two
 * handlers. The constructor looks up each view in the source, assigns the fields and attaches the
 * listeners. It also keeps the clickable views so that unbind can take the listeners off again.
 * unbind then clears the target's fields and those views. The target reference doubles as the
 * bound state: it is non-null from construction until the first unbind.
 */
package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

/**
 * Binds PostDetailActivity's views: back and send go to onViewClicked, like, share and more to
 * onPostActionClicked; unbind may run only once.
 */
public class PostDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind; a later call sees null and throws.
   */
  private PostDetailActivity target;

  /**
   * Kept only so unbind can detach the listeners; title_back and send have no field on the target.
   */
  private View titleBackView;
  private View sendView;
  private View likeView;
  private View shareView;
  private View moreView;

  @UiThread
  public PostDetailActivity_ViewBinding(final PostDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted text names the member in that message.
    target.postDetailUserHead = Utils.findRequiredViewAsType(source, R.id.post_detail_user_head, "field 'postDetailUserHead'", ImageView.class);
    target.postDetailUserName = Utils.findRequiredViewAsType(source, R.id.post_detail_user_name, "field 'postDetailUserName'", TextView.class);
    target.postDetailTime = Utils.findRequiredViewAsType(source, R.id.post_detail_time, "field 'postDetailTime'", TextView.class);
    target.postDetailContent = Utils.findRequiredViewAsType(source, R.id.post_detail_content, "field 'postDetailContent'", TextView.class);
    target.postDetailImages = Utils.findRequiredViewAsType(source, R.id.post_detail_images, "field 'postDetailImages'", RecyclerView.class);
    target.mCommentRv = Utils.findRequiredViewAsType(source, R.id.post_detail_comment_rv, "field 'mCommentRv'", RecyclerView.class);
    target.mCommentEdit = Utils.findRequiredViewAsType(source, R.id.post_detail_comment_edit, "field 'mCommentEdit'", EditText.class);
    titleBackView = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    sendView = Utils.findRequiredView(source, R.id.post_detail_comment_send, "method 'onViewClicked'");
    // Like and share are looked up once as plain views for their listeners, then cast for the
    // target's TextView fields, so field and listener share one instance.
    likeView = Utils.findRequiredView(source, R.id.post_detail_like, "field 'postDetailLike' and method 'onPostActionClicked'");
    target.postDetailLike = Utils.castView(likeView, R.id.post_detail_like, "field 'postDetailLike'", TextView.class);
    shareView = Utils.findRequiredView(source, R.id.post_detail_share, "field 'postDetailShare' and method 'onPostActionClicked'");
    target.postDetailShare = Utils.castView(shareView, R.id.post_detail_share, "field 'postDetailShare'", TextView.class);
    // More gets a listener but no field on the target.
    moreView = Utils.findRequiredView(source, R.id.post_detail_more, "method 'onPostActionClicked'");
    // One debounced listener serves both back and send, so onViewClicked must tell them apart by
    // the view it receives.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    titleBackView.setOnClickListener(click);
    sendView.setOnClickListener(click);
    DebouncingOnClickListener postActionClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostActionClicked(p0);
      }
    };
    likeView.setOnClickListener(postActionClick);
    shareView.setOnClickListener(postActionClick);
    moreView.setOnClickListener(postActionClick);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before the fields are nulled, so a second unbind fails at the
    // null check instead of half-clearing again.
    PostDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postDetailUserHead = null;
    target.postDetailUserName = null;
    target.postDetailTime = null;
    target.postDetailContent = null;
    target.postDetailImages = null;
    target.mCommentRv = null;
    target.mCommentEdit = null;
    target.postDetailLike = null;
    target.postDetailShare = null;

    // Listeners are removed because each anonymous listener captures the target, and a view that
    // outlives the binding would otherwise keep the activity reachable.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
