/*
 * Groups the requests of one screen: the user's tags, curated information for a user, an
 * advertisement list, following another user, and adding or removing a collection. Each presenter
 * method has a view callback of the same name that receives the decoded response bean.
 */
package com.cyrotor.kdd.presenter;

import com.cyrotor.kdd.model.AdversitingBySpaceBean;
import com.cyrotor.kdd.model.ChoicenessInfomationsBean;
import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.cyrotor.kdd.model.TagsForUserBean;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.presenter.BasePresenter;

public interface CustomizedContract {

    interface Presenter extends BasePresenter {
        void getTagsOfUser();
        void getChoicenessInformations(int userid);
        /**
         * limit and page are declared as strings here, unlike the int ids taken by the other
         * methods.
         */
        void getAdversitingsBySpaceForAppC6(String limit, String page);
        void attention(int userId,int toUserId);
        void collect(CollectRequestBean collectRequestBean);
        void delCollection(DelCollectBean delCollectBean);
    }

    interface View extends BaseView<Presenter>
    {
        void getTagsOfUser(TagsForUserBean responseBean);
        void getChoicenessInformations(ChoicenessInfomationsBean responseBean);
        void getAdversitingsBySpaceForAppC6(AdversitingBySpaceBean responseBean);
        void attention(ResponseBean responseBean);
        void collect(ResponseBean responseBean);
        void delCollection(ResponseBean responseBean);
    }
}
