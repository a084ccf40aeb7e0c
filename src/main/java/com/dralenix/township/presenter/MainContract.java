/*
 * Declares the main screen's contract. The presenter handles version checks, the region tree, the
 * latest-message summary, adverts, location reporting, friend remarks and moving the app to the
 * background. Only five requests have a result method in this View; appTransToBack, sendLocation
 * and getFriendRemarkInfoOfUser have none.
 */
package com.dralenix.township.presenter;

import com.cyrotor.kdd.model.AdministrativeRegionTreeBean;
import com.cyrotor.kdd.model.LastMessagesCollectBean;
import com.cyrotor.kdd.model.VersionConfigBean;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.bean.AdvertBean;
import com.dralenix.township.http.bean.UpdateBean;

import java.util.List;

public interface MainContract {
    interface Presenter extends BasePresenter{

        void appTransToBack();

        void getUpdateVersion(String version);

        void getVersionConfig();

        void getLastMessagesCollect();

        void getAdministrativeRegionTree();

        void queryAdvertByTypeAndArea(int age,int areaCode,int advertType);

        void sendLocation(String latitude,String longitude,String locationName);

        void getFriendRemarkInfoOfUser();

    }
    interface View extends BaseView<Presenter> {
        void queryAdvertByTypeAndArea(List<AdvertBean> data);

        /**
         * Carries the result of the presenter's getLastMessagesCollect request.
         */
        void setLastMessagesCollect(LastMessagesCollectBean data);

        void getUpdateVersion(UpdateBean data);

        void getVersionConfig(VersionConfigBean data);

        void getAdministrativeRegionTree(AdministrativeRegionTreeBean data);

    }
}
