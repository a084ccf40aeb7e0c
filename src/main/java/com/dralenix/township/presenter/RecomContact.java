/*
 * Groups a recommended-user view, which adds a list callback and an error callback to
 * FoucuseContract.View, with a presenter that adds a list request to FoucuseContract.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.response.UserFocuseReponse;

import java.util.List;

public class RecomContact {
    public interface View extends FoucuseContract.View{
        void getRecomCommentListCallBack(List<UserFocuseReponse> list);
        void error(ErrorResponse error);
    }

    public interface Presenter extends FoucuseContract{
        void getRecomCommentList();
    }
}
