/*
 * Concrete binding for the new-post layout. The static table gives each referenced view id a slot
 * from 1 to 14, and mapBindings fills a 15-slot array from the root. The private constructor casts
 * each slot to its widget type and passes them to the base class in field order, keeping the
 * RelativeLayout root at slot 0. No expressions are bound, so invalidateAll and executeBindings
 * only set and clear a single flag.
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
 * New post form, no variables.
 */
public class ActivityPostNewBindingImpl extends ActivityPostNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the base constructor's parameter order. If they are changed without
        // matching the casts below, same-type neighbours such as the two ImageViews at slots 2 and
        // 3 would be silently swapped rather than fail.
        sViewsWithIds.put(R.id.fl_current_location, 1);
        sViewsWithIds.put(R.id.img_delete_position, 2);
        sViewsWithIds.put(R.id.img_position, 3);
        sViewsWithIds.put(R.id.line_progress, 4);
        sViewsWithIds.put(R.id.number, 5);
        sViewsWithIds.put(R.id.post_content_ed, 6);
        sViewsWithIds.put(R.id.post_image_list, 7);
        sViewsWithIds.put(R.id.post_video_img, 8);
        sViewsWithIds.put(R.id.post_video_lay, 9);
        sViewsWithIds.put(R.id.rb_choice_hometown, 10);
        sViewsWithIds.put(R.id.rb_choice_location, 11);
        sViewsWithIds.put(R.id.rl_progress, 12);
        sViewsWithIds.put(R.id.rl_send_location, 13);
        sViewsWithIds.put(R.id.tv_position, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPostNewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus fourteen referenced views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPostNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If a slot holds a view of another type, the cast for that slot throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // The root is cast to RelativeLayout, so the layout's top element must be one.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a rebind is scheduled even though no expression exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 replaces the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, yet every id returns true and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The reset is all this pass does; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
