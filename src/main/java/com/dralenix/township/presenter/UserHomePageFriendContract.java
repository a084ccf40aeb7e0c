/*
 * Pairs a presenter that fetches a user's friends by id with a view that receives the resulting
 * GetFriendsResponse list.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.GetFriendsResponse;

import java.util.List;

public interface UserHomePageFriendContract {

    interface Presenter extends BasePresenter {

        void getFriends(long userid);

    }

    interface View extends BaseView<Presenter> {

        void getFriends(List<GetFriendsResponse> getFriendsResponse);

    }

}
