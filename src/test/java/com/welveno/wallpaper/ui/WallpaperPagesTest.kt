/*
 * Drives MainActivity and the screens it launches under Robolectric, with every request sent to
 * StubServer through the "api.host" system property set once for the class. Each test opens an
 * activity, lets settle pump the main looper so answers can reach the UI, then reads adapter
 * counts, tab counts and titles, or taps a row and checks the intent that followed. next turns a
 * recorded launch into a live activity built from that intent, and assertPreview checks the
 * preview launch's list and position extras. Some tests switch DisplaySettings flags and restore
 * them in finally, and some bind view holders by hand to test rebinding.
 */
package com.welveno.wallpaper.ui

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.welveno.base.data.bean.CollectGroupBean
import com.welveno.tools.wallpaper.PreviewImageModel
import com.welveno.wallpaper.adapter.WallpaperAdGroupTypeAdapter
import com.welveno.wallpaper.adapter.WallpaperTypeAdAdapter
import com.welveno.wallpaper.db.BaseDbBean
import com.welveno.wallpaper.model.BaseWallpaperModel
import com.welveno.wallpaper.model.ComplimentHotPictureRecord
import com.welveno.wallpaper.model.ComplimentHotPictureWallpaper
import com.welveno.wallpaper.ui.activity.ClassifyActivity
import com.welveno.wallpaper.ui.activity.CommonTabVPEnum
import com.welveno.wallpaper.ui.activity.CommonTabViewPageActivity
import com.welveno.wallpaper.ui.activity.DayTabDetailViewPagerActivity
import com.welveno.wallpaper.ui.activity.SearchActivity
import com.welveno.wallpaper.ui.activity.TextWallpaperActivity
import com.welveno.wallpaper.ui.activity.spiritactivity.activity.SpiritClassifyWallpaperActivity
import com.welveno.wallpaper.ui.activity.spiritactivity.activity.SpiritEmojiAvatarActivity
import com.welveno.wallpaper.ui.activity.spiritactivity.activity.SpiritWallpaperActivity
import com.welveno.wallpaper.ui.adapter.ComplimentHotPictureAdapter
import com.welveno.wallpaper.ui.adapter.ComplimentHotpicAdApter
import com.welveno.wallpaper.ui.adapter.DayWallPaperAdAdapter
import com.welveno.wallpaper.ui.main.MainActivity
import com.welveno.wallpaper.dialog.fragment.WallpaperFragment
import com.welveno.wallpaper.ui.fragment.CommonTabViewPageFragment
import com.welveno.wallpaper.ui.fragment.MainAdFragment
import com.welveno.wallpaper.ui.fragment.MainFragment
import com.welveno.wallpaper.ui.fragment.spiritfragment.SpiritClassifyFragment
import com.welveno.wallpaper.ui.fragment.spiritfragment.adapter.SpiritClassifyWallpaperAdapter
import com.welveno.wallpaper.ui.fragment.spiritfragment.SpiritMainFragment
import com.welveno.wallpaper.ui.fragment.spiritfragment.SpiritRankFragment
import com.welveno.wallpaper.ui.viewmodel.CommonTabViewPageActivityViewModel
import com.zzxx.wallpaperelf.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import unnamed.DisplaySettings
import java.time.Duration

/** The wallpaper pages as MainActivity opens them, each showing what the server stand-in answered. */
@RunWith(RobolectricTestRunner::class)
class WallpaperPagesTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // StubServer.start returns the base address, and it is set before any activity is
            // built. homeAsksAFailedPageAgainOnTheNextLoadMore swaps this same property, which
            // shows the client reads it when it sends a request.
            System.setProperty("api.host", StubServer.start())
        }
    }

    /**
     * Runs 20 rounds, each moving the main looper's clock forward 100 ms and then sleeping 30 ms
     * of real time. In all that is 2 s of looper time and about 0.6 s of wall time, so work
     * finished on other threads can post back and its callbacks run before the assertions.
     */
    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(30)
    }

    /**
     * setup() takes the activity through create, start and resume. With no intent given, an
     * explicit one for cls is used, and settle afterwards lets the activity's first requests
     * answer.
     */
    private fun <A : Activity> open(cls: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).setup().get().also { settle() }

    /** The next activity started: opened from its intent, so the page's own start is what runs. */
    private fun <A : Activity> next(cls: Class<A>): A {
        // Takes the launch that was recorded when the activity was started. If nothing was
        // started, this returns null and the !! on the next line fails the test.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Fails the test if the tap launched some other screen.
        assertEquals(cls.name, intent.component!!.className)
        // Building from the recorded intent keeps its extras, so the new screen loads what the
        // caller asked for.
        return open(cls, intent)
    }

    /**
     * Jumps without smooth scrolling so the page's fragment is created at once, then settles so
     * that page's requests have answered.
     */
    private fun mainOnPage(page: Int): MainActivity = open(MainActivity::class.java).also {
        it.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(page, false)
        settle()
    }

    /**
     * Takes the first attached fragment of cls. requireView throws if that fragment has no view
     * yet, so the page must have been selected and settled first.
     */
    private fun page(main: MainActivity, cls: Class<*>) = main.supportFragmentManager.fragments.first { cls.isInstance(it) }.requireView()

    private fun RecyclerView.tap(position: Int, id: Int) {
        // The row must already be laid out, because findViewHolderForAdapterPosition returns null
        // for a position that is not, and the click goes to the child view with the given id
        // rather than to the row.
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
    }

    /**
     * Checks that ImageViewPreviewActivity was launched with count items in "list", an item with
     * id firstId at index 0, and the given "position". The -1 default makes a missing position
     * extra fail.
     */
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
        // 35 rows are the 30 wallpapers of page one plus 5 ad rows (30 / 6). Because one ad row
        // sits before it, adapter position 7 is wallpaper index 6, which the preview check below
        // expects. The preview list holds all 30 wallpapers and no ad rows.
        assertEquals(35, grid.adapter!!.itemCount)
        assertEquals(0, grid.adapter!!.getItemViewType(6))
        grid.tap(7, R.id.fl_video_cover)
        assertPreview(30, 6, 8001)
    }

    @Test
    fun homeLoadsMorePagesUntilTheClassEnds() {
        val main = mainOnPage(0)
        val smart = main.findViewById<SmartRefreshLayout>(R.id.smart)
        // Two load-mores in a row. Only 17 rows are added in total, and after the class runs out
        // the layout must be back in RefreshState.None rather than left loading.
        repeat(2) { smart.autoLoadMore(); settle() }
        assertEquals(35 + 17, main.findViewById<RecyclerView>(R.id.wallpaper_rv).adapter!!.itemCount)
        assertEquals(RefreshState.None, smart.state)
    }

    @Test
    fun homeAsksAFailedPageAgainOnTheNextLoadMore() {
        val main = mainOnPage(0)
        val smart = main.findViewById<SmartRefreshLayout>(R.id.smart)
        val host = System.getProperty("api.host")
        // Points the client at an address where no server is running, so this load-more fails. The
        // finally block restores the StubServer address even if the call throws.
        System.setProperty("api.host", "http://127.0.0.1:9/")
        try {
            smart.autoLoadMore(); settle()
        } finally {
            System.setProperty("api.host", host)
        }
        // The failed page added no rows.
        assertEquals(35, main.findViewById<RecyclerView>(R.id.wallpaper_rv).adapter!!.itemCount)
        // The retry must ask for the same page again, so it adds the same 17 rows a good second
        // page does.
        smart.autoLoadMore(); settle()
        assertEquals(35 + 17, main.findViewById<RecyclerView>(R.id.wallpaper_rv).adapter!!.itemCount)
    }

    @Test
    fun homeTabSwitchedWithALoadMorePendingShowsTheNewClassFromItsFirstPage() {
        val main = mainOnPage(0)
        val fragment = main.supportFragmentManager.fragments.first { it is MainFragment } as MainFragment
        // Tapping title row 1 switches the class. onLoadMore is then called before the looper
        // settles, so a load-more for the old class is still pending when the new class loads.
        main.findViewById<RecyclerView>(R.id.main_title_rv).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        fragment.onLoadMore(main.findViewById<SmartRefreshLayout>(R.id.smart))
        settle()
        val items = (main.findViewById<RecyclerView>(R.id.wallpaper_rv).adapter as DayWallPaperAdAdapter).items
        // The first item must come from the new class's first page ("9001"), not from an old-class
        // page appended to the list.
        assertEquals("9001", (items[0] as BaseWallpaperModel).id)
    }

    @Test
    fun homeShortcutsOpenAvatarsWithTheirClassPagesAndCopywriting() {
        val main = mainOnPage(0)
        main.findViewById<View>(R.id.head_iv).performClick()
        val avatars = next(DayTabDetailViewPagerActivity::class.java)
        assertEquals("头像", avatars.findViewById<android.widget.TextView>(R.id.title_text).text)
        // 4 class tabs; the first class's fragment shows 6 items.
        assertEquals(4, avatars.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        val firstClass = avatars.supportFragmentManager.fragments.first { it is CommonTabViewPageFragment }.requireView().findViewById<RecyclerView>(R.id.rcv_list)
        assertEquals(6, firstClass.adapter!!.itemCount)
        // main is still alive, because next builds a separate activity and never finishes this
        // one.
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
        // Asks the same view model for the tab list a second time after the first load. The count
        // below stays at 2, so the tabs are not added twice.
        ViewModelProvider(emoji)[CommonTabViewPageActivityViewModel::class.java].loadTabList(CommonTabVPEnum.BIAOQINGBAO, 0)
        settle()
        assertEquals(2, tabs.tabCount)
    }

    @Test
    fun avatarTabsInFunModeKeepTheirTitle() {
        // DisplaySettings is a shared singleton, so the finally block resets funMode for the tests
        // that follow.
        DisplaySettings.instance.funMode = true
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), CommonTabViewPageActivity::class.java)
                .putExtra("CommonTabVPEnum", CommonTabVPEnum.TOUXIANG as Parcelable)
            val avatars = open(CommonTabViewPageActivity::class.java, intent)
            // The title is read from inside title_bar, because tv_title may also be the id of
            // other views in this layout.
            assertEquals("头像大全", avatars.findViewById<View>(R.id.title_bar).findViewById<TextView>(R.id.tv_title).text)
        } finally {
            DisplaySettings.instance.funMode = false
        }
    }

    @Test
    fun hotPageShowsClassesSideBySideOpensOneAndPreviewsEmojiWithTheirIds() {
        val view = page(mainOnPage(1), MainAdFragment::class.java)
        // Tapping type row 1 opens the class screen titled with that class's name.
        view.findViewById<RecyclerView>(R.id.rcv_type).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("动漫", next(SpiritClassifyWallpaperActivity::class.java).findViewById<android.widget.TextView>(R.id.tv_title).text)
        // Recommended row 2 opens the preview with all 6 items, starting at position 2.
        view.findViewById<RecyclerView>(R.id.rcv_recommend).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertPreview(6, 2, 40001)
    }

    @Test
    fun spiritPagesShowTheirListsAndOpenTheirScreens() {
        val home = page(mainOnPage(2), SpiritMainFragment::class.java).findViewById<RecyclerView>(R.id.rcv_list)
        assertEquals(2 + 24 + 4, home.adapter!!.itemCount)
        home.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_main_top1).performClick()
        // The first row's top button opens SpiritWallpaperActivity with 4 tabs and 12 + 1 rows.
        val static = next(SpiritWallpaperActivity::class.java)
        assertEquals(4, static.findViewById<TabLayout>(R.id.tab_layout).tabCount)
        assertEquals(12 + 1, static.findViewById<RecyclerView>(R.id.rcv_list).adapter!!.itemCount)
        // Each mainOnPage call builds a new MainActivity; the earlier ones are left running.
        val rank = page(mainOnPage(3), SpiritRankFragment::class.java).findViewById<RecyclerView>(R.id.rcv_list)
        assertEquals(1 + 9 + 1, rank.adapter!!.itemCount)
        val classes = page(mainOnPage(4), SpiritClassifyFragment::class.java).findViewById<RecyclerView>(R.id.rcv_list)
        classes.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val wallpapers = next(SpiritClassifyWallpaperActivity::class.java).findViewById<RecyclerView>(R.id.rcv_list)
        assertEquals(30, wallpapers.adapter!!.itemCount)
        // No assertion follows, so this step only requires that row 1 is laid out and that
        // clicking its iv_video_cover does not throw.
        wallpapers.tap(1, R.id.iv_video_cover)
    }

    @Test
    fun wallpaperPageShowsClassTabsAndOpensClassify() {
        val view = page(mainOnPage(5), WallpaperFragment::class.java)
        // The class tabs loaded from the server: 13 of them.
        assertEquals(13, view.findViewById<TabLayout>(R.id.toolbar).tabCount)
        view.findViewById<View>(R.id.classify_button).performClick()
        val classify = next(ClassifyActivity::class.java)
        // ClassifyActivity fills 2 hot rows and 8 type rows as soon as it is opened.
        assertEquals(2, classify.findViewById<RecyclerView>(R.id.rcv_recommend).adapter!!.itemCount)
        assertEquals(8, classify.findViewById<RecyclerView>(R.id.rcv_type).adapter!!.itemCount)
    }

    @Test
    fun wallpaperPageResumedWhileItsClassesLoadShowsEachClassOnce() {
        // Built by hand rather than with open so the controller stays available for pause and
        // resume.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        val main = controller.get()
        main.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(5, false)
        // Steps the looper 10 ms at a time until the page is resumed, so the pause and resume
        // below happen while its class request may still be in flight. The loop has no time limit.
        while (main.supportFragmentManager.fragments.none { it is WallpaperFragment && it.isResumed }) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        // Runs the fragment's resume path a second time. The 13 tabs afterwards show the classes
        // were not added again.
        controller.pause().resume()
        settle()
        assertEquals(13, page(main, WallpaperFragment::class.java).findViewById<TabLayout>(R.id.toolbar).tabCount)
    }

    @Test
    fun classifyOpensACategoryAndCopiesPreviewsAndDownloadsHotPictures() {
        val classify = open(ClassifyActivity::class.java)
        classify.findViewById<RecyclerView>(R.id.rcv_type).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val landscape = next(SpiritClassifyWallpaperActivity::class.java)
        assertEquals("风景", landscape.findViewById<android.widget.TextView>(R.id.tv_title).text)
        val found = (landscape.findViewById<RecyclerView>(R.id.rcv_list).adapter as SpiritClassifyWallpaperAdapter).data
        assertTrue(found.isNotEmpty())
        // substringBefore returns the whole name when there is no space, so each found name must
        // be "风景" or start with "风景 ".
        assertEquals(setOf("风景"), found.map { it.name!!.substringBefore(' ') }.toSet())
        val hot = classify.findViewById<RecyclerView>(R.id.rcv_recommend)
        // The copy control on hot row 0 puts the record's name on the clipboard.
        hot.tap(0, R.id.cl_copy_name)
        assertEquals("网红壁纸", classify.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        // The second thumbnail opens a 3-item preview at position 2 whose first item has id 109.
        hot.tap(0, R.id.img2)
        assertPreview(3, 2, 109)
        // Downloading runs in the background; settle lets its result toast appear.
        hot.tap(0, R.id.cl_down1)
        settle()
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Builds a record whose wallpapers are numbered 1..wallpapers with urls "u1", "u2" and so on;
     * 0 gives an empty list.
     */
    private fun hotRecord(wallpapers: Int) =
        ComplimentHotPictureRecord(1, "热图", "简介", "u0", (1..wallpapers).map { ComplimentHotPictureWallpaper(it, "u$it") })

    @Test
    fun hotPictureRowsRecycledForARecordWithOneWallpaperLeaveNoSecondThumbnail() {
        val classify = open(ClassifyActivity::class.java)
        val list = classify.findViewById<RecyclerView>(R.id.rcv_recommend)
        val hot = list.adapter as ComplimentHotPictureAdapter
        hot.setList(listOf(ComplimentHotPictureAdapter.ComplimentItem(hotRecord(2), ComplimentHotPictureAdapter.TYPE_DATA)))
        // Creates and binds a holder by hand so the same holder can be rebound to a different
        // record, as happens when a row is recycled.
        val holder = hot.createViewHolder(list, ComplimentHotPictureAdapter.TYPE_DATA)
        hot.bindViewHolder(holder, 0)
        // The same holder is bound again, now to a record with only one wallpaper.
        hot.setList(listOf(ComplimentHotPictureAdapter.ComplimentItem(hotRecord(1), ComplimentHotPictureAdapter.TYPE_DATA)))
        hot.bindViewHolder(holder, 0)
        // Clears earlier launches so the null check below only sees a launch caused by this click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        // performClick returns false when no click listener is set, so img2 must have lost the
        // listener it got from the two-wallpaper bind.
        assertFalse(holder.itemView.findViewById<View>(R.id.img2).performClick())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        // The same recycling check for ComplimentHotpicAdApter: once the row is rebound to a
        // record with no wallpapers, neither thumbnail may report a tap.
        val adList = ComplimentHotpicAdApter(classify)
        val taps = ArrayList<Int>()
        adList.setOnItemClickListener { _, action -> taps += action }
        adList.setData(listOf(hotRecord(2)))
        val row = adList.createViewHolder(list, adList.getItemViewType(0))
        adList.bindViewHolder(row, 0)
        adList.setData(listOf(hotRecord(0)))
        adList.bindViewHolder(row, 0)
        row.itemView.findViewById<View>(R.id.img1).performClick()
        row.itemView.findViewById<View>(R.id.img2).performClick()
        assertEquals(emptyList<Int>(), taps)
    }

    @Test
    fun wallpaperTypeRowsBindAndAShownAdLoadsIntoEachHolderBoundToIt() {
        val classify = open(ClassifyActivity::class.java)
        val adapter = WallpaperTypeAdAdapter()
        // A separate RecyclerView holds the adapter, and it is attached to the window so layout
        // really creates and binds holders.
        val list = RecyclerView(classify).apply { layoutManager = LinearLayoutManager(classify); this.adapter = adapter }
        classify.addContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The ad wrapper is kept so its adShown flag can be read after layout.
        val ad = WallpaperTypeAdAdapter.MultiItemWrapper(BaseDbBean("广告", "2"), WallpaperTypeAdAdapter.TYPE_AD)
        adapter.setList(listOf(ad, WallpaperTypeAdAdapter.MultiItemWrapper(BaseDbBean("风景", "1", type = 1), WallpaperTypeAdAdapter.TYPE_WALLPAPER)))
        settle()
        // Both rows are laid out, which shows an ad row and a wallpaper row can be bound side by
        // side.
        assertEquals(2, list.childCount)
        assertTrue(ad.adShown)
        // A second holder bound to the same, already shown ad item must still get the ad view
        // inside fl_ad: exactly 1 child.
        val other = adapter.createViewHolder(list, WallpaperTypeAdAdapter.TYPE_AD)
        adapter.bindViewHolder(other, 0)
        settle()
        assertEquals(1, other.itemView.findViewById<ViewGroup>(R.id.fl_ad).childCount)
    }

    @Test
    fun groupRowsInGridLayoutKeepOneDividerWhenRebound() {
        // gridLayout is a shared flag and is switched off again in finally.
        DisplaySettings.instance.gridLayout = true
        try {
            val classify = open(ClassifyActivity::class.java)
            val list = classify.findViewById<RecyclerView>(R.id.rcv_list)
            val groups = list.adapter as WallpaperAdGroupTypeAdapter
            groups.setData(listOf(BaseDbBean("组图", "1", 1, arrayOf(CollectGroupBean("u1")), 3)))
            val holder = groups.createViewHolder(list, groups.getItemViewType(0))
            // Binding the same holder twice must not add the inner list's item decoration a second
            // time.
            repeat(2) { groups.bindViewHolder(holder, 0) }
            assertEquals(1, holder.itemView.findViewById<RecyclerView>(R.id.fragment_group_recycler).itemDecorationCount)
        } finally {
            DisplaySettings.instance.gridLayout = false
        }
    }

    @Test
    fun searchAndHotEmojiShowTheServersAnswer() {
        val search = open(SearchActivity::class.java)
        search.findViewById<android.widget.EditText>(R.id.et_search).setText("头像")
        search.findViewById<View>(R.id.search).performClick()
        settle()
        // The search for "头像" fills 28 + 7 rows.
        assertEquals(28 + 7, search.findViewById<RecyclerView>(R.id.rcv_list).adapter!!.itemCount)
        // The "title" extra names the list this screen loads.
        val emoji = open(SpiritEmojiAvatarActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SpiritEmojiAvatarActivity::class.java).putExtra("title", "热门表情"))
        assertEquals(16 + 2, emoji.findViewById<RecyclerView>(R.id.rcv_list).adapter!!.itemCount)
        // Tapping the first row opens the preview of all 16 emoji, starting at position 0, with
        // first id 40001.
        emoji.findViewById<RecyclerView>(R.id.rcv_list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertPreview(16, 0, 40001)
    }
}
