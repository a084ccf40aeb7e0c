/*
 * Contract for showing one user's card detail and for adding or removing that user as a friend,
 * with each result reported back through the matching view method.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.GetBusinessCardDetailResponse;

public interface BusinessCardDetailConstract {
    interface  View extends  BaseView<Presenter>{
        void  getBusinessCarDetail(GetBusinessCardDetailResponse response);
        void addFriend();
        void deleteFriend();
    }

    interface Presenter extends  BasePresenter{
            void getBusinessCarDetail(long useId);
            void addFriend(long toUserId);
            void deleteFriend(long toUserId);
    }
}
