/*
 * Drives the speed, ranking and wifi screens under Robolectric against StubServer, which starts
 * before each test and stops after it, with its address passed through the api.host system
 * property. A screen is reached the way a host app reaches it: host adds a page fragment to a bare
 * activity, open taps a view, and opened builds the activity that Robolectric recorded as next
 * started, using the recorded intent. The main looper is idled between actions so that posted work
 * and timers run. Results that depend on network replies or timers are awaited with waitFor, in
 * 100 ms looper steps for up to 30 seconds. Wifi and network state are set on the shadow services
 * before a screen starts, so its first read sees them.
 */
package com.welveno.tools

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.activity.FoundCitySpActivity
import com.welveno.tools.fragment.ClassFragment
import com.welveno.tools.fragment.FoundFragment
import com.welveno.tools.util.MMKVUtil
import com.welveno.tools.wifi.bean.RemoveObstaclesConfig
import com.welveno.tools.wifi.bean.RemoveObstaclesFunction
import com.welveno.tools.wifi.bean.RemoveObstaclesTestSpeedBean
import com.welveno.tools.wifi.ui.activity.NetAccelerationActivity
import com.welveno.tools.wifi.ui.activity.NetworkAccelerationActivity
import com.welveno.tools.wifi.ui.activity.RemoveObstaclesActivity
import com.welveno.tools.wifi.ui.activity.WifiAnalysisActivity
import com.welveno.tools.wifi.ui.adapter.RemoveObstaclesTestSpeedAdapter
import com.welveno.tools.wifi.ui.adapter.SptFHHistoryModel
import com.welveno.tools.wifi.vm.SpeedTestFragmentViewModel
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import server.StubServer
import unnamed.ApiHost
import java.time.Duration

/** The speed rankings, speed tests and wifi tools as a host opens them, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SpeedAndWifiTest {
    /**
     * A getter, not a stored value, so each access returns the application Robolectric set up for
     * the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A plain activity that serves only as the Context for the companions' startActivity calls. It
     * is built lazily on first use, and at most once per test instance.
     */
    private val starter by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Before
    fun setUp() {
        // StubServer.start returns the base address. The property is set before any screen or
        // client is built, so every request in the test goes to this server.
        System.setProperty("api.host", StubServer.start())
    }

    @After
    fun tearDown() {
        // The server is stopped and the property cleared, so the next test starts its own server
        // and the address does not carry over to other test classes.
        StubServer.stop()
        System.clearProperty("api.host")
    }

    /**
     * Hides the shared waitFor, calling it with a 30 second limit and 100 ms looper steps. These
     * screens wait on network replies and timers, so they need more time than the shared defaults
     * give.
     */
    private fun waitFor(condition: () -> Boolean) = com.welveno.tools.waitFor(30, 100, condition)

    /** Shows a library page in a bare host activity, as a host app adds it. */
    private fun host(page: Fragment): Activity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its views exist when host returns;
        // android.R.id.content is the activity's root content container.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()
        return host
    }

    /** Taps [id] on [from] and opens the screen it starts. */
    private fun open(from: Activity, id: Int): Activity {
        // Lets a second of looper time pass before the click, the same spacing the tap helper in
        // ToolsQueryScreensTest uses for screens that ignore taps arriving too soon after the last
        // one.
        idle(1000)
        from.findViewById<View>(id).performClick()
        // nextStartedActivity removes and returns the intent recorded by the click's
        // startActivity. If the click started nothing it is null, and opened then fails when it
        // reads the intent's component.
        return opened(shadowOf(app).nextStartedActivity)
    }

    private fun opened(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // Builds the screen with the recorded intent, so its extras reach the screen as in a real
        // start. setup runs create, start and resume, and the idle afterwards lets the first
        // posted work run before the caller reads views.
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Turns each laid-out row of a list into one string: the row's TextView texts joined by
     * spaces, in view order. Only children that are currently laid out are read, so for a long
     * list this gives the rows on screen, not all of the adapter's data.
     */
    private fun Activity.rows(id: Int = R.id.must_rcv): List<String> = findViewById<RecyclerView>(id).let { rv ->
        idle()
        (0 until rv.childCount).map { i -> rv.getChildAt(i).texts().joinToString(" ") }
    }

    /**
     * A depth-first walk. A TextView, including subclasses such as EditText, yields its own text;
     * a ViewGroup yields its children's texts in child order; any other view yields nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Fetches a URL with a client that carries the ApiHost interceptor and returns the body as a
     * string. The use block closes the response even when reading the body fails.
     */
    private fun page(url: String) = OkHttpClient.Builder().addInterceptor(ApiHost).build()
        .newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }

    /**
     * Makes the shadow ConnectivityManager report a connected wifi network and the shadow
     * WifiManager report SSID home with the given RSSI in dBm. It must run before the screen
     * starts, so the screen's first read already sees these values.
     */
    private fun wifiConnected(rssi: Int) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID("home"); shadowOf(it).setRssi(rssi)
        })
    }

    @Test
    fun foundPageOpensRankingsSpeedTestsAndArticles() {
        val found = host(FoundFragment.newInstance())
        val city = open(found, R.id.must_city_sp_any)
        assertEquals("1 山西 118.67", city.rows().first())
        idle(1000)
        // The network button opens a PopupWindow. The latest popup is taken from the application
        // shadow, and its bottom option switches the ranking, so the first row changes from the
        // one checked above.
        city.findViewById<View>(R.id.must_net_tv).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as PopupWindow
        popup.contentView.findViewById<View>(R.id.must_btm_tv).performClick()
        assertEquals("1 浙江 217.1", city.rows().first())
        assertEquals("1 1199.75 杭州 移动", open(found, R.id.must_user_sp_any).rows().first())
        // itemCount counts the adapter's data whether or not the rows are laid out, so the
        // expected count of 10 does not depend on screen height.
        assertEquals(10, open(found, R.id.must_router_ranking_any).findViewById<RecyclerView>(R.id.must_rcv).adapter!!.itemCount)
        assertEquals("TP-link 41.23%", open(found, R.id.must_router_time_any).rows().first())

        val shop = open(found, R.id.must_shop_sp_any)
        assertEquals("购物测速", shop.text(R.id.must_title_tv))
        // Speed rows fill in as each measurement finishes. Waiting until every visible row ends in
        // "/s" means all of them show a speed before the row count is checked.
        waitFor { shop.rows(R.id.must_recycler_view).all { it.endsWith("/s") } }
        assertEquals(4, shop.rows(R.id.must_recycler_view).size)

        val article = open(found, R.id.must_sense2_any)
        // The shadow WebView only records the URL passed to loadUrl. The page content is therefore
        // checked by fetching that same URL directly with page.
        val url = shadowOf(article.findViewById<WebView>(R.id.must_web_view)).lastLoadedUrl
        assertTrue(url.endsWith("find_detail?id=1"))
        assertTrue("光纤" in page(url))
    }

    @Test
    fun cityRankingsBelowThirdShowTheirNumberWithoutAMedal() {
        // Cast to FoundCitySpActivity to reach mAdapter, which is bound by hand below.
        val city = open(host(FoundFragment.newInstance()), R.id.must_city_sp_any) as FoundCitySpActivity
        val list = city.findViewById<RecyclerView>(R.id.must_rcv)
        // the holder that shows rank 1 taken for rank 5, as the list does when it scrolls
        val holder = list.findViewHolderForAdapterPosition(0) as BaseViewHolder
        // Binds position 4 into the holder last bound to position 0. The assertions then check
        // that binding resets what rank 1 set: the rank shows as the text 5, with a
        // non-transparent text color and no background drawable.
        city.mAdapter!!.onBindViewHolder(holder, 4)
        val rank = holder.getView<TextView>(R.id.must_tv1)
        assertEquals("5", rank.text.toString())
        assertNotEquals(Color.TRANSPARENT, rank.currentTextColor)
        assertNull(rank.background)
    }

    @Test
    fun classPageOpensToolsAndAnswers() {
        val page = host(ClassFragment.newInstance())
        assertEquals("网速课堂", page.text(R.id.tv_title))
        assertTrue("Mbps" in open(page, R.id.fl_net_must).text(R.id.must_content_tv))

        val ping = open(page, R.id.tool_must_1)
        // The ping runs without any further tap. The wait ends when the result text contains its
        // average, and only then are the loss figure and the 20 list rows checked.
        waitFor { "平均" in ping.text(R.id.must_ping_result_tv) }
        assertTrue("丢包率0%" in ping.text(R.id.must_ping_result_tv))
        assertEquals(20, ping.findViewById<RecyclerView>(R.id.must_recycler_view).adapter!!.itemCount)

        val phone = open(page, R.id.tool_must_2)
        phone.findViewById<EditText>(R.id.must_ip_content_et).setText("13905710000")
        // The query reads the number typed into the EditText just above; the answer arrives over
        // the network, so the carrier line is checked only after the city appears.
        phone.findViewById<View>(R.id.must_ip_query_any).performClick()
        waitFor { "杭州" in phone.text(R.id.must_ip_result_tv) }
        assertTrue("中国移动" in phone.text(R.id.must_ip_result_tv))

        assertEquals("网课测速", open(page, R.id.tool_must_6).text(R.id.must_title_tv))
        val answer = open(page, R.id.question_must_4)
        // As with the article, the answer page is checked by fetching the URL its WebView was
        // asked to load.
        assertTrue("Mesh" in page(shadowOf(answer.findViewById<WebView>(R.id.must_web_view)).lastLoadedUrl))
    }

    @Test
    fun removeObstaclesProbesSitesAndConcludes() {
        // Sets a -80 dBm connection. With it, the conclusion is expected to start with item 1
        // carrying RemoveObstaclesConfig().result3.
        wifiConnected(-80)
        RemoveObstaclesActivity.startActivity(starter, type = RemoveObstaclesFunction.function6)
        // The companion records its start on the application, and opened builds that intent, so
        // the function6 type reaches the screen only through the intent.
        val screen = opened(shadowOf(app).nextStartedActivity)
        assertEquals("玩游戏卡顿、延迟高？", screen.text(R.id.must_msg_question_tv))
        // must_result_any turns visible when the probes finish. Only after that are the item
        // results, the conclusion and the site rows read.
        waitFor { screen.findViewById<View>(R.id.must_result_any).visibility == View.VISIBLE }
        assertEquals("已连接", screen.text(R.id.must_item1_result_tv))
        // The SSID set as home is expected back wrapped in double quotes.
        assertEquals("\"home\"", screen.text(R.id.must_item2_result1_tv))
        assertTrue(screen.text(R.id.must_result_tv).startsWith("1." + RemoveObstaclesConfig().result3))
        val sites = screen.rows(R.id.must_recycler_view)
        assertEquals(4, sites.size)
        assertTrue(sites.all { it.contains("ms") })
        // Tapping the first site row's speed label is expected to show a dialog.
        screen.findViewById<RecyclerView>(R.id.must_recycler_view).getChildAt(0).findViewById<View>(R.id.tv_speed_desc_stv).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun removeObstaclesWithoutWifiStopsTheSpinnerAndConcludes() {
        // A null active network means no connection. The first item then reads as not connected.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        RemoveObstaclesActivity.startActivity(starter, type = RemoveObstaclesFunction.function1)
        val screen = opened(shadowOf(app).nextStartedActivity)
        waitFor { screen.findViewById<View>(R.id.must_result_any).visibility == View.VISIBLE }
        assertEquals("未连接", screen.text(R.id.must_item1_result_tv))
        // A null animation shows that the item's loading animation was cleared once the result was
        // shown, rather than left attached.
        assertNull(screen.findViewById<View>(R.id.must_item1_result_iv).animation)
    }

    @Test
    fun siteDelaysAboveAHundredMsReadSlowerThanNormal() {
        // Each delay in ms maps to an expected label: 20 gets the first label, 40 the second, and
        // 80 and every larger value share the third. With these values, the boundary between the
        // second and third labels lies somewhere between 40 and 80 ms.
        val speeds = listOf(20L, 40L, 80L, 150L, 300L, 800L)
        val adapter = RemoveObstaclesTestSpeedAdapter(data = ArrayList(speeds.map { RemoveObstaclesTestSpeedBean(0, "site", "", it) }))
        // The list serves only as the parent for createViewHolder. Holders are created and bound
        // directly through the adapter, so no layout pass or scrolling is involved.
        val list = RecyclerView(starter).also { it.layoutManager = LinearLayoutManager(starter); it.adapter = adapter }
        val labels = speeds.indices.map { i ->
            adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }
                .itemView.findViewById<TextView>(R.id.tv_speed_desc_stv).text.toString()
        }
        assertEquals(listOf("很快", "正常", "较慢", "较慢", "较慢", "较慢"), labels)
    }

    @Test
    fun accelerationScreensRunToTheirResults() {
        NetAccelerationActivity.startActivity(starter)
        val net = opened(shadowOf(app).nextStartedActivity)
        // Waits for the result block to appear, then expects the first figure to end with a
        // percent sign.
        waitFor { net.findViewById<View>(R.id.must_result_ll).visibility == View.VISIBLE }
        assertTrue(net.text(R.id.must_first_tv1).endsWith("%"))

        NetworkAccelerationActivity.startActivity(starter, adType = 0)
        val network = opened(shadowOf(app).nextStartedActivity)
        // The acceleration screen finishes itself when its run ends and starts a result screen.
        // That screen is built, and then a second screen is built from the result's own intent to
        // check the other completion view.
        waitFor { network.isFinishing }
        val result = opened(shadowOf(app).nextStartedActivity)
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.must_complete1_any).visibility)
        assertEquals(View.VISIBLE, opened(result.intent).findViewById<View>(R.id.must_complete2_any).visibility)
    }

    @Test
    fun leavingTheAccelerationScreenEndsItsTimer() {
        // A snapshot of the live threads taken before the start. The timer is then picked out as a
        // new thread whose name begins with Timer-, the name java.util.Timer gives its threads.
        val before = Thread.getAllStackTraces().keys
        NetworkAccelerationActivity.startActivity(starter, adType = 0)
        val controller = Robolectric.buildActivity(NetworkAccelerationActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val timer = (Thread.getAllStackTraces().keys - before).first { it.name.startsWith("Timer-") }
        // Runs the lifecycle down to destroy. join waits up to 2 seconds for the timer thread to
        // end before isAlive is checked.
        controller.pause().stop().destroy()
        timer.join(2000)
        assertFalse(timer.isAlive)
    }

    @Test
    fun leavingWifiAnalysisUnregistersItsReceiver() {
        wifiConnected(-45)
        WifiAnalysisActivity.startActivity(starter)
        val controller = Robolectric.buildActivity(WifiAnalysisActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // Counts registered receivers of the screen's WifiReceiver class. It is a lambda so the
        // count is read again after destroy, when it is expected to be 0.
        val wifiReceivers = { shadowOf(app).registeredReceivers.count { it.broadcastReceiver is WifiAnalysisActivity.WifiReceiver } }
        assertEquals(1, wifiReceivers())
        controller.pause().stop().destroy()
        assertEquals(0, wifiReceivers())
    }

    @Test
    fun wifiAnalysisReadsAndMarksTheSignal() {
        wifiConnected(-45)
        WifiAnalysisActivity.startActivity(starter)
        val screen = opened(shadowOf(app).nextStartedActivity)
        // The start tap comes a second after opening, and 600 ms later the reading is expected:
        // -45 dBm shown as the number and marked with the middle label. Another second passes
        // before the mark tap, which adds one row holding the SSID and the signal.
        idle(1000)
        screen.findViewById<View>(R.id.must_start_tv).performClick()
        idle(600)
        assertEquals("-45", screen.text(R.id.must_num_tv))
        assertEquals("一般", screen.text(R.id.must_signal_tv))
        idle(1000)
        screen.findViewById<View>(R.id.must_mark_any).performClick()
        assertEquals(listOf("home -45dbm"), screen.rows(R.id.must_recycler_view))
    }

    @Test
    fun speedHistoryShowsTheLastTen() {
        val vm = SpeedTestFragmentViewModel()
        (1..12).forEach { vm.saveHistoryList(SptFHHistoryModel(it.toLong(), "1", "2", it)) }
        vm.getHistoryList()
        assertEquals((3..12).toList(), vm.historyListLiveData.value!!.map { it.ping })
    }
}
