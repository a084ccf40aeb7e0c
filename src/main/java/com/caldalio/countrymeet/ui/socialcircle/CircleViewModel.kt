/*
 * Forwards each circle request from the screens to the CircleRepo held in mRepository and hands
 * back the repository's MutableLiveData unchanged, so callers observe the result rather than
 * receive it directly. No state is kept here. Each call yields whatever LiveData the repository
 * returns for that call, and paging and keyword values pass straight through.
 */
package com.caldalio.countrymeet.ui.socialcircle

import androidx.lifecycle.MutableLiveData

import com.caldalio.countrymeet.common.AddCircleDataBean
import com.caldalio.countrymeet.common.CircleDataBean
import com.caldalio.countrymeet.common.CircleMemberBean
import com.caldalio.countrymeet.common.SameCityDetialBean
import com.caldalio.countrymeet.mvvm.base.RepoViewModel
import com.cyrotor.kdd.model.RecommendVideoBean

class CircleViewModel : RepoViewModel<CircleRepo>() {
    fun getCircleListData(params: Map<String, Any>): MutableLiveData<List<RecommendVideoBean.Data>> {
        return mRepository.getCircleListData(params)
    }

    fun getSameCityAdvertisingOfUser(params: Map<String, Any>): MutableLiveData<List<RecommendVideoBean.Data>> {
        return mRepository.getSameCityAdvertisingOfUser(params)
    }

    fun getSameCityServiceOfUser(params: Map<String, Any>): MutableLiveData<List<SameCityDetialBean>> {
        return mRepository.getSameCityServiceOfUser(params)
    }

    /**
     * Maps to the repository's getCircleOfUser, with page, keywords and userId passed in the same
     * order; MyCircleListFragment calls it with its current page and keyword.
     */
    fun getGroupsOfUser(page: Int,
                        keywords: String,
                        userId: Int): MutableLiveData<List<CircleDataBean>> {
        return mRepository.getCircleOfUser(page, keywords, userId)
    }

    fun getCircleInfo(groupId: String): MutableLiveData<CircleDataBean> {
        return mRepository.getCircleInfo(groupId)
    }

    fun quitCircle(groupId: String): MutableLiveData<Boolean> {
        return mRepository.quitCircle(groupId)
    }

    fun applyJoinCircle(groupId: String): MutableLiveData<Boolean> {
        return mRepository.applyJoinCircle(groupId)
    }

    /**
     * One entry point for both create and edit: isCreate true sends the bean to createCircleGroup
     * and false sends it to modifyCircleGroup. The Boolean LiveData comes from whichever one was
     * called.
     */
    fun createCircleGroup(createGroupRequestBean: AddCircleDataBean, isCreate: Boolean): MutableLiveData<Boolean> {
        return if(isCreate) mRepository.createCircleGroup(createGroupRequestBean) else mRepository.modifyCircleGroup(createGroupRequestBean)
    }

    fun getCollections(params: Map<String, Any>): MutableLiveData<List<SameCityDetialBean>> {
        return mRepository.getCollections(params)
    }

    fun getRecommendCircleList(page :Int): MutableLiveData<List<CircleDataBean>> {
        return mRepository.getRecommendCircleList(page)
    }

    /**
     * Takes a keyword as well as the page, unlike getRecommendCircleList, which takes only the
     * page.
     */
    fun getSearchCircleList(page :Int, keywords: String): MutableLiveData<List<CircleDataBean>> {
        return mRepository.getSearchCircleList(page, keywords)
    }

    fun findCircleMemberList(params: Map<String, Any>): MutableLiveData<List<CircleMemberBean>> {
        return mRepository.findCircleMemberList(params)
    }

    fun removeCircle(circleId: String): MutableLiveData<Boolean>{
        return mRepository.removeCircle(circleId)
    }

    fun delCircleMember(userId :Int, circleId: String) : MutableLiveData<Boolean>{
        return mRepository.delCircleMember(userId, circleId)
    }
}
