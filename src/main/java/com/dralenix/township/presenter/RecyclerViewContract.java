/*
 * Defines a list screen whose presenter loads comment users and praise entries. The view receives
 * each list along with the same isfreshListData flag that was passed to the request.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.bean.PaiseCommentBean;
import com.dralenix.township.http.bean.UserCommentBean;

import java.util.List;

public interface RecyclerViewContract {
    interface View extends BaseView<Presenter>{

        void getCommentUserIds(List<UserCommentBean> userCommentBeans, boolean isfreshListData);
        void getPaiseListsCallback(List<PaiseCommentBean> paiseListsCallback, boolean isfreshListData);
    }

    interface Presenter extends BasePresenter{
        void getCommentUserIds(boolean isfreshListData);
        void getPaiseList(boolean isfreshListData);
    }
}
