/*
 * Sends the verification code and phone number change requests for a view and returns each reply
 * to it. The constructor binds the pair, and start asks the view to lay itself out. Both requests
 * show the loading dialog, run the network call on the io scheduler and deliver on the Android
 * main thread, hiding the dialog on reply, error or completion. Errors reach the view only as a
 * hidden dialog.
 */
package com.cyrotor.kdd.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.model.ModifyPhoneNoBean;
import com.cyrotor.kdd.model.ResponseBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ModifyPhonePresenter implements ModifyPhoneContract.Presenter{
    ModifyPhoneContract.View mView;
    /**
     * Paging fields kept public and non-final; neither request in this class reads them.
     */
    public static  int PAGE_SIZE = 20;
    public int current = 1;
    public boolean isLoading = false;
    /**
     * Binds the view to this presenter while constructing it, so the view holds it before start is
     * called.
     */
    public ModifyPhonePresenter(ModifyPhoneContract.View mView) {
        this.mView = mView;
        mView.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }

    /**
     * Forwards the number and type unchanged; the server's ResponseBean goes to the view's
     * sendPhoneVerificationCode.
     */
    @Override
    public void sendPhoneVerificationCode(String phone, int type) {
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().sendPhoneVerificationCode(phone,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean commentMessageBean) {
                        mView.showLoadingDialog(false);
                        mView.sendPhoneVerificationCode(commentMessageBean);
                    }

                    // onComplete does not run after onError, so on failure the loading dialog
                    // is hidden here.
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
     * Sends the new number together with the verification code, with no format check here; the
     * ModifyPhoneNoBean reply goes to the view's modifyPhoneNo.
     */
    @Override
    public void modifyPhoneNo(String phoneNo, String verificationCode) {
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().modifyPhoneNo(phoneNo, verificationCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ModifyPhoneNoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ModifyPhoneNoBean commentMessageBean) {
                        // Hidden on the reply and again in onComplete, so the dialog is also off
                        // when the stream completes with no item.
                        mView.showLoadingDialog(false);
                        mView.modifyPhoneNo(commentMessageBean);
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
