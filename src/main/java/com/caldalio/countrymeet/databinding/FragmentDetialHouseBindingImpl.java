/*
 * Fills a house detail screen from one SameCityDetialBean. The constructor maps the inflated tree
 * into a 21-slot array, hands the views to the base class, clears their binding tags and calls
 * invalidateAll so a first pass is queued. setDataBean stores the bean, raises dirty bit 0x1 and
 * requests a rebind. executeBindings later takes and clears mDirtyFlags under the instance lock,
 * reads each bean getter once into a local, builds the composite strings and writes them to the
 * text views and to the contact row's visibility. mDirtyFlags is the state shared between the
 * setters and the binding pass.
 */
package com.caldalio.countrymeet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldalio.countrymeet.R;

public class FragmentDetialHouseBindingImpl extends FragmentDetialHouseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.div, 11);
        sViewsWithIds.put(R.id.iv_phone_call, 12);
        sViewsWithIds.put(R.id.iv_send_message, 13);
        sViewsWithIds.put(R.id.banner_detial, 14);
        sViewsWithIds.put(R.id.txt_goods_price_unit, 15);
        sViewsWithIds.put(R.id.tfl_house_tag, 16);
        sViewsWithIds.put(R.id.ll_house_pattern, 17);
        sViewsWithIds.put(R.id.floor, 18);
        sViewsWithIds.put(R.id.ll_house_type, 19);
        sViewsWithIds.put(R.id.txt_goods_desc_lable, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Bit 0x1 marks a new bean and bit 0x2 a full invalidation; executeBindings acts when either
     * is set (mask 0x3). The starting value sets every bit, but the constructor's invalidateAll
     * replaces it with 0x2 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentDetialHouseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 passed to mapBindings is the slot count: eleven tagged views plus the ten ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentDetialHouseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. Each later argument is
        // a view cast from its slot, so a layout whose view types differ fails here with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[14]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each bound view's tag drops the marker mapBindings used to find it.
        this.llContact.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.txtDeposit.setTag(null);
        this.txtGoodsDesc.setTag(null);
        this.txtGoodsName.setTag(null);
        this.txtGoodsPrice.setTag(null);
        this.txtShopAddress.setTag(null);
        // The root tag lets the binding be found from the root view. invalidateAll then queues the
        // first executeBindings, which runs even if setDataBean is never called and so shows the
        // null-bean defaults.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so bits set earlier are replaced by the full-invalidate
                // bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the bean variable, the same id setDataBean reports in notifyPropertyChanged. Any
        // other id returns false and changes nothing, so the caller learns this layout has no such
        // variable.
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
        // The field is written before the dirty bit is raised, so the pass that bit triggers reads
        // the new bean. Null is accepted and yields the defaults described in executeBindings.
        this.mDataBean = DataBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 1 changed, then schedules a rebind instead
        // of binding at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setDataBean call that arrives during the
            // pass raises a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidStringRmbJavaLangStringMDataBeanPrice = null;
        boolean mDataBeanPhoneCall = false;
        com.caldalio.countrymeet.common.SameCityDetialBean dataBean = mDataBean;
        java.lang.String mDataBeanFloorMboundView8AndroidStringFloor = null;
        java.lang.String mDataBeanArea = null;
        java.lang.String mDataBeanAreaMboundView9AndroidStringArea = null;
        java.lang.String mDataBeanRentalMode = null;
        java.lang.String mDataBeanApartmentLayout = null;
        int mDataBeanShowPhoneCallViewGONEViewVISIBLE = 0;
        java.lang.String mDataBeanPrice = null;
        java.lang.String mDataBeanRentalModeCommunityNameApartmentLayout = null;
        java.lang.String mDataBeanCollectingRentWay = null;
        java.lang.String mDataBeanDescribe = null;
        java.lang.String mDataBeanCommunityName = null;
        java.lang.String mDataBeanAddress = null;
        int mDataBeanFloor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the locals keep their defaults: strings null, floor 0 and the
                // phone flag false. The pass then hides the contact row and shows floor as "0"
                // plus the floor string. The price becomes the rmb string followed by "null", and
                // the name becomes "null null null".
                if (dataBean != null) {
                    // read dataBean.communityName
                    mDataBeanCommunityName = dataBean.getCommunityName();
                    // read dataBean.showPhoneCall()
                    mDataBeanPhoneCall = dataBean.showPhoneCall();
                    // read dataBean.price
                    mDataBeanPrice = dataBean.getPrice();
                    // read dataBean.address
                    mDataBeanAddress = dataBean.getAddress();
                    // read dataBean.rentalMode
                    mDataBeanRentalMode = dataBean.getRentalMode();
                    // read dataBean.collectingRentWay
                    mDataBeanCollectingRentWay = dataBean.getCollectingRentWay();
                    // read dataBean.area
                    mDataBeanArea = dataBean.getArea();
                    // read dataBean.floor
                    mDataBeanFloor = dataBean.getFloor();
                    // read dataBean.describe
                    mDataBeanDescribe = dataBean.getDescribe();
                    // read dataBean.apartmentLayout
                    mDataBeanApartmentLayout = dataBean.getApartmentLayout();
                }
            // Marks in the local flags which side of the visibility choice applies: 0x8 when the
            // contact row is shown and 0x4 when it is hidden.
            if((dirtyFlags & 0x3L) != 0) {
                if(mDataBeanPhoneCall) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read dataBean.showPhoneCall() ? android.view.View.VISIBLE : android.view.View.GONE
                mDataBeanShowPhoneCallViewGONEViewVISIBLE = ((mDataBeanPhoneCall) ? (android.view.View   .VISIBLE) : (android.view.View   .GONE));
                // read @string/rmb + dataBean.price
                androidStringRmbJavaLangStringMDataBeanPrice = txtGoodsPrice.getResources().getString(R.string.rmb)+mDataBeanPrice;
                // read dataBean.area + @string/area
                mDataBeanAreaMboundView9AndroidStringArea = mDataBeanArea+mboundView9.getResources().getString(R.string.area);
                // read dataBean.floor + @string/floor
                mDataBeanFloorMboundView8AndroidStringFloor = mDataBeanFloor+mboundView8.getResources().getString(R.string.floor);
                // read dataBean.rentalMode + " " + dataBean.communityName + " " + dataBean.apartmentLayout
                mDataBeanRentalModeCommunityNameApartmentLayout = mDataBeanRentalMode+" "+mDataBeanCommunityName+" "+mDataBeanApartmentLayout;
        }
        // Writes happen only after all values are built, so each view is set once per pass. For a
        // bean with price "1500" and area "90", txtGoodsPrice gets the rmb string then "1500", and
        // mboundView9 gets "90" then the area string.
        if ((dirtyFlags & 0x3L) != 0) {

            // VISIBLE when showPhoneCall() is true and GONE otherwise, so a hidden contact row
            // takes no layout space.
            this.llContact.setVisibility(mDataBeanShowPhoneCallViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mDataBeanApartmentLayout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mDataBeanFloorMboundView8AndroidStringFloor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, mDataBeanAreaMboundView9AndroidStringArea);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDeposit, mDataBeanCollectingRentWay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGoodsDesc, mDataBeanDescribe);
            // The name joins rental mode, community name and apartment layout with single spaces;
            // mboundView7 also shows the apartment layout on its own.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGoodsName, mDataBeanRentalModeCommunityNameApartmentLayout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGoodsPrice, androidStringRmbJavaLangStringMDataBeanPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtShopAddress, mDataBeanAddress);
        }
    }
}
