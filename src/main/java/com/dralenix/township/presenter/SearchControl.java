package com.dralenix.township.presenter;

import com.cyrotor.kdd.model.GroupsOfUserBean;
import com.cyrotor.kdd.model.SearchFriendsBean;
import com.dralenix.township.api.BaseView;

/**
 * A grouping class only: it holds the presenter and view contracts for user and group search.
 */
public class SearchControl {

    public interface Psenter extends BasePresenter {

        /**
         * The same id, keyword and type are passed through to the search API.
         */
        void searchUsers(int id, String keyword, int type);

        void searchGroup(int id, String keyword, int type);
    }

    public interface View extends BaseView<Psenter> {

        void searchUsers(SearchFriendsBean searchFriendsBean);

        void searchGroup(GroupsOfUserBean groupsOfUserBean);
    }

}
