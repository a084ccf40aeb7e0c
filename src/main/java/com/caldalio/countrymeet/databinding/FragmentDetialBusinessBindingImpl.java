/*
 * Binds one SameCityDetialBean onto the business detail layout: the constructor collects the
 * layout's views into an indexed array, hands them to the parent binding and marks everything
 * dirty, and executeBindings later reads the bean and writes name, price, description, address and
 * contact visibility into the views. setDataBean and invalidateAll only record bits in mDirtyFlags
 * and request a rebind. The view updates themselves happen in executeBindings, which snapshots and
 * clears those bits under the object's lock. Bit 0x1 means the bean changed and bit 0x2 means a
 * full refresh, and either one causes every bound view to be rewritten.
 */
package com.caldalio.countrymeet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldalio.countrymeet.R;

public class FragmentDetialBusinessBindingImpl extends FragmentDetialBusinessBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array; only views that carry an id but receive no
        // bean value are listed, in slots 6 to 9, while slots 1 to 5 are the value views found
        // through their tags and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_phone_call, 6);
        sViewsWithIds.put(R.id.iv_send_message, 7);
        sViewsWithIds.put(R.id.banner_detial, 8);
        sViewsWithIds.put(R.id.txt_goods_desc_lable, 9);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDetialBusinessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 must cover the highest slot used, 9 for txt_goods_desc_lable;
        // mapBindings walks the view tree from root and fills each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentDetialBusinessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, which is why onFieldChange has nothing to react to;
        // each cast must match the view type at its slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (com.youth.banner.Banner) bindings[8]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        // Tags on the bound views are cleared once they have been collected, so they keep no
        // binding markers after construction.
        this.llContact.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtGoodsDesc.setTag(null);
        this.txtGoodsName.setTag(null);
        this.txtGoodsPrice.setTag(null);
        this.txtShopAddress.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views show the bean, or empty defaults if none is set
        // yet, without waiting for setDataBean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough here because 0x2 alone already passes the 0x3
            // mask and forces every view to be rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is accepted; any other id leaves the binding untouched and returns
        // false, and a value of the wrong class for id 1 fails on the cast.
        boolean variableSet = true;
        // 1 is the id of the dataBean variable
        if (1 == variableId) {
            setDataBean((com.caldalio.countrymeet.common.SameCityDetialBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDataBean(@Nullable com.caldalio.countrymeet.common.SameCityDetialBean DataBean) {
        // The bean is stored before bit 0x1 is raised so the rebind it requests reads the new
        // value; a null bean is allowed and blanks the texts and hides the contact row and address
        // on the next bind.
        this.mDataBean = DataBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that the dataBean property, id 1, changed, then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setDataBean arriving during the
        // bind sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldalio.countrymeet.common.SameCityDetialBean dataBean = mDataBean;
        int dataBeanContactVisible = 0;
        java.lang.String dataBeanCommodityName = null;
        java.lang.String dataBeanPricePlusRmb = null;
        java.lang.String dataBeanAddress = null;
        boolean dataBeanShowPhoneCall = false;
        java.lang.String dataBeanPrice = null;
        int dataBeanAddressEmptyViewGone = 0;
        boolean dataBeanAddressEmpty = false;
        java.lang.String dataBeanDescribe = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null bean every value keeps its default: null texts and showPhoneCall false.
            // The price text below is built by prefixing the rmb string resource to the price.
            if (dataBean != null) {
                // read dataBean.commodityName
                dataBeanCommodityName = dataBean.getCommodityName();
                // read dataBean.showPhoneCall()
                dataBeanShowPhoneCall = dataBean.showPhoneCall();
                // read dataBean.price
                dataBeanPrice = dataBean.getPrice();
                // read dataBean.address
                dataBeanAddress = dataBean.getAddress();
                // read dataBean.describe
                dataBeanDescribe = dataBean.getDescribe();
            }
            // showPhoneCall false, including the null-bean case, makes llContact GONE below; true
            // makes it VISIBLE.
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (dataBeanShowPhoneCall) ? 0x8L : 0x4L;
            }


            // read dataBean.showPhoneCall() ? View.VISIBLE : View.GONE
            dataBeanContactVisible = (dataBeanShowPhoneCall) ? View.VISIBLE : View.GONE;
            // read @string/rmb + dataBean.price
            dataBeanPricePlusRmb = txtGoodsPrice.getResources().getString(R.string.rmb)+dataBeanPrice;

            // read dataBean.address.empty
            dataBeanAddressEmpty = (dataBeanAddress != null ? dataBeanAddress.length() : 0) == 0 ? true : false;
            // An address that is null or of length 0 counts as empty and hides txtShopAddress with
            // GONE; any non-empty address keeps it VISIBLE.
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (dataBeanAddressEmpty) ? 0x20L : 0x10L;
            }


            // read dataBean.address.empty ? View.GONE : View.VISIBLE
            dataBeanAddressEmptyViewGone = (dataBeanAddressEmpty) ? View.GONE : View.VISIBLE;
        }

        // Views are written only when bit 0x1 or 0x2 was pending; for example after setDataBean
        // alone the snapshot is 0x1, 0x1 & 0x3 is nonzero, and all bound views are refreshed
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

            this.llContact.setVisibility(dataBeanContactVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGoodsDesc, dataBeanDescribe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGoodsName, dataBeanCommodityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGoodsPrice, dataBeanPricePlusRmb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtShopAddress, dataBeanAddress);
            // Visibility is applied after the address text, so an empty address is written and
            // then hidden.
            this.txtShopAddress.setVisibility(dataBeanAddressEmptyViewGone);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
