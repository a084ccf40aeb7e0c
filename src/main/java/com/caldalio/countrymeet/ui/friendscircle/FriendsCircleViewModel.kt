/*
 * View model that passes friend-circle requests straight to FriendsCircleRepo. Every method starts
 * a new network request and returns a new LiveData, so calling one twice makes two requests.
 * getFriendCircle picks one of the two personal-post feeds by a type flag.
 */
package com.caldalio.countrymeet.ui.friendscircle

import androidx.lifecycle.MutableLiveData

import com.caldalio.countrymeet.mvvm.base.RepoViewModel
import com.cyrotor.kdd.model.RecommendCountrymensBean
import com.cyrotor.kdd.model.RecommendVideoBean

class FriendsCircleViewModel : RepoViewModel<FriendsCircleRepo>() {


    fun getRecommendPerson(): MutableLiveData<MutableList<RecommendCountrymensBean.Data>> {
        return mRepository.getRecommendPerson()
    }

    //朋友圈列表数据
    fun getCircleListData(
        params: Map<String, Any>
    ): MutableLiveData<MutableList<RecommendVideoBean.Data>> {
        return mRepository.getCircleListData(params)
    }


    /**
     * type 为 0 时取同乡的说说，否则取我关注的人的说说
     */
    fun getFriendCircle(
        params: Map<String, Any>,
        type: Int
    ): MutableLiveData<MutableList<RecommendVideoBean.Data>> {
        // Type 0 picks the fellow-townsman feed and any other value, 1 or -1 alike, picks the
        // followed-people feed. Only the first of these posts loading, success and error state
        // through the repository.
        return if (type == 0) {

            mRepository.getPersonalTalkOfFellowTownsman(params)
        } else {
            //我关注的人的说说
            mRepository.getPersonalTalkOfMyAttention(params)
        }

    }


    fun getPersonalTalkOfFellowTownsman(
        params: Map<String, Any>
    ): MutableLiveData<MutableList<RecommendVideoBean.Data>> {
        return mRepository.getPersonalTalkOfFellowTownsman(params)
    }

    /**
     * 朋友圈关注
     */
    fun getPersonalTalkOfMyAttention(
        params: Map<String, Any>
    ): MutableLiveData<MutableList<RecommendVideoBean.Data>> {
        return mRepository.getPersonalTalkOfMyAttention(params)
    }


    /**
     * Hometown recommendations take no location arguments, whereas getRecommendPerson sends the
     * user's current location.
     */
    fun getRecommendHomeTownPerson(): MutableLiveData<MutableList<RecommendCountrymensBean.Data>> {
        return mRepository.getRecommendHomeTownPerson()
    }
}
