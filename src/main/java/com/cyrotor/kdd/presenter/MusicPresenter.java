/*
 * Sends music-list, collect and cancel-collection requests through the shared ApiImp service,
 * running each call on the IO scheduler and handing results to the view on the Android main
 * thread. The constructor links view and presenter both ways, and start only asks the view to
 * initialise. Each request reports back through the view method of the same name. Only
 * getMusicList shows the loading dialog before its call, but all three hide it on success or
 * error.
 */
package com.cyrotor.kdd.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.cyrotor.kdd.model.MusicListBean;
import com.cyrotor.kdd.model.ResponseBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MusicPresenter implements MusicContract.Presenter {
    /**
     * Set once in the constructor; every callback below reports through it.
     */
    MusicContract.View mView;

    public MusicPresenter(MusicContract.View mView) {
        this.mView = mView;
        // Hands this presenter to the view, so the view must accept it while this constructor is
        // still running.
        mView.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }

    @Override
    public void getMusicList(int pageNum, int pageSize) {
        // Shown before the request and hidden again in onNext or onError, so the dialog closes
        // whichever way the call ends.
        mView.showLoadingDialog(true);
        // The request runs on an IO thread, and results are observed on the main thread because
        // the callbacks touch the view.
        ApiImp.getInstance().getApiService()
                .getMusicList(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MusicListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MusicListBean musicListBean ) {
                        mView.showLoadingDialog(false);
                        mView.getMusicList(musicListBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only closes the dialog, and the view's getMusicList is not
                        // called.
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void collect(CollectRequestBean bean) {
        // No dialog is shown here, yet onNext and onError still hide one.
        ApiImp.getInstance().getApiService()
                .collect(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean responseBean ) {
                        mView.showLoadingDialog(false);
                        mView.collect(responseBean);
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


    @Override
    public void delCollection(DelCollectBean bean) {
        // Only the first id in getCollectionIds is sent, together with the fixed value 3. An empty
        // list makes get(0) throw before any request is made.
        ApiImp.getInstance().getApiService()
                .cancelMusicCollection(bean.getCollectionIds().get(0),3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean responseBean ) {
                        mView.showLoadingDialog(false);
                        mView.delCollection(responseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view's delCollection is not called.
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
