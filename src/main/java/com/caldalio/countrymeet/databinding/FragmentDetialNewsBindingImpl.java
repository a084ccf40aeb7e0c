/*
 * Concrete binding for the news detail layout. It maps the root CoordinatorLayout and 21 id views
 * into a 22-slot array, then hands the views to the parent constructor in a fixed order. The
 * layout has no variables, so the only state is a single dirty flag, and executeBindings clears it
 * without updating any view. The parent class holds the public view fields, and this class
 * supplies only the slot mapping and the rebind bookkeeping.
 */
package com.caldalio.countrymeet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldalio.countrymeet.R;

/**
 * News detail: views only, no variables.
 */
public class FragmentDetialNewsBindingImpl extends FragmentDetialNewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 21 follow the ids in alphabetical order. Slot 0 is kept for the root, which
        // has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.coordinator, 2);
        sViewsWithIds.put(R.id.iv_collect, 3);
        sViewsWithIds.put(R.id.iv_user_face, 4);
        sViewsWithIds.put(R.id.liked, 5);
        sViewsWithIds.put(R.id.ll_comment, 6);
        sViewsWithIds.put(R.id.ll_send_comment, 7);
        sViewsWithIds.put(R.id.post_detail_replay_post, 8);
        sViewsWithIds.put(R.id.rl_talk, 9);
        sViewsWithIds.put(R.id.rlv_detial_talk, 10);
        sViewsWithIds.put(R.id.rlv_news_content, 11);
        sViewsWithIds.put(R.id.rlv_news_recomend, 12);
        sViewsWithIds.put(R.id.sb_talks_num, 13);
        sViewsWithIds.put(R.id.sb_user_follow, 14);
        sViewsWithIds.put(R.id.send, 15);
        sViewsWithIds.put(R.id.sfl_detial_talk, 16);
        sViewsWithIds.put(R.id.share, 17);
        sViewsWithIds.put(R.id.txt_like_and_talk, 18);
        sViewsWithIds.put(R.id.txt_news_title, 19);
        sViewsWithIds.put(R.id.txt_user_name, 20);
        sViewsWithIds.put(R.id.txt_user_time, 21);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentDetialNewsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: the root plus 21 id views. It must stay in step with the highest
        // slot number in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentDetialNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction fails with a
        // ClassCastException. The argument order must match the parent constructor.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.allen.library.SuperButton) bindings[13]
            , (com.allen.library.SuperButton) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        // Clearing the root's tag before setRootTag lets the root tag hold this binding instead of
        // the layout's binding marker.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and marks a full invalidate.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Only clears the pending flag, because no expression in this layout needs evaluating.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
