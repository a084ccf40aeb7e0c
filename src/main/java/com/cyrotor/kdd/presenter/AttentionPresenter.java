/*
 * Presenter that sends an attention request for a user and a target and returns the reply to its
 * view. It registers itself with the view on construction, and start calls initView. attention
 * shows the loading dialog and runs the call on an RxJava IO thread, observing on the Android main
 * thread. The dialog is hidden on a result, an error or completion, but only a result reaches the
 * view.
 */
package com.cyrotor.kdd.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.model.ResponseBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AttentionPresenter implements AttentionContract.Presenter {
    AttentionContract.View mView;

    public AttentionPresenter(AttentionContract.View mView){

        this.mView=mView;
        mView.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }

    @Override
    public void attention(int userId, int targetId) {

        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().attention(userId,targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        mView.showLoadingDialog(false);
                        mView.attention(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    // Completion hides the dialog too, so it closes even if the stream ends
                    // without an item.
                    @Override
                    public void onComplete() {
                        mView.showLoadingDialog(false);
                    }
                });
    }
}
