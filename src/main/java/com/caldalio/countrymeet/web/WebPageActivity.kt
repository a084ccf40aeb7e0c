/*
 * Hosts one WebView that loads the URL passed in the "url" extra and connects it to native
 * features. init configures the WebView and installs the JavaScript bridge, the page and chrome
 * clients and the download listener. It then either restores saved WebView state or loads the URL.
 * Titles reported per URL are cached in mTitles and shown when that URL finishes loading. Login,
 * payment and close events arrive over EventBus between init and onDestroy, and native results
 * reach the page by loading "javascript:" URLs that call page functions. File choosing runs
 * through onShowFileChooser, choicePicture and onActivityResult, which share the pending upload
 * callbacks.
 */
package com.caldalio.countrymeet.web

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.DownloadListener
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import com.base.core.base.BaseActivity
import com.base.core.common.EventBusUtil
import com.bumptech.glide.Glide
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.FinishWebPageEvent
import com.caldalio.countrymeet.common.LoginStateChangeEvent
import com.caldalio.countrymeet.common.ToastUtils
import com.caldalio.countrymeet.common.WeChatPayEvent
import com.caldalio.countrymeet.network.RetrofitService
import com.caldalio.countrymeet.network.ThreadTransformer
import com.cyrotor.kdd.utils.Utils
import com.tbruyelle.rxpermissions2.RxPermissions

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WebPageActivity : BaseActivity(), View.OnClickListener, JsCallAndroidListener {
    /**
     * Reset when each page starts and set when a load error is reported, so it describes only the
     * latest load.
     */
    private var isError = false
    private var mJsCallAndroid: JsCallAndroid ?= null
    /**
     * Pending chooser callback for the array-based path; onActivityResult or a denied permission
     * answers it once, with a result or null, and then clears it.
     */
    private var mUploadCallbackAboveL: ValueCallback<Array<Uri>>? = null
    /**
     * Single-Uri callback stored by openFileChooser and answered in onActivityResult on versions
     * below Lollipop.
     */
    private var mUploadMessage: ValueCallback<Uri>? = null
    /**
     * Maps each page URL to the title last reported for it; a repeated URL overwrites its earlier
     * title.
     */
    private val mTitles = HashMap<String, Any>()


    /**
     * Request code that ties the chooser launched in choicePicture to its result in
     * onActivityResult.
     */
    private val CHOOSEPIC = 0x02
    /**
     * Stays true until the first load reaches 100%, so the loading GIF only covers the first page
     * and later navigations leave it hidden.
     */
    private var mIsFrist: Boolean = true
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finiPageEvent(event: FinishWebPageEvent){
        finish()
    }

    /**
     * After a login the new token is pushed into the page's setToken function, quoted as a
     * JavaScript string literal; a logout closes the page instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStateChange(event: LoginStateChangeEvent){
        if(Utils.isLogin()){
            findViewById<WebView>(R.id.web_html).loadUrl("javascript:setToken('"+Utils.getUserToken()+"')")
        }else{
            finish()
        }
    }

    /**
     * Only code 0 from the WeChat payment starts a server query for the status of the order stored
     * in Utils.PayOrderNum; a query error is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payResult(event: WeChatPayEvent) {
        if (event.code == 0) {
            mRxManager.add(RetrofitService.getInstance().createShowApi()
                    .getPayResult(Utils.PayOrderNum)
                    .compose(ThreadTransformer.io_main())
                    .subscribe({
                        val (code, msgInfo, data, dto) = it
                        // Cleared on every successful response, whatever the status, so a later
                        // payment event does not query this order again.
                        Utils.PayOrderNum = ""
                        // The page is told of success only when the response code is 0 and the
                        // order status is 1; otherwise the page hears nothing.
                        if (code == 0 && dto != null && dto.payStatus == 1) {
                            findViewById<WebView>(R.id.web_html).loadUrl("javascript:submitSuccess(1)")
                        }
                    }, { Log.d(TAG, "payResult error--->$it") }))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_web_page

    override fun init(savedInstanceState: Bundle?) {
        EventBusUtil.register(this)
       run {
           hideToolBar()
           setTranslucentStatusBar()
           SoftHideKeyBoardUtil.assistActivity(this)

           val mWebView: WebView = findViewById(R.id.web_html)
           val settings = mWebView.settings
           //设置缩放控件
           settings.setBuiltInZoomControls(true)

           //如果设置了该项属性,页面将完全按照其网页中viewpoint元标签所描述的内容来显示
           settings.useWideViewPort = true
           //对于加载网页后页面太小、模式为宽屏的时候,放大或缩小网页
           settings.loadWithOverviewMode = true
           //设置该项属性网页中如果有表单,会重新布局以填充weiview方便用户输入和操作
           settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
           //启动支持js
           settings.javaScriptEnabled = true
           //不开启缩放功能
           settings.setBuiltInZoomControls(false)
           //用于设置webview访问文件是否会使用缓存机制
           settings.setAppCacheEnabled(false)
           //不使用缓存
           settings.cacheMode = WebSettings.LOAD_NO_CACHE
           settings.domStorageEnabled = true
           //允许使用js地理定位
           settings.setGeolocationEnabled(true)
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
               //允许https页面加载http图片等被动资源
               settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
           }
           // Lets page media start playing without a user tap.
           settings.mediaPlaybackRequiresUserGesture = false
           val webView = findViewById<WebView>(R.id.web_html)
           // The bridge gets this activity as its listener, so page calls reach payOrder and
           // shareSuccess below; pages see it as the global object named "JsCallAndroid".
           mJsCallAndroid = JsCallAndroid(this, this)
           webView.addJavascriptInterface(mJsCallAndroid, "JsCallAndroid")
           webView.webViewClient = MyWebViewClient()
           webView.webChromeClient = MyWebViewChromeClient()


           webView.setDownloadListener(MyWebViewDownLoadListener())
           val url = intent.getStringExtra("url")

           Log.d(TAG, "url--->$url")
           // On recreation the WebView restores its history from the bundle written in
           // onSaveInstanceState instead of reloading the URL; with no saved state and a null or
           // empty URL, nothing is loaded.
           if (savedInstanceState != null) {
               if (findViewById<WebView>(R.id.web_html)!=null) {
                   findViewById<WebView>(R.id.web_html).restoreState(savedInstanceState)
               }
           } else if (!TextUtils.isEmpty(url)) {
               webView.loadUrl(url)
           }

           findViewById<TextView>(R.id.txt_try_again).setOnClickListener(this)
           findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
           findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
       }


        Glide.with(this).asGif().load(R.drawable.ic_hunlian_loading).into(findViewById<ImageView>(R.id.iv_loading))
    }

    inner class MyWebViewClient : WebViewClient(){
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            isError = false
        }

        /**
         * Shows the cached title for this URL if onReceivedTitle stored one; otherwise the
         * previous title text stays.
         */
        override fun onPageFinished(view: WebView?, url: String) {
            super.onPageFinished(view, url)
            if (mTitles[url] != null) {
                findViewById<TextView>(R.id.txt_web_title).text = mTitles[url].toString()
            }
        }

        /**
         * Shows the error code, description and failing URL in a toast as well as the log, and
         * marks the current load as failed.
         */
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            Log.d(TAG, "error-errorCode->$errorCode errordescription->$description failingUrl->$failingUrl")
            ToastUtils.showShort("加载错误error-errorCode->$errorCode errordescription->$description failingUrl->$failingUrl")
            isError = true
        }
    }


    inner class MyWebViewChromeClient : WebChromeClient(){
        /**
         * Example: on the first load, progress 40 shows the GIF, and progress 100 hides it and
         * clears mIsFrist; on a later load, progress 40 no longer shows it.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            if(newProgress == 100){
                if (mIsFrist) {
                    mIsFrist = false
                    findViewById<ImageView>(R.id.iv_loading).visibility = View.GONE
                }
            }else{
                if (mIsFrist) {
                    findViewById<ImageView>(R.id.iv_loading).visibility = View.VISIBLE
                }
            }
        }

        /**
         * Grants geolocation to the origin for this request only (retain is false), then
         * separately requests coarse location and toasts whether it was granted.
         */
        override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
            callback.invoke(origin, true, false)
            super.onGeolocationPermissionsShowPrompt(origin, callback)
            mRxManager.add(RxPermissions(this@WebPageActivity)
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe{showToast("定位权限--->$it")})
        }

        /**
         * Only stores the callback; it is answered in onActivityResult.
         */
        override fun openFileChooser(valueCallback: ValueCallback<Uri>, acceptType: String, capture: String) {
            mUploadMessage = valueCallback
        }
        /**
         * Returning true tells the WebView the app will answer filePathCallback itself.
         */
        override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
            mUploadCallbackAboveL = filePathCallback
            choicePicture()
            return true
        }

        /**
         * Keys the title by the WebView's current URL, not by the view parameter; a null URL
         * stores nothing.
         */
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            if(this@WebPageActivity.findViewById<WebView>(R.id.web_html).url!=null){
                mTitles[this@WebPageActivity.findViewById<WebView>(R.id.web_html).url] = title
            }
        }
    }

    private inner class MyWebViewDownLoadListener : DownloadListener {

        /**
         * Hands the download URL to another app through a browsable ACTION_VIEW intent, then steps
         * the WebView back off the page that started the download.
         */
        override fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse(url)
            startActivity(intent)
            findViewById<WebView>(R.id.web_html).goBack()
        }
    }


    /**
     * Writes the WebView history that init restores through restoreState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<WebView>(R.id.web_html).saveState(outState)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.txt_try_again->{
                findViewById<WebView>(R.id.web_html).reload()
            }
            R.id.iv_back->{initBack()}
            R.id.iv_close->{
                finish()
            }
        }
    }


    /**
     * The WebView is destroyed after super, and EventBus is unregistered so events no longer reach
     * the finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<WebView>(R.id.web_html).destroy()
        EventBusUtil.unregister(this)
    }

    /**
     * With storage permission granted, opens a chooser for any image type and answers in
     * onActivityResult; when it is denied, the array callback gets null so the page's file input
     * is released.
     */
    private fun choicePicture() {
        mRxManager.add(RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe {
                    if(it){
                        val i = Intent(Intent.ACTION_GET_CONTENT)
                        i.type = "image/*"
                        val intent: Intent = Intent.createChooser(i, null)
                        startActivityForResult(intent, CHOOSEPIC)
                    } else {
                        mUploadCallbackAboveL?.onReceiveValue(null)
                        mUploadCallbackAboveL = null
                    }
                })
    }

    /**
     * A successful pick wraps the single Uri in an array for the Lollipop-and-later callback, or
     * passes it directly to the older one. Either callback is cleared after its one answer.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == CHOOSEPIC && resultCode == Activity.RESULT_OK) {

            val result = intent!!.data
            Log.d(TAG, "图片数据:" + result!!.toString())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val results = arrayOf(result)
                mUploadCallbackAboveL!!.onReceiveValue(results)
                mUploadCallbackAboveL = null
            } else {
                mUploadMessage!!.onReceiveValue(result)
                mUploadMessage = null
            }
        }
        // Example: if the user backs out of the chooser, RESULT_CANCELED skips the first block and
        // this one answers null.
        if (requestCode == CHOOSEPIC && (resultCode != Activity.RESULT_OK || intent == null)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mUploadCallbackAboveL!!.onReceiveValue(null)
                mUploadCallbackAboveL = null
            } else {
                mUploadMessage!!.onReceiveValue(null)
                mUploadMessage = null
            }
        }

    }


    /**
     * The back key steps back through web history first and closes the activity only when there is
     * none.
     */
    override fun onBackPressed() {
        initBack()
    }

    /**
     * Shared by the back icon and the back key, so both navigate the same way.
     */
    private fun initBack(){
        if (findViewById<WebView>(R.id.web_html).canGoBack()) {
            findViewById<WebView>(R.id.web_html).goBack()
        }else{
            finish()
        }
    }

    /**
     * Called from the page through the bridge; shows the payment dialog for the given scene, price
     * id and amount.
     */
    override fun payOrder(scene: Int, memberPriceId: Int, money: String) {
        WebPayFragment.newInstans(scene, memberPriceId, money).show(supportFragmentManager,"")
    }

    /**
     * Tells the page that sharing succeeded by calling its shareSuccess function.
     */
    override fun shareSuccess() {
        findViewById<WebView>(R.id.web_html).loadUrl("javascript:shareSuccess()")
    }



    companion object {
        /**
         * Starts this activity with the URL under the "url" extra that init reads.
         */
        fun openActivity(context: Context, url: String) {
            val intent = Intent(context, WebPageActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

}
