/*
 * Reaches the web page screen's ProgressBar, WebView, androidx Toolbar, title TextView and
 * rl_error_layout by id on each read; the Toolbar entry needs the androidx class, so a platform
 * Toolbar under that id throws on read.
 */
package kotlinx.android.synthetic.main.activity_usually_web_page

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.caldalio.countrymeet.R

/**
 * Accessors for the views of activity_usually_web_page used by the code, as the synthetic plugin made them.
 */
val Activity.pb_web: ProgressBar get() = findViewById(R.id.pb_web)
val Activity.rl_error_layout: View get() = findViewById(R.id.rl_error_layout)
val Activity.toolBar: Toolbar get() = findViewById(R.id.toolBar)
val Activity.txt_basetoolbar_title: TextView get() = findViewById(R.id.txt_basetoolbar_title)
val Activity.web_html: WebView get() = findViewById(R.id.web_html)
