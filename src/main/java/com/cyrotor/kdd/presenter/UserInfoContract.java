/*
 * Declares the contract between a user-info presenter and its view: the presenter exposes requests
 * for user info, tags, collections, browsing history, likes, attention, phone change, advertising
 * and dynamics, and the view exposes typed callbacks for the results. Most presenter calls have a
 * view method of the same name. getServiceCompany instead reports through setServiceData, and
 * checkIsHaveAgent reports through isHaveAgent. modifyCover, getDynamicesOfMyAttention,
 * delCollection and collect have no callback in this view.
 */
package com.cyrotor.kdd.presenter;

import com.caldalio.countrymeet.common.ServiceCompanyBean;
import com.cyrotor.kdd.model.AddAdvertisingOfSameCityUserRequestBean;
import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.cyrotor.kdd.model.DynamicRequestBean;
import com.cyrotor.kdd.model.LeaveMessageRequestBean;
import com.cyrotor.kdd.model.ModifyPhoneNoBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.cyrotor.kdd.model.TagsForUserBean;
import com.cyrotor.kdd.model.UserInfoBean;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.presenter.BasePresenter;

public interface UserInfoContract {

    interface Presenter extends BasePresenter {
        void getInfoOfUser();

        void modifyCover(String cover);

        /**
         * getTagsForUser and getTagsOfUser both deliver a TagsForUserBean to the view.
         */
        void getTagsForUser();

        void getTagsOfUser();

        /**
         * tagIds travels as a single string, and the view receives a ResponseBean back.
         */
        void updateTagsoOfUser(String tagIds);

        /**
         * The three list queries take an explicit page and page size, and each one reports a
         * RecommendVideoBean.
         */
        void getCollections(int page, int pageSize);

        void getBrowsingHistorys(int page, int pageSize);

        void getGiveLikes(int page, int pageSize);

        void getDynamicesOfMyAttention(int page);

        void getServiceCompany(String agentRegionIdStr);

        void leaveMessage(LeaveMessageRequestBean value);

        void delCollection(DelCollectBean bean);

        void collect(CollectRequestBean value);//我的收藏

        void attention(int targetId, int type);

        void getUserInfoByUserId(int userId);

        void modifyPhoneNo(String newPhoneNo, String validCode);

        void addAdvertisingsOfSameCityUser(AddAdvertisingOfSameCityUserRequestBean bean);

        void addDynamicOfUser(DynamicRequestBean requestBean);//发布动态

        /**
         * The answer arrives as an int through View.isHaveAgent, not as a boolean.
         */
        void checkIsHaveAgent(String pai);

    }

    interface View extends BaseView<Presenter> {
        //请求用户个人信息返回结果
        void getInfoOfUser(UserInfoBean model);

        void getTagsForUser(TagsForUserBean model);

        void getTagsOfUser(TagsForUserBean model);

        void updateTagsoOfUser(ResponseBean model);

        void getCollections(RecommendVideoBean model);

        void getBrowsingHistorys(RecommendVideoBean model);

        void getGiveLikes(RecommendVideoBean model);

        void setServiceData(ServiceCompanyBean value);

        void leaveMessage(ResponseBean value);

        void attention(ResponseBean value);

        void getUserInfoByUserId(UserInfoBean model);

        void modifyPhoneNo(ModifyPhoneNoBean value);

        void addAdvertisingsOfSameCityUser(ResponseBean model);

        void addDynamicOfUser(ResponseBean model);

        void isHaveAgent(int metaData);

    }

    /**
     * A callback separate from the Presenter and View pair that receives a file path string.
     */
    interface CompressorImgListen {
        void compressorImgListen(String filePath);
    }
}
