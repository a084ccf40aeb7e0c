/*
 * Concrete binding for the square main layout, which has no variables or expressions. Every child
 * view has only an id, so the static table maps each id to a slot from 1 to 8. mapBindings fills a
 * nine-slot array whose slot 0 is the CoordinatorLayout root, and the private constructor hands
 * slots 1 to 8 to the superclass in field order. The dirty flag is set by invalidateAll and
 * cleared by executeBindings, so hasPendingBindings and requestRebind behave as for any binding.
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
 * Square tab: banner, entry icons and hot list; no variables.
 */
public class FragmentNewSquareMainBindingImpl extends FragmentNewSquareMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.iv_square_blind_data, 3);
        sViewsWithIds.put(R.id.iv_square_life, 4);
        sViewsWithIds.put(R.id.iv_square_news, 5);
        sViewsWithIds.put(R.id.iv_square_q_a, 6);
        sViewsWithIds.put(R.id.rlv_hot_recommend, 7);
        // These slot numbers must match the indexes cast in the private constructor; a change on
        // one side needs the same change on the other.
        sViewsWithIds.put(R.id.srl_square_main, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentNewSquareMainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers slots 0 through 8, the root plus the eight id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNewSquareMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.youth.banner.Banner) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the root's tag removes the layout's binding marker once the views have been
        // collected.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists and executeBindings does nothing with it, so this only marks
                // the binding as pending until the next pass.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps a flag set by another thread between the
            // two steps from being lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
