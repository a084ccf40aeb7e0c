/*
 * Hosts a CircleMomentFragment in fl_content and passes search text to it. The toolbar divider is
 * hidden, and the title is set before the fragment is added. Each edit in the search bar is
 * debounced for one second, then the current text goes to the fragment's search method on the main
 * thread.
 */
package com.caldalio.countrymeet.ui.socialcircle

import android.os.Bundle
import android.view.View
import android.widget.EditText

import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.CharSequenceObserver
import com.caldalio.countrymeet.databinding.ActivityCircleIssueBinding
import com.caldalio.countrymeet.mvvm.base.BaseDbActivity
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class CircleIssueActivity : BaseDbActivity<ActivityCircleIssueBinding>() {
    lateinit var mCircleMomentFragment: CircleMomentFragment
    override fun layoutId(): Int {
        return R.layout.activity_circle_issue
    }

    override fun init(savedInstanceState: Bundle?) {
        setStatusBarTextDark()
        mToolbarDiv?.visibility = View.GONE
        mBaseToolbarTitle?.text = "我发布的"
        val fragmentTrans = supportFragmentManager.beginTransaction()
        // The instance is kept in a field so that the search subscription below talks to the same
        // fragment that was added to fl_content.
        mCircleMomentFragment = CircleMomentFragment.newInstans(1, "")
        fragmentTrans.replace(R.id.fl_content, mCircleMomentFragment)
        // The commit is asynchronous, but search only fires after an edit plus a one-second quiet
        // period.
        fragmentTrans.commit()

        // Search once the input has settled for a second, skipping the initial empty emission
        RxTextView.textChanges(mDataBinding.includeSearchBar.findViewById<EditText>(R.id.search_edt))
            .skip(1)
            .debounce(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CharSequenceObserver() {
                override fun onNext(charSequence: CharSequence) {

                    // The box is read again here, so clearing it after typing also reaches the
                    // fragment, as an empty string.
                    mCircleMomentFragment.search(
                        mDataBinding.includeSearchBar.findViewById<EditText>(R.id.search_edt).text.toString())

                }


            })

    }
}
