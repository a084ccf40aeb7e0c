/*
 * Turns each information-screen action into one network request and hands the reply to the view.
 * Every public request method follows the same path. It shows the view's loading dialog and gets
 * the API service from the ApiImp singleton. It runs the call on the RxJava io scheduler and
 * switches back to the Android main thread. In onNext it hides the dialog and passes the parsed
 * bean to the view method of the same name. The only state is the view reference set in the
 * constructor, which also registers this presenter with that view, so the view must exist before
 * any request is made.
 */
package com.cyrotor.kdd.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.model.AddInfomationOfUserRequestBean;
import com.cyrotor.kdd.model.ChoicenessInfomationsBean;
import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.cyrotor.kdd.model.InfomationInfoBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.model.ResponseBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * start() does nothing here, so a view that calls it gets no setup work from this presenter.
 */
public class InfomationPresenter implements InfomationContract.Presenter {
    /**
     * Receives every result and every loading-dialog toggle. It is held for the presenter's
     * lifetime and never cleared in this class, so it must not be null when a request is issued or
     * a reply arrives.
     */
    InfomationContract.View mView;
    public InfomationPresenter(InfomationContract.View v){
        this.mView=v;
        // Registers this presenter with the view right away, so the view can call back into it as
        // soon as construction returns.
        mView.setmPresenter(this);
    }
    @Override
    public void start() {

    }

    /**
     * 转发
     * @param id
     */
    @Override
    public void transpond(String id) {
        // The dialog is shown before the request is built, and only onNext or onError hides it
        // again.
        mView.showLoadingDialog(true);
        // The io scheduler keeps the network call off the UI thread, and observeOn delivers every
        // callback on the main thread so the view can update widgets directly.
        ApiImp.getInstance().getApiService()
                .transpond(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    // The Disposable is not kept, so this request cannot be cancelled from the
                    // presenter once it starts.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean value) {
                        // The dialog is hidden before the result is handed over, so the view's
                        // handler runs with the dialog already gone.
                        mView.showLoadingDialog(false);
                        // transpond replies with a plain ResponseBean, and the view gets it as-is.
                        // onNext fires for any parsed reply, so the view must check the content
                        // itself.
                        mView.transpond(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view only sees the dialog close: the Throwable is dropped
                        // and transpond is not called on the view.
                        mView.showLoadingDialog(false);
                    }

                    // Nothing happens on completion. If the stream ends without emitting an item,
                    // the dialog stays visible because only onNext and onError hide it.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads one information item by its id, and the reply arrives in the view's
     * getInformationInfo.
     */
    @Override
    public void getInformationInfo(int informationId) {
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService()
                .getInformationInfo(informationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InfomationInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(InfomationInfoBean value) {
                        mView.showLoadingDialog(false);
                        // Uses the same bean type as getInformationsByUserId but goes to a
                        // different view callback.
                        mView.getInformationInfo(value);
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

    /**
     * 获取精选资讯
     * @param page
     */
    @Override
    public void getChoicenessInformations(int page) {
        // The page number is passed on unchanged. This method keeps no paging state, so the caller
        // tracks which page comes next.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService()
                .getChoicenessInformations(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChoicenessInfomationsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ChoicenessInfomationsBean value) {
                        mView.showLoadingDialog(false);
                        // The featured, tag, hot-tag and government lists all share
                        // ChoicenessInfomationsBean, so the view method that is called is what
                        // tells the results apart.
                        mView.getChoicenessInformations(value);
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

    /**
     * 获取标签资讯
     * @param tagId
     * @param page
     */
    @Override
    public void getInformationsOfTag(int tagId, int page) {
        // Both tagId and page go to the service unchanged. Calling this for page 1 and then page 2
        // issues two independent requests, each with its own dialog cycle.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService()
                .getInformationsOfTag(tagId,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChoicenessInfomationsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ChoicenessInfomationsBean value) {
                        mView.showLoadingDialog(false);
                        mView.getInformationsOfTag(value);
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

    /**
     * 获取标签热点
     * @param tagId
     * @param page
     */
    @Override
    public void getHotInformationsOfTag(int tagId, int page) {

        // Follows the same flow as getInformationsOfTag but uses the hot variant of the service
        // call, and the results go to getHotInformationsOfTag on the view.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService()
                .getHotInformationsOfTag(tagId,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChoicenessInfomationsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ChoicenessInfomationsBean value) {
                        mView.showLoadingDialog(false);
                        mView.getHotInformationsOfTag(value);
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

    /**
     * 获取用户资讯
     * @param userId
     * @param page
     */
    @Override
    public void getInformationsByUserId(int userId, int page) {
        // Fetches a user's items page by page. The reply is typed InfomationInfoBean, the same
        // type as the single-item lookup.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService()
                .getInformationsByUserId(userId,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InfomationInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(InfomationInfoBean value) {
                        mView.showLoadingDialog(false);
                        // The reply is delivered on the main thread. The presenter keeps no list,
                        // so the view decides whether a page is appended or replaces earlier ones.
                        mView.getInformationsByUserId(value);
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
    public void addInformationOfUser(AddInfomationOfUserRequestBean value) {
        // The request bean is forwarded as-is, and no field is checked here before sending.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService()
                .addInformationOfUser(value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean value) {
                        mView.showLoadingDialog(false);
                        // The onNext parameter named value shadows the method's request bean of
                        // the same name, so inside onNext, value is the server reply.
                        mView.addInformationOfUser(value);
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
    public void getInformationsOfGovernment(int page, String province, String city) {
        // province and city are passed after page in that order, and neither is checked for null
        // or empty here.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService()
                .getInformationsOfGovernment(page,province,city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChoicenessInfomationsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ChoicenessInfomationsBean value) {
                        mView.showLoadingDialog(false);
                        mView.getInformationsOfGovernment(value);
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
    public void getDynamicesOfSameArea(int page, String province, String city) {
        // The area dynamics call and its get24Hot variant both return RecommendVideoBean and take
        // the same page, province and city arguments.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService()
                .getDynamicesOfSameArea(page,province,city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecommendVideoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RecommendVideoBean value) {
                        mView.showLoadingDialog(false);
                        mView.getDynamicesOfSameArea(value);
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
    public void get24HotDynamicesOfSameArea(int page, String province, String city) {
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService()
                .get24HotDynamicesOfSameArea(page,province,city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecommendVideoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RecommendVideoBean value) {
                        mView.showLoadingDialog(false);
                        mView.get24HotDynamicesOfSameArea(value);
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

    /**
     * 收藏资讯
     * @param value
     */
    @Override
    public void collect(CollectRequestBean value) {
        // The bean is sent as-is, and success is reported only through the ResponseBean passed to
        // the view's collect.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService()
                .collect(value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean value) {
                        mView.showLoadingDialog(false);
                        mView.collect(value);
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

    /**
     * 删除某条收藏
     * @param value
     */
    @Override
    public void delCollection(DelCollectBean value) {
        // The dialog is shown before the ids are read, so an empty getCollectionIds() list makes
        // get(0) throw after the dialog is already visible.
        mView.showLoadingDialog(true);
        // Only the first id of the list is sent, together with the fixed second argument 3,
        // through the service's cancelMusicCollection call. Any further ids in the list are
        // ignored.
        ApiImp.getInstance().getApiService()
                .cancelMusicCollection(value.getCollectionIds().get(0),3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean value) {
                        mView.showLoadingDialog(false);
                        // The view receives the server reply, not the DelCollectBean that was
                        // passed in.
                        mView.delCollection(value);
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
}
