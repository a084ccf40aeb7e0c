/*
 * Pairs the group-creation screen with its presenter: the presenter fetches a group id, compresses
 * and uploads a group image and creates the group, and each result returns through the matching
 * View callback.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.GetUserGroupsResponse;

public interface CreateGroupContract {
    interface View extends BaseView<Presenter> {


        void upGroupImagetoService(long groupId, String lubanFilePath);

        void createGroup(GetUserGroupsResponse getUserGroupsResponse);

        void compressorImg(String absolutePath);

        /**
         * Receives the server-issued id fetched by the presenter's getGroupId.
         */
        void getGroupId(long data);

    }

    interface Presenter extends BasePresenter {


        void upGroupImagetoService(long groupId, String lubanFilePath);

        void createGroup(String info, String name, long areaId);

        void compressorImg(String filePath);

        void getGroupId();


    }
}
