/*
 * Fetches same-city modules for a region code and type through the shared ApiImp service on the IO
 * scheduler, then delivers the bean to the view on the main thread. No loading dialog is shown or
 * hidden. The constructor links view and presenter both ways.
 */
package com.cyrotor.kdd.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.model.SameCityMoudleByRegionBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SameCityServiceMoudlePresenter implements SameCityServiceMoudleContract.Presenter {

    SameCityServiceMoudleContract.View mView;

    public SameCityServiceMoudlePresenter(SameCityServiceMoudleContract.View mView) {
        this.mView = mView;
        mView.setmPresenter(this);
    }

    @Override
    public void getSameCityModuleByRegionForApp(String regionCode,String type) {
        // Results are observed on the main thread because onNext calls straight into the view.
        ApiImp.getInstance().getApiService()
                .getSameCityModuleByRegionForApp(regionCode,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SameCityMoudleByRegionBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SameCityMoudleByRegionBean sameCityMoudleByRegionBean) {
                        mView.getSameCityModuleByRegionForApp(sameCityMoudleByRegionBean);

                    }

                    // Errors are dropped: the view gets no callback and there is no dialog to
                    // close.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unlike the other presenters here, start does not call initView on the view.
     */
    @Override
    public void start() {

    }
}
