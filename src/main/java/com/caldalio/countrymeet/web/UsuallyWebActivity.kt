/*
 * Shows the page whose address arrives in the "url" intent extra, inside a WebView with a toolbar,
 * a progress bar and an error layout. The overridden hooks supply the WebView and URL, and receive
 * title, progress, success and failure updates. init registers a JsCallAndroid bridge, with this
 * activity as its listener, so that page scripts can call native code. After each successful load,
 * a script is injected that makes every image call the bridge with its own src and the list of all
 * image srcs. The toolbar menu closes the page, opens the current URL in an external viewer, or
 * reloads it.
 */
package com.caldalio.countrymeet.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.View
import android.webkit.WebView
import com.caldalio.countrymeet.R
import kotlinx.android.synthetic.main.activity_usually_web_page.*

class UsuallyWebActivity : BaseWebPageActivity(), JsCallAndroidListener {
    lateinit var mUrl: String
    private var mJsCallAndroid: JsCallAndroid? = null


    companion object {
        /**
         * Writes the "url" extra that getWebUrl reads back, so the two keys must match.
         */
        fun openActivity(context: Context,url:String) {
            val intent = Intent(context, UsuallyWebActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_usually_web_page
    }

    override fun init(savedInstanceState: Bundle?) {
        // The name "JsCallAndroid" is what page scripts reach as window.JsCallAndroid, including
        // the injected image-click script.
        mJsCallAndroid = JsCallAndroid(this, this)
        web_html.addJavascriptInterface(mJsCallAndroid, "JsCallAndroid")
        //初始化ToolBar
        initToolBar()
    }

    private fun initToolBar() {
        // Dark status bar icons exist only from API 23, so older versions keep the default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        setSupportActionBar(toolBar)
        val actionBar = supportActionBar
        if (null != actionBar) {
            actionBar.setDisplayShowTitleEnabled(false)//隐藏actionbar自带的标题
            actionBar.setHomeAsUpIndicator(R.drawable.ic_toolbar_back_black)
            actionBar.setDisplayHomeAsUpEnabled(true)

        }
        toolBar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.close -> finish()
                // Passes the WebView's current URL, not mUrl, so after in-page navigation the page
                // now in view is the one opened.
                R.id.open -> {
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    val uri = Uri.parse(web_html.url)
                    intent.data = uri
                    startActivity(intent)
                }
                R.id.refresh -> //刷新
                    web_html.reload()
                R.id.copy -> {
                }
                else -> return@setOnMenuItemClickListener false
            }
            // Every handled id, including copy, reports the click as consumed.
            return@setOnMenuItemClickListener true
        }
        toolBar.setNavigationOnClickListener { initBack() }
    }


    override fun getWebView(): WebView {
        return web_html
    }

    override fun setWebTitle(title: String) {
        txt_basetoolbar_title.text = title
    }

    override fun getWebUrl(): String {
        // Rereads the extra on every call and overwrites mUrl, so mUrl holds a value only after
        // the first call.
        mUrl = intent.getStringExtra("url")
        return mUrl
    }

    // Hides the error view once a load succeeds, then injects the image click script.
    override fun loadWebSuccess() {
        rl_error_layout.visibility = View.GONE


        //是否是图片路径
        addImageClickListener(web_html)

        //判断是否是天气
        if (getWebUrl().contains("apip.weatherdt.com")) {
            // Runs only when the URL from the intent contains the weather host checked above.
            hintWeather()
        }
    }

    /**
     * 处理隐藏天气中半部分
     */
    private fun hintWeather() {
        // The 1000 ms delay gives the page time to render before the script looks up the two class
        // names; only the first element of each class is hidden.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                // Defines hideBottom in the page first, and the next load then runs it, so these
                // two calls must stay in this order.
                getWebView().loadUrl("javascript:function hideBottom() { document.getElementsByClassName('wh5-f-col-12')[0].style.display='none';document.getElementsByClassName('wh5-h-hour-72')[0].style.display='none';}")
                getWebView().loadUrl("javascript:hideBottom();")
            }

        }, 1000)
    }

    //js添加监听

    private fun addImageClickListener(webView: WebView) {
//注入js函数监听
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "var array=new Array();" +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "array[i]=objs[i].src;    " +
                "objs[i].onclick=function()    " +
                "  {          " +
                "window.JsCallAndroid.openImage(this.src,array);    " +
                "  }  " +
                "}" +
                "})()")
    }


    // Shows the error layout over the page; the next successful load hides it again.
    override fun loadWebFail() {
        rl_error_layout.visibility = View.VISIBLE
    }

    override fun loadWebProgress(progress: Int) {
        // At 100 the bar is hidden rather than shown full; any lower value shows the bar at that
        // value, for example 40 shows it 40 percent filled.
        if (progress == 100) {
            //加载完毕,进度条消失
            pb_web.visibility = View.GONE
        } else {
            //更新进度
            pb_web.visibility = View.VISIBLE
            pb_web.progress = progress
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The menu is inflated straight into the toolbar, so its item clicks reach the toolbar
        // listener set in initToolBar.
        toolBar.inflateMenu(R.menu.web_menu)

        return super.onCreateOptionsMenu(menu)
    }


    /**
     * 前往支付
     * @param scene         支付场景
     * @param memberPriceId vip对应的id
     * @param money         金额
     */
    override fun payOrder(scene: Int, memberPriceId: Int, money: String) {

    }

    /**
     * 分享成功
     */
    override fun shareSuccess() {
    }

}
