/*
 * Pairs the message-notice settings view with its presenter. Presenter lists the settings,
 * blacklist, report, remark-name and group-member requests, and View has one callback per request
 * except delGroupMember, which has none. Most results are a plain ResponseBean, while the lookup
 * calls return their own beans.
 */
package com.cyrotor.kdd.presenter;

import com.cyrotor.kdd.model.AllMessageSetResultBean;
import com.cyrotor.kdd.model.BlackUserBean;
import com.cyrotor.kdd.model.BlackUserOfUser;
import com.cyrotor.kdd.model.MemberOfGroupBean;
import com.cyrotor.kdd.model.ReportRequestBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.presenter.BasePresenter;

public interface MessageNoticeSetContract {

    /**
     * Members of an interface are implicitly public and static, so both nested interfaces can be
     * used from other packages without a modifier.
     */
    interface View extends BaseView<Presenter> {
        void getAll( AllMessageSetResultBean data);

        void config( ResponseBean data);

        void defriend( ResponseBean data);

        void delBlack( ResponseBean data);

        void getByUser(BlackUserBean data);

        void report( ResponseBean data);

        void modifyRemarkNameOfFriend( ResponseBean data);

        void getMemberOfGroup( MemberOfGroupBean data);

        void getBlackUserIdsOfUser( BlackUserOfUser data);
    }

    interface Presenter extends BasePresenter {
        void getAll();
        /**
         * Settings are changed one at a time as an integer key and an integer value.
         */
        void config(int configKey,int configValue);
        void defriend(int useId);
        void delBlack(int useId);
        void getByUser(int useId);
        void report(ReportRequestBean reportRequestBean);

        void modifyRemarkNameOfFriend(int useId,String groupName);

        /**
         * Group members are fetched by a long group id with a page number and a page size;
         * delGroupMember below takes the group id as a String instead.
         */
        void getMemberOfGroup(long groupId ,int page,int size);

        void getBlackUserIdsOfUser();

        void delGroupMember(int id,String groupId);
    }
}
