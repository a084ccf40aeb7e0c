/*
 * Declares the contract for region and location work: loading the administrative region tree,
 * reporting a location, and saving edited user information. Each request is answered through a
 * same-named view callback.
 */
package com.cyrotor.kdd.presenter;

import com.cyrotor.kdd.model.AdministrativeRegionTreeBean;
import com.cyrotor.kdd.model.InputUserRequestBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.presenter.BasePresenter;

public class AreaContract {

    public interface Presenter extends BasePresenter{
         void getAdministrativeRegionTree();
         /**
          * Latitude, longitude and locale are all passed as strings.
          */
         void sendLocation(String lat, String lon, String locale);
         void updateInfoOfUser(InputUserRequestBean bean);
    }

    public interface View extends BaseView<Presenter>{
        void getAdministrativeRegionTree(AdministrativeRegionTreeBean tree);
        void sendLocation(ResponseBean response);
        void updateInfoOfUser(ResponseBean response);
    }
}
