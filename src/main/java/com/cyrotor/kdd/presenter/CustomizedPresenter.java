/*
 * Implements the contract by sending each request through the shared API service on the io
 * scheduler and delivering the result to the view callback of the same name on the main thread.
 * The tag and curated-information calls never touch the loading dialog, and the advertisement call
 * only hides it. attention, collect and delCollection show the dialog before the request and hide
 * it on every terminal event.
 */
package com.cyrotor.kdd.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.model.AdversitingBySpaceBean;
import com.cyrotor.kdd.model.ChoicenessInfomationsBean;
import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.cyrotor.kdd.model.TagsForUserBean;
import com.cyrotor.kdd.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CustomizedPresenter implements CustomizedContract.Presenter {

    CustomizedContract.View mView;

    public CustomizedPresenter(CustomizedContract.View view){
        mView=view;
        mView.setmPresenter(this);
    }

    /**
     * start is empty, so the presenter neither calls the view's initView nor fetches anything
     * until one of the request methods is called.
     */
    @Override
    public void start() {

    }

    @Override
    public void getTagsOfUser() {
        // Returns at once when Utils.isLogin() is false, so a logged-out view gets no callback and
        // no request is sent.
        if (!Utils.isLogin())return;
        ApiImp.getInstance().getApiService().getTagsOfUser().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TagsForUserBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TagsForUserBean responseBean) {
                mView.getTagsOfUser(responseBean);
            }

            // A failed request produces no callback, the same outcome for the view as the
            // logged-out early return.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getChoicenessInformations(int userid) {
        // There is no login check here; the caller supplies the user id and it is sent unchanged.
        ApiImp.getInstance().getApiService().getChoicenessInformations(userid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ChoicenessInfomationsBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ChoicenessInfomationsBean responseBean) {
                mView.getChoicenessInformations(responseBean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getAdversitingsBySpaceForAppC6(String limit, String page) {
        // The request is built from the literal 6 and the region id that Utils.getSelectRegionId()
        // returns at the moment of the call, so a change of region affects only later calls.
        ApiImp.getInstance().getApiService().getAdversitingsBySpaceForApp(6,
                Utils.getSelectRegionId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AdversitingBySpaceBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AdversitingBySpaceBean adversitingBySpaceBean) {
                // The dialog is hidden here although this method never shows it, so an indicator
                // raised by another call on the same view is dismissed when this response arrives.
                mView.showLoadingDialog(false);
                mView.getAdversitingsBySpaceForAppC6(adversitingBySpaceBean);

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
    public void attention(int userId,int toUserId) {
        mView.showLoadingDialog(true);
        // Both ids are passed straight through, and the response is forwarded without its contents
        // being checked.
        ApiImp.getInstance().getApiService().attention(userId, toUserId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean responseBean) {
                mView.showLoadingDialog(false);
                mView.attention(responseBean);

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
    public void collect(CollectRequestBean collectRequestBean) {
        mView.showLoadingDialog(true);
        // The request bean is sent unchanged, and the view interprets the returned ResponseBean.
        ApiImp.getInstance().getApiService().collect(collectRequestBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean responseBean) {
                mView.showLoadingDialog(false);
                mView.collect(responseBean);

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
    public void delCollection(DelCollectBean delCollectBean) {

        mView.showLoadingDialog(true);

        // Only the first collection id is sent, together with the literal 3. The list must be
        // non-empty, because get(0) runs here, before subscription and outside the observer.
        ApiImp.getInstance().getApiService().cancelMusicCollection(delCollectBean.getCollectionIds().get(0), 3).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean responseBean) {
                mView.showLoadingDialog(false);
                mView.delCollection(responseBean);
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
