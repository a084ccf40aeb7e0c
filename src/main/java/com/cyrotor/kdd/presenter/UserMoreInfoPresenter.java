/*
 * Sends one report request through the shared ApiImp service on the io scheduler and hands the
 * ResponseBean to the view on the Android main thread. The loading dialog is shown while the call
 * is in flight.
 */
package com.cyrotor.kdd.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.model.ReportRequestBean;
import com.cyrotor.kdd.model.ResponseBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UserMoreInfoPresenter implements UserMoreInfoContract.Presenter {

    UserMoreInfoContract.View mView;

    public UserMoreInfoPresenter(UserMoreInfoContract.View view) {
        mView = view;
        // Registers itself with the view at construction; start() then only asks the view to set
        // itself up.
        mView.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }

    @Override
    public void report(ReportRequestBean bean) {
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().report(bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<ResponseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingDialog(false);
            }

            // Nothing happens on completion because onNext has already hidden the dialog; on error
            // the view gets no report callback, only the hidden dialog.
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(ResponseBean responseBean) {
                mView.showLoadingDialog(false);
                mView.report(responseBean);
            }

        });
    }

}
