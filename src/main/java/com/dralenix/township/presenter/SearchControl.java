/*
 * Groups the search contract: Psenter starts searches by keyword and type, and View receives each
 * result list or bean through a matching method.
 */
package com.dralenix.township.presenter;

import com.cyrotor.kdd.model.GroupsOfUserBean;
import com.cyrotor.kdd.model.SearchFriendsBean;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.bean.SearchDingyuehao;
import com.dralenix.township.http.bean.SearchGroup;
import com.dralenix.township.http.response.PostsResponse;

import java.util.List;

public class SearchControl {

    public interface Psenter extends BasePresenter {

        void searchUsers(int id, String keyword, int type);

        void searchGroup(int id, String keyword, int type);

        /**
         * isRefresh asks for the first page again instead of the next one.
         */
        void getuser(int type, String keyword, boolean isRefresh);

        void getqunzhu(int type, String keyword);

        void getdingyuehao(int type, String keyword);
    }

    public interface View extends BaseView<Psenter> {

        /**
         * Empty default bodies let views that do not show these result kinds leave them out.
         */
        default void searchUsers(SearchFriendsBean searchFriendsBean) {}

        default void searchGroup(GroupsOfUserBean groupsOfUserBean) {}

        void setuser(List<PostsResponse> users, boolean isRefresh);

        void setqunzhu(List<SearchGroup> groups);

        void setdingyuehao(List<SearchDingyuehao> dingyuehaos);
    }

}
