/*
 * Runs a search screen in which typed text drives searches shown by an embedded
 * SearchFriendGroupFragment. init installs the fragment into fl_content with a "type" argument,
 * then wires the search box. Text changes pass through RxJava, which drops the first emission,
 * waits for a one-second pause in typing and then, on the main thread, resets the fragment's page
 * and asks its presenter for page 1 of matching users.
 */
package com.caldalio.countrymeet.ui.message

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import com.base.core.base.BaseActivity
import com.base.core.tools.EditTextUtils
import com.caldalio.countrymeet.R
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class ContactsActivity : BaseActivity() {

    var mContentFragment: SearchFriendGroupFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_contacts
    }

    override fun init(savedInstanceState: Bundle?) {
        setStatusBarColor(Color.WHITE)
        mBaseToolbarTitle.text = "搜索"
        showToolBarDiv(false)
        EditTextUtils.showKeyWord(this.findViewById<View>(R.id.et_search) as EditText, this)
        mContentFragment = SearchFriendGroupFragment()
        val bundle = Bundle()
        bundle.putInt("type", 7)
        // Arguments are set before the transaction adds the fragment, so they are in place when it
        // is created.
        mContentFragment?.arguments = bundle
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_content, mContentFragment!!)
        transaction.commit()
        // Runs after the fragment is created, so onNext has a fragment to reach.
        initEvent()
    }

    private fun initEvent() {
        RxTextView.textChanges(this.findViewById<View>(R.id.et_search) as EditText)
                .skip(1)
                .debounce(1, TimeUnit.SECONDS)//在输入的时候设置延迟
                .observeOn(AndroidSchedulers.mainThread())//观察者在主线程
                .subscribe(object : Observer<CharSequence> {
                    override fun onSubscribe(d: Disposable) {}
                    // Each settled input starts a new search with the full current text, from the
                    // first page, so its results replace the last search's.
                    override fun onNext(charSequence: CharSequence) {
                        //执行在观察者线程
                        mContentFragment?.page = 1
                        mContentFragment?.chatManagerPresenter!!.searchUsers(1, charSequence.toString(), 0)
                    }

                    // Per Rx rules an error ends the stream, so typing afterwards starts no
                    // further searches.
                    override fun onError(e: Throwable) {
                        Log.d(TAG, "对Error事件作出响应")
                    }

                    override fun onComplete() {
                        Log.d(TAG, "对Complete事件作出响应")
                    }
                })
    }
}
