package com.welveno.wallpaper.ui

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.welveno.tools.wallpaper.PreviewImageModel
import com.welveno.wallpaper.ui.activity.ClassifyActivity
import com.welveno.wallpaper.ui.activity.CommonTabVPEnum
import com.welveno.wallpaper.ui.activity.CommonTabViewPageActivity
import com.welveno.wallpaper.ui.activity.DayTabDetailViewPagerActivity
import com.welveno.wallpaper.ui.activity.SearchActivity
import com.welveno.wallpaper.ui.activity.TextWallpaperActivity
import com.welveno.wallpaper.ui.activity.spiritactivity.activity.SpiritClassifyWallpaperActivity
import com.welveno.wallpaper.ui.activity.spiritactivity.activity.SpiritEmojiAvatarActivity
import com.welveno.wallpaper.ui.activity.spiritactivity.activity.SpiritWallpaperActivity
import com.welveno.wallpaper.ui.main.MainActivity
import com.welveno.wallpaper.dialog.fragment.WallpaperFragment
import com.welveno.wallpaper.ui.fragment.CommonTabViewPageFragment
import com.welveno.wallpaper.ui.fragment.MainAdFragment
import com.welveno.wallpaper.ui.fragment.spiritfragment.SpiritClassifyFragment
import com.welveno.wallpaper.ui.fragment.spiritfragment.adapter.SpiritClassifyWallpaperAdapter
import com.welveno.wallpaper.ui.fragment.spiritfragment.SpiritMainFragment
import com.welveno.wallpaper.ui.fragment.spiritfragment.SpiritRankFragment
import com.welveno.wallpaper.ui.viewmodel.CommonTabViewPageActivityViewModel
import com.zzxx.wallpaperelf.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StubServer
import java.time.Duration

/** The wallpaper pages as MainActivity opens them, each showing what the server stand-in answered. */
@RunWith(RobolectricTestRunner::class)
class WallpaperPagesTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setProperty("api.host", StubServer.start())
        }
    }

    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(30)
    }

    private fun <A : Activity> open(cls: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).setup().get().also { settle() }

    /** The next activity started: opened from its intent, so the page's own start is what runs. */
    private fun <A : Activity> next(cls: Class<A>): A {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return open(cls, intent)
    }

    private fun mainOnPage(page: Int): MainActivity = open(MainActivity::class.java).also {
        it.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(page, false)
        settle()
    }

    private fun page(main: MainActivity, cls: Class<*>) = main.supportFragmentManager.fragments.first { cls.isInstance(it) }.requireView()

    private fun RecyclerView.tap(position: Int, id: Int) {
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
    }

    private fun assertPreview(count: Int, position: Int, firstId: Int) {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.welveno.tools.wallpaper.ImageViewPreviewActivity", intent.component!!.className)
        val list = intent.getParcelableArrayListExtra<PreviewImageModel>("list")!!
        assertEquals(count, list.size)
        assertEquals(firstId, list[0].id)
        assertEquals(position, intent.getIntExtra("position", -1))
    }

    @Test
    fun homeShowsClass8InThreeColumnsWithAnAdRowAfterEvery6AndOpensThePreview() {
        val main = mainOnPage(0)
        val grid = main.findViewById<RecyclerView>(R.id.wallpaper_rv)
        assertEquals(35, grid.adapter!!.itemCount)
        assertEquals(0, grid.adapter!!.getItemViewType(6))
        grid.tap(7, R.id.fl_video_cover)
        assertPreview(30, 6, 8001)
    }

    @Test
    fun homeLoadsMorePagesUntilTheClassEnds() {
        val main = mainOnPage(0)
        val smart = main.findViewById<SmartRefreshLayout>(R.id.smart)
        repeat(2) { smart.autoLoadMore(); settle() }
        assertEquals(35 + 17, main.findViewById<RecyclerView>(R.id.wallpaper_rv).adapter!!.itemCount)
        assertEquals(RefreshState.None, smart.state)
    }

    @Test
    fun homeShortcutsOpenAvatarsWithTheirClassPagesAndCopywriting() {
        val main = mainOnPage(0)
        main.findViewById<View>(R.id.head_iv).performClick()
        val avatars = next(DayTabDetailViewPagerActivity::class.java)
        assertEquals("头像", avatars.findViewById<android.widget.TextView>(R.id.title_text).text)
        assertEquals(4, avatars.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        val firstClass = avatars.supportFragmentManager.fragments.first { it is CommonTabViewPageFragment }.requireView().findViewById<RecyclerView>(R.id.rcv_list)
        assertEquals(6, firstClass.adapter!!.itemCount)
        main.findViewById<View>(R.id.copy_txt_iv).performClick()
        val texts = next(TextWallpaperActivity::class.java)
        assertEquals("文案", texts.findViewById<android.widget.TextView>(R.id.tv_title).text)
    }

    @Test
    fun hotPageShowsHotListsAndOpensEmojiTabsOnce() {
        val main = mainOnPage(1)
        val view = page(main, MainAdFragment::class.java)
        assertEquals(6, view.findViewById<RecyclerView>(R.id.rcv_type).adapter!!.itemCount)
        assertEquals(12, view.findViewById<RecyclerView>(R.id.rcv_main).adapter!!.itemCount)
        view.findViewById<View>(R.id.tv_more_emoji).performClick()
        val emoji = next(CommonTabViewPageActivity::class.java)
        val tabs = emoji.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("搞笑表情", "可爱表情"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        ViewModelProvider(emoji)[CommonTabViewPageActivityViewModel::class.java].loadTabList(CommonTabVPEnum.BIAOQINGBAO, 0)
        settle()
        assertEquals(2, tabs.tabCount)
    }

    @Test
    fun hotPageShowsClassesSideBySideOpensOneAndPreviewsEmojiWithTheirIds() {
        val view = page(mainOnPage(1), MainAdFragment::class.java)
        view.findViewById<RecyclerView>(R.id.rcv_type).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("动漫", next(SpiritClassifyWallpaperActivity::class.java).findViewById<android.widget.TextView>(R.id.tv_title).text)
        view.findViewById<RecyclerView>(R.id.rcv_recommend).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertPreview(6, 2, 40001)
    }

    @Test
    fun spiritPagesShowTheirListsAndOpenTheirScreens() {
        val home = page(mainOnPage(2), SpiritMainFragment::class.java).findViewById<RecyclerView>(R.id.rcv_list)
        assertEquals(2 + 24 + 4, home.adapter!!.itemCount)
        home.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_main_top1).performClick()
        val static = next(SpiritWallpaperActivity::class.java)
        assertEquals(4, static.findViewById<TabLayout>(R.id.tab_layout).tabCount)
        assertEquals(12 + 1, static.findViewById<RecyclerView>(R.id.rcv_list).adapter!!.itemCount)
        val rank = page(mainOnPage(3), SpiritRankFragment::class.java).findViewById<RecyclerView>(R.id.rcv_list)
        assertEquals(1 + 9 + 1, rank.adapter!!.itemCount)
        val classes = page(mainOnPage(4), SpiritClassifyFragment::class.java).findViewById<RecyclerView>(R.id.rcv_list)
        classes.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val wallpapers = next(SpiritClassifyWallpaperActivity::class.java).findViewById<RecyclerView>(R.id.rcv_list)
        assertEquals(30, wallpapers.adapter!!.itemCount)
        wallpapers.tap(1, R.id.iv_video_cover)
    }

    @Test
    fun wallpaperPageShowsClassTabsAndOpensClassify() {
        val view = page(mainOnPage(5), WallpaperFragment::class.java)
        assertEquals(13, view.findViewById<TabLayout>(R.id.toolbar).tabCount)
        view.findViewById<View>(R.id.classify_button).performClick()
        val classify = next(ClassifyActivity::class.java)
        assertEquals(2, classify.findViewById<RecyclerView>(R.id.rcv_recommend).adapter!!.itemCount)
        assertEquals(8, classify.findViewById<RecyclerView>(R.id.rcv_type).adapter!!.itemCount)
    }

    @Test
    fun classifyOpensACategoryAndCopiesPreviewsAndDownloadsHotPictures() {
        val classify = open(ClassifyActivity::class.java)
        classify.findViewById<RecyclerView>(R.id.rcv_type).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val landscape = next(SpiritClassifyWallpaperActivity::class.java)
        assertEquals("风景", landscape.findViewById<android.widget.TextView>(R.id.tv_title).text)
        val found = (landscape.findViewById<RecyclerView>(R.id.rcv_list).adapter as SpiritClassifyWallpaperAdapter).data
        assertTrue(found.isNotEmpty())
        assertEquals(setOf("风景"), found.map { it.name!!.substringBefore(' ') }.toSet())
        val hot = classify.findViewById<RecyclerView>(R.id.rcv_recommend)
        hot.tap(0, R.id.cl_copy_name)
        assertEquals("网红壁纸", classify.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        hot.tap(0, R.id.img2)
        assertPreview(3, 2, 109)
        hot.tap(0, R.id.cl_down1)
        settle()
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun searchAndHotEmojiShowTheServersAnswer() {
        val search = open(SearchActivity::class.java)
        search.findViewById<android.widget.EditText>(R.id.et_search).setText("头像")
        search.findViewById<View>(R.id.search).performClick()
        settle()
        assertEquals(28 + 7, search.findViewById<RecyclerView>(R.id.rcv_list).adapter!!.itemCount)
        val emoji = open(SpiritEmojiAvatarActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SpiritEmojiAvatarActivity::class.java).putExtra("title", "热门表情"))
        assertEquals(16 + 2, emoji.findViewById<RecyclerView>(R.id.rcv_list).adapter!!.itemCount)
        emoji.findViewById<RecyclerView>(R.id.rcv_list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertPreview(16, 0, 40001)
    }
}
