/*
 * Sends like, unlike and delete requests for comments and replies through the shared API service,
 * observes the results on the main thread and forwards them to the view. Each call shows the
 * loading dialog first and hides it from onNext, onError and onComplete. The two delete methods
 * hold the caller's list position in a final parameter that the anonymous observer captures, and
 * hand it back to the view on success.
 */
package com.cyrotor.kdd.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.model.LikeOrUnLikeRequestBean;
import com.cyrotor.kdd.model.ResponseBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CommentLikePresenter implements CommentLikeContract.Presenter {

    CommentLikeContract.View mView;

    public CommentLikePresenter(CommentLikeContract.View view){
        mView=view;
        mView.setmPresenter(this);     
    }

    @Override
    public void start() {
        mView.initView();
    }

    @Override
    public void likeOrUnlike(LikeOrUnLikeRequestBean likeOrUnLikeRequestBean) {
        mView.showLoadingDialog(true);
        // The request bean goes to the API as given, and the response bean is forwarded unchanged,
        // so the view decides from its contents whether the toggle took effect.
        ApiImp.getInstance().getApiService().likeOrUnlike(likeOrUnLikeRequestBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean responseBean) {
                mView.showLoadingDialog(false);
                mView.likeOrUnlike(responseBean);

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
    public void delComment(int commentId, final int position) {
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().delComment(commentId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean responseBean) {
                mView.showLoadingDialog(false);
                // Any emitted ResponseBean counts as success, without its contents being
                // inspected; an error only hides the dialog, and no view callback follows.
                mView.delCommentSuccess(position);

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
    public void delCommentReply(int commendReplyId, final int position) {
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().delCommentReply(commendReplyId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean responseBean) {
                mView.showLoadingDialog(false);
                // This follows the same pattern as comment deletion: the reply id goes to the
                // server, and only the original position comes back to the view.
                mView.delCommentReplySuccess(position);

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
