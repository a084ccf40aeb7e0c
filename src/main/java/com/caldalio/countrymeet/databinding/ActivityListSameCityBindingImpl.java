/*
 * Concrete binding for the same-city list layout that records changed inputs in a bit mask and
 * pushes them into txtFollow when executeBindings runs. Each setter stores its value, sets its bit
 * under the instance lock, notifies observers and requests a rebind. executeBindings then
 * snapshots and clears the mask and updates only the view properties whose bits changed.
 * invalidateAll sets a third bit that both update checks include, so a full refresh reapplies
 * everything.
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
 * Module list shell: the follow button shows once showFollow is set and reads followed/follow from openFollow.
 */
public class ActivityListSameCityBindingImpl extends ActivityListSameCityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only views that carry no bound expression: back_icon goes to slot 2 and
        // label_tiltle to slot 3, while the root (slot 0) and txtFollow (slot 1) are located by
        // mapBindings without entries here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_icon, 2);
        sViewsWithIds.put(R.id.label_tiltle, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityListSameCityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 4-slot array, one slot per view this class
        // references; the private constructor unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityListSameCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable object is watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag that mapBindings used to find txtFollow; setRootTag below then tags the
        // root with this binding.
        this.txtFollow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies the initial nulls: showFollow unboxes
        // to false, so txtFollow is GONE, and openFollow to false, so the second label is shown
        // and the view is not selected.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the mask, because 0x4 alone satisfies both checks in
                // executeBindings (0x5 and 0x6).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value and 0x4 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 16 and 12 are the ids the matching setters pass to notifyPropertyChanged; a value
        // that is not a Boolean throws ClassCastException at the cast.
        if (16 == variableId) {
            setShowFollow((java.lang.Boolean) variable);
        }
        else if (12 == variableId) {
            setOpenFollow((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowFollow(@Nullable java.lang.Boolean ShowFollow) {
        this.mShowFollow = ShowFollow;
        synchronized(this) {
            // Bit 0x1 marks showFollow; setting it under the same lock that executeBindings uses
            // for its snapshot means a concurrent update is never lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        // A rebind is requested even when the new value equals the old one, since there is no
        // equality check.
        super.requestRebind();
    }
    @Override
    public void setOpenFollow(@Nullable java.lang.Boolean OpenFollow) {
        this.mOpenFollow = OpenFollow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a setter that runs after this
            // point leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read outside the lock, so a value set just after the snapshot may be applied
        // now and applied again on the next pass.
        java.lang.Boolean showFollow = mShowFollow;
        java.lang.Boolean openFollow = mOpenFollow;
        // 0x5 is showFollow's bit or the invalidate bit. After setShowFollow(true) the mask is
        // 0x1, and 0x1 & 0x5 is nonzero, so txtFollow becomes VISIBLE; null or false gives GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            this.txtFollow.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(showFollow)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x6 is openFollow's bit or the invalidate bit, so with mask 0x1 alone this block is
        // skipped and the text and selected state stay as last applied.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFollow, (androidx.databinding.ViewDataBinding.safeUnbox(openFollow)) ? ("已关注") : ("关注"));
            // The same unboxed openFollow drives the selected state, so the label and selected
            // state always change together; null unboxes to false.
            this.txtFollow.setSelected(androidx.databinding.ViewDataBinding.safeUnbox(openFollow));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showFollow
        flag 1 (0x2L): openFollow
        flag 2 (0x4L): null
    flag mapping end*/
}
