/*
 * Declares the contract between the message screen and its presenter: Presenter lists the requests
 * the screen can make, and View lists the callbacks that take their results. Most request and
 * callback pairs share a name, with the result bean as the callback's argument. getDetialById has
 * no callback of the same name; the one left over, setDetialBean, takes a
 * SameCityAdvertisingInfoBean. Paged lists take a page number, and both delete calls report a
 * plain ResponseBean.
 */
package com.cyrotor.kdd.presenter;

import com.cyrotor.kdd.model.AdversitingBySpaceBean;
import com.cyrotor.kdd.model.AttentionMessageBean;
import com.cyrotor.kdd.model.CityCountryRequestBean;
import com.cyrotor.kdd.model.DeleteMessageBean;
import com.cyrotor.kdd.model.GroupMessageBean;
import com.cyrotor.kdd.model.LastMessagesCollectBean;
import com.cyrotor.kdd.model.LikeMessageBean;
import com.cyrotor.kdd.model.RecommendCountrymensBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.cyrotor.kdd.model.SameCityAdvertisingInfoBean;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.presenter.BasePresenter;

public class MessageContract {

    public interface View extends BaseView<Presenter> {

        void getLastMessagesCollect(LastMessagesCollectBean data);

        void getRecommendCountrymens(RecommendCountrymensBean data);

        void getGroupMessages(GroupMessageBean data);

        void getLikeMessages(LikeMessageBean data);

        /**
         * Comment messages arrive as LikeMessageBean, the same type used for like messages.
         */
        void getCommentMessages(LikeMessageBean data);

        void getAttentionMessages(AttentionMessageBean data);

        void delComment(ResponseBean data);

        void delMessageByIds(ResponseBean data);

        /**
         * The C0 and C1 advertising results get separate callbacks to match the two presenter
         * requests, each of which takes an area code and a space.
         */
        void getAdversitingsBySpaceForAppC0(AdversitingBySpaceBean data);

        void getAdversitingsBySpaceForAppC1(AdversitingBySpaceBean data);

        void setDetialBean(SameCityAdvertisingInfoBean data);
    }

    public interface Presenter extends BasePresenter {

        void getLastMessagesCollect();

        void getRecommendCountrymens(CityCountryRequestBean cityCountryRequestBean);

        /**
         * Only a page number is passed, so page size is not set by callers of this contract.
         */
        void getGroupMessages(int page);

        void getLikeMessages(int page);

        void getCommentMessages(int page);

        void getAttentionMessages(int page);

        void delComment(int id);

        void delMessageByIds(DeleteMessageBean deleteMessageBean);

        void getAdversitingsBySpaceForAppC0(String areaCode,String space);

        void getAdversitingsBySpaceForAppC1(String areaCode,String space);
        void getDetialById(int id);
    }
}
