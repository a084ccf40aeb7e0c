/*
 * Fetches one page of comments and replies through the shared API service and hands the bean to
 * its view on the main thread. The constructor registers the presenter with the view, so each
 * holds the other. The loading dialog is raised before each request and lowered on every terminal
 * event.
 */
package com.cyrotor.kdd.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.model.CommentAndReplyBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CommentAndReplyPresenter implements CommentAndReplyContract.Presenter  {

    CommentAndReplyContract.View mView;

    public CommentAndReplyPresenter(CommentAndReplyContract.View view){
        mView=view;
        mView.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }

    @Override
    public void getCommentAndReply(int targetId, int targetType, int pageIndex) {
        // The dialog is raised before subscribing so that it is visible while the call runs on the
        // io scheduler; onNext, onError and onComplete each lower it.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().getCommentAndReply(targetId, targetType,pageIndex).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommentAndReplyBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommentAndReplyBean commentAndReplyBeam) {
                mView.showLoadingDialog(false);
                mView.getCommentAndReply(commentAndReplyBeam);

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
