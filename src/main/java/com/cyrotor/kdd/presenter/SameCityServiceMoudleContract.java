/*
 * Pairs a view and presenter for the same-city module query, where a region code and a type string
 * go in and a SameCityMoudleByRegionBean comes back to the view.
 */
package com.cyrotor.kdd.presenter;

import com.cyrotor.kdd.model.SameCityMoudleByRegionBean;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.presenter.BasePresenter;

public interface SameCityServiceMoudleContract {
    interface View extends BaseView<Presenter> {
        void getSameCityModuleByRegionForApp(SameCityMoudleByRegionBean bean);
    }

    interface Presenter extends BasePresenter {
        void getSameCityModuleByRegionForApp(String regionCode,String type);
    }
}
