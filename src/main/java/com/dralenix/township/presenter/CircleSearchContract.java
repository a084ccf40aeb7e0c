/*
 * Declares a keyword search presenter, and a view that extends FoucuseContract.View and receives
 * RecommendVideoBean.Data items with a refresh flag.
 */
package com.dralenix.township.presenter;

import com.cyrotor.kdd.model.RecommendVideoBean;

import java.util.List;

public class CircleSearchContract {
    public interface Presenter extends BasePresenter {
        void queryCircleList(String areaCode, String categoryId, String isCurrency, String keyword);


    }

    public interface View extends FoucuseContract.View {
        void queryCircleList(List<RecommendVideoBean.Data> list, boolean isRef);


    }
}
