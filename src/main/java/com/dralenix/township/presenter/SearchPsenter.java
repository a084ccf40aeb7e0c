package com.dralenix.township.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.model.SearchFriendsBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SearchPsenter implements SearchControl.Psenter {
    private SearchControl.View mView;
    /**
     * PAGESIZE and curent are not read by any method of this class.
     */
    private final int PAGESIZE = 20;
    private int curent = 0;

    public SearchPsenter(SearchControl.View view) {
        this.mView = view;
        this.mView.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }

    @Override
    public void searchUsers(int id, String keyword, int type) {
        mView.showLoadingDialog(true);
        // The request runs on the io scheduler and the results are delivered on the Android main
        // thread, so the view callbacks touch UI safely from there.
        ApiImp.getInstance().getApiService().searchUsers(id,keyword,type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SearchFriendsBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SearchFriendsBean searchFriendsBean) {
                mView.showLoadingDialog(false);
                mView.searchUsers(searchFriendsBean);
            }

            @Override
            public void onError(Throwable t) {
                // Errors only hide the dialog; the view is not told about them, so the user sees
                // no result and no message.
                mView.showLoadingDialog(false);

            }

            @Override
            public void onComplete() {
                mView.showLoadingDialog(false);

            }
        });

    }


    @Override
    public void searchGroup(int id, String keyword, int type) {


    }


}
