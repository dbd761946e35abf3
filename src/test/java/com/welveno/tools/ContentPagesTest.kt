package com.welveno.tools

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.welveno.tools.activity.CommonTabViewPageActivity
import com.welveno.tools.activity.HeadImageBrowseActivity
import com.welveno.tools.activity.ZodiacTextDetailActivity
import com.welveno.tools.adapter.DialogConstellationAdapter
import com.welveno.tools.adapter.PublicVacationAdapter
import com.welveno.tools.adapter.ScanningInternetAdapter
import com.welveno.tools.adapter.StarChatAdapter
import com.welveno.tools.adapter.TodayInHistoryAdapter
import com.welveno.tools.adapter.TraditionColorAdapter
import com.welveno.tools.dialog.CoinAdBottomDialog
import com.welveno.tools.dialog.CustomBottomDialog
import com.welveno.tools.fragment.ArticleFragment
import com.welveno.tools.fragment.ArticlePageFragment
import com.welveno.tools.fragment.CalendarFragment
import com.welveno.tools.fragment.CalendarV2Fragment
import com.welveno.tools.fragment.CommonTabViewPageFragment
import com.welveno.tools.fragment.JokeFragment
import com.welveno.tools.model.Article
import com.welveno.tools.model.PublicVacationChildModel
import com.welveno.tools.model.PublicVacationModel
import com.welveno.tools.model.ScanningInternetModel
import com.welveno.tools.model.StarInfo
import com.welveno.tools.model.TodayInHistoryBean
import com.welveno.tools.model.TodayInHistoryData
import com.welveno.tools.model.TraditionColorBean
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.Config
import server.StubServer
import java.time.Duration
import java.time.LocalDate

/** The tools content pages as a host shows them, answered by the server stand-in; the list adapters and dialogs as a host uses them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentPagesTest {
    private lateinit var host: AppCompatActivity

    @Before
    fun setUp() {
        System.setProperty("api.host", StubServer.start())
        Tools.init(RuntimeEnvironment.getApplication(), "", "1.0.0", "official", "3", "100002")
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        StubServer.stop()
        System.clearProperty("api.host")
        DateTimeUtils.setCurrentMillisSystem()
    }

    private fun show(page: Fragment): View {
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()
        return page.requireView()
    }

    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull((this as? TextView)?.text?.toString())

    private fun RecyclerView.count() = adapter?.itemCount ?: -1

    private fun started(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun articlesPageTenAtATimeAndOpenTheirText() {
        val fragment = ArticleFragment.newInstance()
        val view = show(fragment)
        fun page(type: String) = fragment.childFragmentManager.fragments.filterIsInstance<ArticlePageFragment>()
            .single { it.requireArguments().getString("type") == type }.requireView()
        fun list(type: String) = page(type).findViewById<RecyclerView>(R.id.must_article_list_rv)
        val love = list("hunlian")
        waitFor { love.count() == 11 }
        for (rows in listOf(21, 24)) {
            (page("hunlian") as SmartRefreshLayout).autoLoadMore()
            waitFor { love.count() == rows }
            idle(1000)
        }
        // two articles: the ad row is the last (no crash); no articles: an empty list
        view.findViewById<View>(R.id.must_yun_shi_any).performClick()
        val luck = list("yunshi")
        waitFor { luck.count() == 3 && luck.findViewHolderForAdapterPosition(2) != null }
        assertEquals(1, luck.adapter!!.getItemViewType(2))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.must_yun_shi_bg_any).visibility)
        assertEquals(0, list("shiye").count())
        luck.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = Robolectric.buildActivity(ZodiacTextDetailActivity::class.java, started()).setup().get()
        assertEquals("金牛座·运势第2篇", detail.findViewById<TextView>(R.id.must_article_title_tv).text)
        // a swipe to another page moves the tab indicator too
        view.findViewById<ViewPager>(R.id.must_article_vp).currentItem = 3
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.must_shi_ye_bg_any).visibility)
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.must_yun_shi_bg_any).visibility)
    }

    @Test
    fun jokeShowsOneAndTheButtonCyclesThem() {
        val view = show(JokeFragment.newInstance())
        val joke = view.findViewById<TextView>(R.id.must_joke_content_tv)
        waitFor { joke.text != "暂无段子" }
        val first = joke.text
        view.findViewById<View>(R.id.must_joke_update_tv).performClick()
        assertNotEquals(first, joke.text)
    }

    @Test
    fun calendarsMarkTheYearsHolidays() {
        val year = LocalDate.now().year
        DateTimeUtils.setCurrentMillisFixed(org.joda.time.LocalDate(year, 10, 20).toDate().time)
        val v1 = show(CalendarFragment.newInstance())
        waitFor { v1.texts().count { it == "国庆节" } == 7 }
        assertEquals("${year}年10月", v1.findViewById<TextView>(R.id.tv_title).text)
        val v2 = show(CalendarV2Fragment.newInstance())
        waitFor { v2.findViewById<View>(R.id.must_calendar_view).texts().count { it.endsWith("假") } == 7 }
        val grid = v2.findViewById<ViewGroup>(R.id.must_calendar_view)
        grid.getChildAt(grid.childCount - 1).performClick()
        assertEquals("${year}年11月", v2.findViewById<TextView>(R.id.must_calendar_title_tv).text)
    }

    @Test
    fun memeTabsPageTwentyAtATimeInBothOrientations() {
        for (orientation in 1..2) {
            val intent = Intent(RuntimeEnvironment.getApplication(), CommonTabViewPageActivity::class.java).putExtra("ORIENTATION_TYPE", orientation)
            val screen = Robolectric.buildActivity(CommonTabViewPageActivity::class.java, intent).setup().get()
            fun tab(index: Int) = screen.supportFragmentManager.fragments.filterIsInstance<CommonTabViewPageFragment>()
                .firstOrNull { it.requireArguments().getInt("classId") == listOf(501, 502, 301, 302)[index] && it.view != null }
            fun page(index: Int) = tab(index)?.view
            waitFor { page(0)?.findViewById<RecyclerView>(R.id.fragment_video_recycler)?.count() == 20 }
            if (orientation == 2) {
                assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.must_view_vertical_any).visibility)
                screen.findViewById<ViewPager>(R.id.must_vertical_no_vp).currentItem = 3
                waitFor { page(3)?.findViewById<View>(R.id.fragment_video_null_data)?.visibility == View.VISIBLE }
                continue
            }
            assertEquals(4, screen.findViewById<TabLayout>(R.id.must_horizontal_tab).tabCount)
            val grid = page(0)!!.findViewById<RecyclerView>(R.id.fragment_video_recycler)
            for (rows in listOf(40, 45)) {
                // autoLoadMore does nothing until the last refresh or load-more has ended its animation
                val smart = page(0)!!.findViewById<SmartRefreshLayout>(R.id.fragment_video_smart)
                waitFor { smart.state == RefreshState.None }
                smart.autoLoadMore()
                waitFor { grid.count() == rows }
            }
            grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            val browse = Robolectric.buildActivity(HeadImageBrowseActivity::class.java, started()).setup().get()
            assertEquals("2/45", browse.findViewById<TextView>(R.id.must_title_tv).text)
        }
    }

    private fun bind(adapter: RecyclerView.Adapter<*>): RecyclerView = RecyclerView(host).also {
        it.layoutManager = LinearLayoutManager(host)
        it.adapter = adapter
        host.setContentView(it)
        idle()
    }

    @Test
    fun listAdaptersBindTheirRowsAsHostsUseThem() {
        val child = { name: String -> PublicVacationChildModel("10", "01", name, "八月十九", "7天") }
        val years = bind(PublicVacationAdapter().apply {
            setList(listOf(PublicVacationModel("2026", mutableListOf(child("国庆节"))), PublicVacationModel("2027", mutableListOf(child("元旦")))))
        })
        assertTrue(years.texts().containsAll(listOf("2026", "国庆节", "2027", "元旦")))

        val history = bind(TodayInHistoryAdapter(mutableListOf(TodayInHistoryData("10月1日", listOf(TodayInHistoryBean("1949", "开国大典")))),
            R.layout.item_today_in_history))
        assertTrue(history.texts().containsAll(listOf("1949年 ", "开国大典")))
        assertEquals(View.INVISIBLE, history.findViewById<View>(R.id.must_shapeConstraintLayout_any).visibility)

        val colors = bind(TraditionColorAdapter(mutableListOf(TraditionColorBean("#C04851", "玉红"), TraditionColorBean("nope", "无色"))))
        assertTrue(colors.texts().containsAll(listOf("玉红", "#C04851", "无色", "nope")))

        val devices = listOf(ScanningInternetModel(R.drawable.tools_select, "我的手机", "本机", "192.168.1.2", "手机"),
            ScanningInternetModel(R.drawable.tools_select, "电视", "", "192.168.1.3", "电视"))
        val scan = bind(ScanningInternetAdapter(devices.toMutableList(), R.layout.item_scanning_internet, ScanningInternetAdapter.TYPE_STYLE_REMOVE_OBSTACLES))
        assertEquals(View.GONE, scan.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.must_name_tip_tv).visibility)

        val articles = arrayListOf(Article("yunshi", "今日运势", "2026-12-01", "", "好运连连"))
        val chat = bind(StarChatAdapter(host, arrayListOf()).apply { updateData(articles, "白羊座") })
        chat.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("白羊座", started().getStringExtra("zodiac"))
    }

    @Test
    fun constellationRowsCheckedBeforeANewListStartUnchecked() {
        val adapter = DialogConstellationAdapter(arrayListOf())
        adapter.updateData(arrayListOf(StarInfo("白羊座", "3.21-4.19"), StarInfo("金牛座", "4.20-5.20"), StarInfo("双子座", "5.21-6.21")))
        val rows = bind(adapter)
        idle(1000)
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals("双子座", adapter.getCheckItem()!!.name)
        adapter.updateData(arrayListOf(StarInfo("巨蟹座", "6.22-7.22")))
        idle()
        assertNull(adapter.getCheckItem())
    }

    @Test
    fun dialogsShowTheCallersLayout() {
        val bottom = CustomBottomDialog(host).apply { setCustomView(R.layout.item_rate); show() }
        idle()
        assertTrue(bottom.findViewById<View>(R.id.must_str1_tv) != null)
        assertEquals(host.resources.displayMetrics.widthPixels, bottom.window!!.attributes.width)
        val coin = CoinAdBottomDialog(host).apply { setCustomView(R.layout.item_maths_son); show() }
        assertTrue(coin.findViewById<View>(R.id.must_hide_formula_tv) != null)
    }
}
