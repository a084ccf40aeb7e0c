/*
 * Binds the today-deal list fragment's layout and drives the visibility of four views from four
 * nullable Boolean variables. Each setter stores its value, sets its own dirty bit and asks for a
 * rebind. executeBindings later takes the bits and clears them under the lock. It then updates
 * only the views whose bit, or the full-invalidate bit 0x10, is set. Views are located once by
 * mapBindings, tagged views by fixed slot and the rest through the id table, and are handed to the
 * parent constructor; no observable fields are watched, so changes reach the views only through
 * the setters or setVariable.
 */
package com.caldalio.countrymeet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldalio.countrymeet.R;

public class FragmentListTodayDealBindingImpl extends FragmentListTodayDealBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 5 to 15 of the bindings array, while slots 0 to 4 are the views
        // found by their binding tags rather than by id; an index changed here must match the cast
        // at the same slot in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_search, 5);
        sViewsWithIds.put(R.id.et_start_address, 6);
        sViewsWithIds.put(R.id.et_end_address, 7);
        sViewsWithIds.put(R.id.banner_list, 8);
        sViewsWithIds.put(R.id.rb_option_praise, 9);
        sViewsWithIds.put(R.id.rb_option_praise_month, 10);
        sViewsWithIds.put(R.id.srl_model_list, 11);
        sViewsWithIds.put(R.id.rlv_model_list, 12);
        sViewsWithIds.put(R.id.actions_menu_publish, 13);
        sViewsWithIds.put(R.id.action_publish_one, 14);
        sViewsWithIds.put(R.id.action_publish_two, 15);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentListTodayDealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 16 slots, which must exceed the largest index used (15) so
        // every cast below has a slot to read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentListTodayDealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so a
        // reordering here would hand a view to the wrong field even when the types happen to
        // match.
        super(bindingComponent, root, 0
            , (com.caldalio.countrymeet.widget.floatingactionbutton.FloatingActionButton) bindings[14]
            , (com.caldalio.countrymeet.widget.floatingactionbutton.FloatingActionButton) bindings[15]
            , (com.caldalio.countrymeet.widget.floatingactionbutton.FloatingActionsMenu) bindings[13]
            , (com.youth.banner.Banner) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11]
            );
        // The tag-located views have their binding tags cleared once they are held in fields, and
        // setRootTag then records this binding on the root view.
        this.cardviewBanner.setTag(null);
        this.flSearchBar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rgLable.setTag(null);
        setRootTag(root);
        // Leaves only the full-invalidate bit set, so the first executeBindings recomputes all
        // four views; if no setter runs before then, every Boolean is null, safeUnbox turns each
        // into false and all four views start GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones starting value; 0x10 alone is
                // enough because every mask in executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, or from any setter call, until executeBindings zeroes
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each of the four known ids routes to its typed setter, and a value that is not a Boolean
        // fails the cast with ClassCastException; any other id leaves state untouched and returns
        // false.
        boolean variableSet = true;
        if (11 == variableId) {
            setShowBanner((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setShowPoolCarHead((java.lang.Boolean) variable);
        }
        else if (13 == variableId) {
            setShowSearch((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setShowLable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowBanner(@Nullable java.lang.Boolean ShowBanner) {
        // Every setter takes the same steps: store the field, set its bit inside the lock, notify
        // listeners with the same id setVariable uses, then request a rebind. executeBindings
        // reads the fields only after taking the flags, so it sees the stored value.
        this.mShowBanner = ShowBanner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setShowPoolCarHead(@Nullable java.lang.Boolean ShowPoolCarHead) {
        this.mShowPoolCarHead = ShowPoolCarHead;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setShowSearch(@Nullable java.lang.Boolean ShowSearch) {
        this.mShowSearch = ShowSearch;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setShowLable(@Nullable java.lang.Boolean ShowLable) {
        this.mShowLable = ShowLable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are registered, so there is nothing to react to and false is
        // returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter called during this pass
            // sets a fresh bit and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showBanner = mShowBanner;
        java.lang.Boolean showPoolCarHead = mShowPoolCarHead;
        java.lang.Boolean showSearch = mShowSearch;
        java.lang.Boolean showLable = mShowLable;
        // The zero defaults are read only when the matching mask is set, and in that case they are
        // overwritten first.
        int showBannerViewVISIBLEViewGONE = 0;
        int showSearchViewVISIBLEViewGONE = 0;
        int showPoolCarHeadViewVISIBLEViewGONE = 0;
        int showLableViewVISIBLEViewGONE = 0;

        // Mask 0x11 is the banner bit plus the full-invalidate bit. Example: after only
        // setShowSearch the flags are 0x4; 0x4 & 0x11 is 0, so the banner is left alone, while 0x4
        // & 0x14 is 0x4, so the search bar is updated.
        if ((dirtyFlags & 0x11L) != 0) {
            // read ShowBanner.booleanValue() ? View.VISIBLE : View.GONE
            showBannerViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(showBanner)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // read ShowPoolCarHead.booleanValue() ? View.VISIBLE : View.GONE
            showPoolCarHeadViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(showPoolCarHead)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // read ShowSearch.booleanValue() ? View.VISIBLE : View.GONE
            showSearchViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(showSearch)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // read ShowLable.booleanValue() ? View.VISIBLE : View.GONE
            showLableViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(showLable)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written in a second pass, each under the same mask as its computed value, so
        // no view ever receives an unset default.
        if ((dirtyFlags & 0x11L) != 0) {

            this.cardviewBanner.setVisibility(showBannerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.flSearchBar.setVisibility(showSearchViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // mboundView2 has no public field, and its visibility follows showPoolCarHead.
            this.mboundView2.setVisibility(showPoolCarHeadViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.rgLable.setVisibility(showLableViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showBanner
        flag 1 (0x2L): showPoolCarHead
        flag 2 (0x4L): showSearch
        flag 3 (0x8L): showLable
        flag 4 (0x10L): null
    flag mapping end*/
}
