/*
 * Supplies the concrete binding for the moments-tab layout. mapBindings walks the inflated tree
 * and fills a 17-slot array: the root RelativeLayout goes in slot 0 and each listed id goes in the
 * slot given in the static table. The private constructor casts every slot to the field type the
 * parent declares. With no variables or observed fields, the dirty flag only tracks a pending
 * rebind, and executeBindings just clears it.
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
 * Moments tab: header tabs, recommend row, list with state layout and publish menu; no variables.
 */
public class FragmentFriendsCircleBindingImpl extends FragmentFriendsCircleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Sixteen ids map to slots 1 to 16 and match the order of the casts below. A view whose id
        // is missing from the layout leaves its slot null, which would break the non-null contract
        // of the parent's field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_publish_txt, 1);
        sViewsWithIds.put(R.id.action_publish_video, 2);
        sViewsWithIds.put(R.id.actions_menu_publish, 3);
        // include_table is mapped like any other id, and sIncludes is null, so only the root view
        // of that element is captured.
        sViewsWithIds.put(R.id.include_table, 4);
        sViewsWithIds.put(R.id.iv_publish, 5);
        sViewsWithIds.put(R.id.ll_recommend_head, 6);
        sViewsWithIds.put(R.id.message_fellow, 7);
        sViewsWithIds.put(R.id.rl_head, 8);
        sViewsWithIds.put(R.id.rlv_friend_circle, 9);
        sViewsWithIds.put(R.id.sl_friend_circle, 10);
        sViewsWithIds.put(R.id.srl_friend_circle, 11);
        sViewsWithIds.put(R.id.txt_friend_circle_screen, 12);
        sViewsWithIds.put(R.id.txt_home_select_circle, 13);
        sViewsWithIds.put(R.id.txt_home_select_follow, 14);
        sViewsWithIds.put(R.id.txt_publish_one, 15);
        sViewsWithIds.put(R.id.txt_publish_two, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentFriendsCircleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one root slot plus sixteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentFriendsCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caldalio.countrymeet.widget.floatingactionbutton.FloatingActionButton) bindings[1]
            , (com.caldalio.countrymeet.widget.floatingactionbutton.FloatingActionButton) bindings[2]
            , (com.caldalio.countrymeet.widget.floatingactionbutton.FloatingActionsMenu) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.base.core.widget.StateLayout) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.caldalio.countrymeet.widget.HomeTableLayout) bindings[13]
            , (com.caldalio.countrymeet.widget.HomeTableLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // The cast requires the layout's root to be a RelativeLayout; a different root type fails
        // here with ClassCastException.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after all fields are assigned, so the requested rebind sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with the single defined bit 0x1; either
                // value is non-zero and counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check sits inside the lock so that it does not race with executeBindings
            // clearing the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports true for any variableId without storing anything, since no variable exists
            // to assign.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind, because zero local fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Only resets the flag; there are no expressions to evaluate, so the local copy is not
            // used afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
