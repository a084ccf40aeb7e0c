/*
 * Presenter for one square tab: it loads chat-room info, space-5 ads and paged regional feeds, and
 * sends collect, uncollect, uninterested and delete actions through the show API. Every request
 * runs through ThreadTransformer.io_main() and is added to mRxManager before its result is pushed
 * to mView. The two feed loaders share the inherited mPage counter and advance it only after a
 * successful load. Most failure callbacks are empty, so the view hears nothing on error. Only
 * momentAction reports failures, and it does so with a toast.
 */
package com.caldalio.countrymeet.ui.square.presenter

import com.caldalio.countrymeet.common.CharRoomInfo
import com.caldalio.countrymeet.network.BaseDisposableNetObserver
import com.caldalio.countrymeet.network.BaseResourceObserver
import com.caldalio.countrymeet.network.BaseResponseDataBean
import com.caldalio.countrymeet.network.RetrofitService
import com.caldalio.countrymeet.network.ThreadTransformer
import com.caldalio.countrymeet.ui.square.contract.SquareItemContract
import com.cyrotor.kdd.model.AdversitingBySpaceBean
import com.cyrotor.kdd.model.CollectRequestBean
import com.cyrotor.kdd.model.DelCollectBean
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.utils.Utils

import io.reactivex.Observable

class SquareItemPresenter : SquareItemContract.Presenter() {

    override fun getCharRoomInfo(cityName: String, countyName: String) {
        // When the user is not logged in, the method returns before any request is made, so the
        // view gets no chat-room callback.
        if (Utils.isNotLogin()) {
            return
        }
        mRxManager.add(
            RetrofitService.getInstance()
                .createShowApi()
                .getCharRoomInfo(cityName = cityName, countyName = countyName)
                .compose(ThreadTransformer.io_main())
                .subscribeWith(object : BaseResourceObserver<CharRoomInfo>({
                    // The `!!` throws if the observer passes a null body to this callback.
                    mView.setCharRoomInfoData(it!!)
                }, { _, _ ->
                }) {})
        )
    }

    /**
     * 收藏 视频
     * */
    override fun collect(bean: CollectRequestBean) {
        // The failure callback is empty, so the view is not told when a collect fails.
        mRxManager.add(RetrofitService.getInstance().createShowApi().collect(bean)
            .compose(ThreadTransformer.io_main())
            .subscribeWith(object : BaseResourceObserver<Any>({
                mView.collectSuccess()
            }, { _, _ ->

            }) {})
        )
    }

    /**
     * 取消收藏 id 为收藏的id
     * */
    override fun delCollection(delCollectBean: DelCollectBean) {
        // Only the first element of collectionIds is sent, cast to Int, with type fixed at 3. An
        // empty list throws IndexOutOfBoundsException before any request is built.
        mRxManager.add(RetrofitService.getInstance().createShowApi()
            .cancelMusicCollection(targetId = delCollectBean.collectionIds.get(0) as Int, type = 3)
            .compose(ThreadTransformer.io_main())
            .subscribeWith(object : BaseResourceObserver<Any>({
                mView.delCollectionSuccess()
            }, { _, _ ->

            }) {})
        )
    }

    /**
     * 不感兴趣
     * */
    override fun uninterested(sameCityAdvertisingId: Int) =
        momentAction(RetrofitService.getInstance().createShowApi().uninterested(sameCityAdvertisingId)) { mView.uninterestedSuccess() }

    /**
     * 删除自己的动态
     * */
    override fun delAdvertisingOfSameCity(sameCityAdvertisingId: Int) =
        momentAction(RetrofitService.getInstance().createShowApi().delAdvertisingOfSameCity(sameCityAdvertisingId)) { mView.delAdvertisingOfSameCitySuccess() }

    /** On code 0 runs success, else shows the server's message. */
    private fun momentAction(request: Observable<BaseResponseDataBean<Any>>, success: () -> Unit) {
        // uninterested and delAdvertisingOfSameCity both go through this helper and differ only in
        // the request and the view callback they pass.
        mRxManager.add(request.compose(ThreadTransformer.io_main())
            .subscribeWith(object : BaseDisposableNetObserver<BaseResponseDataBean<Any>>() {
                override fun onSuccess(bean: BaseResponseDataBean<Any>) = success()

                // The server message goes to the toast as is and may be null.
                override fun onFail(code: Int, msg: String?) = mView.showToast(msg)
            }))
    }

    /**
     * 广告位5的广告
     * */
    override fun getAdversitingsBySpaceForAppC5(prefectureLevel: String, countyLevel: String) {
        // The region comes from the no-argument Utils.getSelectRegionId(), while the feed loaders
        // pass prefectureLevel and countyLevel to it.
        mRxManager.add(
            RetrofitService.getInstance().createShowApi()
                .getAdversitingsBySpaceForApp(space = 5, regionId = Utils.getSelectRegionId())
                .compose(ThreadTransformer.io_main())
                .subscribeWith(object : BaseResourceObserver<List<AdversitingBySpaceBean.Data>>({
                    // A null list is skipped. Any exception from the cast or the view call is
                    // swallowed, so this path never crashes the subscriber.
                    try {
                        if (it != null) {
                            (mView as SquareItemContract.View).setAdversitingsBySpaceForAppC5(it)
                        }
                    } catch (e: Exception) {
                    }
                }, { _, _ ->

                }) {})
        )
    }

    /**
     * 地区下的所有动态
     * */
    override fun getDynamicesOfSameArea(prefectureLevel: String, countyLevel: String) {
        mRxManager.add(
            RetrofitService.getInstance().createShowApi()
                .getSquareData(mPage, regionId = Utils.getSelectRegionId(prefectureLevel, countyLevel))
                .compose(ThreadTransformer.io_main())
                .subscribeWith(object : BaseResourceObserver<List<RecommendVideoBean.Data>>({
                    // mPage grows only after the view has the data, so a failed load asks for the
                    // same page again. For example, with mPage at 1, page 1 is requested, and on
                    // success mPage becomes 2.
                    mView.setDynamicesOfSameArea(it!!)
                    mPage++
                }, { _, _ ->
                }) {})
        )
    }

    /**
     * 全部老乡动态
     * */
    override fun getAllInfoOfFellowTownsman(prefectureLevel: String, countyLevel: String) {
        mRxManager.add(
            RetrofitService.getInstance().createShowApi()
                .getAllInfoOfFellowTownsman(mPage, regionId = Utils.getSelectRegionId(prefectureLevel, countyLevel))
                .compose(ThreadTransformer.io_main())
                .subscribeWith(object : BaseResourceObserver<List<RecommendVideoBean.Data>>({
                    // This uses the same mPage counter and view setter as getDynamicesOfSameArea,
                    // so calling both in turn advances one shared counter across the two feeds.
                    mView.setDynamicesOfSameArea(it!!)
                    mPage++
                }, { _, _ ->

                }) {})
        )
    }
}
