/*
 * Exposes VideoRepo's calls to the UI by forwarding each one to mRepository unchanged. Results and
 * load state come from the LiveData and postState calls the repository makes for each request.
 */
package com.caldalio.countrymeet.ui.video

import androidx.lifecycle.MutableLiveData

import com.caldalio.countrymeet.mvvm.base.RepoViewModel
import com.cyrotor.kdd.model.LikeOrUnLikeRequestBean
import com.cyrotor.kdd.model.RecommendVideoBean

class VideoViewModel: RepoViewModel<VideoRepo>() {
    fun getRecommendVideos(
        page: Int,
        type: Int
    ): MutableLiveData<List<RecommendVideoBean.Data>> {
        // Each call returns a new LiveData, so an observer attached to an earlier page's result
        // will not receive later pages.
        return mRepository.getRecommendVideos(page,type)
    }

    //关注/取关
    fun follow(attentionUserId: Int,type: Int): MutableLiveData<Boolean> {
        return mRepository.follow(attentionUserId, type)
    }

    //点赞/点踩接口
    fun likeOrUnlike(bean: LikeOrUnLikeRequestBean): MutableLiveData<Boolean> {
        return mRepository.likeOrUnlike(bean)
    }

    //用户 - 添加同城广告浏览记录
    fun addBrowsingRecord(sameCityAdvertisingId: Int): MutableLiveData<Boolean> {
        return mRepository.addBrowsingRecord(sameCityAdvertisingId)
    }

    //获取用户视频
    fun getVideoOfUser(page: Int): MutableLiveData<List<RecommendVideoBean.Data>> {
        return mRepository.getVideoOfUser(page)
    }

}
