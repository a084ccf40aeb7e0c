/*
 * Lets the user view an existing recommender or bind a new one through MineViewModel. init
 * observes getUserRelation. A null userId reveals the add form and the "绑定推荐人" title; otherwise it
 * shows the recommender's avatar, nickname and id with the "已绑定" title. The confirm button trims
 * the entered nickname and, if it is non-empty, calls addUserRelation, which shows a toast and
 * closes the screen.
 */
package com.caldalio.countrymeet.ui.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer

import com.base.example.mvvm.base.BaseVmDbRepoActivity
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.UserRelaBean
import com.caldalio.countrymeet.databinding.ActivityRecommenderBinding
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.dralenix.township.utils.ToastUtil

//绑定推荐人界面
class RecommenderActivity :
    BaseVmDbRepoActivity<MineViewModel, ActivityRecommenderBinding>() {

    override fun createViewModel(): MineViewModel {
        return MineViewModel()
    }


    override fun init(savedInstanceState: Bundle?) {
        setStatusBarTextDark()
        mViewModel.getUserRelation().observe(this, Observer<UserRelaBean> {
            // The null check on userId alone decides which container is made visible; nothing in
            // this observer hides the other one.
            if (it.userId == null){
                mDataBinding.clRecommenderAdd.visibility = View.VISIBLE
                mBaseToolbarTitle?.text = "绑定推荐人"
            }else{
                mDataBinding.clRecommenderInfo.visibility = View.VISIBLE
                GlideImageLoader.displayHeader(it.header,mDataBinding.ivUserHead)
                mDataBinding.txtUserName.text = it.nickname
                mDataBinding.txtUserId.text = it.userId
                mBaseToolbarTitle?.text = "已绑定"
            }
        })
        mDataBinding.btnSure.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val  userName = mDataBinding.etContent.text.toString().trim()
                // Input made only of whitespace is empty after trim, so it shows the prompt toast
                // instead of sending a request.
                if (!TextUtils.isEmpty(userName)){
                    addUserRelation(userName)
                }else{
                    ToastUtil.showToastShort("请输入推荐人昵称!")
                }
            }
        })

    }

    private fun addUserRelation(userName:String) {
        // Each press attaches a new observer to the LiveData returned for that call. The observer
        // ignores the emitted value, so any emission shows the success toast and finishes the
        // activity.
        mViewModel.addUserRelation(userName).observe(this, Observer {
            ToastUtil.showToastShort("添加推荐人成功!")
            finish()
        })
    }

    override fun layoutId(): Int {
        return R.layout.activity_recommender
    }

    /**
     * Empty because the observation happens in init.
     */
    override fun createObserver() {

    }

}
