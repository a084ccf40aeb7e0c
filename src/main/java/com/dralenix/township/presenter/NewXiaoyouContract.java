/*
 * Pairs an empty view interface with a presenter interface that adds a single getXiangyou request.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;

public class NewXiaoyouContract {

    public interface  View extends BaseView<Presenter>{

    }

    public interface  Presenter extends BasePresenter{
        void getXiangyou();
    }
}
