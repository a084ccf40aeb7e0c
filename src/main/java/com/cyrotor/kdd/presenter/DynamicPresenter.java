/*
 * Sends user actions on a detail screen (collecting, liking, following, commenting and replying,
 * loading a dynamic, an information item and adverts) to the API service and passes each parsed
 * response back to the view. Each request method has the same shape: show the loading dialog, call
 * the service from ApiImp.getInstance(), run it on the io scheduler and deliver the result on the
 * Android main thread. The dialog is then hidden and the bean goes to the view method of the same
 * name. Errors only hide the dialog and the view gets no callback for them. The view and this
 * presenter hold references to each other, linked in the constructor.
 */
package com.cyrotor.kdd.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.model.AddCommentRequestBean;
import com.cyrotor.kdd.model.AdversingInfoBean;
import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.CommentAndReplyBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.cyrotor.kdd.model.DynamicDetailBean;
import com.cyrotor.kdd.model.InfomationInfoBean;
import com.cyrotor.kdd.model.LikeOrUnLikeRequestBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.cyrotor.kdd.model.SameCityAdvertisingInfoBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DynamicPresenter implements DynamicContract.Presenter {

    /**
     * The screen this presenter drives. It is set once in the constructor and used from every
     * callback, and all of those run on the main thread.
     */
    DynamicContract.View mView;

    /**
     * Stores the view and at once registers this presenter with it through setmPresenter, so the
     * view can call back into the presenter as soon as construction returns. A null view throws a
     * NullPointerException here.
     */
    public DynamicPresenter(DynamicContract.View view) {
        mView = view;
        mView.setmPresenter(this);
    }

    @Override
    public void start() {
        // start does no network work; it only asks the view to set up its widgets, so loading any
        // data is left to the view calling the request methods below.
        mView.initView();
    }

    @Override
    public void collect(CollectRequestBean data) {
        // The dialog is shown before subscribing and hidden by whichever of onNext, onError or
        // onComplete runs. For a single response both onNext and onComplete hide it, so
        // showLoadingDialog(false) must accept being called twice in a row.
        mView.showLoadingDialog(true);
        // subscribeOn(Schedulers.io()) runs the network call off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) brings the callbacks back to it because they
        // touch the view. Without the first the request would block the UI thread; without the
        // second widgets would be updated from a worker thread.
        ApiImp.getInstance().getApiService().collect(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    // The Disposable is not stored, so this class never cancels the request and
                    // its callbacks always reach mView when the response arrives.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBean responseBean) {
                        // The dialog is hidden first, then the raw ResponseBean is forwarded; any
                        // status held inside it is left for the view's collect to read.
                        mView.showLoadingDialog(false);
                        mView.collect(responseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures such as network errors only close the dialog. The throwable is
                        // dropped and no view method is called, so the view must not wait for a
                        // collect callback to reset its own state.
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
        // The removal goes through cancelMusicCollection with only the first id from
        // getCollectionIds() and a fixed second argument of 3. The list must hold at least one id,
        // or get(0) throws before any request is built.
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

    @Override
    public void likeOrUnlike(LikeOrUnLikeRequestBean data) {
        mView.showLoadingDialog(true);
        // The whole LikeOrUnLikeRequestBean is sent unchanged. Whether it acts as a like or an
        // unlike depends on its contents, not on this presenter.
        ApiImp.getInstance().getApiService().likeOrUnlike(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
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
    public void attention(int concernedId, int type) {
        mView.showLoadingDialog(true);
        // concernedId and type are passed straight through with no check here, so the ResponseBean
        // handed to the view's attention is the only place a rejected pair shows up.
        ApiImp.getInstance().getApiService().attention(concernedId, type).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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

                    @Override
                    public void onComplete() {
                        mView.showLoadingDialog(false);
                    }
                });
    }

    @Override
    public void addComment(AddCommentRequestBean request) {
        mView.showLoadingDialog(true);
        // Comments and replies use separate service calls, addComment here and addCommentReply
        // below, although both take the same AddCommentRequestBean type.
        ApiImp.getInstance().getApiService().addComment(request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        mView.showLoadingDialog(false);
                        mView.addComment(bean);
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
    public void delComment(int commentId) {
        mView.showLoadingDialog(true);
        // Deletes by comment id alone. Nothing here reloads the comment list afterwards, so the
        // view's delComment must update its list itself.
        ApiImp.getInstance().getApiService().delComment(commentId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        mView.showLoadingDialog(false);
                        mView.delComment(bean);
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
    public void getCommentAndReply(int dynamicId, int pageIndex, int pageSize) {
        mView.showLoadingDialog(true);
        // pageIndex and pageSize go to the service exactly as given. The first page's index
        // therefore follows the server's convention, since no default or offset is applied here.
        ApiImp.getInstance().getApiService().getCommentAndReply(dynamicId, pageIndex, pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentAndReplyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommentAndReplyBean bean) {
                        mView.showLoadingDialog(false);
                        mView.getCommentAndReply(bean);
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
    public void addCommentReply(AddCommentRequestBean request) {
        mView.showLoadingDialog(true);
        // Same flow as addComment but on the reply call. The view learns of the outcome only
        // through addCommentReply, and only when a response arrives.
        ApiImp.getInstance().getApiService().addCommentReply(request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        mView.showLoadingDialog(false);
                        mView.addCommentReply(bean);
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
    public void getDynamicInfo(int dynamicId) {
        mView.showLoadingDialog(true);
        // Loads one dynamic's detail by id. The DynamicDetailBean reaches getDynamicInfo on the
        // main thread, so the view can fill its widgets directly.
        ApiImp.getInstance().getApiService().getDynamicInfo(dynamicId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DynamicDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DynamicDetailBean bean) {
                        mView.showLoadingDialog(false);
                        mView.getDynamicInfo(bean);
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
    public void getInformationInfo(int informationId) {
        mView.showLoadingDialog(true);
        // All requests share one loading dialog. If this call runs alongside another, whichever
        // finishes first hides the dialog for both.
        ApiImp.getInstance().getApiService().getInformationInfo(informationId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InfomationInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(InfomationInfoBean bean) {
                        mView.showLoadingDialog(false);
                        mView.getInformationInfo(bean);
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
    public void getAdversitingInfoForApp(int AdvertisingType, int area) {
        mView.showLoadingDialog(true);
        // The advert type and area are forwarded unchanged, and the AdversingInfoBean reply goes
        // to the view's getAdversitingInfoForApp.
        ApiImp.getInstance().getApiService().getAdversitingInfoForApp(AdvertisingType, area)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdversingInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AdversingInfoBean bean) {
                        mView.showLoadingDialog(false);
                        mView.getAdversitingInfoForApp(bean);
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
    public void getSameCityAdvertisingInfo(int areaId) {
        mView.showLoadingDialog(true);
        // Requests adverts for one area id. Unlike getAdversitingInfoForApp, no type is sent, and
        // the reply is a SameCityAdvertisingInfoBean.
        ApiImp.getInstance().getApiService().getSameCityAdvertisingInfo(areaId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SameCityAdvertisingInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SameCityAdvertisingInfoBean bean) {
                        mView.showLoadingDialog(false);
                        mView.getSameCityAdvertisingInfo(bean);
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
    public void add(int advertisingId) {
        mView.showLoadingDialog(true);
        // Sends only an advertising id and hands back a plain ResponseBean. The view's add decides
        // what counts as success.
        ApiImp.getInstance().getApiService().add(advertisingId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        mView.showLoadingDialog(false);
                        mView.add(bean);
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
