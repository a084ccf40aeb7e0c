/*
 * Shows an app-update prompt built from a serialized VersionConfigBean and, once confirmed, starts
 * an APK download and follows its progress. getInstance packs the bean into the fragment
 * arguments, and onViewCreated reads it back, binds the views and wires the two buttons. The
 * fragment is registered with the default EventBus from onCreate until onDestroy, so DownloadInfo
 * events posted in that window reach onMessageEvent on the main thread. Status 1 moves the
 * progress bar, and status 2 closes the dialog and passes the downloaded file to
 * ApkUtil.openAppFile.
 */
package com.dralenix.township.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.allen.library.SuperButton
import com.caldalio.countrymeet.R
import com.cyrotor.kdd.model.VersionConfigBean
import com.dralenix.township.install.DownloadInfo
import com.dralenix.township.install.DownloadManager
import com.dralenix.township.install.DownloadObserver
import com.dralenix.township.install.FileUtils
import com.dralenix.township.widget.ApkUtil
import com.dralenix.township.widget.numberprogressbar.NumberProgressBar
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UpdateDialogFragment : DialogFragment() {
    /**
     * Assigned only in onViewCreated when arguments exist, and read right after that in the same
     * method.
     */
    private lateinit var updateBean: VersionConfigBean
    lateinit var tv_content: TextView
    lateinit var cancel: ImageView
    lateinit var btn_sure: SuperButton
    lateinit var tv_title: TextView
    lateinit var main_progress: NumberProgressBar
    lateinit var ll_upload: LinearLayout

    companion object {
        private const val UPDATE = "update"
        /**
         * Stores the bean in the arguments Bundle under UPDATE, so it is restored along with the
         * fragment when the system recreates it.
         */
        fun getInstance(updateBean: VersionConfigBean): UpdateDialogFragment {
            var fragment = UpdateDialogFragment()
            var bundle = Bundle()
            bundle.putSerializable(UPDATE, updateBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must stay paired with the unregister in onDestroy, because without it no DownloadInfo
        // events reach onMessageEvent.
        EventBus.getDefault().register(this)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Tapping outside does not close the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        // The window attributes are read, changed and written back by setAttributes below, which
        // is what applies the centered gravity.
        var layoutParams = dialog?.getWindow()?.getAttributes()
        layoutParams?.gravity = Gravity.CENTER
        dialog?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setWindowAnimations(R.style.dialogSlideAnim)

        dialog?.getWindow()?.setAttributes(layoutParams)

        return inflater.inflate(R.layout.update_dialog_layout, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            updateBean =
                arguments!!.getSerializable(UPDATE) as VersionConfigBean
            Log.w("UpdateDialogFragment", "updateBean = ${updateBean}")

        }
        tv_content = view.findViewById(R.id.tv_content)
        cancel = view.findViewById(R.id.cancel)
        btn_sure = view.findViewById(R.id.btn_sure)
        tv_title = view.findViewById(R.id.tv_title)
        main_progress = view.findViewById(R.id.main_progress)
        ll_upload = view.findViewById(R.id.ll_upload)
        tv_content.text = updateBean.data.androidMessage
        // When androidFlag is 0 the close button is hidden, so the only way out is to start the
        // download; any other value lets the user dismiss.
        if (updateBean.data.androidFlag == 0) {
            cancel.visibility = View.GONE
        } else {
            cancel.visibility = View.VISIBLE
        }
        cancel.setOnClickListener { dismiss() }
        // Hides both buttons and shows the progress row before starting, so the download cannot be
        // triggered again from this dialog.
        btn_sure.setOnClickListener {
            btn_sure.visibility = View.GONE
            cancel.visibility = View.GONE
            ll_upload.visibility = View.VISIBLE

            // Set on the shared DownloadManager before each download call.
            DownloadManager.downloadType = 1
            val url: String = updateBean.data.apkUrl
            DownloadManager.getInstance().download(DownloadInfo(url), DownloadObserver())
        }

    }

    /**
     * Main-thread delivery lets this handler update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DownloadInfo) {
        var downloadStatus = event.downloadStatus
        // Statuses other than 1 and 2 are ignored.
        if (downloadStatus == 1) {
            //下载中
            if (dialog != null) {
                //更新进度
                respondDownProgress(event.progress, event.total)
            }
        } else if (downloadStatus == 2) {
            //下载完成时会回调该方法
            if (dialog != null) {

                // The dialog is closed before the installer is opened for the file at
                // FileUtils.FILE_PATH plus the event's file name.
                dialog?.dismiss()
                ApkUtil.openAppFile(
                    File(FileUtils.FILE_PATH + event.fileName),
                    context
                )

            }
        }

    }

    private fun respondDownProgress(soFarBytes: Long, totalBytes: Long) {
        // Multiplying before dividing keeps Long precision: 512 of 2048 bytes gives 51200 / 2048 =
        // 25, whereas 512 / 2048 would give 0.
        val progress = soFarBytes * 100 / totalBytes //当前下载百分比
        Log.w("respondDownProgress", "progress = ${progress}")
        main_progress.setProgress(progress.toInt())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so the bus keeps no reference to the destroyed fragment.
        EventBus.getDefault().unregister(this)
    }
}
