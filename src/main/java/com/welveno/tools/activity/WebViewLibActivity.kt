/*
 * Loads the URL from the intent into a WebView with JavaScript and DOM storage on. The page's
 * reported title replaces the title bar text, and the back control walks back through the page
 * history before it closes the screen.
 */
package com.welveno.tools.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.util.clickDelay

/** Shows an H5 page, its title in the title bar; links open in the same page. */
class WebViewLibActivity : BaseLibActivity<BaseViewModel<*>>() {
    private lateinit var webView: WebView

    override fun getLayoutId(): Int = R.layout.activity_web_view_lib

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(getDarkFront()).init()
        val title = findViewById<TextView>(R.id.must_title_tv)
        webView = findViewById(R.id.must_web_view)
        // Back steps through the WebView's history first; only at its start does it finish the
        // activity.
        findViewById<View>(R.id.must_back_any).clickDelay { if (webView.canGoBack()) webView.goBack() else finish() }
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Setting any WebViewClient keeps link taps inside this WebView instead of handing them to
        // a browser.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, text: String?) {
                // Fires for each page loaded, so the bar follows navigation; a null title clears
                // the text.
                title.text = text
            }
        }
        webView.loadUrl(intent.getStringExtra(KEY_URL).orEmpty())
    }

    override fun initDataObserver() {}

    companion object {
        private const val KEY_URL = "url"

        fun startActivity(context: Context, url: String, darkId: Boolean) {
            context.startActivity(Intent(context, WebViewLibActivity::class.java).apply {
                putExtra(KEY_URL, url)
                putExtra("darkID", darkId)
            })
        }
    }
}
