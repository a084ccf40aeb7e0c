/*
 * Concrete binding for the publish-news layout. The constructor maps the inflated tree into a
 * six-slot array, picks its views out by slot, then marks everything dirty. With no variables or
 * observed fields, a rebind only clears the dirty flags. mDirtyFlags, guarded by
 * synchronized(this), is the state shared by invalidateAll, hasPendingBindings and
 * executeBindings.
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
 * News publish form, no variables.
 */
public class FragmentPublishNewsBindingImpl extends FragmentPublishNewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot, with slot 0 kept for the root; so R.id.rg_address
        // lands in bindings[4] and is passed on as rgAddress.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_simple_title, 1);
        sViewsWithIds.put(R.id.rb_choice_hometown, 2);
        sViewsWithIds.put(R.id.rb_choice_location, 3);
        sViewsWithIds.put(R.id.rg_address, 4);
        sViewsWithIds.put(R.id.rlv_publish_content, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPublishNewsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is the root slot plus the five ids above; if the layout's view types differ from
        // the casts below, construction fails there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPublishNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on it, so the binding
        // can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the single flag bit rather than OR-ing, replacing the all-ones initial
                // value, so executeBindings sees 0x1.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a change that arrives during the rebind is
        // kept for the next pass; no view is updated from them.
        long dirtyFlags = 0;
        synchronized(this) {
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
