/*
 * Defines the contract between the group detail screen and its presenter: the presenter fetches
 * details and members, edits info, joins and leaves. The view receives each result through a
 * method of matching name. getGroupSetting on the view has no presenter call in this contract.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.bean.ChinaCityResponse;
import com.dralenix.township.bean.GetGroupSettingReponse;
import com.dralenix.township.http.response.GroupDetailResponse;
import com.dralenix.township.http.response.GroupMembersResponse;

public interface GroupDetailContract {

    interface View extends BaseView<Presenter> {

        void getGroupDetail(GroupDetailResponse groupDetailResponse);

        void commitEditeInfo();

        void getGroupMembers(GroupMembersResponse groupMembersResponse);

        /**
         * Join and exit report only a success flag, not any returned data.
         */
        void joinGroup(boolean isSuccess);

        void exitGroup(boolean isSuccess);

        void getGroupSetting(GetGroupSettingReponse data);

    }

    interface Presenter extends BasePresenter {

        void getGroupDetail(long id, int flg);

        void commitEditeInfo(GroupDetailResponse detailResponse, String url, String name, String introdction,ChinaCityResponse chinaCityResponse);

        void getGroupMembers(long id, int size);

        void joinGroup(long hxId,long gid);

        void exitGroup(GroupDetailResponse response);
    }

}
