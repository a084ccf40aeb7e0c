/*
 * Pairs a View and a Presenter for one screen: the Presenter takes collect, remove-collection,
 * countrymen-recommendation and paged attention-feed requests, and the View receives one result
 * bean for each through a method of the same name. Both extend the shared BaseView and
 * BasePresenter types.
 */
package com.cyrotor.kdd.presenter;

import com.cyrotor.kdd.model.CityCountryRequestBean;
import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.cyrotor.kdd.model.RecommendCountrymensBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.presenter.BasePresenter;

public interface HomeAttentionContract {
    interface View extends BaseView<Presenter> {
        void collect(ResponseBean bean);

        void delCollection(ResponseBean bean);

        void getRecommendCountrymens(RecommendCountrymensBean bean);

        void getDynamicesOfMyAttention(RecommendVideoBean bean);

    }

    interface Presenter extends BasePresenter {
        void collect(CollectRequestBean data);

        void delCollection(DelCollectBean data);

        void getRecommendCountrymens(CityCountryRequestBean data);

        /**
         * page is the only paging input; no page size is part of this contract.
         */
        void getDynamicesOfMyAttention(int page);
    }
}
