/*
 * Presenter that asks the server to join a group by id and reports the reply to its view. On
 * construction it registers itself with the view, and start only calls initView. applyJoinGroup
 * shows the loading dialog and runs the request on an RxJava IO thread, observing on the Android
 * main thread. There, a result hides the dialog and is passed to the view's applyJoinGroup.
 */
package com.cyrotor.kdd.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.model.ResponseBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ApplyGroupPresenter implements ApplyGroupContract.Presenter {

    ApplyGroupContract.View mView;

    public ApplyGroupPresenter(ApplyGroupContract.View mView){
        this.mView=mView;
        mView.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }

    @Override
    public void applyJoinGroup(String groupId) {

        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().applyJoinGroup(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        mView.showLoadingDialog(false);
                        mView.applyJoinGroup(bean);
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
