/*
 * Declares the presenter and view contract for same-city advertising screens. It covers modules by
 * region, paged advertising lists, advertising details, advertising bound to a space, collecting
 * and removing collections, posting a user's advertising, and an interest toggle. Most presenter
 * requests pair with a same-named view callback that receives the parsed bean.
 */
package com.cyrotor.kdd.presenter;

import com.cyrotor.kdd.model.AddAdvertisingOfSameCityUserRequestBean;
import com.cyrotor.kdd.model.AdversingInfoBean;
import com.cyrotor.kdd.model.AdversitingBySpaceBean;
import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.cyrotor.kdd.model.SameCityAdvertisingInfoBean;
import com.cyrotor.kdd.model.SameCityMoudleByRegionBean;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.presenter.BasePresenter;

public class AdvertisingContract {

    public interface Presenter extends BasePresenter{

        void getSameCityModuleByRegionForApp(String locationCode, String level);
        void getSameCityAdvertisingListByModuleId(int moduleId,int current,String adcode,String keyword);
        void getSameCityAdvertisingInfo(int advertisingId);
        void getAdversitingInfoForApp(int advertisingId,int type);
        void getAdversitingsBySpaceForApp(int spaceId, String containerType, String spaceType);
        /**
         * Unlike getAdversitingsBySpaceForApp, this variant takes an extra Ischeck flag and has no
         * same-named view callback.
         */
        void getAdversitingsBySpaceForAppSameCity(int spaceId , String containerType ,String spaceType,int Ischeck);
        void collect(CollectRequestBean bean);
        void delCollection(DelCollectBean bean);
        void addAdvertisingsOfSameCityUser(AddAdvertisingOfSameCityUserRequestBean bean);
        /**
         * addOrDelBeInterested, checkIsBeInterested and getDynamicesOfSameArea have no same-named
         * callback in View. View instead offers setFollowStatus, followSuccess and followFail, and
         * no presenter method here shares those names.
         */
        void addOrDelBeInterested(int userId,int advertisingId);
        void checkIsBeInterested(int advertisingId);
        void getDynamicesOfSameArea(int current, String adcode, String beginTime, String endTime);
    }

    public interface View extends BaseView<Presenter>{
        void getSameCityModuleByRegionForApp(SameCityMoudleByRegionBean info);
        void getSameCityAdvertisingListByModuleId(RecommendVideoBean info);
        void getSameCityAdvertisingInfo(SameCityAdvertisingInfoBean info);
        void getAdversitingInfoForApp(AdversingInfoBean info);
        void getAdversitingsBySpaceForApp(AdversitingBySpaceBean info);
        void collect(ResponseBean info);
        void addAdvertisingsOfSameCityUser(ResponseBean info);
        void delCollection(ResponseBean info);
        void setFollowStatus(boolean status);
        void followSuccess();
        void followFail();
    }
}
