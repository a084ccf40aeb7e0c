/*
 * Declares the contract for the group-members screen. The presenter loads members, removes members
 * or admins singly or in bulk, adds an admin and transfers the group; the view gets one matching
 * callback for each operation that succeeds.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.GroupDetailResponse;
import com.dralenix.township.http.response.GroupMembersResponse;

import java.util.List;

public interface GroupMembersContract {
    interface View extends BaseView<Presenter> {
        void getGroupMembers(GroupMembersResponse result);
        void deleteAdmins();
        /**
         * Single-item callbacks receive back the list position the presenter was called with, so
         * the view can update that row.
         */
        void deleteAdmin(int positon);
        void deleteMembers();
        void deleteMember(int position);
        void addGrouAdmin(int position);
        void transferGroup();

    }

    interface Presenter extends BasePresenter {
        void getGroupMembers(long hxid, int pageSize);

        void deleteAdmin(GroupDetailResponse groupDetailResponse, String userId, int position);
        void deleteMember(GroupDetailResponse groupDetailResponse, String useIid, int position);

        void deleteMembers(GroupDetailResponse groupDetailResponse, List<String> userId);
        void addGrouAdmin(GroupDetailResponse groupDetailResponse, String userId, int position);
        void deleteAdmins(GroupDetailResponse groupDetailResponse, List<String> userId);

        void transferGroup(GroupDetailResponse groupDetailResponse, String userId);


    }
}
