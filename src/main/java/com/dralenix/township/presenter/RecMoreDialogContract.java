/*
 * Declares the view and presenter pair for a dialog that collects or uncollects content, marks it
 * as uninteresting and loads a user's friends. The view side also receives the path of a
 * downloaded video.
 */
package com.dralenix.township.presenter;

import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.cyrotor.kdd.model.FriendsOfUserBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.dralenix.township.api.BaseView;

public interface RecMoreDialogContract {
    interface View extends BaseView<Presenter>{
        //收藏
        void collect(ResponseBean responseBean);

        //不感兴趣
        void uninterestedSuccess();

        //取消收藏
        void delCollection(ResponseBean responseBean);

        /**
         * Receives the result of the presenter's getFriendsOfUser.
         */
        void setFriendsOfUser(FriendsOfUserBean friendsOfUserBean);

        void downLoadVideoSuccess(String path);
    }
    interface Presenter extends BasePresenter{
        //收藏
        void collect(CollectRequestBean collectRequestBean);

        //不感兴趣
        void uninterested(int userId);

        //取消收藏
        void delCollection(DelCollectBean delCollectBean);

        void getFriendsOfUser();



    }
}
