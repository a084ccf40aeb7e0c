/*
 * Contract for searching users by name into a business card list and for turning a province and
 * city name into an area id.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.GetBusinessCardResponse;

import java.util.List;

public interface BusinessCardContract {
    interface View extends BaseView<Presenter>{
        void getBussinessCard(List<GetBusinessCardResponse> resposne, boolean isloadFirst);
        /**
         * areaId arrives as text, converted from the numeric id the presenter receives.
         */
        void getAreaCodeByName(String proName,String cityName,String areaId);
    }

    interface Presenter extends BasePresenter{
        void searchHuanXinUser(String userName);
        void getAreaCodeByName(String proName, String cityName);
    }
}
