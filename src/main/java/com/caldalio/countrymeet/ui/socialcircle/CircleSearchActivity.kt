/*
 * Shows a circle search screen that places a RecommendCircleFragment in fl_content and sends the
 * search field's text to that fragment's search method along two paths: pressing the keyboard's
 * search action, or one second after the text stops changing. Both paths read mContentFragment.
 * init sets it before either listener is attached, so a search typed after the screen opens
 * reaches the fragment.
 */
package com.caldalio.countrymeet.ui.socialcircle

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import com.base.core.tools.EditTextUtils
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.CharSequenceObserver
import com.caldalio.countrymeet.databinding.ActivityCircleSearchBinding
import com.caldalio.countrymeet.mvvm.base.BaseDbActivity
import com.jakewharton.rxbinding2.widget.RxTextView
import com.dralenix.township.utils.Util

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class CircleSearchActivity : BaseDbActivity<ActivityCircleSearchBinding>() {

    /**
     * Set once in init; both search listeners null-check it before calling search.
     */
    var mContentFragment: RecommendCircleFragment? = null

    override fun layoutId(): Int {
        return R.layout.activity_circle_search
    }

    override fun init(savedInstanceState: Bundle?) {
        mToolbarDiv?.visibility = View.GONE
        mBaseToolbarTitle?.text = "搜索圈子"
        setStatusBarTextDark()

        EditTextUtils.showKeyWord(mDataBinding.includeSearchBar.findViewById<EditText>(R.id.search_edt), this)


        var transaction = supportFragmentManager.beginTransaction()
        mContentFragment = RecommendCircleFragment.newInstans(1)
        transaction.replace(R.id.fl_content, mContentFragment!!)
        transaction.commit()

        mDataBinding.includeSearchBar.findViewById<EditText>(R.id.search_edt).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME search action is consumed: it searches, hides the keyboard and
                // returns true. Any other action returns false, so the default handling still
                // runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mContentFragment != null) {
                        mContentFragment!!.search(mDataBinding.includeSearchBar.findViewById<EditText>(R.id.search_edt).text.toString())
                    }
                    Util.hideSoftInputMethod(this@CircleSearchActivity, mDataBinding.includeSearchBar.findViewById<EditText>(R.id.search_edt))
                    return true
                }
                return false
            }
        })

        // textChanges emits the current text on subscribe, so skip(1) drops that first value.
        // debounce waits for one second without typing and delivers on a background scheduler, so
        // observeOn moves onNext back to the main thread before the fragment is touched.
        RxTextView.textChanges(mDataBinding.includeSearchBar.findViewById<EditText>(R.id.search_edt))
                .skip(1)
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CharSequenceObserver() {
                    override fun onNext(t: CharSequence) {
                        if (mContentFragment != null) {
                            mContentFragment!!.search(mDataBinding.includeSearchBar.findViewById<EditText>(R.id.search_edt).text.toString())
                        }
                    }
                })
    }
}
