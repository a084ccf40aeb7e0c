/*
 * Implements the follow-by-phone-number presenter with RxJava requests to the show API. Each
 * subscription is added to mRxManager, which holds it alongside the presenter. Results go back to
 * mView. The error callbacks are empty, so a failed request leaves the view unchanged.
 */
package com.caldalio.countrymeet.ui.mine.presenter

import com.caldalio.countrymeet.network.BaseResourceObserver
import com.caldalio.countrymeet.network.RetrofitService
import com.caldalio.countrymeet.network.ThreadTransformer
import com.caldalio.countrymeet.ui.mine.contract.MailListContract

class MailListPresenter : MailListContract.Presenter() {

    override fun getPhoneNumberOfAttention() {
        mRxManager.add(RetrofitService.getInstance().createShowApi().getPhoneNumberOfAttention()
                .compose(ThreadTransformer.io_main())
                .subscribeWith(object : BaseResourceObserver<List<String>>({ mView.setPhoneNumberOfAttention(it!!) }, { _, _ -> }) {

                }))
    }

    override fun attentionByPhoneNumber(phoneNumber: String, position: Int) {
        // dialogTransformer is given the view, unlike the list fetch, which uses io_main.
        mRxManager.add(RetrofitService.getInstance().createShowApi().attentionByPhoneNumber(phoneNumber)
                .compose(ThreadTransformer.dialogTransformer(mView))
                .subscribeWith(object : BaseResourceObserver<Any>({ _ -> mView.attentionByPhoneNumberSuccess(position) }, { _, _ -> }) {

                }))
    }
}
