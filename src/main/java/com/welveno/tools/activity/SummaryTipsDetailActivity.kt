/*
 * Shows a titled tips page whose body is a web page loaded in a WebView. The companion's
 * startActivity packs a title, subtitle and tip type into an Intent under private keys, and
 * initView reads the same keys back. initView then fills two TextViews, enables third-party
 * cookies, applies WebView settings and loads a URL that carries the type as a query parameter.
 * The WebView field is assigned in initView, and setWebViewSetting runs after that and before
 * loadUrl, so the first load already uses those settings.
 */
package com.welveno.tools.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.util.clickDelay
import com.welveno.view.FixedWebView
import com.gyf.immersionbar.ImmersionBar

/**
 * Uses the plain BaseViewModel class as its view model, and registers no observers, because all
 * input arrives through Intent extras.
 */
class SummaryTipsDetailActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * Stays null until initView looks it up, and every use goes through a safe call, so calls
     * before then do nothing.
     */
    private var webView: FixedWebView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_summary_tips_detail
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initDataObserver() {}

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(getDarkFront())
            .init()


        // Tapping the back control only finishes the activity.
        findViewById<View>(R.id.must_back_any).clickDelay {
            finish()
        }

        val title_tv = findViewById<TextView>(R.id.must_title_tv)
        val fu_title_tv = findViewById<TextView>(R.id.must_tips_fu_title)
        // A missing type falls back to type_work, so the URL always carries a type value. A
        // missing title or subtitle becomes an empty string, which leaves its TextView blank.
        val type = this.intent.getStringExtra(KEY_TIPS_TYPE) ?: type_work
        val title = this.intent.getStringExtra(KEY_TIPS_TITLE) ?: ""
        val fu_title = this.intent.getStringExtra(KEY_TIPS_FUTITLE) ?: ""
        webView = findViewById(R.id.fixedWebView)
        title_tv?.setText(title)
        fu_title_tv?.setText(fu_title)

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        // WebSettings.setSafeBrowsingEnabled exists only from API 26 (O), so older devices skip
        // this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView?.settings?.setSafeBrowsingEnabled(false)
        }
        // Must stay before loadUrl so the first request already has JavaScript, DOM storage and
        // the other settings.
        setWebViewSetting()
        // The type goes into the query as is. Passing type_protect_eye, for example, yields
        // type=tipEye.
        webView?.loadUrl("https://common-h5.example/netTips?appClient=10003&type=${type}&projectId=3")
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebViewSetting() {
        webView?.requestFocusFromTouch()
        // 获取WebView设置
        val webSettings = webView?.settings
        webSettings?.setSupportZoom(true)
        // Fixes text scaling at 100 percent of the page's own size.
        webSettings?.setTextZoom(100)
        // Pinch zoom is on, but the next line hides the on-screen zoom buttons.
        webSettings?.setBuiltInZoomControls(true)
        webSettings?.setDisplayZoomControls(false)

        // 设置JavaScript支持
        webSettings?.setJavaScriptEnabled(true)
        // Wide viewport together with overview mode (below) fits wide pages to the screen width.
        webSettings?.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings?.setUseWideViewPort(true)

        // 设置适应屏幕，两者合用
        //自适应屏幕
        webSettings?.setLoadWithOverviewMode(true);
        // 使用 LayoutAlgorithm 单列显示, 默认是 NARROW_COLUMNS(双列）
        webSettings?.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)

        // 设置是否支持多窗口
        webSettings?.supportMultipleWindows()
        webSettings?.setSupportMultipleWindows(false)

        // 设置是否允许文件访问
        webSettings?.setAllowFileAccess(true)

        // 设置是否需要初始焦点
        webSettings?.setNeedInitialFocus(true)

        // 设置是否加载网络图片
        webSettings?.setLoadsImagesAutomatically(true)

        // 设置数据库存储支持
        webSettings?.setDatabaseEnabled(true)

        // 设置是否启用DOM Storage API
        webSettings?.setDomStorageEnabled(true)

        // 设置WebView的缓存模式
        webSettings?.setCacheMode(WebSettings.LOAD_DEFAULT)

        // 设置WebView的图层类型
        webView?.setLayerType(View.LAYER_TYPE_NONE, null);

        // 设置WebView的混合内容模式
        webSettings?.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)

    }

    /**************************************************public static method start**************************************************/
    companion object {

        /**
         * Only type, title and fuTitle are read by this activity. type should be one of the type_
         * constants below.
         */
        fun startActivity(
            context: Context,
            @LayoutRes layoutId: Int? = null,
            darkId: Boolean? = false, title: String,
            fuTitle: String,
            type: String
        ) {

            val intent = Intent(context, SummaryTipsDetailActivity::class.java)

            layoutId?.let {
                // The layoutResID extra is added only when layoutId is non-null. This class itself
                // does not read it or darkID.
                intent.putExtra("layoutResID", layoutId)
            }

            intent.putExtra("darkID", darkId)

            intent.putExtra(KEY_TIPS_TYPE, type)
            intent.putExtra(KEY_TIPS_TITLE, title)
            intent.putExtra(KEY_TIPS_FUTITLE, fuTitle)

            context.startActivity(intent)
        }


        /***************************************************public response type start**************************************************/
        /**
         * 工作警示
         */
        const val type_work = "tipJob"

        /**
         * 电脑警示
         */
        const val type_computer = "tipPc"

        /**
         * 护眼警示
         */
        const val type_protect_eye = "tipEye"

        /**
         * 健康警示
         */
        const val type_health = "tipHealth"

        /**
         * 口腔警示
         */
        const val type_cavity = "tipOral"

        /**
         * 急救警示
         */
        const val type_emergency = "tipAid"

        /***************************************************public response type end**************************************************/


        /**
         * 标题
         */
        private const val KEY_TIPS_TITLE = "KEY_TIPS_TITLE"

        /**
         * 副标题
         */
        private const val KEY_TIPS_FUTITLE = "KEY_TIPS_FUTITLE"

        /**
         * type
         */
        private const val KEY_TIPS_TYPE = "KEY_TIPS_TYPE"
    }
    /**************************************************public static method end**************************************************/


}
