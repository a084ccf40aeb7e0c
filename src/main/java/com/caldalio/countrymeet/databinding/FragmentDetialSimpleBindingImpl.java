/*
 * Concrete binding for fragment_detial_simple that copies a SameCityDetialBean's title and content
 * into two TextViews. setDataBean or setVariable with id 1 stores the bean, sets dirty bit 0 and
 * requests a rebind. invalidateAll instead sets bit 1. executeBindings snapshots and clears the
 * bits under the lock, then rewrites both texts when either bit is set. Views without expressions
 * are only cast and stored in the parent's fields.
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
 * Simple same-city detail: media, title and content from dataBean, comments below.
 */
public class FragmentDetialSimpleBindingImpl extends FragmentDetialSimpleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 hold txtTitle and txtContent. These carry binding expressions and are
        // located through their binding tags rather than through this id table, so the id slots
        // begin at 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_detial, 3);
        sViewsWithIds.put(R.id.iv_collect, 4);
        sViewsWithIds.put(R.id.liked, 5);
        sViewsWithIds.put(R.id.ll_send_comment, 6);
        sViewsWithIds.put(R.id.rlv_detial_talk, 7);
        sViewsWithIds.put(R.id.sfl_detial_talk, 8);
        sViewsWithIds.put(R.id.share, 9);
        sViewsWithIds.put(R.id.txt_comment_total, 10);
        sViewsWithIds.put(R.id.txt_create_time, 11);
        sViewsWithIds.put(R.id.txt_from, 12);
        sViewsWithIds.put(R.id.txt_like_and_talk, 13);
        sViewsWithIds.put(R.id.videoplayer, 14);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentDetialSimpleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: the root, the two expression views and twelve id views, which fill
        // slots 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentDetialSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (content) and slot 1 (title) appear out of numeric order because the arguments
        // follow the parent's parameter order.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (com.caldalio.countrymeet.ui.video.MomentItemVideo) bindings[14]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two expression views have their binding tags cleared once they are located, just as
        // the root is.
        this.txtContent.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2L) is the full-invalidate flag and bit 0 belongs to dataBean.
                // Assigning drops any pending bit 0, but 0x2L alone still passes the 0x3L mask, so
                // both texts are rewritten.
                mDirtyFlags = 0x2L;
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
        // 1 is the dataBean variable id, the same id passed to notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (1 == variableId) {
            setDataBean((com.caldalio.countrymeet.common.SameCityDetialBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataBean(@Nullable com.caldalio.countrymeet.common.SameCityDetialBean DataBean) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // bean.
        this.mDataBean = DataBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that variable 1 changed.
        notifyPropertyChanged(1);
        // Schedules executeBindings. Repeated calls before it runs collapse into one pass, because
        // bit 0 just stays set.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldalio.countrymeet.common.SameCityDetialBean dataBean = mDataBean;
        java.lang.String dataBeanTitle1 = null;
        // Mask 0x3L fires on either bit. For example, after setDataBean alone dirtyFlags is 0x1,
        // and 0x1 & 0x3 = 1, so the title is rewritten. A null bean leaves dataBeanTitle1 null,
        // which clears the text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (dataBean != null) {
                // read dataBean.title
                dataBeanTitle1 = dataBean.getTitle();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, dataBeanTitle1);
        }
        java.lang.String dataBeanContent2 = null;
        // Same mask and null rule as the title, so the title and the content always update
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
            if (dataBean != null) {
                // read dataBean.content
                dataBeanContent2 = dataBean.getContent();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtContent, dataBeanContent2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataBean
        flag 1 (0x2L): null
    flag mapping end*/
}
