/*
 * Declares the requests of one detail view: the dynamic or information item itself,
 * advertisements, a page of comments and replies, and the actions of adding, following,
 * collecting, commenting, replying, deleting and liking. Each presenter method has a view callback
 * of the same name; the reads deliver typed beans, and each action delivers a ResponseBean.
 */
package com.cyrotor.kdd.presenter;

import com.cyrotor.kdd.model.AddCommentRequestBean;
import com.cyrotor.kdd.model.AdversingInfoBean;
import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.CommentAndReplyBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.cyrotor.kdd.model.DynamicDetailBean;
import com.cyrotor.kdd.model.InfomationInfoBean;
import com.cyrotor.kdd.model.LikeOrUnLikeRequestBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.cyrotor.kdd.model.SameCityAdvertisingInfoBean;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.presenter.BasePresenter;

public interface DynamicContract {
    interface Presenter extends BasePresenter {
        void getDynamicInfo(int dynamicId);
        void getInformationInfo(int infoId);
        void getSameCityAdvertisingInfo(int userId);
        void getAdversitingInfoForApp(int adId,int userId);
        /**
         * Takes the same target id, target type and page index as
         * CommentAndReplyContract.Presenter.getCommentAndReply.
         */
        void getCommentAndReply(int targetId, int targetType, int pageIndex);
        void add(int dynamicId);
        void attention(int userId,int toUserId);
        void collect(CollectRequestBean collectRequestBean);
        void delCollection(DelCollectBean delCollectBean);
        /**
         * Comments and replies share AddCommentRequestBean but use separate methods and separate
         * view callbacks.
         */
        void addComment(AddCommentRequestBean addCommentRequestBean);
        void addCommentReply(AddCommentRequestBean addCommentRequestBean);
        /**
         * Only one id is taken and a ResponseBean comes back, unlike CommentLikeContract, which
         * deletes comments and replies separately and reports a list position.
         */
        void delComment(int commentReplyId);
        void likeOrUnlike(LikeOrUnLikeRequestBean likeOrUnLikeRequestBean);
    }

    interface View extends BaseView<Presenter>
    {
        void getDynamicInfo(DynamicDetailBean dynamicDetailBean);
        void getInformationInfo(InfomationInfoBean infomationInfoBean);
        void getSameCityAdvertisingInfo(SameCityAdvertisingInfoBean sameCityAdvertisingInfoBeam);
        void getAdversitingInfoForApp(AdversingInfoBean adversingInfoBean);
        void getCommentAndReply(CommentAndReplyBean commentAndReplyBeam);
        void add(ResponseBean responseBean);
        void attention(ResponseBean responseBean);
        void collect(ResponseBean responseBean);
        void delCollection(ResponseBean responseBean);
        void addComment(ResponseBean responseBean);
        void addCommentReply(ResponseBean responseBean);
        void delComment(ResponseBean responseBean);
        void likeOrUnlike(ResponseBean responseBean);
    }
}
