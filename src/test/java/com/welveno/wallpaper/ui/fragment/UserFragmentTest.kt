/*
 * Opens MainActivity on its last pager page before each test and drives every entry of the user
 * page against StubServer: tourist login and logout, profile editing, collections, downloads,
 * history, customer service, feedback, about and account log-off. waitFor pumps the main looper
 * with short real sleeps until a condition holds or 10 s pass. open clicks an entry, checks which
 * activity it launched and builds that activity from the intent. Login state is read from
 * UserSession and ServiceHolder, and history from HistoryUtils through callbacks.
 */
package com.welveno.wallpaper.ui.fragment

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.tencent.mmkv.MMKV
import com.welveno.tools.wallpaper.ImageViewPreviewActivity
import com.welveno.tools.wallpaper.PreviewImageModel
import com.welveno.wallpaper.adapter.WallpaperTypeAdapter
import com.welveno.wallpaper.db.HistoryBean
import com.welveno.wallpaper.event.LoginEvent
import com.welveno.wallpaper.ui.activity.AboutUsActivity
import com.welveno.wallpaper.ui.activity.DayLogOffActivity
import com.welveno.wallpaper.ui.activity.EditUserInfoActivity
import com.welveno.wallpaper.ui.activity.FeedBackActivity
import com.welveno.wallpaper.ui.activity.LoginActivity
import com.welveno.wallpaper.ui.activity.MyTypeActivity
import com.welveno.wallpaper.ui.main.MainActivity
import com.welveno.wallpaper.util.CommonUtil
import com.zzxx.wallpaperelf.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StubServer
import server.WallpaperApiStub
import org.greenrobot.eventbus.EventBus
import unnamed.HistoryUtils
import unnamed.ServiceHolder
import unnamed.UserSession
import unnamed.apiService
import java.io.File
import java.time.Duration

/** Each entry of the user page, driven from MainActivity with the server stand-in up. */
@RunWith(RobolectricTestRunner::class)
class UserFragmentTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setProperty("api.host", StubServer.start())
        }
    }

    private lateinit var main: MainActivity
    /**
     * single() fails unless exactly one UserFragment is attached. The view is looked up again on
     * each use, so it always reflects the current page.
     */
    private val page get() = main.supportFragmentManager.fragments.filterIsInstance<UserFragment>().single().requireView()
    private val service get() = ServiceHolder.instance.get()

    @Before
    fun openUserPage() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = main.findViewById<ViewPager2>(R.id.view_pager)
        // The user page is the last item, so the index comes from the adapter's count rather than
        // a fixed number.
        pager.setCurrentItem(pager.adapter!!.itemCount - 1, false)
        // idle runs posted work without moving the looper's clock forward.
        shadowOf(getMainLooper()).idle()
    }

    private fun waitFor(condition: () -> Boolean) {
        // A real-time limit of 10 s. check throws IllegalStateException with "timed out" once it
        // passes.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(getMainLooper()).idle()
            Thread.sleep(10)
        }
        // After the condition holds, one more second of looper time lets follow-up posts, such as
        // text updates, run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        // Runs the handlers the click posted before the caller reads anything.
        shadowOf(getMainLooper()).idle()
    }

    private fun text(id: Int) = page.findViewById<TextView>(id).text.toString()

    private fun visible(id: Int) = page.findViewById<View>(id).visibility == View.VISIBLE

    /** Clicks [id] on the page and starts the activity it asked for, which must be [T]. */
    private inline fun <reified T : Activity> open(id: Int): T {
        click(page, id)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /**
     * The latest dialog must be an AlertDialog; any other type fails with ClassCastException.
     */
    private fun confirmLatestDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Returns the urls in the adapter's order.
     */
    private fun listed(activity: MyTypeActivity) =
        (activity.findViewById<RecyclerView>(R.id.recycler_view).adapter as WallpaperTypeAdapter).data.map { it.url }

    private fun loginAccount() {
        var done = false
        // The callback result is stored in done, and waitFor polls it.
        service.loginAccount { done = it }
        waitFor { done }
    }

    @Test
    fun touristLoginShowsTheAccountAndLogoutReturns() {
        assertEquals("点击登录", text(R.id.tv_nickname))
        assertTrue(!visible(R.id.ll_exit_login))

        val login = open<LoginActivity>(R.id.iv_avatar)
        click(login.window.decorView, R.id.tv_login)
        click(ShadowDialog.getLatestDialog().window!!.decorView, R.id.tv_agree)
        waitFor { login.isFinishing }
        // loginStatus is 2 after tourist login and 1 after logout, as the asserts below check.
        assertEquals(2, UserSession.instance.loginStatus)
        assertEquals(UserSession.instance.userBean!!.nickname, text(R.id.tv_nickname))
        assertTrue(text(R.id.tv_nickname).startsWith("游客") && visible(R.id.ll_exit_login))

        click(page, R.id.ll_exit_login)
        confirmLatestDialog()
        waitFor { ShadowToast.getTextOfLatestToast() == "退出登录成功!" }
        assertEquals(1, UserSession.instance.loginStatus)
        assertEquals("点击登录", text(R.id.tv_nickname))
        assertTrue(!visible(R.id.ll_exit_login))
    }

    @Test
    fun profileCountsDaysFromFirstUseAndEditsTheNickname() {
        // Stores a first-use time two days back (2 × 86,400,000 ms). The expected text shows 3
        // days, so the day of first use counts as day one.
        MMKV.defaultMMKV().encode("USER_DATE_KEY", System.currentTimeMillis() - 2 * 86_400_000L)
        // Posting LoginEvent makes the page reread the stored date.
        EventBus.getDefault().post(LoginEvent())
        shadowOf(getMainLooper()).idle()
        assertEquals("壁纸精灵已陪伴您3天", text(R.id.tv_user_tips))

        loginAccount()
        val edit = open<EditUserInfoActivity>(R.id.iv_avatar)
        edit.findViewById<TextView>(R.id.et_nickname).text = "小鹿"
        click(edit.window.decorView, R.id.tv_save)
        waitFor { edit.isFinishing }
        assertEquals("小鹿", text(R.id.tv_nickname))
        // Saving the nickname leaves the day count unchanged.
        assertEquals("壁纸精灵已陪伴您3天", text(R.id.tv_user_tips))
    }

    @Test
    fun collectionsListWhatTheServerHoldsForThisDevice() {
        // Collects wallpaper 8002 for this device straight through the API, so the list should
        // show exactly that one entry.
        runBlocking { apiService.collectWallpaper(hashMapOf("deviceId" to service.deviceId(), "wallpaperId" to "8002")) }
        val list = open<MyTypeActivity>(R.id.ll_collect)
        waitFor { listed(list).isNotEmpty() }
        assertEquals(1, listed(list).size)
        assertTrue(listed(list)[0]!!.endsWith(".png"))
    }

    @Test
    fun downloadsListTheSavedFiles() {
        // Writes a one-byte file into the app's external Downloads folder; the list must show
        // exactly its path.
        val file = File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "a.png").apply { writeBytes(ByteArray(1)) }
        assertEquals(listOf(file.path), listed(open<MyTypeActivity>(R.id.ll_download)))
    }

    @Test
    fun historyListsViewedWallpapersAndClears() {
        CommonUtil.toImageViewPreviewActivity(main, listOf(PreviewImageModel(1, 2, "https://img.example/seen.png")), true, 0, 2, false)
        // Building the preview activity from the launch is the step that records the viewed image
        // in history.
        Robolectric.buildActivity(ImageViewPreviewActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        var viewed = listOf<HistoryBean>()
        // Each poll starts a new type-4 query, and its callback replaces viewed.
        waitFor { HistoryUtils.getHistoryDb(4) { viewed = it }; viewed.isNotEmpty() }
        val list = open<MyTypeActivity>(R.id.ll_history)
        waitFor { listed(list).isNotEmpty() }
        assertTrue("https://img.example/seen.png" in listed(list))

        click(list.window.decorView, R.id.tv_clear)
        // Clearing asks for confirmation in a dialog before the list empties.
        click(ShadowDialog.getLatestDialog().window!!.decorView, R.id.tv_confirm)
        waitFor { listed(list).isEmpty() }
    }

    @Test
    fun kefuOpensWeChatOrAsksToInstallIt() {
        click(page, R.id.ll_kefu)
        // With no package installed for that launcher, the page shows this toast instead of
        // starting anything.
        assertEquals("请先安装微信，再联系客服", ShadowToast.getTextOfLatestToast())

        val pm = shadowOf(main.packageManager)
        val launcher = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        pm.installPackage(PackageInfo().apply { packageName = launcher.packageName })
        pm.addActivityIfNotPresent(launcher)
        // Installs the package and gives its launcher activity a MAIN/LAUNCHER filter, so a launch
        // intent for the package resolves.
        pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        click(page, R.id.ll_kefu)
        // The launch is read from main's own record and must target that launcher component.
        assertEquals(launcher, shadowOf(main).nextStartedActivity.component)
    }

    @Test
    fun feedbackReachesTheServer() {
        val feedback = open<FeedBackActivity>(R.id.ll_feedback)
        feedback.findViewById<TextView>(R.id.et_content).text = "希望多一些风景壁纸"
        click(feedback.window.decorView, R.id.tv_submit)
        waitFor { feedback.isFinishing }
        // The submitted text must arrive among the feedback WallpaperApiStub collected.
        assertTrue("希望多一些风景壁纸" in WallpaperApiStub.feedback)
    }

    @Test
    fun aboutShowsNameAndVersion() {
        val about = open<AboutUsActivity>(R.id.ll_about)
        // Name and version are read from the about screen's version line.
        assertEquals("壁纸精灵 v1.0.0", about.findViewById<TextView>(R.id.tv_version).text.toString())
    }

    @Test
    fun logOffConfirmedInLoginCancelDialogLogsOutAndClearsHistory() {
        loginAccount()
        var saved = false
        // Saves a type-4 history row first, so the log-off has something to clear.
        HistoryUtils.saveHistoryDb(HistoryBean("https://img.example/seen.png", 4)) { saved = it }
        waitFor { saved }
        val logOff = open<DayLogOffActivity>(R.id.ll_login_out)
        click(logOff.window.decorView, R.id.tv_log_off)
        confirmLatestDialog()
        waitFor { logOff.isFinishing }
        assertEquals(1, UserSession.instance.loginStatus)
        var history: List<HistoryBean>? = null
        HistoryUtils.getHistoryDb(4) { history = it }
        waitFor { history != null }
        // Must be an empty list, not null: the query ran and found no rows.
        assertEquals(listOf<HistoryBean>(), history)
    }
}
