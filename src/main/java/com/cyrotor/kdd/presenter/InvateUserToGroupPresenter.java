/*
 * Sends group-invite and friend-list requests for the invite screen and returns each reply to the
 * view. Each request shows the view's loading dialog and runs the service call on the io
 * scheduler. It observes on the main thread and hides the dialog in onNext or onError. Both
 * friend-list requests report through the view's single getFriendsOfUser callback, so the callback
 * alone does not show which request produced a list.
 */
package com.cyrotor.kdd.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.model.FriendsOfUserBean;
import com.cyrotor.kdd.model.ResponseBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class InvateUserToGroupPresenter implements InvateUserToGroupContract.Presenter {


    /**
     * Set once in the constructor and used by every callback, so it must not be null.
     */
    InvateUserToGroupContract.View mView;

    public InvateUserToGroupPresenter(InvateUserToGroupContract.View v){
        this.mView=v;
        mView.setmPresenter(this);
    }

    /**
     * start() only asks the view to build its widgets and sends no request.
     */
    @Override
    public void start() {

        mView.initView();
    }

    /**
     * 邀请用户加群
     * @param groupId
     * @param userId
     */
    @Override
    public void inviteJoinGroup(long groupId, int userId) {
        // groupId is a primitive long here, while getInvitationList takes a boxed Long, so a null
        // group id can occur only on that path.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService()
                .inviteJoinGroup(groupId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean value) {
                        mView.showLoadingDialog(false);
                        mView.inviteJoinGroup(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only close the dialog: the Throwable is dropped and
                        // inviteJoinGroup is not called on the view.
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getFriendsOfUser(int page, String search) {
        mView.showLoadingDialog(true);
        // Calls attentionsOrfanses with a fixed first argument of 0, followed by the page and the
        // search text unchanged.
        ApiImp.getInstance().getApiService()
                .attentionsOrfanses(0,page,search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FriendsOfUserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FriendsOfUserBean value) {
                        mView.showLoadingDialog(false);
                        mView.getFriendsOfUser(value);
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
    public void getInvitationList(Long groupId, int page) {
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService()
                .getInvitationList(groupId,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FriendsOfUserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FriendsOfUserBean value) {
                        mView.showLoadingDialog(false);
                        // The invitation list is delivered through getFriendsOfUser, the same
                        // callback as the plain friend list. A screen that issues both requests
                        // must track which one it asked for last.
                        mView.getFriendsOfUser(value);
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
