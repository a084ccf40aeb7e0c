/*
 * Runs user and group searches against the API service for a bound view and shows the loading
 * dialog while each request is in flight. Each search executes on the IO scheduler and reports
 * back on the Android main thread, passing the bean straight to the view's matching method. On
 * error only the dialog is hidden, so the view gets no result.
 */
package com.cyrotor.kdd.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.model.GroupsOfUserBean;
import com.cyrotor.kdd.model.SearchFriendsBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UserChatManagerPresenter implements UserChatManagerContract.Presenter {
    UserChatManagerContract.View view;


    /**
     * Static and not final, so an assignment made through any instance changes the value for every
     * instance.
     */
    public static int PAGE_SIZE = 20;

    /**
     * Public, mutable paging state held for the caller; no request reads it on its own.
     */
    public int current = 1;
    public boolean isLoading = false;

    public UserChatManagerPresenter(UserChatManagerContract.View view) {
        this.view = view;
        view.setmPresenter(this);
    }

    @Override
    public void start() {
        view.initView();
    }

    /**
     * The parameter named current shadows the field of the same name, so the request uses the
     * caller's value, not this.current.
     */
    @Override
    public void searchUsers(int countyId, String nickname , int current) {
        view.showLoadingDialog(true);
        // The dialog is hidden in onNext and onError but not in onComplete.
        ApiImp.getInstance().getApiService().searchUsers(countyId, nickname, current)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchFriendsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SearchFriendsBean bean) {
                        view.showLoadingDialog(false);
                        view.searchUsers(bean);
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

    /**
     * Same pattern as searchUsers; here the page arrives as page, so no field is shadowed.
     */
    @Override
    public void searchGroup(int countyId, String name ,int page) {
        view.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().searchGroup(countyId, name, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupsOfUserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GroupsOfUserBean bean) {
                        view.showLoadingDialog(false);
                        view.searchGroup(bean);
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

}
