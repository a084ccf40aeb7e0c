/*
 * Hosts a HomeHotVideoFragment full screen, with the toolbar hidden and a translucent status bar,
 * and hands it this activity's intent extras unchanged, so the fragment reads whatever the caller
 * put in the intent.
 */
package com.caldalio.countrymeet.ui.video

import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.FragmentTransaction
import com.base.core.base.BaseActivity
import com.caldalio.countrymeet.R

class HotVideoActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_hot_video
    }

    override fun init(savedInstanceState: Bundle?) {
        hideToolBar()
        setTranslucentStatusBar()
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        val fragment = HomeHotVideoFragment()
        fragment.arguments = intent.extras
        // Using replace clears anything already in frl_content, leaving just this fragment there.
        fragmentTransaction.replace(R.id.frl_content, fragment)
        fragmentTransaction.commit()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }
}
