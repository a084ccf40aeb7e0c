/*
 * Declares the contract between a view and its presenter for information content. The Presenter
 * issues list requests by area, tag, government source and user, plus single-item, collect,
 * remove-collection, user-submission and transpond calls. The View receives one result bean for
 * each request through a method of the same name. Several list results share
 * ChoicenessInfomationsBean, and both same-area queries return RecommendVideoBean.
 */
package com.cyrotor.kdd.presenter;

import com.cyrotor.kdd.model.AddInfomationOfUserRequestBean;
import com.cyrotor.kdd.model.ChoicenessInfomationsBean;
import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.cyrotor.kdd.model.InfomationInfoBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.presenter.BasePresenter;

public interface InfomationContract {
    interface View extends BaseView<Presenter> {

        void getChoicenessInformations(ChoicenessInfomationsBean bean);

        void getDynamicesOfSameArea(RecommendVideoBean bean);

        void get24HotDynamicesOfSameArea(RecommendVideoBean bean);

        void getInformationsOfTag(ChoicenessInfomationsBean bean);

        void getHotInformationsOfTag(ChoicenessInfomationsBean bean);

        void getInformationsOfGovernment(ChoicenessInfomationsBean bean);

        void getInformationInfo(InfomationInfoBean bean);

        void collect(ResponseBean bean);

        void delCollection(ResponseBean bean);

        /**
         * Receives an InfomationInfoBean, the same type as a single item, even though its request
         * takes a page index.
         */
        void getInformationsByUserId(InfomationInfoBean bean);

        void addInformationOfUser(ResponseBean bean);

        void transpond(ResponseBean bean);

    }

    interface Presenter extends BasePresenter {

        void getChoicenessInformations(int pageIndex);

        /**
         * Area is given as province and city strings, and pageIndex selects the page.
         */
        void getDynamicesOfSameArea(int pageIndex, String province, String city);

        void get24HotDynamicesOfSameArea(int pageIndex, String province, String city);

        void getInformationsOfTag(int tagId, int pageIndex);

        void getHotInformationsOfTag(int tagId, int pageIndex);

        /**
         * The time range is an int day, while the area is given as province and city strings, as
         * in the two same-area calls.
         */
        void getInformationsOfGovernment(int day, String province, String city);

        void getInformationInfo(int id);

        void collect(CollectRequestBean data);

        void delCollection(DelCollectBean data);

        void getInformationsByUserId(int userId, int pageIndex);

        void addInformationOfUser(AddInfomationOfUserRequestBean data);

        /**
         * Takes the id as a String, unlike getInformationInfo, which takes an int id.
         */
        void transpond(String id);

    }
}
