/*
 * Contract for a user's dynamic feed, covering recommended, own and followed dynamics, same-city
 * advertising, choiceness information, collecting, following, liking, comments and video download.
 * Most presenter methods have a view callback of the same name. Queries return RecommendVideoBean,
 * ChoicenessInfomationsBean or CommentAndReplyBean, and actions return a ResponseBean.
 */
package com.cyrotor.kdd.presenter;

import android.content.Context;

import com.cyrotor.kdd.model.AddInfomationOfUserRequestBean;
import com.cyrotor.kdd.model.ChoicenessInfomationsBean;
import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.CommentAndReplyBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.cyrotor.kdd.model.LikeOrUnLikeRequestBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.presenter.BasePresenter;

public interface SquareDynamicContract {
    /**
     * Four different queries share RecommendVideoBean as their result type. downLoadVideoSuccess
     * is the only callback that does not take a bean.
     */
    interface View extends BaseView<Presenter> {
        void getRecommendVideos(RecommendVideoBean bean);
        void getDynamicesByUserId(RecommendVideoBean bean);
        void getDynamicesOfMyAttention(RecommendVideoBean bean);
        void addInformationOfUser(ResponseBean bean);
        void delDynamicById(ResponseBean bean);
        void getSameCityAdvertisingOfUser(RecommendVideoBean bean);
        void delAdvertisingOfSameCity(ResponseBean bean);
        void getChoicenessInformationsByUserId(ChoicenessInfomationsBean bean);
        void add(ResponseBean bean);
        void del(ResponseBean bean);
        void attention(ResponseBean bean);
        void likeOrUnlike(ResponseBean bean);
        void getCommentAndReply(CommentAndReplyBean bean);
        void getDynamicesOfUser(RecommendVideoBean bean);
        void downLoadVideoSuccess(String filePath);
    }

    /**
     * Ids and page numbers are plain ints, and the richer requests use request beans.
     */
    interface Presenter extends BasePresenter {
        void getRecommendVideos(int pageNum,int pageSize);
        void getDynamicesByUserId(int authorId,int pageNum);
        void getDynamicesOfMyAttention(int pageNum);
        void addInformationOfUser(AddInfomationOfUserRequestBean bean);
        void delDynamicById(int informationId);
        void getSameCityAdvertisingOfUser(int authorId,int pageNum);
        void delAdvertisingOfSameCity(int informationId);
        void collect(CollectRequestBean bean);
        void delCollection(DelCollectBean bean);
        void getChoicenessInformationsByUserId(int userId,int pageSize);
        /**
         * Takes two ids, userId and foucsUserId, and the outcome comes back through the view's
         * attention as a ResponseBean.
         */
        void attention(int userId,int foucsUserId);
        void getDynamicesOfUser(int uid);
        /**
         * Takes a punctuationId, while del takes an informationId. Both answer through the view's
         * add and del.
         */
        void add(int punctuationId);
        void del(int informationId);
        void likeOrUnlike(LikeOrUnLikeRequestBean bean);
        void getCommentAndReply(int informationId,int pageNum,int pageSize);
        /**
         * Needs a Context in addition to the URL. The view's downLoadVideoSuccess receives the
         * file path as a String.
         */
        void downLoadVideo(Context context,String url,int i,int type);
    }

}
