/*
 * Concrete binding for activity_circle_detial that finds every view once and hands them to the
 * abstract parent's fields. A static table maps view ids to slots in a 26-entry bindings array.
 * mapBindings fills that array from the inflated tree, and the private constructor casts each slot
 * to its field type. setVariable returns true for any id without storing anything, and
 * onFieldChange and executeBindings bind nothing beyond handling the dirty flag.
 */
package com.caldalio.countrymeet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldalio.countrymeet.R;

public class ActivityCircleDetialBindingImpl extends ActivityCircleDetialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array. Slots 0 and 1 are not in
        // the table; they hold the root RelativeLayout and a ConstraintLayout, read back at the
        // end of the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_search_bar, 2);
        sViewsWithIds.put(com.base.core.R.id.coordinator, 3);
        // Entries keyed by a numeric literal work like the others: the slot number decides which
        // constructor argument receives the view.
        sViewsWithIds.put(2131296399, 4);
        sViewsWithIds.put(R.id.iv_cover, 5);
        sViewsWithIds.put(R.id.iv_header, 6);
        sViewsWithIds.put(R.id.txt_cicle_name, 7);
        sViewsWithIds.put(R.id.txt_circle_desc, 8);
        sViewsWithIds.put(R.id.txt_circle_lable, 9);
        sViewsWithIds.put(R.id.iv_circle_master_header, 10);
        sViewsWithIds.put(R.id.txt_circle_master_name, 11);
        sViewsWithIds.put(R.id.txt_all_members, 12);
        sViewsWithIds.put(R.id.sb_status, 13);
        sViewsWithIds.put(2131298308, 14);
        sViewsWithIds.put(R.id.fl_content, 15);
        sViewsWithIds.put(2131298196, 16);
        sViewsWithIds.put(2131297252, 17);
        sViewsWithIds.put(2131299044, 18);
        sViewsWithIds.put(2131297839, 19);
        sViewsWithIds.put(R.id.actions_menu_publish, 20);
        sViewsWithIds.put(R.id.action_publish_video, 21);
        sViewsWithIds.put(R.id.action_publish_txt, 22);
        sViewsWithIds.put(R.id.txt_publish_one, 23);
        sViewsWithIds.put(R.id.txt_publish_two, 24);
        sViewsWithIds.put(R.id.iv_publish, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityCircleDetialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array length, one past the highest slot, 25; any slot added to the table must
        // stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityCircleDetialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so nothing here is observed. The argument order must match the parent
        // constructor: for example, slot 22 becomes actionPublishTxt and slot 18 becomes
        // txtUserName.
        super(bindingComponent, root, 0
            , (com.caldalio.countrymeet.widget.floatingactionbutton.FloatingActionButton) bindings[22]
            , (com.caldalio.countrymeet.widget.floatingactionbutton.FloatingActionButton) bindings[21]
            , (com.caldalio.countrymeet.widget.floatingactionbutton.FloatingActionsMenu) bindings[20]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[2]
            , (com.dralenix.township.ui.widget.CircleImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.allen.library.SuperButton) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.allen.library.SuperButton) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later lookup or bind on the same root finds
        // it.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, so setting 0x1 marks the whole binding dirty.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The flag mapping lists no variables, so any id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no case exists, so the method always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the same lock that invalidateAll uses, so a concurrent
            // invalidation either lands before the reset or stays pending afterwards.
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
