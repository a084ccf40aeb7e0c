/*
 * Declares the contract between the group-management screen and its presenter. Presenter methods
 * take the current GroupDetailResponse and start a request, and the view callbacks confirm each
 * success; only the admin list carries data back.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.request.EditeGroupInfoRequest;
import com.dralenix.township.http.response.GroupDetailResponse;
import com.dralenix.township.http.response.GroupMembersResponse;

public interface GroupManagecontract {
    interface View extends BaseView<Presenter> {


        void joinAuthentication();
        void allowMemnerInvitation();
        void getAdminMenbers(GroupMembersResponse groupMembersResponse);
        void deleteGroup();


    }

    interface Presenter extends BasePresenter {
        void joinAuthentication(GroupDetailResponse groupDetailResponse, int groupMembersOnly);

        void allowMemnerInvitation(GroupDetailResponse groupDetailResponse, int  groupAllowinvites);

        void getAdminMenbers(GroupDetailResponse groupDetailResponse);

        void deleteGroup(GroupDetailResponse groupDetailResponse);

        /**
         * In GroupManagePresenter, type 1 leads to joinAuthentication on the view and any other
         * value to allowMemnerInvitation.
         */
        void commitEditeInfo(EditeGroupInfoRequest editeGroupInfoRequest, int type);
    }
}
