/*
 * Contract between a profile-completion screen and its presenter: the presenter resolves area
 * codes from place names, sends profile fields, sends GPS position and uploads an image, and the
 * view gets each result.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.bean.UserInfo;

public interface CompleteUserInfoContract {
    interface View extends BaseView<Presenter> {
        void getAreaCodeByNameForCircle(int cityCode,int districtCode);

        void completeUserInfoSuccess(UserInfo userInfo);

        void upImageToServiceSuccess(String path);

    }

    interface Presenter extends BasePresenter {
        void getAreaCodeByName(String provienceName,String cityName,int gpsType);

        void completeUserInfo(String userRealName, String sex, String birthday, String areaCode);

        /**
         * This overload adds height, weight and job to the four base fields, all passed as
         * strings.
         */
        void completeUserInfo(String userRealName, String sex, String birthday, String areaCode,String height,String weight,String job);


        void upUserGPS(String userId,double latitude,double longitude);

        void upImageToService(String imagePath);
    }
}
