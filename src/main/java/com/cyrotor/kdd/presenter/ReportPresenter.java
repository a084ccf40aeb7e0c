/*
 * Sends a report through the shared ApiImp service on the IO scheduler and passes the server
 * response to the view on the main thread. The loading dialog stays open from the call until a
 * result or an error arrives. The constructor links view and presenter both ways, and start only
 * asks the view to initialise.
 */
package com.cyrotor.kdd.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.model.ReportRequestBean;
import com.cyrotor.kdd.model.ResponseBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ReportPresenter implements ReportContract.Presenter {
    ReportContract.View view;
    public static int PAGE_SIZE = 20;
    public int current =1;
    public boolean isLoading = false;
    public ReportPresenter(ReportContract.View view) {
        this.view = view;
        // Gives the view its reference back to this presenter.
        view.setmPresenter(this);
    }

    @Override
    public void start() {
        view.initView();
    }

    @Override
    public void report(ReportRequestBean bean) {
        // Closed again in onNext or onError, so it stays visible only while the request is
        // pending.
        view.showLoadingDialog(true);
        ApiImp.getInstance().getApiService()
                .report(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean responseBean ) {
                        view.showLoadingDialog(false);
                        view.report(responseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error closes the dialog without calling the view's report, so the
                        // view gets no response bean for a failed request.
                        view.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
