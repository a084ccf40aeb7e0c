/*
 * Presenter that sends the square view's network requests through the singleton API service and
 * passes each typed response to the view method of the same name. The constructor binds the view
 * to this presenter, start() asks the view to set itself up, and each request method then runs its
 * call on the RxJava IO scheduler and delivers results on the Android main thread. The area feed,
 * recommended groups, collect and delete-collection requests wrap the call in the view's loading
 * dialog; the other requests update the view without it. On error only the dialog is hidden, so
 * the view gets no result callback.
 */
package com.cyrotor.kdd.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.model.AdversitingBySpaceBean;
import com.cyrotor.kdd.model.ChoicenessInfomationsBean;
import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.cyrotor.kdd.model.GroupsOfUserBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.cyrotor.kdd.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds only the view reference and keeps no request state, so each request reports back to the
 * view on its own.
 */
public class SquarePresenter implements SquareContract.Presenter {

    SquareContract.View mView;

    public SquarePresenter(SquareContract.View view) {
        mView = view;
        // Registers this presenter with the view so the view can call back into it; this happens
        // inside the constructor, before start() is called.
        view.setmPresenter(this);
    }

    @Override
    public void start() {
        // Only triggers the view's own initialisation; no request is sent here.
        mView.initView();
    }

    /**
     *
     * 地区动态
     * */
    @Override
    public void getDynamicesOfSameArea(int page, String pai, String sign) {

        // The dialog is shown before subscribing and hidden on the first response or on an error.
        mView.showLoadingDialog(true);
        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // callbacks back to it, so the view methods can update the UI directly.
        ApiImp.getInstance().getApiService().getDynamicesOfSameArea(page, pai, sign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RecommendVideoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RecommendVideoBean bean) {
                mView.showLoadingDialog(false);
                mView.getDynamicesOfSameArea(bean);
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

    /**
     *
     * 推荐群组
     * */
    @Override
    public void getRecommendGroups(int page, String pai, String sex, String sign) {
        // Same flow as the area feed, except that onComplete also hides the dialog.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().getRecommendGroups(page, pai, sex, sign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GroupsOfUserBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GroupsOfUserBean bean) {
                mView.showLoadingDialog(false);
                mView.getRecommendGroups(bean);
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

    /**
     *
     * 24小时热门动态
     * */
    @Override
    public void get24HotDynamicesOfSameArea(int page, String pai, String sign) {

        // No loading dialog here: the request runs in the background and the view is only notified
        // when a bean arrives.
        ApiImp.getInstance().getApiService().get24HotDynamicesOfSameArea(page, pai, sign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RecommendVideoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RecommendVideoBean bean) {
                mView.get24HotDynamicesOfSameArea(bean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });




    }

    /**
     *
     * 获取地区的政府信息源
     * */
    @Override
    public void getInformationsOfGovernment(int type, String pai, String sign) {
        // type is passed to the API unchanged; on error nothing reaches the view.
        ApiImp.getInstance().getApiService().getInformationsOfGovernment(type, pai, sign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ChoicenessInfomationsBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ChoicenessInfomationsBean bean) {
                mView.getInformationsOfGovernment(bean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getAdversitingsBySpaceForAppC5(String pai, String sign) {
        // Sends the constant 5 as the first argument and reads the region id from
        // Utils.getSelectRegionId() at call time, so a region change takes effect on the next
        // call.
        ApiImp.getInstance().getApiService().getAdversitingsBySpaceForApp(5 , Utils.getSelectRegionId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AdversitingBySpaceBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AdversitingBySpaceBean bean) {
                mView.getAdversitingsBySpaceForAppC5(bean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void collect(CollectRequestBean bean) {
        // Collect and delete both show the dialog and hide it in onNext, onError and onComplete,
        // so it ends hidden whichever terminal callback runs.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().collect(bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean value) {
                mView.showLoadingDialog(false);
                mView.collect(value);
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

    @Override
    public void delCollection(DelCollectBean bean) {
        mView.showLoadingDialog(true);
        // Only the first element of bean.component1() is sent, together with the constant 3; any
        // further elements are not sent.
        ApiImp.getInstance().getApiService().cancelMusicCollection(bean.component1().get(0), 3).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean value) {
                mView.showLoadingDialog(false);
                mView.delCollection(value);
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
}
