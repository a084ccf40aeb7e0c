/*
 * Connects a GoodFriendsFragment to its layout. The constructor looks up each bound view by id in
 * source and stores it in the fragment's field. It then attaches a click listener to each of four
 * add-friend rows, and each listener forwards to target.click. unbind undoes this: it nulls the
 * fields, detaches the listeners, then clears target, so a second unbind throws.
 */
package com.dralenix.township.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.dralenix.township.ui.widget.NoEmojiEditText;

public class GoodFriendsFragment_ViewBinding<T extends GoodFriendsFragment> implements Unbinder {
    protected T target;

    /**
     * The four clickable rows are kept, one per id, so that unbind can remove their listeners.
     */
    private View view2131297072;
    private View view2131297073;
    private View view2131297071;
    private View view2131297074;

    @UiThread
    public GoodFriendsFragment_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted text names the field in that error. A mismatched layout therefore fails at bind
        // time rather than later.
        target.userFriendsSearchEdit = Utils.findRequiredViewAsType(source, R.id.user_friends_search_edit, "field 'userFriendsSearchEdit'", NoEmojiEditText.class);
        target.userFriendsSearchLay = Utils.findRequiredViewAsType(source, R.id.user_friends_search_lay, "field 'userFriendsSearchLay'", LinearLayout.class);
        target.userFriendsRv = Utils.findRequiredViewAsType(source, R.id.user_friends_rv, "field 'userFriendsRv'", RecyclerView.class);
        target.userFriendsIndexBar = Utils.findRequiredViewAsType(source, R.id.user_friends_indexBar, "field 'userFriendsIndexBar'", IndexBar.class);
        target.userFriendsTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.user_friends_tvSideBarHint, "field 'userFriendsTvSideBarHint'", TextView.class);
        target.userFriendsEmptyView = Utils.findRequiredViewAsType(source, R.id.user_friends_empty_view, "field 'userFriendsEmptyView'", TextView.class);
        target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
        view2131297072 = Utils.findRequiredView(source, R.id.ll_add_friend, "method 'click'");
        // The debouncing listener drops a repeat tap that arrives before the previous one has been
        // handled, so a double tap does not open two screens. All four rows route to the same
        // click method, which switches on the view id.
        view2131297072.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view2131297073 = Utils.findRequiredView(source, R.id.ll_add_phone_friend, "method 'click'");
        view2131297073.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view2131297071 = Utils.findRequiredView(source, R.id.ll_add_QQ_friend, "method 'click'");
        view2131297071.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view2131297074 = Utils.findRequiredView(source, R.id.ll_add_wx_friend, "method 'click'");
        view2131297074.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag, and null means already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.userFriendsSearchEdit = null;
        target.userFriendsSearchLay = null;
        target.userFriendsRv = null;
        target.userFriendsIndexBar = null;
        target.userFriendsTvSideBarHint = null;
        target.userFriendsEmptyView = null;
        target.ll_item = null;

        // Each listener is detached before its reference is dropped, so the views no longer call
        // into the fragment.
        view2131297072.setOnClickListener(null);
        view2131297072 = null;
        view2131297073.setOnClickListener(null);
        view2131297073 = null;
        view2131297071.setOnClickListener(null);
        view2131297071 = null;
        view2131297074.setOnClickListener(null);
        view2131297074 = null;

        this.target = null;
    }
}
