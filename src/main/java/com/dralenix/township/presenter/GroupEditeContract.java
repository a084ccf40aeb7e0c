/*
 * Declares the group editing flow. The presenter compresses a chosen image, uploads it for a group
 * and commits an edited name, introduction and city. The view receives the compressed path, the
 * uploaded image URL and a GroupDetailEvent once the edit is committed.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.bean.ChinaCityResponse;
import com.dralenix.township.http.bean.GroupDetailEvent;
import com.dralenix.township.http.response.GroupDetailResponse;

public interface GroupEditeContract {

    interface Presenter extends BasePresenter {

        void upGroupImagetoService(String path, GroupDetailResponse mDetailResponse);

        void compressorImg(String path);

        void commitEditeInfo(GroupDetailResponse groupDetailResponse, String url, String name, String introdction,ChinaCityResponse chinaCityResponse);

    }

    interface View extends BaseView<Presenter> {

        void compressorImg(String path);

        void upGroupImagetoService(String url);

        void commitEditeInfo(GroupDetailEvent event);
    }
}
