/*
 * Gives typed access to the sixteen views of the moments-tab layout
 * (R.layout.fragment_friends_circle): header tabs, a recommend row with its own list, the main
 * list inside refresh and state containers, a filter text and a floating publish menu with two
 * actions. Callers obtain an instance through inflate, which builds the layout, or through bind,
 * which wraps a view that is already inflated. Both paths resolve the layout id and cast the
 * result to this type. The fields are final and set once in the constructor; there are no bindable
 * variables, so all content is pushed into these views by code that holds the binding.
 */
package com.caldalio.countrymeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.core.widget.StateLayout;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.widget.HomeTableLayout;
import com.caldalio.countrymeet.widget.floatingactionbutton.FloatingActionButton;
import com.caldalio.countrymeet.widget.floatingactionbutton.FloatingActionsMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Moments tab: header tabs, recommend row, list with state layout and publish menu; no variables.
 */
public abstract class FragmentFriendsCircleBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton actionPublishTxt;

  @NonNull
  public final FloatingActionButton actionPublishVideo;

  @NonNull
  public final FloatingActionsMenu actionsMenuPublish;

  /**
   * Typed only as View, so code that needs the views inside this element must find and cast them
   * itself; no nested binding is offered for it.
   */
  @NonNull
  public final View includeTable;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final LinearLayout llRecommendHead;

  /**
   * A second RecyclerView besides rlvFriendCircle. Each one needs its own adapter and layout
   * manager set by the caller.
   */
  @NonNull
  public final RecyclerView messageFellow;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RecyclerView rlvFriendCircle;

  @NonNull
  public final StateLayout slFriendCircle;

  @NonNull
  public final SmartRefreshLayout srlFriendCircle;

  @NonNull
  public final TextView txtFriendCircleScreen;

  /**
   * The two HomeTableLayout fields are separate views with no link in this class. Any switching
   * between them must be coordinated by the caller.
   */
  @NonNull
  public final HomeTableLayout txtHomeSelectCircle;

  @NonNull
  public final HomeTableLayout txtHomeSelectFollow;

  @NonNull
  public final TextView txtPublishOne;

  @NonNull
  public final TextView txtPublishTwo;

  /**
   * Parameters arrive in the same order as the slot indices 1 to 16 used by the subclass, so the
   * order of arguments here and in the subclass's super call must stay matched.
   */
  protected FragmentFriendsCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton actionPublishTxt,
      FloatingActionButton actionPublishVideo,
      FloatingActionsMenu actionsMenuPublish,
      View includeTable,
      ImageView ivPublish,
      LinearLayout llRecommendHead,
      RecyclerView messageFellow,
      RelativeLayout rlHead,
      RecyclerView rlvFriendCircle,
      StateLayout slFriendCircle,
      SmartRefreshLayout srlFriendCircle,
      TextView txtFriendCircleScreen,
      HomeTableLayout txtHomeSelectCircle,
      HomeTableLayout txtHomeSelectFollow,
      TextView txtPublishOne,
      TextView txtPublishTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionPublishTxt = actionPublishTxt;
    this.actionPublishVideo = actionPublishVideo;
    this.actionsMenuPublish = actionsMenuPublish;
    this.includeTable = includeTable;
    this.ivPublish = ivPublish;
    this.llRecommendHead = llRecommendHead;
    this.messageFellow = messageFellow;
    this.rlHead = rlHead;
    this.rlvFriendCircle = rlvFriendCircle;
    this.slFriendCircle = slFriendCircle;
    this.srlFriendCircle = srlFriendCircle;
    this.txtFriendCircleScreen = txtFriendCircleScreen;
    this.txtHomeSelectCircle = txtHomeSelectCircle;
    this.txtHomeSelectFollow = txtHomeSelectFollow;
    this.txtPublishOne = txtPublishOne;
    this.txtPublishTwo = txtPublishTwo;
  }

  @NonNull
  public static FragmentFriendsCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the result is identical to the four-argument form with
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendsCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root as well as being returned through
    // the binding.
    return ViewDataBinding.<FragmentFriendsCircleBinding>inflateInternal(inflater, R.layout.fragment_friends_circle, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendsCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendsCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters from the container are applied only when the
    // caller attaches the root.
    return ViewDataBinding.<FragmentFriendsCircleBinding>inflateInternal(inflater, R.layout.fragment_friends_circle, null, false, component);
  }

  @NonNull
  public static FragmentFriendsCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendsCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires view to be the root of fragment_friends_circle; a root from another layout does not
    // give this binding type.
    return (FragmentFriendsCircleBinding)bind(component, view, R.layout.fragment_friends_circle);
  }
}
