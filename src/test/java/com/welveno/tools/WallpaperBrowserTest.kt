/*
 * Exercises the wallpaper browser, both as a fragment in a bare FragmentActivity and inside the
 * app's MainActivity, together with its picture grids, the preview screen, setting a downloaded
 * picture as the wallpaper and handing a downloaded video to the live wallpaper service.
 * StubServer is started once for the whole class and is not stopped in this class, so every test
 * shares the same api.host. The class's own waitFor polls in 100 ms looper steps for up to 10
 * seconds. On timeout it fails with the latest toast and dialog plus the text from state, which
 * each test sets to describe what it is waiting on.
 */
package com.welveno.tools

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welveno.tools.util.AriaDownloadManagement
import com.welveno.tools.wallpaper.BaseWallpaperFragment
import com.welveno.tools.wallpaper.BaseWallpaperModel
import com.welveno.tools.wallpaper.CommonUtil
import com.welveno.tools.wallpaper.DynamicPicturesDownloadCallback
import com.welveno.tools.wallpaper.ImageViewPreviewActivity
import com.welveno.tools.wallpaper.PreviewImageModel
import com.welveno.tools.wallpaper.VideoAdAdapter
import com.welveno.tools.wallpaper.VideoWallpaperService
import com.welveno.tools.wallpaper.WallpaperFragment
import com.welveno.tools.wallpaper.WallpaperVideoFragment
import com.welveno.wallpaper.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import java.io.File
import java.time.Duration

/** The tools wallpaper browser in its two hosts, its preview, download and set-as-wallpaper, with the server stand-in up. */
@RunWith(RobolectricTestRunner::class)
class WallpaperBrowserTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // @BeforeClass with @JvmStatic runs once, before the first test, so the address is in
            // place before any fragment is built.
            System.setProperty("api.host", StubServer.start())
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Supplies waitFor's timeout message. It is reassigned before a wait, so a failure reports
     * grid data, refresh state or downloaded files.
     */
    var state: () -> Any? = { null }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // The condition is tested before each step, so a condition that already holds returns at
        // once. check throws IllegalStateException with the message once the 10 seconds have
        // passed.
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out: toast ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()} dialog ${ShadowDialog.getLatestDialog()} " + state() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /**
     * Null while the list or its adapter does not exist yet. An adapter of another non-null type
     * throws a ClassCastException, since the cast is as and not as?.
     */
    private fun grid(host: Activity) = host.findViewById<RecyclerView?>(R.id.fragment_video_recycler)?.adapter as VideoAdAdapter?

    /** Waits for class 8's first page (20 wallpapers among 5 ad slots), taps its 7th wallpaper: the preview opens on it. */
    private fun tapOpensPreview(host: Activity): Intent {
        // The first item id 8001 marks class 8's first page as loaded. The 25 items are 20
        // wallpapers plus 5 ad slots.
        state = { "grid ${grid(host)?.data?.map { it.id }} smart ${host.findViewById<SmartRefreshLayout?>(R.id.fragment_video_smart)?.state} tabs ${host.findViewById<TabLayout?>(R.id.toolbar)?.tabCount}" }
        waitFor { grid(host)?.data?.firstOrNull()?.id == 8001 }
        assertEquals(25, grid(host)!!.itemCount)
        val list = host.findViewById<RecyclerView>(R.id.fragment_video_recycler)
        // Scrolls to position 8 and waits until its holder is laid out before tapping. Position 8
        // holds the 7th wallpaper, so two ad slots come before it.
        list.scrollToPosition(8)
        waitFor { list.findViewHolderForAdapterPosition(8) != null }
        list.findViewHolderForAdapterPosition(8)!!.itemView.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ImageViewPreviewActivity::class.java.name, intent.component!!.className)
        // The preview list holds only wallpapers, and the position extra must point at id 8007
        // within it.
        assertEquals(8007, intent.getParcelableArrayListExtra<PreviewImageModel>("list")!![intent.getIntExtra("position", -1)].id)
        return intent
    }

    @Test
    fun browserPagesAClassAndOpensThePreview() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, WallpaperFragment.newInstance(0)).commitNow()
        val intent = tapOpensPreview(host)
        assertEquals(13, host.findViewById<TabLayout>(R.id.toolbar).tabCount)

        val preview = Robolectric.buildActivity(ImageViewPreviewActivity::class.java, intent).setup().get()
        // The page counter reads 7/20: the tapped wallpaper's one-based place among the 20
        // wallpapers, with ad slots left out.
        assertEquals("7/20", preview.findViewById<TextView>(R.id.tv_current_page).text)
    }

    /** Shows class 8 as a wallpaper grid of [type] in a host, recreated once when [recreate]; returns the host now shown. */
    private fun wallpaperGrid(type: Int, recreate: Boolean = false): Activity {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, WallpaperVideoFragment.newInstance(8, true, type)).commitNow()
        // recreate destroys and rebuilds the activity. The fragment comes back through the
        // fragment manager's restore, not through another newInstance call.
        if (recreate) controller.recreate()
        return controller.get()
    }

    /** The grid's list, once it holds [items] items. */
    private fun Activity.gridList(items: Int): RecyclerView {
        val list = findViewById<RecyclerView>(R.id.fragment_video_recycler)
        state = { "grid ${list.adapter} items ${list.adapter?.itemCount}" }
        waitFor { list.adapter?.itemCount == items }
        return list
    }

    @Test
    fun wallpaperGridOpensThePreviewOnTheTappedPicture() {
        val host = wallpaperGrid(2)
        // Grid type 2 shows 25 items for class 8, so ad slots are mixed in as in the browser.
        val list = host.gridList(25)
        list.scrollToPosition(8)
        waitFor { list.findViewHolderForAdapterPosition(8) != null }
        list.findViewHolderForAdapterPosition(8)!!.itemView.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(8007, intent.getParcelableArrayListExtra<PreviewImageModel>("list")!![intent.getIntExtra("position", -1)].id)
    }

    @Test
    fun aRecreatedWallpaperGridKeepsItsKindAndClass() {
        // Grid type 3, after a recreate, shows the 20 wallpapers with no ad slots and still uses
        // BaseWallpaperAdapter.
        val list = wallpaperGrid(3, recreate = true).gridList(20)
        assertTrue(list.adapter is BaseWallpaperFragment.BaseWallpaperAdapter)
    }

    @Test
    fun wallpaperGroupsLoadTheNextPage() {
        val host = wallpaperGrid(3)
        val list = host.gridList(20)
        val fragment = (host as FragmentActivity).supportFragmentManager.fragments.single() as WallpaperVideoFragment
        // Calls onLoadMore directly, as a pull-up would. The next page appends 20 more items, for
        // 40 in total.
        fragment.onLoadMore(host.findViewById<SmartRefreshLayout>(R.id.fragment_video_smart))
        waitFor { list.adapter?.itemCount == 40 }
    }

    /** A grid of a caller's two pictures, the first without an id, two to a row. */
    private fun baseGrid(): Pair<org.robolectric.android.controller.ActivityController<FragmentActivity>, List<BaseWallpaperModel>> {
        // Both images are served by StubServer under img/. The first item gets an empty id, the
        // second the id "5".
        val urls = listOf("red.png", "blue.png").map { System.getProperty("api.host") + "img/" + it }
        val items = listOf(BaseWallpaperModel(urls[0], id = ""), BaseWallpaperModel(urls[1], id = "5"))
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, BaseWallpaperFragment.newInstance(items, 2)).commitNow()
        return controller to items
    }

    @Test
    fun aPictureGridWithAnItemWithoutIdOpensThePreviewOnTheTappedOne() {
        val (controller, _) = baseGrid()
        // Sets CommonUtil's static lastClick to -1000 through reflection before the tap. setLong
        // takes null as the target because the field is static.
        CommonUtil::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.setLong(null, -1000L)
        val list = controller.get().findViewById<RecyclerView>(R.id.rcv_list)
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(app).nextStartedActivity
        // The empty id appears as 0 in the preview list and "5" as 5. Position 1 is the tapped,
        // second picture.
        assertEquals(listOf(0, 5), intent.getParcelableArrayListExtra<PreviewImageModel>("list")!!.map { it.id })
        assertEquals(1, intent.getIntExtra("position", -1))
    }

    @Test
    fun aRecreatedPictureGridKeepsItsPictures() {
        val (controller, _) = baseGrid()
        controller.recreate()
        val list = controller.get().findViewById<RecyclerView>(R.id.rcv_list)
        state = { "fragments ${controller.get().supportFragmentManager.fragments} grid ${list.adapter} items ${list.adapter?.itemCount}" }
        // After the recreate, the restored grid must show both pictures again.
        waitFor { list.adapter?.itemCount == 2 }
    }

    @Test
    fun appWallpaperPageOpensThePreview() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Page 5 of MainActivity's ViewPager2 holds the wallpaper browser. Passing false switches
        // pages without a smooth scroll, and the same preview check then runs inside MainActivity.
        main.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(5, false)
        tapOpensPreview(main)
    }

    @Test
    fun setAfterTheRewardVideoDownloadsThePictureAndSetsIt() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val urls = listOf("red.png", "blue.png").map { System.getProperty("api.host") + "img/" + it }
        // Opens the preview on two images served by StubServer.
        CommonUtil.toImageViewPreviewActivity(host, urls.mapIndexed { i, url -> PreviewImageModel(i, 2, url) }, true, 1, 2, false)
        val preview = Robolectric.buildActivity(ImageViewPreviewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        preview.findViewById<TextView>(R.id.tv_settings).performClick()
        state = { "files ${File(AriaDownloadManagement.getInstance().DOWNLOAD_DIR_PATH).list()?.toList()} dialog text ${(ShadowDialog.getLatestDialog()?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? TextView)?.text}" }
        // Waits first for one file in the download directory, then for a dialog whose content view
        // is a TextView.
        waitFor { File(AriaDownloadManagement.getInstance().DOWNLOAD_DIR_PATH).list()?.size == 1 }
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) is TextView }
        val saved = File(AriaDownloadManagement.getInstance().DOWNLOAD_DIR_PATH).listFiles()!!.single()
        // The saved file must be as long as the bundled blue.png, the second picture. The shadow
        // WallpaperManager must also hold a system bitmap afterwards.
        assertEquals(StubServer::class.java.getResourceAsStream("data/img/blue.png")!!.readBytes().size.toLong(), saved.length())
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    fun aDownloadedVideoGoesToTheAppsLiveWallpaper() {
        val host = Robolectric.buildActivity(ImageViewPreviewActivity::class.java).setup().get()
        val downloads = AriaDownloadManagement.getInstance().DOWNLOAD_DIR_PATH
        // A 16-byte file is placed in the download directory, and the callback is told the
        // download completed.
        File(downloads, "v.mp4").writeBytes(ByteArray(16))
        var result: String? = null
        DynamicPicturesDownloadCallback("md5", { result = it }, true, host, "v.mp4").onDownloadComplete(true)
        waitFor { result != null }
        // The callback reports an empty string and copies the 16 bytes into the dynamic directory
        // as video.mp4.
        assertEquals("", result)
        assertEquals(16, File(AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DYNAMIC_DIR_PATH, "video.mp4").length())
        // Next, a live wallpaper chooser is started for result with request code 1102, naming
        // VideoWallpaperService as the live wallpaper component.
        val chooser = shadowOf(host).nextStartedActivityForResult
        assertEquals(1102, chooser.requestCode)
        assertEquals(ComponentName(host, VideoWallpaperService::class.java),
            chooser.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        // The app package must declare a service that answers the WallpaperService action.
        assertTrue(app.packageManager.queryIntentServices(Intent("android.service.wallpaper.WallpaperService").setPackage(app.packageName), 0).isNotEmpty())
    }
}
