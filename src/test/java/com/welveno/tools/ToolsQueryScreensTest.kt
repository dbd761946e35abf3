/*
 * Starts each tools query screen through its companion from a plain host activity, drives it with
 * taps and typed text, and reads the replies StubServer serves. setUp starts the server,
 * initialises Tools and installs a project listener before any screen is started. The listener's
 * ad bridge records each interstitial or reward request in ads, so a test can check which ad, if
 * any, a screen asks for on opening. opened turns the last recorded start into a built activity,
 * and tap spaces taps a second apart. Content that comes over the network is always checked after
 * a waitFor.
 */
package com.welveno.tools

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.welveno.tools.activity.BirthdayPersonActivity
import com.welveno.tools.activity.BirthdayPersonResultActivity
import com.welveno.tools.activity.BloodMatchActivity
import com.welveno.tools.activity.CharacterTestActivity
import com.welveno.tools.activity.CharacterTestResultActivity
import com.welveno.tools.activity.SummaryTipsActivity
import com.welveno.tools.activity.TipsDetailActivity
import com.welveno.tools.activity.WorldTimeActivity
import com.welveno.tools.activity.ZipCodeActivity
import com.welveno.tools.activity.ZodiacMatchActivity
import com.welveno.tools.activity.ZodiacQueryActivity
import com.welveno.tools.activity.ZodiacQueryResultActivity
import com.welveno.tools.ad_new.LibAdBridgeInterface
import com.welveno.tools.ad_new.LibSQFeedAdListener
import com.welveno.tools.ad_new.ProjectInterface
import com.welveno.tools.util.storage.UserInfoPreference
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StubServer
import unnamed.ApiHost
import java.net.InetSocketAddress
import java.time.Duration

/** The tools query screens as a host starts them, answered by the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToolsQueryScreensTest {
    /**
     * Filled by the ad bridge in call order. JUnit makes a new instance for each test, so every
     * test starts with an empty list.
     */
    private val ads = mutableListOf<String>()
    private lateinit var host: Activity

    @Before
    fun setUp() {
        // The server address is set before Tools.init and before any screen, so every request from
        // the screens reaches StubServer.
        System.setProperty("api.host", StubServer.start())
        val app = RuntimeEnvironment.getApplication()
        // Tools.init gets the application and fixed strings. The fourth, "3", is the same value
        // the summary tips test later expects as projectId in the H5 URL.
        Tools.init(app, "", "1.0.0", "official", "3", "100002")
        // Every bridge method except the two ad starts does nothing. The ad starts only record
        // their kind and never invoke onShow, onClose, onReward or any other callback passed to
        // them.
        Tools.setProjectListener(object : ProjectInterface {
            override fun toWithDrawActivity() {}
            override fun updateUserGold(receivePoint: String, point: String, money: String) {}
            override fun newAdBridge() = object : LibAdBridgeInterface {
                override fun bindAdBridgeDelegate(activity: FragmentActivity) {}
                override fun adStartFeed(container: ViewGroup, listener: LibSQFeedAdListener?, adCode: String, cacheFirst: Boolean, preload: Boolean) {}
                override fun adStartInterstitial(onShow: () -> Unit, onClose: () -> Unit, onSkip: () -> Unit) { ads += "interstitial" }
                override fun prepareVideo() {}
                override fun startRewardVideoAD(fromCache: Boolean, onStart: () -> Unit, onReward: () -> Unit, onClose: () -> Unit, onFail: () -> Unit, silent: Boolean) { ads += "reward" }
            }
        })
        // Built after Tools is set up, so the host exists before any companion is called on it.
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        StubServer.stop()
        System.clearProperty("api.host")
    }

    /** Opens the screen the last companion call started. */
    private fun opened(from: Activity = host): Activity {
        // Reads from the shadow of from, the activity that called startActivity. It defaults to
        // host for companion starts, and tests pass the screen when a tap on that screen started
        // the next one.
        val intent: Intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /** A tap, a second after the last one (the screens ignore taps that come faster). */
    private fun tap(view: View) {
        // One second of looper time before the click, so it counts as a new tap; the idle after it
        // lets the work the click posted run.
        idle(1000)
        view.performClick()
        idle()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun RecyclerView.item(position: Int): View {
        // Scrolls first so the holder at position is laid out. The !! fails if position is past
        // the adapter's end or the row is still not bound.
        scrollToPosition(position)
        idle()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun birthdayPersonality() {
        BirthdayPersonActivity.startActivity(host)
        val screen = opened()
        // Opening the birthday screen requests exactly one interstitial.
        assertEquals(listOf("interstitial"), ads)
        tap(screen.findViewById(R.id.must_query_any))
        // Querying before any date is chosen shows the prompt toast instead of starting a result.
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast())

        tap(screen.findViewById(R.id.must_birth_date_tv))
        val dialog = ShadowDialog.getLatestDialog()
        // Positions 2 and 7 are the third month and the eighth day, so the field reads March 8.
        tap(dialog.findViewById<RecyclerView>(R.id.rv_month).item(2))
        tap(dialog.findViewById<RecyclerView>(R.id.rv_day).item(7))
        assertEquals("3月8日", screen.text(R.id.must_birth_date_tv))
        tap(screen.findViewById(R.id.must_query_any))
        // The result was started by the screen, not the host, so opened reads the screen's
        // recorded start.
        val march = opened(screen)
        waitFor { march.text(R.id.must_content_tv).isNotEmpty() }
        assertEquals("3月8日  双鱼座·水象", march.text(R.id.must_sub_title_tv))

        // The result screen can also be opened directly with a month and a day; here July 25. Its
        // content must differ from March 8's.
        BirthdayPersonResultActivity.startActivity(host, null, 7, 25)
        val july = opened()
        waitFor { july.text(R.id.must_content_tv).isNotEmpty() }
        assertEquals("7月25日  狮子座·火象", july.text(R.id.must_sub_title_tv))
        assertNotEquals(march.text(R.id.must_content_tv), july.text(R.id.must_content_tv))
    }

    @Test
    fun bloodMatch() {
        BloodMatchActivity.startActivity(host)
        val screen = opened()
        tap(screen.findViewById(R.id.must_female_b_any))
        tap(screen.findViewById(R.id.must_male_ab_any))
        // With B picked for the female side and AB for the male side, the B indicator shows. The A
        // indicator is INVISIBLE, so it is hidden but keeps its space.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.must_type_b_any).visibility)
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.must_type_a_any).visibility)
        tap(screen.findViewById(R.id.must_blood_query_any))
        val result = opened(screen)
        assertEquals("B型女 和AB型男", result.text(R.id.must_title_tv))
        waitFor { result.text(R.id.tv_match_content).startsWith("B型女与AB型男：") }

        // Reset returns both picks to A, as the next result's text shows.
        tap(screen.findViewById(R.id.must_reset_any))
        tap(screen.findViewById(R.id.must_blood_query_any))
        val reset = opened(screen)
        waitFor { reset.text(R.id.tv_match_content).startsWith("A型女与A型男：") }
        // Neither opening nor querying the blood match requests an ad.
        assertTrue(ads.isEmpty())
    }

    @Test
    fun zodiacMatch() {
        // gotoType = 2 makes the screen request one reward video on opening.
        ZodiacMatchActivity.startActivity(host, gotoType = 2)
        val screen = opened()
        assertEquals(listOf("reward"), ads)
        val female = screen.findViewById<RecyclerView>(R.id.must_female_zodiac_rv)
        val male = screen.findViewById<RecyclerView>(R.id.must_male_zodiac_rv)
        // Only the male pick changes here. Position 1 of the male list gives the ox, and the
        // female side keeps its default pick, the rat, as the result screen shows.
        tap(male.item(1))
        tap(screen.findViewById(R.id.must_query_zodiac_any))
        val ox = opened(screen)
        assertEquals("鼠", ox.text(R.id.must_zodiac_female_tv))
        waitFor { ox.text(R.id.must_match_content_tv).startsWith("男属牛，女属鼠。六合") }

        // Position 6 of the male list gives the horse, and position 0 of the female list is tapped
        // to keep the rat.
        tap(male.item(6))
        tap(female.item(0))
        tap(screen.findViewById(R.id.must_query_zodiac_any))
        val horse = opened(screen)
        waitFor { horse.text(R.id.must_match_content_tv).startsWith("男属马，女属鼠。六冲") }
    }

    @Test
    fun zodiacQuery() {
        ZodiacQueryActivity.startActivity(host)
        val screen = opened()
        tap(screen.findViewById(R.id.must_zodiac_query_any))
        // Querying with no zodiac chosen shows the prompt toast instead of starting a result.
        assertEquals("请先选择生肖", ShadowToast.getTextOfLatestToast())

        // Position 2 of the zodiac list gives the tiger.
        tap(screen.findViewById<RecyclerView>(R.id.must_zodiac_rv).item(2))
        tap(screen.findViewById(R.id.must_zodiac_query_any))
        val tiger = opened(screen)
        waitFor { tiger.text(R.id.tvZodiacName) == "虎" }
        assertEquals("吉祥方位：南方", tiger.text(R.id.tvZodiacFw))

        // The result screen also opens directly from a zodiac name.
        ZodiacQueryResultActivity.startActivity(host, "龙")
        val dragon = opened()
        waitFor { dragon.text(R.id.tvZodiacName) == "龙" }
        assertEquals("吉祥方位：西北", dragon.text(R.id.tvZodiacFw))
    }

    @Test
    fun characterTest() {
        CharacterTestActivity.startActivity(host, null)
        val screen = opened()
        val questions = screen.findViewById<RecyclerView>(R.id.must_question_rv)
        // Waits until all twelve questions have arrived from the server before the first tap.
        waitFor { questions.adapter!!.itemCount == 12 }
        val next = screen.findViewById<TextView>(R.id.must_next_tv)
        tap(next)
        // Next with no answer picked shows the prompt toast and stays on the same question.
        assertEquals("请选择答案", ShadowToast.getTextOfLatestToast())
        for (i in 0 until 12) {
            // a recycled page shows no earlier pick; pick the other answer, then the first
            val page = questions.item(i)
            assertEquals(-1, page.findViewById<RadioGroup>(R.id.rg_group).checkedRadioButtonId)
            // Picking the second answer and then the first leaves the first one checked. Twelve
            // first answers are expected to give the ESTJ result, with four characteristic rows.
            page.findViewById<RadioButton>(R.id.rb_q_2).performClick()
            page.findViewById<RadioButton>(R.id.rb_q_1).performClick()
            tap(next)
        }
        // The tap after the twelfth answer starts the result screen from the questions screen.
        val result = opened(screen)
        waitFor { result.text(R.id.must_character_name_tv).isNotEmpty() }
        assertEquals("管理者ESTJ", result.text(R.id.must_character_name_tv))
        assertEquals(4, result.findViewById<RecyclerView>(R.id.must_xgtd_rv).adapter!!.itemCount)

        // The result screen also takes the answers directly, as a comma-separated string; this one
        // is expected to give INFP.
        CharacterTestResultActivity.launch(host, "I,N,F,P,I,N,F,P,I,N,F,P")
        val other = opened()
        waitFor { other.text(R.id.must_character_name_tv).isNotEmpty() }
        assertEquals("调停者INFP", other.text(R.id.must_character_name_tv))
    }

    @Test
    fun characterResultWithoutCharacteristics() {
        // Port 0 makes the system pick a free port. Every path is answered with the same body,
        // which has a desc list but no characteristics field.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = """{"code":200,"msg":"success","data":{"occupation":"调停者","alphabet":"INFP","desc":["理想主义"]}}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Points api.host at the one-off server for this test only. tearDown still stops
        // StubServer and clears the property afterwards.
        System.setProperty("api.host", "http://127.0.0.1:${server.address.port}/")
        try {
            CharacterTestResultActivity.launch(host, "I,N,F,P")
            val result = opened()
            waitFor { result.text(R.id.must_character_name_tv).isNotEmpty() }
            idle()
            // The single desc entry is shown as text, and the characteristics list stays empty.
            assertEquals("理想主义", result.text(R.id.must_xgms_desc_tv))
            assertEquals(0, result.findViewById<RecyclerView>(R.id.must_xgtd_rv).adapter!!.itemCount)
        } finally {
            // A delay of 0 stops the one-off server at once, even when an assertion above has
            // failed.
            server.stop(0)
        }
    }

    @Test
    fun zipCode() {
        ZipCodeActivity.startActivity(host)
        val screen = opened()
        val input = screen.findViewById<EditText>(R.id.must_zip_content_et)
        val query = screen.findViewById<View>(R.id.must_zip_query_any)
        input.setText("01234")
        tap(query)
        // A five-digit code is rejected with the prompt toast.
        assertEquals("请输入正确的邮政编码", ShadowToast.getTextOfLatestToast())

        input.setText("100000")
        tap(query)
        waitFor { screen.findViewById<View>(R.id.must_zip_result_any).visibility == View.VISIBLE }
        // The address parts are joined with tab characters.
        assertEquals("北京市\t北京市\t东城区\t市区", screen.text(R.id.must_zip_address_tv))
        input.setText("518000")
        tap(query)
        // The wait is on the code field rather than on visibility, because the result block is
        // already visible from the previous query.
        waitFor { screen.text(R.id.must_zip_code_tv) == "518000" }
        assertEquals("广东省\t深圳市\t福田区\t市区", screen.text(R.id.must_zip_address_tv))

        input.setText("999999")
        tap(query)
        // A code the server has no entry for ends in a toast, not in a result.
        waitFor { ShadowToast.getTextOfLatestToast() == "未查询到该邮政编码" }
    }

    @Test
    fun tipsDetailReadsTheStoredConstellation() {
        // The constellation is stored before launch. The screen's title and content follow the
        // stored value; it is not passed through the launch call.
        UserInfoPreference.instance.constellation = "白羊座"
        TipsDetailActivity.launchTips(host, "爱情提示")
        val love = opened()
        assertEquals(listOf("interstitial"), ads)
        assertEquals("白羊座的爱情提示", love.text(R.id.must_title_tv))
        waitFor { love.text(R.id.must_content_tv).startsWith("白羊座（火象星座）") }

        TipsDetailActivity.launchTips(host, "健康提示")
        val health = opened()
        waitFor { health.text(R.id.must_content_tv).startsWith("白羊座") }
        assertNotEquals(love.text(R.id.must_content_tv), health.text(R.id.must_content_tv))
        // Gender is expected to read back as 男, although this test never sets it.
        assertEquals("男", UserInfoPreference.instance.gender)
    }

    @Test
    fun worldTimeAndHostLayout() {
        WorldTimeActivity.startActivity(host, adType = 1)
        val screen = opened()
        assertEquals(listOf("interstitial"), ads)
        val cn = screen.text(R.id.must_cn_time_tv)
        val utc = screen.text(R.id.must_standard_time_tv)
        assertTrue(cn.endsWith(" GMT+08:00") && utc.endsWith(" GMT+00:00"))
        // hour parses the number between the date's "日 " and the first colon. For example, a UTC
        // hour of 23 gives (23 + 8) % 24 = 7, which must equal the China hour, so the check holds
        // across midnight.
        val hour = { s: String -> s.substringAfter("日 ").substringBefore(':').toInt() }
        assertEquals((hour(utc) + 8) % 24, hour(cn))

        // With a layout id as the second argument, the screen shows that layout: the tips title
        // view exists and the time view does not.
        WorldTimeActivity.startActivity(host, R.layout.activity_tips_detail)
        val hosted = opened()
        assertTrue(hosted.findViewById<View>(R.id.must_title_tv) != null && hosted.findViewById<View>(R.id.must_cn_time_tv) == null)
    }

    @Test
    fun summaryTipsShowAllTipsAndOpenTheH5Page() {
        // Fifty separate opens give fifty readings of the shown tip. The check passes if any of
        // them contains one of the keywords below.
        val seen = (1..50).map {
            SummaryTipsActivity.startActivity(host)
            opened().text(R.id.must_tips_content_tv)
        }
        // the last 11 of the 62 tips (first aid, workplace) could never show before
        assertTrue(seen.any { tip -> listOf("伤口", "骨折", "被砸", "职场", "领导").any { it in tip } })

        SummaryTipsActivity.startActivity(host)
        val screen = opened()
        tap(screen.findViewById(R.id.must_tips_workplace))
        val detail = opened(screen)
        assertEquals("职场小贴士", detail.text(R.id.must_title_tv))
        val url = shadowOf(detail.findViewById<WebView>(R.id.fixedWebView)).lastLoadedUrl
        // The workplace entry opens an H5 page whose URL is https and ends with type=tipJob and
        // projectId=3. The page is then fetched through ApiHost to check its text.
        assertTrue(url.startsWith("https://") && url.endsWith("type=tipJob&projectId=3"))
        val client = OkHttpClient.Builder().addInterceptor(ApiHost).build()
        val page = client.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        assertTrue("不要随便打听同事的薪资。" in page)
    }
}
