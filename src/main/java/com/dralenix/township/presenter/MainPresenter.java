/*
 * Presenter for the main screen: each public method starts one network request through the ApiImp
 * singleton and hands the result, if there is one, to the MainContract.View given to the
 * constructor. Some requests go through ApiImp helper methods with an IApiSubscriberCallBack. The
 * others go straight to its API service as RxJava streams that run on the IO scheduler and deliver
 * on the Android main thread, so the view is only called on the UI thread. Several methods hide
 * the loading dialog but none shows it, and the location and background-transition calls send data
 * and ignore every outcome.
 */
package com.dralenix.township.presenter;

import android.util.Log;

import com.caldalio.countrymeet.common.FriendRemarkBean;
import com.caldalio.countrymeet.network.ApiImp;
import com.caldalio.countrymeet.network.BaseResponse;
import com.google.gson.Gson;
import com.cyrotor.kdd.model.AdministrativeRegionTreeBean;
import com.cyrotor.kdd.model.LastMessagesCollectBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.cyrotor.kdd.model.VersionConfigBean;
import com.cyrotor.kdd.utils.Utils;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.bean.AdvertBean;
import com.dralenix.township.http.bean.UpdateBean;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MainPresenter implements MainContract.Presenter {

    /**
     * The only state; every callback writes back to this view, so it must stay usable for as long
     * as a request can still complete.
     */
    private  MainContract.View mView;

    public MainPresenter(MainContract.View view) {
        this.mView = view;
        // Registers this presenter on the view, so the two reference each other from construction
        // on; the view must already accept setmPresenter when it is passed in.
        this.mView.setmPresenter(this);
    }

    @Override
    public void start() {
        this.mView.initView();
    }

    @Override
    public void getUpdateVersion(String platform) {
        // Sends the caller's platform string with the fixed value "Android" and hands the view to
        // ApiImp as well. Errors and completion are ignored, so on failure the view hears nothing.
        ApiImp.getInstance().getUpdateVersion(platform, "Android", mView, new IApiSubscriberCallBack<BaseApiResultData<UpdateBean>>() {

            @Override
            public void onError(ErrorResponse response) {
            }

            @Override
            public void onNext(BaseApiResultData<UpdateBean> data) {
                // Forwards the unwrapped payload as is; any null or empty check is left to the
                // view.
                mView.getUpdateVersion(data.getData());
            }

            @Override
            public void onCompleted() {
            }

        });
    }

    @Override
    public void getVersionConfig() {
        // subscribeOn moves the request to the IO pool and observeOn brings every callback back to
        // the main thread before it touches the view.
        ApiImp.getInstance().getApiService().getVersionConfig().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VersionConfigBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VersionConfigBean response) {
                        // Hides the dialog before delivering the config; onComplete leaves the
                        // dialog alone, so only this success path and onError hide it.
                        mView.showLoadingDialog(false);
                        mView.getVersionConfig(response);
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
    public void queryAdvertByTypeAndArea(int p,int t,int c  ) {
        Log.e("TAG","queryAdvertByTypeAndArea--p ="+p+",t = "+t+",c ="+c);
        ApiImp.getInstance().queryAdvertByTypeAndArea(p,t,c,mView , new IApiSubscriberCallBack<BaseApiResultData<List<AdvertBean>>>() {

            @Override
            public void onError(ErrorResponse response) {
                // Failures are reported only as a short toast with the server message.
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<AdvertBean>> data) {
                Log.e("TAG","queryAdvertByTypeAndArea data---------------------"+ String.valueOf(data.getData()));
                // Only a non-empty list reaches the view; an empty result leaves whatever the view
                // already shows unchanged, unlike the MineCirclePresenter version, which forwards
                // empty lists too.
                if(data.getData().size()>0){

                    mView.queryAdvertByTypeAndArea(data.getData());

                }

            }

            @Override
            public void onCompleted() {
            }

        });
    }

    @Override
    public void getAdministrativeRegionTree() {
        ApiImp.getInstance().getApiService().getAdministrativeRegionTree().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdministrativeRegionTreeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AdministrativeRegionTreeBean response) {
                        // On success the dialog is hidden twice, here and again in onComplete, so
                        // showLoadingDialog(false) must tolerate being called when the dialog is
                        // already hidden.
                        mView.showLoadingDialog(false);
                        mView.getAdministrativeRegionTree(response);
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
    public void getFriendRemarkInfoOfUser() {
        ApiImp.getInstance().getApiService().getFriendRemarkInfoOfUser().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<FriendRemarkBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<FriendRemarkBean>> response) {
                        // Only code 0 counts as success; any other code is dropped without
                        // feedback, and the dialog is then hidden only by onComplete.
                        if(response.getCode() ==0){
                            // The remark list does not go to the view; it is turned into JSON with
                            // Gson and stored through Utils.
                            String json = new Gson().toJson(response.getData());
                            Utils.setFriendRemarkData(json);
                        }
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
    public void getLastMessagesCollect() {
        ApiImp.getInstance().getApiService().getLastMessagesCollect().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LastMessagesCollectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LastMessagesCollectBean response) {
                        // The dialog is not touched here; it is hidden only when the stream ends
                        // in onComplete or onError.
                        mView.setLastMessagesCollect(response);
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
    public void sendLocation(String lat, String lng, String address) {
        Log.d("MainPresenter", "-----上报位置信息----->");
        // Nothing is sent while no user is logged in; the check runs before the request is built,
        // so a logged-out call causes no network traffic.
        if (!Utils.isLogin()) {
            return;
        }
        Log.d("MainPresenter", "-----上报位置信息----->");
        // Fire-and-forget: all four callbacks are empty, so the response and any error are
        // discarded and the view is never updated.
        ApiImp.getInstance().getApiService().sendCurrentLocation(lat, lng, address).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {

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
    public void appTransToBack() {
        // Same fire-and-forget pattern as sendLocation, but with no login check, so the request
        // goes out whenever this is called.
        ApiImp.getInstance().getApiService().appTransToBack().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
