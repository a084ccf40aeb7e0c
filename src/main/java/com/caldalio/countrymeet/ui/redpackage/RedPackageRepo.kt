/*
 * Wraps each red-package server call in an RxJava subscription composed with
 * RxSchedulers.io_main() and hands the outcome back through a fresh MutableLiveData that is
 * returned at once. Each subscription is passed to addDisposable from BaseRepository. Callers
 * observe the returned LiveData, which stays empty until the response arrives; results are
 * delivered with postValue. Most calls use BaseDisposableNetObserver, which splits the outcome
 * into onSuccess and onFail, while cashBonusOrder uses a plain DisposableObserver and sees every
 * envelope.
 */
package com.caldalio.countrymeet.ui.redpackage

import androidx.lifecycle.MutableLiveData

import com.base.core.common.RxSchedulers
import com.caldalio.countrymeet.common.OrderRequestBean
import com.caldalio.countrymeet.common.OrderResponseBean
import com.caldalio.countrymeet.common.RedPackageListBean
import com.caldalio.countrymeet.mvvm.base.BaseRepository
import com.caldalio.countrymeet.network.BaseDisposableNetObserver
import com.caldalio.countrymeet.network.BaseResponseDataBean
import com.caldalio.countrymeet.network.BaseResponseListBean
import com.cyrotor.kdd.model.GroupInfoBean

import io.reactivex.observers.DisposableObserver

class RedPackageRepo :BaseRepository() {
    //绑定支付
    fun bindZhifubao(zhifubaoUid: String): MutableLiveData<Boolean> {
        // Only a successful bind posts true; onFail posts nothing, so observers never receive
        // false and a failed bind leaves this LiveData without a value.
        val data = MutableLiveData<Boolean>();
        addDisposable(mApiService.bindZhifubao(zhifubaoUid).compose(RxSchedulers.io_main())
            .subscribeWith(object : BaseDisposableNetObserver<BaseResponseDataBean<Any>>() {
                override fun onSuccess(t: BaseResponseDataBean<Any>) {
                    data.postValue(true);
                }

                override fun onFail(code: Int, errorMessage: String?) {

                }
            }))
        // The LiveData is returned before the request finishes. Its value arrives later, and each
        // call gets its own instance.
        return data
    }

    //发布红包
    fun cashBonusOrder(orderBean: OrderRequestBean): MutableLiveData<OrderResponseBean> {
        val data = MutableLiveData<OrderResponseBean>();
        // This uses a plain DisposableObserver, so every onNext is posted whatever code it
        // carries. onError posts null so observers learn of the failure; onComplete posts nothing.
        addDisposable(
            mApiService.cashBonusOrder(orderBean).compose(RxSchedulers.io_main())
                .subscribeWith(object :
                    DisposableObserver<BaseResponseDataBean<OrderResponseBean>>() {
                    override fun onError(e: Throwable) {
                        data.postValue(null)
                    }

                    override fun onComplete() {

                    }

                    override fun onNext(t: BaseResponseDataBean<OrderResponseBean>) {
                        // Only t.data is posted, so the envelope's code is copied onto it first.
                        // Observers read the outcome from the payload.
                        // An envelope with no payload still hands its code on.
                        t.data?.code = t.code
                        // For example, an envelope with code 0 and a payload posts that payload
                        // with its code set to 0. The same object is posted, not a copy.
                        data.postValue(t.data ?: OrderResponseBean(t.code));
                    }
                })
        )
        return data
    }

    /**
     * Subscribes to the status request and registers it with addDisposable. No value is handed
     * back to the caller.
     */
    fun getCashBonusOrderStatus(cashBonusOrderId: String, orderId: String) {
        addDisposable(
            mApiService.getCashBonusOrderStatus(cashBonusOrderId, orderId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(object :
                    BaseDisposableNetObserver<BaseResponseDataBean<OrderResponseBean>>() {
                    override fun onSuccess(t: BaseResponseDataBean<OrderResponseBean>) {

                    }

                    override fun onFail(code: Int, errorMessage: String?) {

                    }
                })
        )
    }

    fun robGetCashBonus(cashBonusOrderId: String): MutableLiveData<OrderResponseBean> {
        val data = MutableLiveData<OrderResponseBean>();
        addDisposable(
            mApiService.robGetCashBonus(cashBonusOrderId).compose(RxSchedulers.io_main())
                .subscribeWith(object :
                    BaseDisposableNetObserver<BaseResponseDataBean<OrderResponseBean>>() {
                    override fun onSuccess(t: BaseResponseDataBean<OrderResponseBean>) {

                        // t is a non-null parameter, so this let always runs. The posted it.data
                        // can still be null if the envelope carried no payload.
                        t?.let {
                            data.postValue(it.data)
                        }

                    }

                    // A failed grab hands its non-zero code on, so the screen learns of it.
                    override fun onFail(code: Int, errorMessage: String?) {
                        data.postValue(OrderResponseBean(code))
                    }
                })
        )
        return data
    }

    fun getCashBonusDetailList(cashBonusOrderId: String): MutableLiveData<List<RedPackageListBean>> {
        val data = MutableLiveData<List<RedPackageListBean>>();
        addDisposable(
            mApiService.getCashBonusDetailList(cashBonusOrderId).compose(RxSchedulers.io_main())
                .subscribeWith(object :
                    BaseDisposableNetObserver<BaseResponseListBean<RedPackageListBean>>() {
                    // On success, the list inside the envelope is posted as is. It may be null or
                    // empty, so observers should allow for both.
                    override fun onSuccess(t: BaseResponseListBean<RedPackageListBean>) {

                        t?.let {
                            data.postValue(it.data)
                        }

                    }

                    // A failure posts nothing, so this LiveData stays without a value.
                    override fun onFail(code: Int, errorMessage: String?) {
                    }
                })
        )
        return data
    }

    fun getGroupInfo(groupId: String): MutableLiveData<GroupInfoBean.Data> {
        val data = MutableLiveData<GroupInfoBean.Data>();
        addDisposable(
            mApiService.getGroupInfo(groupId).compose(RxSchedulers.io_main())
                .subscribeWith(object :
                    BaseDisposableNetObserver<BaseResponseDataBean<GroupInfoBean.Data>>() {
                    // Posts the payload even when it is null, so an observer can receive null here
                    // on success.
                    override fun onSuccess(t: BaseResponseDataBean<GroupInfoBean.Data>) {
                        t?.let {
                            data.postValue(t.data)
                        }
                    }

                    override fun onFail(code: Int, errorMessage: String?) {
                    }
                })
        )
        return data
    }

    /**
     * The sign response is read into OrderResponseBean. Only success posts, and a failure leaves
     * the LiveData empty.
     */
    fun getUserAuthSign(): MutableLiveData<OrderResponseBean> {
        val data = MutableLiveData<OrderResponseBean>();
        addDisposable(
            mApiService.getUserAuthSign().compose(RxSchedulers.io_main())
                .subscribeWith(object :
                    BaseDisposableNetObserver<BaseResponseDataBean<OrderResponseBean>>() {
                    override fun onSuccess(t: BaseResponseDataBean<OrderResponseBean>) {
                        t?.let {
                            data.postValue(t.data)
                        }
                    }

                    override fun onFail(code: Int, errorMessage: String?) {
                    }
                })
        )
        return data
    }
}
