/*
 * Presenter for the region tree, location reporting and user-profile updates. Each is an API call
 * run on an RxJava IO thread, with results observed on the Android main thread and handed to the
 * matching view callback. The constructor registers the presenter with the view, and start calls
 * initView. The three requests treat the loading dialog and failures differently: only
 * updateInfoOfUser shows the dialog first and reports failures to the view, while sendLocation
 * does nothing unless the user is logged in.
 */
package com.cyrotor.kdd.presenter;

import android.util.Log;

import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.model.AdministrativeRegionTreeBean;
import com.cyrotor.kdd.model.InputUserRequestBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.cyrotor.kdd.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AreaPresenter implements AreaContract.Presenter{
    AreaContract.View view;
    public AreaPresenter(AreaContract.View view){
        this.view = view;
        this.view.setmPresenter(this);
    }

    public static int PAGE_SIZE = 20;



    @Override
    public void start() {
        view.initView();
    }

    public int current = 1;
    public boolean isLoading = false;

    /**
     * Starts the request without calling showLoadingDialog(true), yet onNext and onError still
     * call showLoadingDialog(false). On an error the view receives no tree.
     */
    @Override
    public void getAdministrativeRegionTree(){
        ApiImp.getInstance().getApiService()
                .getAdministrativeRegionTree()
                .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Observer<AdministrativeRegionTreeBean>() {
                   @Override
                   public void onSubscribe(Disposable d) {

                   }

                   @Override
                   public void onNext(AdministrativeRegionTreeBean bean) {
                       view.showLoadingDialog(false);
                       view.getAdministrativeRegionTree(bean);
                   }

                   @Override
                   public void onError(Throwable e) {
                   view.showLoadingDialog(false);

                   }

                   @Override
                   public void onComplete() {

                   }
               });
    }
    @Override
    public void sendLocation(String lat,String lon,String locale){
        Log.d("AreaPresenter","-----上报位置信息----->");
        // Returns before any request when Utils.isLogin() is false, so a logged-out session sends
        // nothing and the view gets no sendLocation callback.
        if(!Utils.isLogin())return;
        ApiImp.getInstance().getApiService()
                .sendLocation(lat,  lon,  locale)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        view.showLoadingDialog(false);
                        view.sendLocation(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updateInfoOfUser(InputUserRequestBean bean) {
        view.showLoadingDialog(true);
        ApiImp.getInstance().getApiService()
                .updateInfoOfUser(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        view.showLoadingDialog(false);
                        view.updateInfoOfUser(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showLoadingDialog(false);
                        // Builds a ResponseBean with code -1 and a save-failed message, so the
                        // view gets an updateInfoOfUser call on error as well as on success.
                        view.updateInfoOfUser(new ResponseBean(-1, "保存失败"));
                    }

                    @Override
                    public void onComplete() {
                        // Hides the dialog again on completion, which also covers a stream that
                        // completes without emitting an item.
                        view.showLoadingDialog(false);
                    }
                });
    }
}
