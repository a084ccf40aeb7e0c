/*
 * Sends the message and notice settings requests for one screen to the remote API and passes each
 * reply to the view that owns this presenter. The constructor binds presenter and view to each
 * other, and start asks the view to build its widgets. Every other method gets one request from
 * ApiImp's service, runs it on the RxJava io scheduler, delivers the result on the Android main
 * thread and calls the matching view method. No request here turns the loading dialog on; each
 * reply or error only turns it off, and errors are otherwise dropped without telling the view.
 */
package com.cyrotor.kdd.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.model.AllMessageSetResultBean;
import com.cyrotor.kdd.model.BlackUserBean;
import com.cyrotor.kdd.model.BlackUserOfUser;
import com.cyrotor.kdd.model.MemberOfGroupBean;
import com.cyrotor.kdd.model.ReportRequestBean;
import com.cyrotor.kdd.model.ResponseBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MessageNoticeSetPresenter implements MessageNoticeSetContract.Presenter{
    /**
     * The view that receives every result; it is set once in the constructor and never replaced.
     */
    MessageNoticeSetContract.View mView;

    /**
     * Registers this presenter with the view at once, so the view holds its presenter as soon as
     * construction ends.
     */
    public MessageNoticeSetPresenter(MessageNoticeSetContract.View mView) {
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
     * Sends the two display flags as given, with no range check, and hands the server's
     * ResponseBean to the view's config.
     */
    @Override
    public void config(int isShowLocation, int isShowMsg) {
        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // callbacks back to it, since Android views may only be changed on the main thread; every
        // method below uses the same pair.
        ApiImp.getInstance().getApiService().config(isShowLocation, isShowMsg)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ResponseBean>() {
            // The Disposable is not kept, so nothing in this class can cancel the request once it
            // starts.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean bean) {
                // The dialog is hidden before the view gets the data, so it is already off even if
                // the view callback throws.
                mView.showLoadingDialog(false);
                mView.config(bean);
            }

            // On failure the view gets no callback beyond the hidden dialog; the error is neither
            // shown nor logged here.
            @Override
            public void onError(Throwable e) {
                mView.showLoadingDialog(false);
            }

            // Left empty because onNext already hid the dialog, and RxJava does not call
            // onComplete after an error.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Looks up one user by id and passes the BlackUserBean to the view's getByUser unchanged.
     */
    @Override
    public void getByUser(int userId) {
        ApiImp.getInstance().getApiService().getByUser(userId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<BlackUserBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BlackUserBean bean) {
                mView.showLoadingDialog(false);
                mView.getByUser(bean);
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
     * Loads all settings in one call with no arguments; the AllMessageSetResultBean goes to the
     * view's getAll.
     */
    @Override
    public void getAll() {
        ApiImp.getInstance().getApiService().getAll()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<AllMessageSetResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AllMessageSetResultBean bean) {
                mView.showLoadingDialog(false);
                mView.getAll(bean);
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
     * Sends defriend for the given user id; the view's defriend gets the ResponseBean as is, and
     * no field of it is checked here.
     */
    @Override
    public void defriend(int userId) {
        ApiImp.getInstance().getApiService().defriend(userId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ResponseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean bean) {
                mView.showLoadingDialog(false);
                mView.defriend(bean);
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
     * Sends delBlack for the user id and forwards the reply to the view's delBlack.
     */
    @Override
    public void delBlack(int userId) {
        ApiImp.getInstance().getApiService().delBlack(userId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ResponseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean bean) {
                mView.showLoadingDialog(false);
                mView.delBlack(bean);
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
     * Passes the id and the new remark name through with no check on the name, and the reply goes
     * to the view's modifyRemarkNameOfFriend.
     */
    @Override
    public void modifyRemarkNameOfFriend(int userId, String remarkName) {
        ApiImp.getInstance().getApiService().modifyRemarkNameOfFriend(userId, remarkName)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ResponseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean bean) {
                mView.showLoadingDialog(false);
                mView.modifyRemarkNameOfFriend(bean);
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
     * Sends no user id at all; the BlackUserOfUser result goes to the view's
     * getBlackUserIdsOfUser.
     */
    @Override
    public void getBlackUserIdsOfUser() {
        ApiImp.getInstance().getApiService().getBlackUserIdsOfUser()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<BlackUserOfUser>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BlackUserOfUser userOfUser) {
                mView.showLoadingDialog(false);
                mView.getBlackUserIdsOfUser(userOfUser);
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
     * 获取群成员
     */
    @Override
     public void getMemberOfGroup(long groupId, int role, int page){
    // Fetches one page of members for the group and role; group id, role and page go to the server
    // unchanged.
    ApiImp.getInstance().getApiService().getMemberOfGroup(groupId, role, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<MemberOfGroupBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(MemberOfGroupBean memberOfGroupBean) {
                    mView.showLoadingDialog(false);
                    // The role the caller asked for is written onto the reply and onto every entry
                    // of its data list, so each row carries it; for example a call with role 2
                    // yields a bean whose rows all report role 2.
                    memberOfGroupBean.setRole(role);
                    for (MemberOfGroupBean.Data data : memberOfGroupBean.getData()){
                        data.setRole(role);
                    }
                    // The view only gets the bean after every row has been stamped with the role.
                    mView.getMemberOfGroup(memberOfGroupBean);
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
     * Sends the group id and member id; the reply reaches the view's delBlack callback, the same
     * one delBlack uses, so the view receives both results through one method.
     */
    @Override
    public void delGroupMember(int groupId, String memberId) {
        ApiImp.getInstance().getApiService().delGroupMember(groupId, memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        mView.showLoadingDialog(false);
                        mView.delBlack(bean);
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
     * Sends the whole ReportRequestBean as given and forwards the server's ResponseBean to the
     * view's report.
     */
    @Override
    public void report(ReportRequestBean bean) {
        ApiImp.getInstance().getApiService().report(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        mView.showLoadingDialog(false);
                        mView.report(bean);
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
