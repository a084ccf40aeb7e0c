/*
 * Pairs a presenter and a view around a single no-argument getJianbaoItem call that carries no
 * data either way.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;

public interface JianbaoItemContract {


     interface Precenter extends BasePresenter{
         void getJianbaoItem();
     }

    interface View extends BaseView<Precenter> {
        void getJianbaoItem();
    }
}
