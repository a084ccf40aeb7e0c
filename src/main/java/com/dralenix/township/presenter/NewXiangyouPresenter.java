/*
 * Presenter for NewXiaoyouContract: the constructor registers it with the view, and start() only
 * asks the view to initialise its UI.
 */
package com.dralenix.township.presenter;

public class NewXiangyouPresenter implements NewXiaoyouContract.Presenter{

    NewXiaoyouContract.View mView;

    public NewXiangyouPresenter(NewXiaoyouContract.View mView) {
        this.mView = mView;
        this.mView.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }

    @Override
    public void getXiangyou() {

    }
}
