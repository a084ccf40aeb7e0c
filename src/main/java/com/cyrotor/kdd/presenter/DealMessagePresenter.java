/*
 * Sends one group-message request through the shared API service and forwards the response to the
 * view on the main thread. The loading dialog is shown before the call and hidden in onNext and
 * onError. onComplete is empty, so the dialog is hidden only when a response or an error arrives.
 */
package com.cyrotor.kdd.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.model.ResponseBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DealMessagePresenter implements DealMessageContract.Presenter {

    DealMessageContract.View mView;

    public DealMessagePresenter(DealMessageContract.View view){
        mView=view;
        mView.setmPresenter(this);     
    }

    @Override
    public void start() {
        // start only calls the view's initView; no request is made until dealGroupMessage is
        // called.
        mView.initView();
    }

    @Override
    public void dealGroupMessage(int messageId) {
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().dealGroupMessage(messageId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean responseBean) {
                mView.showLoadingDialog(false);
                mView.dealGroupMessage(responseBean);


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
}
