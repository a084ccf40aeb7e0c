/*
 * Shows a VideoViewFragment that receives the "fromType" intent extra, and closes itself when a
 * ReleaseMomentEvent is posted on the event bus. The activity registers with the bus in init and
 * unregisters in onDestroy, so it gets events only while it is alive.
 */
package com.caldalio.countrymeet.ui.release

import android.os.Bundle
import com.base.core.base.BaseActivity
import com.base.core.common.EventBusUtil
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.ReleaseMomentEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class ReleaseVideoActivity : BaseActivity() {
    /**
     * This is delivered on the main thread, so finish() is always called from the UI thread,
     * whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun releaseSuccess(event: ReleaseMomentEvent) {
        finish()
    }

    override fun init(savedInstanceState: Bundle?) {
        EventBusUtil.register(this)
        // This is null when the extra is absent, and it is passed on unchanged.
        val fromType = intent.getStringExtra("fromType");
        hideToolBar()
        setTranslucentStatusBar()
         var fragment=VideoViewFragment.newInstance(fromType)
        var fragmentTransaction=supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.fl_container,fragment).commit()

    }

    override fun getLayoutId(): Int = R.layout.activity_release_video

    override fun onDestroy() {
        super.onDestroy()
        // Without this the bus would keep a reference to the destroyed activity and keep calling
        // releaseSuccess on it.
        EventBusUtil.unregister(this)
    }

}
