/*
 * Declares the detail screen's contract. The presenter fetches one Jianbao detail by id and a list
 * of banners or adverts, and the view receives each result through a method of the same name.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.BannerAndAdvResponse;
import com.dralenix.township.http.response.GetJainbaoDettailReponse;

import java.util.List;

public interface JianbaoDeatilContract {
    interface Precenter extends BasePresenter{
        void getJianbaoDetail(long id);
        void getAdv();
    }

    interface View extends BaseView<Precenter> {
        void getJianbaoDetail(GetJainbaoDettailReponse data);
        void getAdv(List<BannerAndAdvResponse> data);
    }
}
