/*
 * Contract for the square screen, covering government information, recommended groups, same-area
 * dynamics, advertising and collecting. Each presenter request has a view callback of the same
 * name that receives the parsed bean or a ResponseBean.
 */
package com.cyrotor.kdd.presenter;

import com.cyrotor.kdd.model.AdversitingBySpaceBean;
import com.cyrotor.kdd.model.ChoicenessInfomationsBean;
import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.cyrotor.kdd.model.GroupsOfUserBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.presenter.BasePresenter;

public interface SquareContract {
    /**
     * The two same-area dynamic queries both return a RecommendVideoBean, and collect and
     * delCollection both receive a plain ResponseBean.
     */
    interface View extends BaseView<Presenter> {
        void getInformationsOfGovernment(ChoicenessInfomationsBean bean);
        void getRecommendGroups(GroupsOfUserBean bean);
        void get24HotDynamicesOfSameArea(RecommendVideoBean bean);
        void getDynamicesOfSameArea(RecommendVideoBean bean);
        void getAdversitingsBySpaceForAppC5(AdversitingBySpaceBean bean);
        void delCollection(ResponseBean responseBean);
        void collect(ResponseBean responseBean);
    }

    /**
     * pageNum is an int while pageSize is a String. regionCode scopes the dynamics and the
     * advertising, and cityCode scopes the groups.
     */
    interface Presenter extends BasePresenter {
        void getInformationsOfGovernment(int pageNum, String pageSize,String token);
        void getRecommendGroups(int pageNum, String pageSize, String uid, String cityCode);
        void get24HotDynamicesOfSameArea(int pageNum, String pageSize, String regionCode);
        void getDynamicesOfSameArea(int pageNum, String pageSize, String regionCode);
        void getAdversitingsBySpaceForAppC5(String regionCode, String type);
        void collect(CollectRequestBean bean);
        void delCollection(DelCollectBean bean);
    }
}
