/*
 * Pairs the user and group search requests with the view callbacks that receive their results;
 * each presenter method takes a region id, a search string and a page number.
 */
package com.cyrotor.kdd.presenter;

import com.cyrotor.kdd.model.GroupsOfUserBean;
import com.cyrotor.kdd.model.SearchFriendsBean;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.presenter.BasePresenter;

public class UserChatManagerContract {
    public interface Presenter extends BasePresenter {
        void searchUsers(int countryId, String nickname, int current);

        void searchGroup(int countryId, String name, int current);

    }

    public interface View extends BaseView<Presenter> {
        void searchUsers(SearchFriendsBean bean);

        void searchGroup(GroupsOfUserBean model);

    }
}
