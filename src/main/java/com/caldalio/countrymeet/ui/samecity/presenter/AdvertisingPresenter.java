/*
 * Fetches advertising, same-city module, local dynamics, collection and follow data through the
 * shared ApiImp service and hands each result to a matching method on the AdvertisingContract
 * view. Every request subscribes on an IO thread and observes on the Android main thread, so view
 * callbacks run on the UI thread. Most methods show the loading dialog before sending and hide it
 * in onNext or onError; the paged same-city space query and the follow check show none. No onError
 * passes the error on to the view; at most it hides the dialog. The constructor registers this
 * presenter with the view, so the view can call back into it before start runs.
 */
package com.caldalio.countrymeet.ui.samecity.presenter;

import android.text.TextUtils;

import com.caldalio.countrymeet.common.FollowBean;
import com.caldalio.countrymeet.network.ApiImp;
import com.caldalio.countrymeet.network.BaseResponse;
import com.cyrotor.kdd.model.AddAdvertisingOfSameCityUserRequestBean;
import com.cyrotor.kdd.model.AdversingInfoBean;
import com.cyrotor.kdd.model.AdversitingBySpaceBean;
import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.cyrotor.kdd.model.SameCityAdvertisingInfoBean;
import com.cyrotor.kdd.model.SameCityMoudleByRegionBean;
import com.cyrotor.kdd.presenter.AdvertisingContract;
import com.cyrotor.kdd.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class AdvertisingPresenter implements AdvertisingContract.Presenter {

    /**
     * Receives every result and dialog toggle; set once in the constructor and never replaced.
     */
    public AdvertisingContract.View mView;
    public int current = 1;
    /**
     * Static and not final, so an assignment anywhere changes it for every presenter instance.
     */
    public static int PAGE_SIZE = 20;
    public boolean isLoading = false;// 分页加载中
    /**
     * Links both directions: the presenter keeps the view, and the view gets the presenter through
     * setmPresenter.
     */
    public AdvertisingPresenter(AdvertisingContract.View view) {
        mView = view;
        mView.setmPresenter(this);
    }
    @Override
    public void start() {
        // Only asks the view to build its widgets; no request is sent until the view calls one of
        // the fetch methods.
        mView.initView();
    }

    /**
     * 得到空间下的广告
     */
    @Override
    public void getAdversitingsBySpaceForApp(int spaceId,String orderBy, String sourceType) {
        // The region is read from Utils.getSelectRegionId() when the call is made, not passed in,
        // so the request follows whichever region is selected at that moment.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().getAdversitingsBySpaceForApp(spaceId, Utils.getSelectRegionId())
                .subscribeOn(Schedulers.io())//指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .subscribe(new Observer<AdversitingBySpaceBean>() {
                    // The Disposable is not stored, so this class has no handle with which to
                    // cancel the request.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AdversitingBySpaceBean adversingsBean) {
                        // The dialog is hidden before the result is handed over, so the view
                        // handles the data with the dialog already dismissed.
                        mView.showLoadingDialog(false);
                        mView.getAdversitingsBySpaceForApp(adversingsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the dialog is dismissed; the view receives no data
                        // callback and keeps whatever it showed before.
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * 分页得到空间下的同城广告
     */
    @Override
    public void getAdversitingsBySpaceForAppSameCity(int spaceId,String orderBy, String sourceType,int page) {
        // Shows no dialog, and delivers each page through the same getAdversitingsBySpaceForApp
        // callback as the first load, so the view receives first and later pages in one handler.
        ApiImp.getInstance().getApiService().getAdversitingsBySpaceForAppSameCity(spaceId, Utils.getSelectRegionId(),page)
                .subscribeOn(Schedulers.io())//指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .subscribe(new Observer<AdversitingBySpaceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AdversitingBySpaceBean adversingsBean) {
                        mView.getAdversitingsBySpaceForApp(adversingsBean);
                    }

                    // A failed page is silent: no dialog was shown here, so there is nothing to
                    // hide.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getAdversitingInfoForApp(int advertisingId,int page) {
        mView.showLoadingDialog(true);
        // The id and page number go to the service unchanged.
        ApiImp.getInstance().getApiService().getAdversitingInfoForApp(advertisingId ,page)
                .subscribeOn(Schedulers.io())//指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .subscribe(new Observer<AdversingInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AdversingInfoBean adversingsBean) {
                        mView.showLoadingDialog(false);
                        mView.getAdversitingInfoForApp(adversingsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getSameCityModuleByRegionForApp(String regionId,String category) {

        mView.showLoadingDialog(true);
        // Unlike the space queries, the region is given by the caller rather than read from the
        // current selection.
        ApiImp.getInstance().getApiService().getSameCityModuleByRegionForApp(regionId,category)
                .subscribeOn(Schedulers.io())//指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .subscribe(new Observer<SameCityMoudleByRegionBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SameCityMoudleByRegionBean adversingsBean) {
                        mView.showLoadingDialog(false);
                        mView.getSameCityModuleByRegionForApp(adversingsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getSameCityAdvertisingListByModuleId(int sameCityModuleId, int page, String contentType, String areaCode) {
        mView.showLoadingDialog(true);
        // Builds the query as a map; for example module 5, page 1, area "x" and an empty or null
        // contentType gives three entries (sameCityModuleId, regionId, page), while contentType
        // "food" adds keywords = "food". The area code is sent under the key regionId.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("sameCityModuleId", sameCityModuleId);
        hashMap.put("regionId", areaCode);
        hashMap.put("page", page);
        if(!TextUtils.isEmpty(contentType)) {
            hashMap.put("keywords", contentType);
        }
        ApiImp.getInstance().getApiService().getSameCityAdvertisingListByModuleId(hashMap)
                .subscribeOn(Schedulers.io())//指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .subscribe(new Observer<RecommendVideoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RecommendVideoBean adversingsBean) {
                        mView.showLoadingDialog(false);
                        mView.getSameCityAdvertisingListByModuleId(adversingsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getDynamicesOfSameArea(int page, String countyRegionId, String cityRegionId, String  contentType) {
        mView.showLoadingDialog(true);
        // The county id is sent as countyLevel and the city id as prefectureLevel; keywords is
        // added only when contentType has text, as in the module listing above.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page);
        hashMap.put("countyLevel", countyRegionId);
        hashMap.put("prefectureLevel", cityRegionId);
        if(!TextUtils.isEmpty(contentType)) {
            hashMap.put("keywords", contentType);
        }
        ApiImp.getInstance().getApiService().getDynamicesOfSameArea(hashMap)
                .subscribeOn(Schedulers.io())//指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .subscribe(new Observer<RecommendVideoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RecommendVideoBean adversingsBean) {
                        mView.showLoadingDialog(false);
                        // The result goes to getSameCityAdvertisingListByModuleId, the same
                        // callback the module listing uses, since both requests return
                        // RecommendVideoBean.
                        mView.getSameCityAdvertisingListByModuleId(adversingsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getSameCityAdvertisingInfo(int sameCityAdvertisingId) {
        mView.showLoadingDialog(true);
        // The detail request takes just the advertising id; the region selection is not involved.
        ApiImp.getInstance().getApiService().getSameCityAdvertisingInfo(sameCityAdvertisingId)
                .subscribeOn(Schedulers.io())//指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .subscribe(new Observer<SameCityAdvertisingInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SameCityAdvertisingInfoBean adversingsBean) {
                        mView.showLoadingDialog(false);
                        mView.getSameCityAdvertisingInfo(adversingsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void addAdvertisingsOfSameCityUser(AddAdvertisingOfSameCityUserRequestBean requestBean) {
        mView.showLoadingDialog(true);
        // The request bean is passed to the service as built by the caller.
        ApiImp.getInstance().getApiService().addAdvertisingsOfSameCityUser(requestBean)
                .subscribeOn(Schedulers.io())//指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBean responseBean) {
                        mView.showLoadingDialog(false);
                        mView.addAdvertisingsOfSameCityUser(responseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void collect(CollectRequestBean requestBean) {
        mView.showLoadingDialog(true);
        // The collect request bean is sent unchanged; the response is forwarded to the view
        // without its contents being checked here.
        ApiImp.getInstance().getApiService().collect(requestBean)
                .subscribeOn(Schedulers.io())//指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBean responseBean) {
                        mView.showLoadingDialog(false);
                        mView.collect(responseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {
                        // For a single response, onNext runs first and then onComplete, so on
                        // success the dialog is hidden twice; this call also hides it if the
                        // stream ends without emitting a value.
                        mView.showLoadingDialog(false);
                    }
                });
    }

    @Override
    public void delCollection(DelCollectBean bean) {
        mView.showLoadingDialog(true);
        // Only the first element of the bean's component1() list is sent, together with the fixed
        // value 3; with an empty list the get(0) call throws before any request starts, after the
        // dialog has already been shown.
        ApiImp.getInstance().getApiService().cancelMusicCollection(bean.component1().get(0), 3)
                .subscribeOn(Schedulers.io())//指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBean responseBean) {
                        mView.showLoadingDialog(false);
                        mView.delCollection(responseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.showLoadingDialog(false);
                    }
                });

    }

    //是否关注
    @Override
    public void checkIsBeInterested(int userId) {
        // No dialog is shown, so this check can run alongside the other requests without any
        // spinner.
        ApiImp.getInstance().getApiService().checkIsBeInterested(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<FollowBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<FollowBean> response) {
                        // A flag of 0 becomes setFollowStatus(true); 1 or any other value becomes
                        // false.
                        int flag = response.getData().getFlag();
                        mView.setFollowStatus(flag == 0);
                    }

                    // A failed check leaves the view's follow state as it was.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //关注或取消关注
    @Override
    public void addOrDelBeInterested(int userId,int flag) {
        // The flag parameter is effectively final, so the anonymous observer below can read it.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().addOrDelBeInterested(userId,flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        mView.showLoadingDialog(false);
                        // The callback is chosen by the flag that was sent, not by the response
                        // contents: flag 0 leads to followSuccess, flag 1 to followFail, and any
                        // other value only hides the dialog.
                        if (flag == 0) {
                            mView.followSuccess();
                        }
                        if (flag == 1) {
                            mView.followFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No follow callback fires on error, so the view's follow state is not
                        // updated.
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {
                        // Also hides the dialog after onNext has done so, which covers a stream
                        // that completes without a value.
                        mView.showLoadingDialog(false);
                    }
                });
    }
}
