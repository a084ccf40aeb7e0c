/*
 * Exposes the red-package operations to the UI by forwarding each call to RedPackageRepo and
 * returning its LiveData unchanged. mRepository comes from RepoViewModel and is cast to
 * RedPackageRepo on every call, which throws ClassCastException if it holds another type. Each
 * call starts a new request and returns a new LiveData, so a screen must observe the object
 * returned by its own call.
 */
package com.caldalio.countrymeet.ui.redpackage

import androidx.lifecycle.MutableLiveData

import com.caldalio.countrymeet.common.OrderRequestBean
import com.caldalio.countrymeet.common.OrderResponseBean
import com.caldalio.countrymeet.common.RedPackageListBean
import com.caldalio.countrymeet.mvvm.base.RepoViewModel
import com.cyrotor.kdd.model.GroupInfoBean

class RedPackageViewModel : RepoViewModel<RedPackageRepo>() {
    fun bindZhifubao(zhifubaoUid: String): MutableLiveData<Boolean> {
        return (mRepository as RedPackageRepo).bindZhifubao(zhifubaoUid);
    }

    fun cashBonusOrder(orderBean: OrderRequestBean): MutableLiveData<OrderResponseBean> {
        return (mRepository as RedPackageRepo).cashBonusOrder(orderBean);
    }

    fun getCashBonusOrderStatus(cashBonusOrderId: String, orderId: String) {
        // This returns Unit because the repository method has no result. The order status never
        // reaches the caller through this path.
        return (mRepository as RedPackageRepo).getCashBonusOrderStatus(cashBonusOrderId, orderId);

    }

    fun robGetCashBonus(cashBonusOrderId: String): MutableLiveData<OrderResponseBean> {
        return (mRepository as RedPackageRepo).robGetCashBonus(cashBonusOrderId);

    }

    fun getCashBonusDetailList(cashBonusOrderId: String): MutableLiveData<List<RedPackageListBean>> {
        return (mRepository as RedPackageRepo).getCashBonusDetailList(cashBonusOrderId);

    }

    fun getGroupInfo(groupId: String): MutableLiveData<GroupInfoBean.Data> {
        return (mRepository as RedPackageRepo).getGroupInfo(groupId);
    }

    fun getUserAuthSign(): MutableLiveData<OrderResponseBean> {
        return (mRepository as RedPackageRepo).getUserAuthSign();
    }
}
