/*
 * Pairs a presenter request that sets a remark name for another user with a view callback that
 * reports it is done.
 */
package com.dralenix.township.presenter

import com.dralenix.township.api.BaseView

interface ModifyContract
{
    interface View : BaseView<Presenter>
    {
        fun nodifyName(){}
    }

    interface Presenter : BasePresenter
    {
        fun nodifyName(otherUserId:Long,remarkName:String) {}
    }
}
