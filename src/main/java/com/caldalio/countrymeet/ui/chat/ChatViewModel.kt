/*
 * Passes group-modification requests to ChatRepo and returns that call's new LiveData unchanged.
 */
package com.caldalio.countrymeet.ui.chat

import androidx.lifecycle.MutableLiveData
import com.caldalio.countrymeet.common.ModifyGroupBean
import com.caldalio.countrymeet.mvvm.base.RepoViewModel

class ChatViewModel : RepoViewModel<ChatRepo>() {

    fun modifyGroup(modifyGroupRequestBean: ModifyGroupBean): MutableLiveData<Boolean> {
        return mRepository.modifyGroup(modifyGroupRequestBean)
    }
}
