/*
 * Fills in BaseWebPageActivity's hooks: the layout, the WebView and the URL. It also sets the
 * toolbar's back arrow and responds to the title, success, failure and progress callbacks by
 * updating the title, the error panel and the progress bar.
 */
package com.caldalio.countrymeet.web

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.caldalio.countrymeet.R
import com.dralenix.township.utils.Constans

/**
 * Shows the page at the KEY_DATA extra, titled by the Key_Title_Name extra when given, else by the page.
 */
class WebActivity : BaseWebPageActivity() {

    override fun getLayoutId(): Int = R.layout.activity_usually_web_page

    override fun getWebView(): WebView = findViewById(R.id.web_html)

    override fun getWebUrl(): String? = intent.getStringExtra(Constans.KEY_DATA)

    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.txt_basetoolbar_title).text = intent.getStringExtra(Constans.Key_Title_Name) ?: ""
        val toolBar = findViewById<Toolbar>(R.id.toolBar)
        toolBar.setNavigationIcon(R.drawable.ic_toolbar_back_black)
        // The back arrow calls initBack instead of finishing the screen directly.
        toolBar.setNavigationOnClickListener { initBack() }
    }

    override fun setWebTitle(title: String) {
        // A null or empty title extra lets the page's own title show; a title passed in is never
        // overwritten.
        if (intent.getStringExtra(Constans.Key_Title_Name).isNullOrEmpty()) {
            findViewById<TextView>(R.id.txt_basetoolbar_title).text = title
        }
    }

    override fun loadWebSuccess() {
        findViewById<View>(R.id.rl_error_layout).visibility = View.GONE
    }

    override fun loadWebFail() {
        findViewById<View>(R.id.rl_error_layout).visibility = View.VISIBLE
    }

    override fun loadWebProgress(progress: Int) {
        val bar = findViewById<ProgressBar>(R.id.pb_web)
        // The bar hides at exactly 100 and shows for any other value; for example, 40 shows it 40
        // percent full.
        bar.visibility = if (progress == 100) View.GONE else View.VISIBLE
        bar.progress = progress
    }
}
