/*
 * Tests the sites of one category read from the intent, one at a time in a single coroutine. Each
 * row first shows 等待测速, then 测速中… while a fixed-size download from the speed-test server runs on
 * the IO dispatcher, then the measured rate or 测速失败. The category picks both the site list and the
 * default title, and the rows and adapter are built lazily once the intent is readable.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.welveno.tools.R
import com.welveno.tools.adapter.TestSpeedAdapter
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.model.TestSpeedEnum
import com.welveno.tools.model.TestSpeedModel
import com.welveno.tools.util.clickDelay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.ApiHost
import java.util.concurrent.TimeUnit

/** Measures, one site after the other, the download speed of a group of sites through the speed-test server. */
class TestSpeedLibActivity : BaseLibActivity<BaseViewModel<*>>() {
    /**
     * Callers must put a TestSpeedEnum under KEY_ENUM; startActivity always does, and a missing
     * extra fails this cast.
     */
    private val speedEnum by lazy { intent.getSerializableExtra(KEY_ENUM) as TestSpeedEnum }
    /**
     * getValue requires the category to have an entry in SITES; one row is made per site.
     */
    private val items by lazy { SITES.getValue(speedEnum).mapTo(ArrayList()) { TestSpeedModel(R.drawable.ic_speed_site, it, "等待测速") } }
    private val adapter by lazy { TestSpeedAdapter(items) }

    override fun getLayoutId(): Int = R.layout.activity_test_speed_lib

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(getDarkFront()).init()
        findViewById<View>(R.id.must_back_any).clickDelay { finish() }
        // A title extra, when present, overrides the category's default from TITLES.
        findViewById<TextView>(R.id.must_title_tv).text = intent.getStringExtra(KEY_TITLE) ?: TITLES.getValue(speedEnum)
        findViewById<RecyclerView>(R.id.must_recycler_view).apply {
            layoutManager = LinearLayoutManager(this@TestSpeedLibActivity)
            adapter = this@TestSpeedLibActivity.adapter
        }
        findViewById<View>(R.id.must_start_any).clickDelay { startTest() }
    }

    override fun initDataObserver() {}

    override fun loadData() {
        // ad_type 1 shows an interstitial before the test starts; any other value skips it.
        if (intent.getIntExtra("ad_type", 0) == 1) adStartInterstitial()
        startTest()
    }

    private fun startTest() = launch {
        items.forEachIndexed { index, item ->
            item.speed = "测速中…"
            adapter.notifyItemChanged(index)
            // The blocking download runs on Dispatchers.IO and the loop waits for it, so sites are
            // measured strictly in order.
            item.speed = withContext(Dispatchers.IO) { download(item.name) }
            adapter.notifyItemChanged(index)
        }
    }

    /** The rate of one download from the speed-test server, as shown. */
    private fun download(site: String): String = try {
        // Timing starts before the request, so connection setup counts toward the rate; any
        // exception, a timeout included, returns 测速失败.
        val start = System.nanoTime()
        // Asks for SIZE bytes for the site and counts the bytes actually received; use closes the
        // response.
        val bytes = client.newCall(Request.Builder().url("$SERVER/download?site=$site&size=$SIZE").build()).execute()
            .use { it.body!!.bytes().size }
        val seconds = (System.nanoTime() - start) / 1e9
        // For example 262144 bytes in 0.5 s is 512 KB/s, shown "512.0KB/s"; in 0.1 s it is 2560
        // KB/s, which passes 1024 and shows "2.5MB/s".
        val kb = bytes / 1024.0 / seconds
        if (kb >= 1024) String.format("%.1fMB/s", kb / 1024) else String.format("%.1fKB/s", kb)
    } catch (e: Exception) {
        "测速失败"
    }

    companion object {
        private const val KEY_ENUM = "speed_enum"
        private const val KEY_TITLE = "title"
        private const val SERVER = "https://speedtest.service.example"
        /**
         * 256 KiB, that is 262144 bytes per site.
         */
        private const val SIZE = 256 * 1024
        /**
         * One client for every instance; callTimeout caps the whole call, connect to last byte, at
         * 10 seconds.
         */
        private val client = OkHttpClient.Builder().addInterceptor(ApiHost).callTimeout(10, TimeUnit.SECONDS).build()

        private val TITLES = mapOf(
            TestSpeedEnum.SHOPPING to "购物测速", TestSpeedEnum.STREAM to "直播测速", TestSpeedEnum.VIDEO to "视频测速",
            TestSpeedEnum.GAME to "游戏测速", TestSpeedEnum.TICKET to "购票测速", TestSpeedEnum.SEARCH to "搜索测速",
            TestSpeedEnum.SECOND_NEWS to "新闻测速", TestSpeedEnum.CLASS to "网课测速",
        )
        private val SITES = mapOf(
            TestSpeedEnum.SHOPPING to listOf("淘宝", "京东", "拼多多", "唯品会"),
            TestSpeedEnum.STREAM to listOf("抖音", "快手", "虎牙", "斗鱼"),
            TestSpeedEnum.VIDEO to listOf("腾讯视频", "爱奇艺", "优酷", "哔哩哔哩"),
            TestSpeedEnum.GAME to listOf("王者荣耀", "和平精英", "英雄联盟", "原神"),
            TestSpeedEnum.TICKET to listOf("12306", "携程", "去哪儿", "飞猪"),
            TestSpeedEnum.SEARCH to listOf("百度", "搜狗", "360搜索", "必应"),
            TestSpeedEnum.SECOND_NEWS to listOf("今日头条", "腾讯新闻", "网易新闻", "新浪新闻"),
            TestSpeedEnum.CLASS to listOf("腾讯课堂", "网易云课堂", "学而思", "作业帮"),
        )

        /** [adType] 1 shows an interstitial as the screen opens; [type] is kept as the extra "type". */
        fun startActivity(
            context: Context,
            speedEnum: TestSpeedEnum,
            @LayoutRes layoutResId: Int? = null,
            adType: Int = 0,
            type: Int = 0,
            title: String? = null,
        ) {
            context.startActivity(Intent(context, TestSpeedLibActivity::class.java).apply {
                layoutResId?.let { putExtra("layoutResID", it) }
                putExtra("ad_type", adType)
                putExtra("type", type)
                putExtra(KEY_ENUM, speedEnum)
                title?.let { putExtra(KEY_TITLE, it) }
            })
        }
    }
}
