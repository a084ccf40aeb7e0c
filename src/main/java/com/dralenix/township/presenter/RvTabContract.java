/*
 * Contract for loading circle categories: the presenter fetches them and the view receives the
 * resulting list.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.bean.CircleCategory;

import java.util.List;

public interface RvTabContract {
    interface View extends BaseView<RvTabContract.Presenter> {

        void queryCircleCategory(List<CircleCategory> data);
    }

    interface Presenter extends BasePresenter {

        void queryCircleCategory();

    }

}
