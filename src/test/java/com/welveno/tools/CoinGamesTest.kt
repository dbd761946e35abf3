package com.welveno.tools

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.welveno.tools.activity.CarvePrizeActivity
import com.welveno.tools.activity.LotteryRedPacketActivity
import com.welveno.tools.activity.LunchTimeActivity
import com.welveno.tools.activity.RedPacketRainActivity
import com.welveno.tools.activity.SleepTimeActivity
import com.welveno.tools.activity.StartRedPacketRainActivity
import com.welveno.tools.adapter.CurrencyAdapter
import com.welveno.tools.customview.redpacket.RedPacketRainView
import com.welveno.tools.dialog.DialogUtils
import com.welveno.tools.fragment.CarvePrizeFragment
import com.welveno.tools.model.MoneyModel
import com.welveno.tools.net.apiLib
import com.welveno.tools.util.MMKVUtil
import com.wx.wheelview.widget.WheelView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StubServer
import server.ToolsCoinStub
import java.time.Duration
import java.util.Calendar

/** The tools coin games as the app starts them: reward videos through the ad module, payouts from the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CoinGamesTest {
    private lateinit var host: Activity

    @Before
    fun setUp() {
        System.setProperty("api.host", StubServer.start())
        Tools.updateToken("user-" + System.nanoTime())
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        ToolsCoinStub.now = System::currentTimeMillis
        StubServer.stop()
        System.clearProperty("api.host")
    }

    private fun opened(from: Activity = host): Activity {
        val intent: Intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun waitFor(condition: () -> Boolean) = com.welveno.tools.waitFor(20, 100, condition)

    /** A tap, a second after the last one (the screens ignore taps that come faster). */
    private fun tap(view: View) {
        idle(1000)
        view.performClick()
        idle()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Today at [hour]:[minute]:[second] on the server's clock. */
    private fun serverTime(hour: Int, minute: Int = 0, second: Int = 0) {
        val time = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, second) }.timeInMillis
        ToolsCoinStub.now = { time }
    }

    @Test
    fun lotteryPacketsPayOncePerUser() {
        LotteryRedPacketActivity.launch(host)
        val screen = Robolectric.buildActivity(LotteryRedPacketActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val packets = listOf(screen.packet1, screen.packet2, screen.packet3, screen.packet4, screen.packet5,
            screen.packet6, screen.packet7, screen.packet8, screen.packet9)
        tap(screen.packet5)
        waitFor { packets.count { !it.isClickable } == 1 && dialog() != null }
        assertFalse(screen.packet5.isClickable)
        for (taken in 2..9) {
            tap(dialog()!!.findViewById(R.id.coin_button_tv))
            waitFor { packets.count { !it.isClickable } == taken && dialog() != null }
        }
        assertEquals("今日红包已领完", dialog()!!.text(R.id.coin_button_tv))
        assertFalse(screen.canLotteryPacket())
        assertEquals("该红包已领取", runBlocking { apiLib.getLotteryPacketCoin(hashMapOf("index" to "5")) }.msg)
        Tools.updateToken("another user")
        assertEquals(List(9) { 0 }, runBlocking { apiLib.getLotteryPacketStatus(HashMap()) }.data.statusList)
    }

    @Test
    fun lunchCountsDownToEachSlotAndPaysDoubleOnce() {
        serverTime(16, 59, 58)
        LunchTimeActivity.startActivity(host, true)
        val screen = opened()
        waitFor { screen.text(R.id.tv_next_lunch_must).endsWith("后领取晚饭补贴") }
        assertEquals("补签领取午饭补贴", screen.text(R.id.tv_current_must))
        serverTime(17)
        idle(3000)
        // the countdown's end loads the next slot and counts down anew
        waitFor { screen.text(R.id.tv_current_must) == "领取晚饭补贴" }
        waitFor { screen.text(R.id.tv_next_lunch_must) == "04:00:00后领取宵夜补贴" }

        tap(screen.findViewById(R.id.ll_current_must))
        waitFor { dialog()?.text(R.id.coin_button_tv) == "看视频翻倍领取" }
        assertEquals("恭喜获得100金币", dialog()!!.text(R.id.coin_title_tv))
        tap(dialog()!!.findViewById(R.id.coin_button_tv))
        waitFor { dialog()?.text(R.id.coin_button_tv) == "开心收下" }
        assertEquals("我的金币：200≈0.02元", dialog()!!.text(R.id.coin_total_tv))
        waitFor { screen.text(R.id.tv_current_must) == "补签领取午饭补贴" }
        assertEquals("已领取过了", runBlocking { apiLib.addEatInfo(hashMapOf("type" to "3")) }.msg)
    }

    @Test
    fun sleepOpensAtEightAndPaysOnce() {
        serverTime(19, 59, 57)
        SleepTimeActivity.startActivity(host, true)
        val screen = opened()
        waitFor { screen.text(R.id.tv_next_must) == "00:00:03后领取睡觉补贴" }
        serverTime(20)
        idle(4000)
        waitFor { screen.text(R.id.tv_next_must) == "领取睡觉补贴" }
        assertTrue(screen.text(R.id.tv_current_time_must).contains("日20:00:"))

        tap(screen.findViewById(R.id.ll_next_must))
        waitFor { dialog()?.text(R.id.coin_title_tv) == "恭喜获得200金币" }
        tap(dialog()!!.findViewById(R.id.coin_button_tv))
        waitFor { dialog()?.text(R.id.coin_total_tv) == "我的金币：400≈0.04元" }
        waitFor { screen.text(R.id.tv_next_must).endsWith("后领取睡觉补贴") }
        (screen as SleepTimeActivity).receiveReward()
        waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "已领取过了" }
    }

    @Test
    fun redPacketRainSpendsChancesAndPaysForTheTappedPackets() {
        StartRedPacketRainActivity.launch(host, openDoubleCoin = false, haveDoubleModel = true)
        val lobby = opened()
        waitFor { lobby.text(R.id.must_packet_times_tv) == "剩余3次机会" }
        repeat(2) {
            tap(lobby.findViewById(R.id.must_play_reward_video_any))
            waitFor { lobby.text(R.id.must_packet_times_tv) == "剩余${4 + it}次机会" }
        }
        assertEquals(View.VISIBLE, lobby.findViewById<View>(R.id.must_play_reward_grey_any).visibility)
        assertEquals(5, MMKVUtil.get("red_packet_play_times", 0))

        tap(lobby.findViewById(R.id.must_start_play_any))
        val rain = opened(lobby)
        val packets = rain.findViewById<RedPacketRainView>(R.id.must_red_packets_view)
        idle(4000)
        var hits = 0
        repeat(3) {
            val packet = packets.packets.first()
            val x = packet.x + packet.size / 2
            val y = packet.y + packet.size / 2
            packets.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0))
            hits++
            idle(500)
        }
        idle(10_000)
        assertEquals("+$hits", rain.text(R.id.must_packet_count_tv))
        waitFor { rain.findViewById<View>(R.id.must_receive_layout).visibility == View.VISIBLE }
        tap(rain.findViewById(R.id.must_receive_packet_any))
        waitFor { dialog()?.text(R.id.coin_button_tv) == "看视频翻倍" }
        assertEquals("+${10 + 2 * hits}金币", dialog()!!.text(R.id.coin_title_tv))
        tap(dialog()!!.findViewById(R.id.coin_button_tv))
        waitFor { dialog()?.text(R.id.coin_button_tv) == "开心收下" }
        assertEquals("我的金币：${2 * (10 + 2 * hits)}≈0.00元", dialog()!!.text(R.id.coin_total_tv))
        assertEquals(4, MMKVUtil.get("red_packet_play_times", 0))
        assertEquals(4, runBlocking { apiLib.getRedPacketRainTimes(HashMap()) }.data.leftCount)
    }

    @Test
    fun redPacketRainTellsAFailedClaimAndAFailedDouble() {
        RedPacketRainActivity.launch(host, openDoubleCoin = false, haveDoubleModel = true)
        val rain = opened() as RedPacketRainActivity
        val server = System.getProperty("api.host")
        System.setProperty("api.host", "http://127.0.0.1:1/")
        rain.getCoinByRedPacket()
        waitFor { ShadowToast.getTextOfLatestToast() == "当前网络异常，请稍后重试" }

        System.setProperty("api.host", server)
        rain.getCoinByRedPacket()
        waitFor { dialog()?.text(R.id.coin_button_tv) == "看视频翻倍" }
        rain.doublePointSecret = "spent"
        tap(dialog()!!.findViewById(R.id.coin_button_tv))
        waitFor { ShadowToast.getTextOfLatestToast() == "翻倍奖励已领取或已失效" }
    }

    @Test
    fun scratchCardPaysThroughTheSignDialogUntilNoChancesAreLeft() {
        CarvePrizeActivity.startActivity(host, true, 2)
        val screen = opened()
        waitFor { screen.text(R.id.carve_left_tv) == "今日剩余3次" }
        repeat(3) { round ->
            tap(screen.findViewById(R.id.carve_scratch_tv))
            waitFor { dialog()?.findViewById<View>(R.id.tv_gift_des) != null }
            val sign = dialog()!!
            val coins = sign.text(R.id.tv_gift_des).filter(Char::isDigit)
            assertEquals("+${coins}金币", screen.text(R.id.carve_card_tv))
            if (round == 0) {
                assertEquals("奖励翻倍", sign.text(R.id.tv_button))
                tap(sign.findViewById(R.id.tv_button))
                waitFor { !sign.isShowing }
                assertEquals("+${coins}金币（翻倍）", screen.text(R.id.carve_card_tv))
            } else {
                sign.findViewById<View>(R.id.iv_close).performClick()
            }
        }
        waitFor { screen.text(R.id.carve_scratch_tv) == "今日次数已用完" }
        assertFalse(screen.findViewById<View>(R.id.carve_scratch_tv).isEnabled)
        assertEquals("今日刮奖次数已用完", runBlocking { apiLib.getCarveUpPointSeeVideo(HashMap()) }.msg)
    }

    @Test
    fun dialogUtilsOfferings() {
        LotteryRedPacketActivity.launch(host)
        val page = opened()
        val location = DialogUtils.showLocationTipsDialog(page)
        assertTrue(location.text(R.id.tv_permission_description).startsWith(page.getString(R.string.app_name)))
        val rules = DialogUtils.showRuleTipsDialog(page)
        rules.findViewById<View>(R.id.must_rule_close).performClick()
        assertFalse(rules.isShowing)
        assertEquals("无", DialogUtils.showSaccadeResultDialog(page, "").text(R.id.must_content_tv))

        var loan = ""
        DialogUtils.showLoanTypeDialog(page, listOf("房贷", "车贷", "消费贷"), "贷款类型") { loan = it }
        val loanDialog = dialog()!!
        val wheel = loanDialog.findViewById<WheelView<String>>(R.id.must_wheel_view)
        idle()
        wheel.performItemClick(wheel.getChildAt(2), 2, 2)
        tap(loanDialog.findViewById(R.id.must_dialog_confirm_any))
        assertEquals("消费贷", loan)

        var picked = -1
        DialogUtils.showPickDialog(page, arrayListOf("1月", "2月", "3月"), 1) { picked = it }
        tap(dialog()!!.findViewById(R.id.must_confirm_any))
        assertEquals(1, picked)

        var money: Triple<Int, String, String>? = null
        val adapter = CurrencyAdapter(mutableListOf(MoneyModel(R.drawable.coin_gold, "人民币", "CNY"), MoneyModel(R.drawable.coin_gold, "美元", "USD")))
        val moneyDialog = DialogUtils.showMoneyDialog(page as com.welveno.tools.base.BaseLibActivity<*>, adapter) { icon, name, sName -> money = Triple(icon, name, sName) }
        val list = moneyDialog.findViewById<RecyclerView>(R.id.must_dm_rv)
        idle()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(Triple(R.drawable.coin_gold, "美元", "USD"), money)
        assertFalse(moneyDialog.isShowing)

        // without ads the sign dialog offers no double, and shows no video icon
        Tools.isAdInit = false
        CarvePrizeActivity.startActivity(host, true, 2)
        val carve = opened() as FragmentActivity
        val fragment = carve.supportFragmentManager.fragments.filterIsInstance<CarvePrizeFragment>().first()
        var cancelled = false
        DialogUtils.showSignCommonDialog(fragment, true, 50, 150, 0.02f, onCancel = { cancelled = true })
        val sign = dialog()!!
        assertEquals(View.GONE, sign.findViewById<View>(R.id.iv_reward).visibility)
        assertEquals("150≈0.02元", sign.text(R.id.tv_my_gold))
        waitFor { sign.findViewById<View>(R.id.ll_btn_2).visibility == View.VISIBLE }
        tap(sign.findViewById(R.id.ll_btn_2))
        assertTrue(cancelled && !sign.isShowing)
        Tools.isAdInit = true
    }
}
