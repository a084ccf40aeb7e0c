/*
 * Sends an add-deal request on the io scheduler and reports the outcome through the view's addDeal
 * callback on the Android main thread, for success and for failure alike.
 */
package com.cyrotor.kdd.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.model.AddDealRequestBean;
import com.cyrotor.kdd.model.ResponseBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CirclePresenter implements CircleContract.Presenter {

    CircleContract.View mView;

    public CirclePresenter(CircleContract.View mView) {
        this.mView = mView;
        mView.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();


    }

    @Override
    public void addDeal(AddDealRequestBean bean) {
        // No dialog is shown here, yet both outcomes call showLoadingDialog(false).
        ApiImp.getInstance().getApiService().addDeal(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        mView.showLoadingDialog(false);
                        mView.addDeal(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                        // A failure becomes a ResponseBean built with -1 and a fixed message, so
                        // the view handles success and failure in one callback and can check that
                        // -1.
                        mView.addDeal(new ResponseBean(-1, "发布失败"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
