/*
 * Exposes the same-city detail operations to the UI by forwarding each call unchanged to the
 * DetialSameCityRepo in mRepository and returning the repository's LiveData as is. Every call
 * therefore starts a new request and returns a new LiveData, so the screen should observe each
 * returned instance rather than keep an earlier one.
 */
package com.caldalio.countrymeet.ui.samecity.detial

import androidx.lifecycle.MutableLiveData

import com.caldalio.countrymeet.common.SameCityDetialBean
import com.caldalio.countrymeet.mvvm.base.RepoViewModel
import com.cyrotor.kdd.model.AddCommentRequestBean
import com.cyrotor.kdd.model.CommentAndReplyBean
import com.cyrotor.kdd.model.LikeOrUnLikeRequestBean

class DetialSameCityViewModel : RepoViewModel<DetialSameCityRepo>() {

    /**
     * deleteId is the whole post bean; the repository reads the record id from it according to
     * sameCityAdvertisingId.
     */
    fun deleteSameCity(
        sameCityAdvertisingId: Int,
        deleteId: SameCityDetialBean
    ): MutableLiveData<Boolean> {
        return mRepository.deleteSameCity(sameCityAdvertisingId, deleteId)
    }

    fun getCommentAndReply(targetId: Int, type: Int, page: Int): MutableLiveData<List<CommentAndReplyBean.Data>> {
        return mRepository.getCommentAndReply(targetId, type, page)
    }

    fun addComment(requestBean: AddCommentRequestBean): MutableLiveData<Boolean> {
        return mRepository.addComment(requestBean)
    }

    fun addCommentReply(requestBean: AddCommentRequestBean): MutableLiveData<Boolean> {
        return mRepository.addCommentReply(requestBean)
    }

    fun getSameCityAdvertisingInfo(sameCityAdvertisingId: Int): MutableLiveData<SameCityDetialBean> {
        return mRepository.getSameCityAdvertisingInfo(sameCityAdvertisingId)
    }

    fun likeOrUnlike(bean: LikeOrUnLikeRequestBean): MutableLiveData<Boolean> {
        return mRepository.likeOrUnlike(bean)
    }

    fun attention(attentionUserId: Int, type: Int): MutableLiveData<Boolean> {
        return mRepository.attention(attentionUserId, type)
    }

    fun collect(id: Int, collectType: Int): MutableLiveData<Boolean> {
        return mRepository.collect(id, collectType)
    }

    /**
     * Takes no arguments because the page, module and region are all set inside the repository.
     */
    fun getSameCityList(): MutableLiveData<List<SameCityDetialBean>> {
        return mRepository.getSameCityList();
    }
}
