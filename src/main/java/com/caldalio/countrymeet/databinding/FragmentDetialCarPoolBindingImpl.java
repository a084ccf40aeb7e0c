/*
 * Fills the car-pool detail views from a SameCityDetialBean: route ends, ride type, passenger
 * count, the creation time as two formatted strings, and whether the contact row shows.
 * setDataBean and invalidateAll only raise bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes a locked snapshot of those bits, reads the bean and writes every
 * bound view at once. The constructor must run mapBindings first, hand the collected views to
 * FragmentDetialCarPoolBinding, then call invalidateAll so the first bind happens.
 */
package com.caldalio.countrymeet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldalio.countrymeet.R;

public class FragmentDetialCarPoolBindingImpl extends FragmentDetialCarPoolBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 8 to 18 are views found by id alone; slots 1 to 7 are the views that receive bean
        // values and are found by tag, and slot 0 is the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_phone_call, 8);
        sViewsWithIds.put(R.id.iv_send_message, 9);
        sViewsWithIds.put(R.id.txt_limit, 10);
        sViewsWithIds.put(R.id.txt_time_lable, 11);
        sViewsWithIds.put(R.id.iv_start_cicle, 12);
        sViewsWithIds.put(R.id.iv_end_cicle, 13);
        sViewsWithIds.put(R.id.view_middle, 14);
        sViewsWithIds.put(R.id.txt_start_lable, 15);
        sViewsWithIds.put(R.id.txt_end_lable, 16);
        sViewsWithIds.put(R.id.txt_type_lable, 17);
        sViewsWithIds.put(R.id.txt_count_lable, 18);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDetialCarPoolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover indices 0 through 18, the highest being txt_count_lable.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentDetialCarPoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: ivEndCicle comes first
        // from slot 13 while ivStartCicle comes fourth from slot 12.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[17]
                , (android.view.View) bindings[14]
        );
        // Clears the tags of the seven value views and the root once mapping is done.
        this.llContact.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sbPersonCount.setTag(null);
        this.txtFromAddress.setTag(null);
        this.txtTimeDetial.setTag(null);
        this.txtTimeYear.setTag(null);
        this.txtToAddress.setTag(null);
        this.txtType.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty so the first bind shows either the bean or empty defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 requests a full refresh; bit 0x1, raised by setDataBean, means the bean
            // changed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit means executeBindings still has work to do.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 1 is the only one handled; other ids return false, and a wrong class for id
        // 1 fails on the cast.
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
        // The bean is stored before the flag is raised so the scheduled bind sees it.
        this.mDataBean = DataBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields; only setDataBean and invalidateAll
        // trigger updates.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a change arriving during the bind
        // triggers another pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldalio.countrymeet.common.SameCityDetialBean dataBean = mDataBean;
        java.lang.String dataBeanPersonNum = null;
        // createAt defaults to 0 and is still passed to both TimeUtils calls when the bean is
        // null.
        long dataBeanCreateAtLong = 0;
        java.lang.String dataBeanType = null;
        int dataBeanContactVisible = 0;
        java.lang.String dataBeanDestinationName = null;
        boolean dataBeanShowPhoneCall = false;
        java.lang.String dataBeanPersonNumPlusRidePersonCount = null;
        java.lang.String dataBeanDepartName = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null bean leaves every text null, showPhoneCall false and createAt 0.
            if (dataBean != null) {
                // read dataBean.personNum
                dataBeanPersonNum = dataBean.getPersonNum();
                // read dataBean.showPhoneCall()
                dataBeanShowPhoneCall = dataBean.showPhoneCall();
                // read dataBean.type
                dataBeanType = dataBean.getType();
                // read dataBean.createAt
                dataBeanCreateAtLong = dataBean.getCreateAt();
                // read dataBean.destinationName
                dataBeanDestinationName = dataBean.getDestinationName();
                // read dataBean.departName
                dataBeanDepartName = dataBean.getDepartName();
            }
            // The passenger text below is the ride_num string resource followed by personNum, and
            // showPhoneCall false hides llContact with GONE while true shows it.
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (dataBeanShowPhoneCall) ? 0x8L : 0x4L;
            }


            // read @string/ride_num + dataBean.personNum
            dataBeanPersonNumPlusRidePersonCount = (sbPersonCount.getResources().getString(R.string.ride_num)) + (dataBeanPersonNum);
            // read dataBean.showPhoneCall() ? View.VISIBLE : View.GONE
            dataBeanContactVisible = (dataBeanShowPhoneCall) ? View.VISIBLE : View.GONE;
        }

        java.lang.String dataBeanCreateAtStringTimeStamp2DateHour = null;
        java.lang.String dataBeanCreateAtStringTimeStamp2Birth = null;
        // Both time strings come from the same createAt value: timeStamp2DateHour feeds
        // txtTimeDetial and timeStamp2Birth feeds txtTimeYear.
        if ((dirtyFlags & 0x3L) != 0) {
            dataBeanCreateAtStringTimeStamp2DateHour = com.caldalio.countrymeet.common.TimeUtils.timeStamp2DateHour(dataBeanCreateAtLong);
            dataBeanCreateAtStringTimeStamp2Birth = com.caldalio.countrymeet.common.TimeUtils.timeStamp2Birth(dataBeanCreateAtLong);
        }
        // All seven value views are written together whenever bit 0x1 or 0x2 was pending; for
        // example, setDataBean on an idle binding yields snapshot 0x1, which passes the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {

            this.llContact.setVisibility(dataBeanContactVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sbPersonCount, dataBeanPersonNumPlusRidePersonCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFromAddress, dataBeanDepartName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTimeDetial, dataBeanCreateAtStringTimeStamp2DateHour);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTimeYear, dataBeanCreateAtStringTimeStamp2Birth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtToAddress, dataBeanDestinationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtType, dataBeanType);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
