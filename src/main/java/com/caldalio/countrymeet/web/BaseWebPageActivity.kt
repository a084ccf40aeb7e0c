/*
 * Provides a base screen that hosts a single WebView and reports page progress, success, failure
 * and titles to abstract subclass hooks. onCreate sets the layout, configures and loads the page,
 * and only then calls init. Page events flow through the inner view and chrome clients, which
 * share the isError flag and the URL-to-title map. File-input requests store the page's callback,
 * ask for storage permission, open a system picker, and answer the callback in onActivityResult.
 * Non-web URL schemes and geolocation requests are each put to the user through a confirmation
 * dialog.
 */
package com.caldalio.countrymeet.web

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.DownloadListener
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.base.core.base.SuperActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer

abstract class BaseWebPageActivity : SuperActivity() {

    /**
     * Request code matched in onActivityResult to recognise the picture chooser result.
     */
    private val CHOOSEPIC = 2

    /**
     * Single-URI callback, set by openFileChooser and answered on pre-Lollipop devices.
     */
    private var mUploadMessage: ValueCallback<Uri>? = null
    /**
     * Array callback, set by onShowFileChooser and answered on Lollipop and later, or with null
     * when permission is denied.
     */
    private var mUploadCallbackAboveL: ValueCallback<Array<Uri?>>? = null

    /**
     * Maps a page URL to its title; filled in onReceivedTitle and read in onPageFinished.
     */
    private val mTitles = HashMap<String?, Any?>()

    /**
     * Set by onReceivedError and cleared at each page start, so onPageFinished can pick the fail
     * or success hook.
     */
    private var isError: Boolean = false

    /**
     * Checked with isInitialized before use, because it stays unset until the first non-web URL is
     * intercepted.
     */
    lateinit var mOtherSchemeDialog: AlertDialog

    abstract fun getWebUrl(): String?

    abstract fun init(savedInstanceState: Bundle?)

    abstract fun loadWebSuccess()

    abstract fun loadWebFail()

    abstract fun loadWebProgress(progress: Int)

    abstract fun setWebTitle(title: String)

    /**
     * 返回根布局
     */
    abstract fun getLayoutId(): Int

    /**
     * 返回WebView
     */
    abstract fun getWebView(): WebView

    /**
     * The content view is set before initWebSetting calls getWebView, and the page is already
     * loading when init runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initWebSetting()
        init(savedInstanceState)
    }

    private fun initWebSetting() {
        val webSettings = getWebView().settings
        // This is overridden a few lines below, which leaves built-in zoom controls disabled.
        webSettings.setBuiltInZoomControls(true)
        webSettings.useWideViewPort = true       //将图片调整到适合webview的大小
        webSettings.loadWithOverviewMode = true  // 缩放至屏幕的大小
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.javaScriptEnabled = true             // 支持js
        webSettings.builtInZoomControls = false          // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setAppCacheEnabled(false)            // 禁用缓存
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.setAppCachePath(filesDir.absolutePath)
        webSettings.domStorageEnabled = true             // 开启 DOM storage API 功能
        webSettings.setGeolocationEnabled(true)

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false)
        }
        // Clients are attached before loadUrl so that the first page's callbacks reach them.
        getWebView().webViewClient = MyWebViewClient()
        getWebView().webChromeClient = MyWebViewChromeClient()
        getWebView().setDownloadListener(MyWebViewDownLoadListener())
        getWebView().loadUrl(getWebUrl())
        Log.d(TAG, "url--->" + getWebUrl())
    }


    /**
     * Hands the download URL to an external browsable handler, then goes back so the WebView does
     * not stay on the download link.
     */
    private inner class MyWebViewDownLoadListener : DownloadListener {
        override fun onDownloadStart(
            url: String,
            userAgent: String,
            contentDisposition: String,
            mimetype: String,
            contentLength: Long
        ) {
            val intent = Intent(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE).setData(Uri.parse(url))
            startActivity(intent)
            getWebView().goBack()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        getWebView().destroy()
    }

    /**
     * Opens an image picker once storage permission is granted. On denial it answers the pending
     * callback with null, since the WebView keeps waiting on it and opens no further chooser until
     * it is answered.
     */
    private fun choicePicture() {
        val rxPermissions = RxPermissions(this)
        mRxManager.add(
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(object : Consumer<Boolean> {
                    @Throws(Exception::class)
                    override fun accept(b: Boolean?) {
                        if (b!!) {
                            val intent = Intent(Intent.ACTION_GET_CONTENT)
                            intent.type = "image/*"
                            val intent2 = Intent.createChooser(intent, null)
                            startActivityForResult(intent2, CHOOSEPIC)
                        } else {
                            mUploadCallbackAboveL?.onReceiveValue(null)
                            mUploadCallbackAboveL = null
                        }
                    }
                })
        )

    }

    /**
     * A successful pick delivers the URI, as an array on Lollipop and later or as a single value
     * before that. A cancelled pick or a missing result delivers null; for example, pressing back
     * in the picker gives RESULT_CANCELED and the second block answers with null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CHOOSEPIC && resultCode == RESULT_OK) {
            val uri = data!!.data
            Log.d(TAG, "图片数据:" + uri!!.toString())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mUploadCallbackAboveL!!.onReceiveValue(arrayOf(uri))
                mUploadCallbackAboveL = null
            } else {
                mUploadMessage!!.onReceiveValue(uri)
                mUploadMessage = null
            }
        }
        if (requestCode == CHOOSEPIC && (resultCode != RESULT_OK || data == null)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mUploadCallbackAboveL!!.onReceiveValue(null)
                mUploadCallbackAboveL = null
            } else {
                mUploadMessage!!.onReceiveValue(null)
                mUploadMessage = null
            }
        }
    }


    override fun onBackPressed() {
        initBack()
    }

    /**
     * 返回处理
     */
    protected fun initBack() {
        if (getWebView().canGoBack()) {
            getWebView().goBack()
        } else {
            finish()
        }
    }

    inner class MyWebViewClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            isError = false
        }

        /**
         * Success and failure are decided once per page at finish time, from whatever
         * onReceivedError set during the load.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (isError) {
                loadWebFail()
            } else {
                loadWebSuccess()
            }
            // Titles are looked up by URL, so a page whose title arrived earlier gets it
            // re-applied on finish.
            if (mTitles[url] != null) {
                setWebTitle(mTitles[url].toString())
            }
        }

        /**
         * Any URL that is not http or https, such as a tel: link, is blocked from loading in the
         * WebView and offered to an outside app after confirmation. Returning true stops the
         * WebView from loading it, and the isShowing check prevents stacking a second dialog.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (!url.startsWith("http://") &&
                !url.startsWith("https://")
            ) {      //   处理特殊的scheme
                if (!::mOtherSchemeDialog.isInitialized || !mOtherSchemeDialog.isShowing) {
                    val builder = AlertDialog.Builder(this@BaseWebPageActivity)
                    builder.setTitle("提示")
                    builder.setMessage("当前网页请求打开第三方应用!")
                    builder.setNegativeButton("取消") { di, _ -> di.dismiss() }
                    builder.setPositiveButton("确定") { di, _ ->
                        di.dismiss()
                        // Starting the activity can fail when no app handles the scheme; the
                        // exception is caught so the screen stays open.
                        try {
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(url)
                            )
                            startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    mOtherSchemeDialog = builder.show()
                }
                return true
            }
            // 默认的处理方式，WebView不会跳转到系统浏览器
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            Log.d(
                TAG,
                "error-errorCode->" + errorCode + " errordescription->" + description + " failingUrl->" + failingUrl
            )
            isError = true
        }

    }

    inner class MyWebViewChromeClient : WebChromeClient() {

        /**
         * 加载网页进度
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            loadWebProgress(newProgress)
        }

        /**
         * The user's answer is passed to the callback with retain set to false, so the choice is
         * not remembered and the page asks again next time.
         */
        override fun onGeolocationPermissionsShowPrompt(
            origin: String,
            callback: GeolocationPermissions.Callback
        ) {
            val builder = AlertDialog.Builder(this@BaseWebPageActivity)
            builder.setTitle("提示")
            builder.setMessage(origin + " 请求获取您的位置信息!")
            builder.setNegativeButton("取消") { di, _ ->
                di.dismiss()
                callback.invoke(origin, false, false)
            }
            builder.setPositiveButton("确定") { di, _ ->
                di.dismiss()
                callback.invoke(origin, true, false)
            }
            builder.setCancelable(false)
            builder.show()
            super.onGeolocationPermissionsShowPrompt(origin, callback)
        }

        /**
         * Stores the title under the WebView's current URL for onPageFinished to use.
         */
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            if (getWebView().url != null) {
                mTitles.put(getWebView().url, title)
            }
        }

        override fun openFileChooser(
            uploadMsg: ValueCallback<Uri>,
            acceptType: String,
            capture: String
        ) {
            mUploadMessage = uploadMsg
        }

        /**
         * Returning true tells the WebView that the app owns this request and will answer
         * filePathCallback, either from choicePicture on denial or from onActivityResult.
         */
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri?>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            mUploadCallbackAboveL = filePathCallback
            choicePicture()
            return true
        }

    }
}
