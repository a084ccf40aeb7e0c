/*
 * Runs the network requests declared by HomeAttentionContract with RxJava: the paged feed of
 * dynamics, countrymen recommendations for a region, and adding or removing a collection. Each
 * call runs on the io scheduler, and its result bean is delivered on the main thread to the view
 * method of the same name. Errors only hide the loading dialog. The recommendation call returns
 * early on null input and never shows the dialog. start does nothing, so the view must trigger
 * each request itself.
 */
package com.cyrotor.kdd.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.model.CityCountryRequestBean;
import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.cyrotor.kdd.model.RecommendCountrymensBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.model.ResponseBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomeAttentionPresenter implements HomeAttentionContract.Presenter {

    HomeAttentionContract.View mView;

    /**
     * Registers this presenter with the view at once through setmPresenter. The view is the only
     * target of every later callback.
     */
    public HomeAttentionPresenter(HomeAttentionContract.View view) {
        mView = view;
        mView.setmPresenter(this);
    }

    @Override
    public void getDynamicesOfMyAttention(int page) {
        mView.showLoadingDialog(true);
        // The page number is sent as given. Nothing here keeps earlier pages, so merging one
        // page's RecommendVideoBean with earlier ones is left to the view.
        ApiImp.getInstance().getApiService().getDynamicesOfMyAttention(page).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecommendVideoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RecommendVideoBean bean) {
                        mView.showLoadingDialog(false);
                        mView.getDynamicesOfMyAttention(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    // Unlike the other requests, completion does not touch the dialog. It is
                    // closed only by onNext or onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getRecommendCountrymens(CityCountryRequestBean data) {
        // A null request is ignored: no call is made and the view gets no callback. This request
        // never shows the loading dialog, but its callbacks still hide it, which also closes a
        // dialog opened by another request in flight.
        if (data == null) return;
        // The bean is split into three region values sent as separate arguments in this order:
        // province, prefecture level, then county level.
        ApiImp.getInstance().getApiService().getRecommendCountrymens(data.getProvince(), data.getPrefectureLevel(),
                data.getCountyLevel()).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecommendCountrymensBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RecommendCountrymensBean bean) {
                        mView.showLoadingDialog(false);
                        mView.getRecommendCountrymens(bean);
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

    /**
     * Empty on purpose here: no initial load or view setup happens on start.
     */
    @Override
    public void start() {

    }

    @Override
    public void collect(CollectRequestBean data) {
        // Same flow as in DynamicPresenter: show the dialog, post the CollectRequestBean, hide the
        // dialog on any outcome and pass the ResponseBean to the view's collect.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().collect(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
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
    public void delCollection(DelCollectBean data) {
        mView.showLoadingDialog(true);
        // As in DynamicPresenter, only the first collection id is sent, with a fixed second
        // argument of 3, so the id list must not be empty.
        ApiImp.getInstance().getApiService().cancelMusicCollection(data.getCollectionIds().get(0),3).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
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
