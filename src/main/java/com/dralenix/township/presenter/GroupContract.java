/*
 * Pairs a presenter that loads the groups for an identity id with a view that receives the
 * resulting list of group responses.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.GetUserGroupsResponse;

import java.util.List;

public interface GroupContract {

    interface Presenter extends BasePresenter {

        void getUserGroup(long identityId);

    }

    interface View extends BaseView<Presenter> {

        void getUserGroup(List<GetUserGroupsResponse> groupsResponses);

    }

}
