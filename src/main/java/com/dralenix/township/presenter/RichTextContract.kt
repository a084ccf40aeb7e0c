/*
 * Pairs presenter requests for one circle information detail by id, and for an information list
 * filtered by area code, category and keywords, with matching view callbacks. Every method on both
 * sides has an empty default body, so implementers override only what they use.
 */
package com.dralenix.township.presenter

import com.dralenix.township.api.BaseView
import com.dralenix.township.http.bean.CircleStrategyDetail
import com.dralenix.township.http.bean.CircleStrategyInfo

interface RichTextContract
{
    interface View : BaseView<Presenter> {
        fun queryCircleInformationDetail(data: CircleStrategyDetail){}
        fun queryCircleInformation(circleStrategyInfos: List<CircleStrategyInfo>){}
    }

    interface Presenter : BasePresenter {
        fun queryCircleInformationDetail(informationId: Long){}
        fun queryCircleInformation( areaCode: String, categoryId: String,keywords: String){}
    }
}
