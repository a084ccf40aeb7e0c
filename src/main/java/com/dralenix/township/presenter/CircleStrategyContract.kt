/*
 * Pairs a view that receives a list of CircleStrategyInfo with a presenter that queries that list
 * by area code, category id and keywords.
 */
package com.dralenix.township.presenter

import com.dralenix.township.api.BaseView
import com.dralenix.township.http.bean.CircleStrategyInfo

interface CircleStrategyContract
{
    interface View : BaseView<Presenter> {
        fun queryCircleInformation(circleStrategyInfos: List<CircleStrategyInfo>)
    }

    interface Presenter : BasePresenter {
        fun queryCircleInformation( areaCode: String, categoryId: String,keywords: String)
    }
}
