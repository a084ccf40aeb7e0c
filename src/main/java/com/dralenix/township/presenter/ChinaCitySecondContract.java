/*
 * Contract in which the presenter requests cities by province id and areas by city id, and the
 * view receives each list of ChinaCityResponse.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.bean.ChinaCityResponse;

import java.util.List;

public interface ChinaCitySecondContract {
    interface Presenter extends BasePresenter {
        void getCity(String  provinceId);
        void getArea(String  cityID);
    }

    interface View extends BaseView<Presenter> {
        void getCity(List<ChinaCityResponse> list);
        void getArea(List<ChinaCityResponse> list);


    }
}
