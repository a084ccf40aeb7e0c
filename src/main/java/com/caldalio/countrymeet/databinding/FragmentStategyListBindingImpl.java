/*
 * Fills the strategy list binding from a nine-slot bindings array. Slot 0 is the RelativeLayout
 * root, kept privately as mboundView0, and slots 1 to 8 are the named views, each found by
 * resource id through sViewsWithIds. The layout has no expressions, so the dirty-flag cycle only
 * tracks that a pass is pending, executeBindings just clears it, and setVariable stores nothing.
 */
package com.caldalio.countrymeet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldalio.countrymeet.R;

public class FragmentStategyListBindingImpl extends FragmentStategyListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indices read in the private constructor. For example,
        // fl_head in slot 1 becomes flHead, and action_publish_txt in slot 8 becomes
        // actionPublishTxt.
        sViewsWithIds.put(R.id.fl_head, 1);
        sViewsWithIds.put(R.id.search_edt, 2);
        sViewsWithIds.put(R.id.rlv_lable, 3);
        sViewsWithIds.put(R.id.srl_stategy, 4);
        sViewsWithIds.put(R.id.rlv_stategy, 5);
        sViewsWithIds.put(R.id.actions_menu_publish, 6);
        sViewsWithIds.put(R.id.action_publish_video, 7);
        sViewsWithIds.put(R.id.action_publish_txt, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentStategyListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentStategyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, which is not slot order. Slot 8 comes
        // first, then 7 and 6, with the refresh layout's slot 4 last.
        super(bindingComponent, root, 0
            , (com.caldalio.countrymeet.widget.floatingactionbutton.FloatingActionButton) bindings[8]
            , (com.caldalio.countrymeet.widget.floatingactionbutton.FloatingActionButton) bindings[7]
            , (com.caldalio.countrymeet.widget.floatingactionbutton.FloatingActionsMenu) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is reset; the eight views found by id keep theirs.
        this.mboundView0.setTag(null);
        // Marks root with this binding so DataBindingUtil can find this instance from the view
        // later.
        setRootTag(root);
        // Schedules a pass that only clears the flag set by invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag and means a full refresh, which here has nothing to
                // apply.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true only between invalidateAll and the next executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id while storing nothing, since this binding has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock is the whole pass.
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
