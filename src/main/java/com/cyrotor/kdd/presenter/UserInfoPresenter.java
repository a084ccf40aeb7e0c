/*
 * Drives the user-profile screens: each method the view calls becomes one network request through
 * the shared ApiImp service, and the parsed result goes back to the view. Every request is built
 * the same way. The call is subscribed on the RxJava io scheduler and observed on the Android main
 * thread, so all mView callbacks, including loading-dialog changes, run on the UI thread. Most
 * methods show the loading dialog before the request and hide it again when the call ends. The
 * presenter holds no state beyond the view and keeps no subscription, so each call runs until it
 * either emits and completes or fails.
 */
package com.cyrotor.kdd.presenter;

import android.util.Log;

import com.caldalio.countrymeet.common.HaveAgentBean;
import com.caldalio.countrymeet.common.ServiceCompanyBean;
import com.caldalio.countrymeet.network.ApiImp;
import com.caldalio.countrymeet.network.BaseResponse;
import com.cyrotor.kdd.model.AddAdvertisingOfSameCityUserRequestBean;
import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.cyrotor.kdd.model.DynamicRequestBean;
import com.cyrotor.kdd.model.LeaveMessageRequestBean;
import com.cyrotor.kdd.model.ModifyPhoneNoBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.cyrotor.kdd.model.TagsForUserBean;
import com.cyrotor.kdd.model.UserInfoBean;
import com.cyrotor.kdd.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UserInfoPresenter implements UserInfoContract.Presenter {

    /**
     * The one view this presenter reports to; it is set once in the constructor and read by every
     * async callback below.
     */
    UserInfoContract.View mView;

    public UserInfoPresenter(UserInfoContract.View view) {
        mView = view;
        // Registers itself with the view during construction, so the view holds its presenter as
        // soon as the constructor returns; a null view throws NullPointerException here.
        mView.setmPresenter(this);
    }

    @Override
    public void start() {
        // start() only asks the view to set itself up; no request is sent until the view calls one
        // of the methods below.
        mView.initView();
    }

    @Override
    public void getTagsOfUser() {
        // When no user is logged in, nothing is requested and the view gets no callback at all,
        // not even a dialog change.
        if (!Utils.isLogin()) {
            return;
        }
        // No loading dialog is shown before this call, yet onNext and onError still hide it, so
        // the view's hide must cope with a dialog that is not showing.
        ApiImp.getInstance().getApiService().getTagsOfUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<TagsForUserBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TagsForUserBean tagsForUserBean) {
                // The dialog is hidden before the data is handed over, so the view's handler runs
                // with the spinner already gone.
                mView.showLoadingDialog(false);
                mView.getTagsOfUser(tagsForUserBean);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the only thing the view sees is the dialog being hidden; no result
                // callback follows.
                mView.showLoadingDialog(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void leaveMessage(LeaveMessageRequestBean leaveMessageRequestBean) {
        mView.showLoadingDialog(true);
        // The request bean is sent unchanged, and the server's ResponseBean is passed straight to
        // view.leaveMessage without checking its contents here.
        ApiImp.getInstance().getApiService().leaveMessage(leaveMessageRequestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<ResponseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean responseBean) {
                mView.showLoadingDialog(false);
                mView.leaveMessage(responseBean);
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
    public void addDynamicOfUser(DynamicRequestBean dynamicRequestBean) {
        mView.showLoadingDialog(true);
        // Logged at error level under the tag "TAG" to mark that the request was started; the log
        // in onNext marks that a reply arrived.
        Log.e("TAG", "===addDynamicOfUser===");
        ApiImp.getInstance().getApiService().addDynamicOfUser(dynamicRequestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<ResponseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean responseBean) {
                Log.e("TAG", "===onNext===");
                mView.showLoadingDialog(false);
                // The view receives the raw ResponseBean and must read success or failure from it
                // itself.
                mView.addDynamicOfUser(responseBean);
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
     * 获取用户信息
     *
     * @param userId
     */
    @Override
    public void getUserInfoByUserId(int userId) {
        mView.showLoadingDialog(true);
        // On success the dialog is hidden twice: once in onNext and again in onComplete, because a
        // single-value observable emits and then completes.
        ApiImp.getInstance().getApiService().getUserInfoByUserId(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<UserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onComplete() {
                mView.showLoadingDialog(false);

            }

            @Override
            public void onNext(UserInfoBean responseBean) {
                mView.showLoadingDialog(false);
                mView.getUserInfoByUserId(responseBean);
            }

        });
    }

    @Override
    public void getInfoOfUser() {
        // Takes no user id and shows no dialog before the request, though all three callbacks
        // still hide it.
        ApiImp.getInstance().getApiService().getInfoOfUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<UserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onComplete() {
                mView.showLoadingDialog(false);

            }

            @Override
            public void onNext(UserInfoBean responseBean) {
                mView.showLoadingDialog(false);
                // The result reaches a different view callback than getUserInfoByUserId, so the
                // view can tell the two UserInfoBean replies apart.
                mView.getInfoOfUser(responseBean);
            }

        });
    }

    @Override
    public void getCollections(int page, int pageSize) {
        mView.showLoadingDialog(true);
        // RecommendVideoBean is the same result type used by browsing history, likes and followed
        // dynamics below.
        ApiImp.getInstance().getApiService().getCollections(pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<RecommendVideoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onComplete() {
                mView.showLoadingDialog(false);

            }

            @Override
            public void onNext(RecommendVideoBean responseBean) {
                mView.showLoadingDialog(false);
                mView.getCollections(responseBean);
            }

        });
    }

    @Override
    public void getBrowsingHistorys(int page, int pageSize) {
        mView.showLoadingDialog(true);
        // page and pageSize go to the service unchanged; no bounds are checked here, so zero or
        // negative values reach the server as they are.
        ApiImp.getInstance().getApiService().getBrowsingHistorys(page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<RecommendVideoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onComplete() {
                mView.showLoadingDialog(false);

            }

            @Override
            public void onNext(RecommendVideoBean responseBean) {
                mView.showLoadingDialog(false);
                mView.getBrowsingHistorys(responseBean);
            }

        });
    }

    @Override
    public void getTagsForUser() {
        mView.showLoadingDialog(true);
        // Unlike getTagsOfUser, this call shows the loading dialog first and has no login check,
        // so it is sent even when no user is logged in.
        ApiImp.getInstance().getApiService().getTagsForUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<TagsForUserBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onComplete() {
                mView.showLoadingDialog(false);

            }

            @Override
            public void onNext(TagsForUserBean responseBean) {
                mView.showLoadingDialog(false);
                mView.getTagsForUser(responseBean);
            }

        });
    }

    @Override
    public void modifyPhoneNo(String phoneNumber, String verificationCode) {
        mView.showLoadingDialog(true);
        // The phone number and verification code are passed as plain strings with no format or
        // empty check; the ModifyPhoneNoBean from the server is the only signal of the outcome.
        ApiImp.getInstance().getApiService().modifyPhoneNo(phoneNumber, verificationCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<ModifyPhoneNoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onComplete() {
                mView.showLoadingDialog(false);

            }

            @Override
            public void onNext(ModifyPhoneNoBean responseBean) {
                mView.showLoadingDialog(false);
                mView.modifyPhoneNo(responseBean);
            }

        });
    }

    @Override
    public void getGiveLikes(int page, int pageSize) {
        mView.showLoadingDialog(true);
        // Same paging as browsing history: both values are forwarded unchanged and the list comes
        // back as a RecommendVideoBean.
        ApiImp.getInstance().getApiService().getGiveLikes(page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<RecommendVideoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onComplete() {
                mView.showLoadingDialog(false);

            }

            @Override
            public void onNext(RecommendVideoBean responseBean) {
                mView.showLoadingDialog(false);
                mView.getGiveLikes(responseBean);
            }

        });
    }

    @Override
    public void attention(int userId, int status) {
        mView.showLoadingDialog(true);
        // userId and status are forwarded unchanged to the service; the ResponseBean goes to
        // view.attention.
        ApiImp.getInstance().getApiService().attention(userId, status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<ResponseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onComplete() {
                mView.showLoadingDialog(false);

            }

            @Override
            public void onNext(ResponseBean responseBean) {
                mView.showLoadingDialog(false);
                mView.attention(responseBean);
            }

        });
    }

    @Override
    public void addAdvertisingsOfSameCityUser(AddAdvertisingOfSameCityUserRequestBean addAdvertisingOfSameCityUserRequestBean) {
        // For module id 13 the title and content are swapped in the caller's bean before sending;
        // for example, title "A" and content "B" go out as title "B" and content "A". The bean is
        // changed in place, so the caller sees the swap, and sending the same bean again swaps the
        // fields back.
        if (addAdvertisingOfSameCityUserRequestBean.getSameCityModuleId() == 13){
            // The old title is saved first because setTitle on the next line overwrites it.
            String title = addAdvertisingOfSameCityUserRequestBean.getTitle();
            addAdvertisingOfSameCityUserRequestBean.setTitle(addAdvertisingOfSameCityUserRequestBean.getContent());
            addAdvertisingOfSameCityUserRequestBean.setContent(title);
        }
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().addAdvertisingsOfSameCityUser(addAdvertisingOfSameCityUserRequestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<ResponseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingDialog(false);
            }

            // The dialog is hidden only in onNext and onError; completion does nothing here.
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(ResponseBean responseBean) {
                mView.showLoadingDialog(false);
                mView.addAdvertisingsOfSameCityUser(responseBean);
            }
        });
    }

    @Override
    public void updateTagsoOfUser(String tags) {
        // No dialog is shown before this request, though onNext, onError and onComplete all hide
        // it.
        ApiImp.getInstance().getApiService().updateTagsoOfUser(tags).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<ResponseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onComplete() {
                mView.showLoadingDialog(false);

            }

            @Override
            public void onNext(ResponseBean responseBean) {
                mView.showLoadingDialog(false);
                mView.updateTagsoOfUser(responseBean);
            }

        });
    }

    @Override
    public void getDynamicesOfMyAttention(int page) {
        mView.showLoadingDialog(true);
        // Only a page number is sent here; there is no page size parameter for this list.
        ApiImp.getInstance().getApiService().getDynamicesOfMyAttention(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<RecommendVideoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(RecommendVideoBean responseBean) {
                mView.showLoadingDialog(false);
                mView.getCollections(responseBean);
            }
        });
    }

    @Override
    public void collect(CollectRequestBean bean) {
        mView.showLoadingDialog(true);
        // The CollectRequestBean is passed to the service unchanged.
        ApiImp.getInstance().getApiService().collect(bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<ResponseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onComplete() {
                mView.showLoadingDialog(false);

            }

            @Override
            public void onNext(ResponseBean responseBean) {
                mView.showLoadingDialog(false);
                mView.attention(responseBean);
            }

        });
    }

    @Override
    public void delCollection(DelCollectBean bean) {
        mView.showLoadingDialog(true);
        // Only the first element of component1() is sent, together with the fixed value 3. That
        // list must hold at least one element, or get(0) throws before any request is made.
        ApiImp.getInstance().getApiService().cancelMusicCollection(bean.component1().get(0), 3).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<ResponseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onComplete() {
                mView.showLoadingDialog(false);

            }

            @Override
            public void onNext(ResponseBean responseBean) {
                mView.showLoadingDialog(false);
                mView.leaveMessage(responseBean);
            }

        });
    }

    @Override
    public void checkIsHaveAgent(String regionId) {
        // No dialog is shown for this check, but onError and onComplete hide it anyway.
        ApiImp.getInstance().getApiService().checkIsHaveAgentByRegionId(regionId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<HaveAgentBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<HaveAgentBean> o) {
                // Only the isHave flag reaches the view. The response code is not checked, so
                // every reply must carry data for this call to succeed.
                mView.isHaveAgent(o.getData().isHave());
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
    public void getServiceCompany(String companyId) {
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().getOneOfCompany(companyId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<ServiceCompanyBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<ServiceCompanyBean> o) {
                        mView.showLoadingDialog(false);
                        // Only a code of 0 passes the data on; any other code just hides the
                        // dialog, and the view receives nothing.
                        if (o.getCode() == 0) {
                            mView.setServiceData(o.getData());
                        }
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
    public void modifyCover(String cover) {
        // Every callback here is empty, so the view is never told the outcome of the cover change
        // and no dialog is shown or hidden.
        ApiImp.getInstance().getApiService().modifyCover(cover).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<Object> objectBaseResponse) {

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
