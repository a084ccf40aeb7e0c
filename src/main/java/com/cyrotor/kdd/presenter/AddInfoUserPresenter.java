/*
 * Presenter that sends one user-information request and passes the reply to its view. The
 * constructor stores the view and registers itself on it through setmPresenter; start only calls
 * initView. addInformationOfUser shows the loading dialog and runs the API call on an RxJava IO
 * thread. It then switches to the Android main thread, where a result hides the dialog and goes to
 * the view.
 */
package com.cyrotor.kdd.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.model.AddInfomationOfUserRequestBean;
import com.cyrotor.kdd.model.ResponseBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AddInfoUserPresenter implements AddInfoUserContract.Presenter {

    AddInfoUserContract.View mView;
    public AddInfoUserPresenter(AddInfoUserContract.View view){
        mView=view;
        mView.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }

    @Override
    public void addInformationOfUser(AddInfomationOfUserRequestBean bean) {

        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().addInformationOfUser(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        mView.showLoadingDialog(false);
                        mView.addInformationOfUser(bean);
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
