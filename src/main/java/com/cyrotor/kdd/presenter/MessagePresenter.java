/*
 * Loads and deletes message screen data through the remote API and hands each result to the view
 * bound in the constructor. Each method issues one request on the RxJava io scheduler and receives
 * it on the Android main thread before calling the view method of the same name. Most list loads
 * show the loading dialog before sending and hide it on the reply, the error and completion, so it
 * goes away whichever way the stream ends. The two advertising loads never touch the dialog and
 * drop errors, and the two deletes hide a dialog they never show.
 */
package com.cyrotor.kdd.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.model.AdversitingBySpaceBean;
import com.cyrotor.kdd.model.AttentionMessageBean;
import com.cyrotor.kdd.model.CityCountryRequestBean;
import com.cyrotor.kdd.model.DeleteMessageBean;
import com.cyrotor.kdd.model.GroupMessageBean;
import com.cyrotor.kdd.model.LastMessagesCollectBean;
import com.cyrotor.kdd.model.LikeMessageBean;
import com.cyrotor.kdd.model.RecommendCountrymensBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.cyrotor.kdd.model.SameCityAdvertisingInfoBean;
import com.cyrotor.kdd.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MessagePresenter implements MessageContract.Presenter{
    /**
     * Receives every result; it is set once in the constructor.
     */
    MessageContract.View mView;
    /**
     * Paging state kept as public, non-final fields for callers; the requests below take page
     * numbers as arguments rather than reading these.
     */
    public static  int PAGE_SIZE = 20;
    public int current = 1;
    public boolean isLoading = false;
    /**
     * Registers this presenter with the view during construction, so the view can call back into
     * it as soon as it exists.
     */
    public MessagePresenter(MessageContract.View mView) {
        this.mView = mView;
        mView.setmPresenter(this);
    }

    /**
     * Only forwards to the view's initView; no request is sent here.
     */
    @Override
    public void start() {
        mView.initView();
    }

    /**
     * Shows the dialog first, then loads like messages filtered by status and passes them to the
     * view's getLikeMessages; status goes to the server unchanged.
     */
    @Override
    public void getLikeMessages(int status) {
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().getLikeMessages(status)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<LikeMessageBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LikeMessageBean messageBean) {
                // The dialog is hidden here and again in onComplete; the second call keeps it off
                // even when the stream completes without emitting any item.
                mView.showLoadingDialog(false);
                mView.getLikeMessages(messageBean);
            }

            // Errors skip onComplete in RxJava, so without this call a failed request would leave
            // the dialog showing.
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
     * Same shape as getLikeMessages and reuses LikeMessageBean as the reply type, but calls the
     * comment endpoint and the view's getCommentMessages.
     */
    @Override
    public void getCommentMessages(int status) {
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().getCommentMessages(status)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<LikeMessageBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LikeMessageBean messageBean) {
                mView.showLoadingDialog(false);
                mView.getCommentMessages(messageBean);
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
     * Fetches one page of attention messages; page is passed through with no bounds check.
     */
    @Override
    public void getAttentionMessages(int page) {
       mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().getAttentionMessages(page)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<AttentionMessageBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AttentionMessageBean attentionMessageBean) {
                mView.showLoadingDialog(false);
                mView.getAttentionMessages(attentionMessageBean);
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
     * Fetches one page of group messages and hands the bean to the view's getGroupMessages.
     */
    @Override
    public void getGroupMessages(int page) {
     mView.showLoadingDialog(true);
ApiImp.getInstance().getApiService().getGroupMessages(page)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<GroupMessageBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GroupMessageBean messageBean) {
                mView.showLoadingDialog(false);
                mView.getGroupMessages(messageBean);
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
     * Loads the last messages collection in one call with no arguments.
     */
    @Override
    public void getLastMessagesCollect() {
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().getLastMessagesCollect()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<LastMessagesCollectBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LastMessagesCollectBean messageBean) {
                mView.showLoadingDialog(false);
                mView.getLastMessagesCollect(messageBean);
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
     * A null request bean returns at once with no request and no view call, and the dialog is not
     * shown before this request either.
     */
    @Override
    public void getRecommendCountrymens(CityCountryRequestBean requestBean) {
        if (requestBean == null){
            return;
        }
        // The reply goes to the view's getRecommendCountrymens; every outcome hides the loading
        // dialog.
        ApiImp.getInstance().getApiService().getRecommendCountrymens(requestBean.getProvince(),requestBean.getPrefectureLevel(),requestBean.getCountyLevel())
                .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<RecommendCountrymensBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RecommendCountrymensBean recommendCountrymensBean) {
                mView.showLoadingDialog(false);
                mView.getRecommendCountrymens(recommendCountrymensBean);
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
     * Requests the advertising list with 0 as its first argument and the region from
     * Utils.getSelectRegionId().
     */
    @Override
    public void getAdversitingsBySpaceForAppC0(String lat, String lng) {
        ApiImp.getInstance().getApiService().getAdversitingsBySpaceForApp(0, Utils.getSelectRegionId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdversitingBySpaceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AdversitingBySpaceBean bySpaceBean) {
                        // Only success reaches the view; the loading dialog is left as it is.
                        mView.getAdversitingsBySpaceForAppC0(bySpaceBean);
                    }

                    // Errors are dropped, so on failure the view gets no call at all.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same request as getAdversitingsBySpaceForAppC0 but with 1 as the first argument, and the
     * result goes to getAdversitingsBySpaceForAppC1, so the view receives the two replies
     * separately.
     */
    @Override
    public void getAdversitingsBySpaceForAppC1(String lat, String lng) {
        ApiImp.getInstance().getApiService().getAdversitingsBySpaceForApp(1, Utils.getSelectRegionId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdversitingBySpaceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AdversitingBySpaceBean bySpaceBean) {
                        mView.getAdversitingsBySpaceForAppC1(bySpaceBean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Deletes by message id without showing the dialog; onNext passes the reply on, and the dialog
     * is hidden only on error or completion.
     */
    @Override
    public void delComment(int messageId) {
        ApiImp.getInstance().getApiService().delComment(messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean responseBean) {
                        // The view gets the reply first; onComplete hides the dialog after it when
                        // the stream ends normally.
                        mView.delComment(responseBean);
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
     * Sends the DeleteMessageBean as given; callbacks follow the same pattern as delComment.
     */
    @Override
    public void delMessageByIds(DeleteMessageBean bean) {
        ApiImp.getInstance().getApiService().delMessageByIds(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean responseBean) {
                        mView.delMessageByIds(responseBean);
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
     * Shows the dialog, then loads the same-city advertising info for the id and stores the result
     * on the view through setDetialBean.
     */
    @Override
    public void getDetialById(int id) {
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().getSameCityAdvertisingInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SameCityAdvertisingInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SameCityAdvertisingInfoBean getdetialbybean) {
                        // Here the view gets the bean before the dialog is hidden, the reverse of
                        // the order used by the list loads above.
                        mView.setDetialBean(getdetialbybean);
                        mView.showLoadingDialog(false);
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
