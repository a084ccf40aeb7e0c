/*
 * Shows the user's own circles by placing a MyCircleListFragment in fl_content and feeding it
 * searches from the search field in line1. The right toolbar icon opens CircleIssueActivity. Each
 * keyword reaches the fragment's search, which resets paging to page 1 before loading.
 */
package com.caldalio.countrymeet.ui.socialcircle

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText

import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.CharSequenceObserver
import com.caldalio.countrymeet.databinding.ActivityMySocialCircleBinding
import com.caldalio.countrymeet.mvvm.base.BaseDbActivity
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class MySocialCircleActivity : BaseDbActivity<ActivityMySocialCircleBinding>() {

    var mMyCircleListFragment: MyCircleListFragment? = null

    override fun layoutId(): Int {
        return R.layout.activity_my_social_circle
    }

    override fun init(savedInstanceState: Bundle?) {
        setStatusBarTextDark()

        mToolbarDiv?.visibility = View.GONE


        mBaseToolbarTitle?.text = "我的圈子"
        mIvRight?.setImageResource(R.drawable.ic_head_relase_fromt)

        mDataBinding.line1.findViewById<EditText>(R.id.search_edt).hint = "搜索圈子"
        mIvRight?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                startActivity(Intent(this@MySocialCircleActivity, CircleIssueActivity::class.java))
            }
        })
        var transaction = supportFragmentManager.beginTransaction()
        mMyCircleListFragment = MyCircleListFragment()
        transaction.replace(R.id.fl_content, mMyCircleListFragment!!)
        transaction.commit()



        // skip(1) drops the text emitted on subscribe, so opening the screen does not start a
        // search. debounce passes on only the text left after one second without change, and
        // observeOn returns to the main thread before calling the fragment.
        RxTextView.textChanges(mDataBinding.line1.findViewById<EditText>(R.id.search_edt))
            .skip(1)
            .debounce(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CharSequenceObserver() {
                override fun onNext(t: CharSequence) {
                    mMyCircleListFragment?.search(t.toString())
                }
            })
    }
}
