/*
 * Shows nine red packets whose claimed state comes from the server as a list of 0/1 flags held in
 * lotteryStatus, one entry per packet. loadData fetches that list and changeStatus paints each
 * packet from it. Tapping an unclaimed packet plays a reward video and, on reward, claims it
 * through the API. It then either offers the continue dialog, whose listener opens the next
 * unclaimed packet, or shows the final dialog once none are left. changeStatus and the dialog
 * listener use the packet views, so initView must assign them before either runs.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.dialog.LotteryContinueCoinDialog
import com.welveno.tools.dialog.LotteryObtainCoinDialog
import com.welveno.tools.net.apiLib
import com.welveno.tools.util.clickDelay
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 幸运红包
 */
class LotteryRedPacketActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * Empty until loadLotteryStatus succeeds; index i holds the state of packet i+1, 0 meaning
     * unclaimed and 1 claimed.
     */
    private val lotteryStatus by lazy { ArrayList<Int>() }
    internal lateinit var packet1: ImageView
    internal lateinit var packet2: ImageView
    internal lateinit var packet3: ImageView
    internal lateinit var packet4: ImageView
    internal lateinit var packet5: ImageView
    internal lateinit var packet6: ImageView
    internal lateinit var packet7: ImageView
    internal lateinit var packet8: ImageView
    internal lateinit var packet9: ImageView

    /**
     * Built on first use; when the user takes the dialog's reward, the listener starts the video
     * flow for the lowest-index packet still marked 0.
     */
    internal val continueCoinDialog by lazy {
        LotteryContinueCoinDialog(this).apply {
            setRewardListener {
                val packets = listOf(packet1, packet2, packet3, packet4, packet5, packet6, packet7, packet8, packet9)
                // The index < 9 check keeps packets[index] in range if the server sends more than
                // nine entries.
                lotteryStatus.forEachIndexed { index, status ->
                    if (status == 0 && index < 9) {
                        lotteryPacket(packets[index], index)
                        // Leaves the listener after the first match, so one reward opens only one
                        // packet.
                        return@setRewardListener
                    }
                }
            }
        }
    }

    internal val obtainCoinDialog by lazy { LotteryObtainCoinDialog(this) }

    /** 检查是否拥有可以领取的红包 */
    internal fun canLotteryPacket(): Boolean {
        // With 0/1 flags the sum is the claimed count; for example eight 1s and one 0 give 8,
        // which is below 9, so a packet remains.
        val count = lotteryStatus.sum()
        return count < 9
    }

    /** 根据红包领取状态同步红包View状态 */
    internal fun changeStatus() {
        // Maps positions 0..8 onto packet1..packet9; entries past the ninth match no branch and
        // are ignored.
        lotteryStatus.forEachIndexed { index, status ->
            when (index + 1) {
                1 -> updatePacket(status, packet1)
                2 -> updatePacket(status, packet2)
                3 -> updatePacket(status, packet3)
                4 -> updatePacket(status, packet4)
                5 -> updatePacket(status, packet5)
                6 -> updatePacket(status, packet6)
                7 -> updatePacket(status, packet7)
                8 -> updatePacket(status, packet8)
                9 -> updatePacket(status, packet9)
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_lottery_red_packet

    override fun getViewModel() = BaseViewModel::class.java

    override fun initDataObserver() {
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(darkFront).init()
        adStartFeed(findViewById(R.id.must_ad_view_summary_fl))

        packet1 = findViewById(R.id.must_packet_1_iv)
        packet2 = findViewById(R.id.must_packet_2_iv)
        packet3 = findViewById(R.id.must_packet_3_iv)
        packet4 = findViewById(R.id.must_packet_4_iv)
        packet5 = findViewById(R.id.must_packet_5_iv)
        packet6 = findViewById(R.id.must_packet_6_iv)
        packet7 = findViewById(R.id.must_packet_7_iv)
        packet8 = findViewById(R.id.must_packet_8_iv)
        packet9 = findViewById(R.id.must_packet_9_iv)

        packet1.clickDelay { lotteryPacket(packet1, 0) }
        packet2.clickDelay { lotteryPacket(packet2, 1) }
        packet3.clickDelay { lotteryPacket(packet3, 2) }
        packet4.clickDelay { lotteryPacket(packet4, 3) }
        packet5.clickDelay { lotteryPacket(packet5, 4) }
        packet6.clickDelay { lotteryPacket(packet6, 5) }
        packet7.clickDelay { lotteryPacket(packet7, 6) }
        packet8.clickDelay { lotteryPacket(packet8, 7) }
        packet9.clickDelay { lotteryPacket(packet9, 8) }
        findViewById<View>(R.id.must_back_any).clickDelay { finish() }
    }

    override fun loadData() {
        super.loadData()
        loadLotteryStatus()
    }

    /** 加载红包领取状态 */
    private fun loadLotteryStatus() {
        // Runs the request on IO and switches to Main for the list and view updates. A thrown
        // error or a code other than 200 leaves the current statuses and views as they were.
        launch(Dispatchers.IO) {
            runCatching {
                apiLib.getLotteryPacketStatus(HashMap<String, String>())
            }.onSuccess {
                if (it.code == 200) {
                    withContext(Dispatchers.Main) {
                        // Clears before appending so a reload replaces the list instead of growing
                        // it past nine entries.
                        lotteryStatus.clear()
                        lotteryStatus += it.data.statusList
                        changeStatus()
                    }
                }
            }
        }
    }

    /** 激励视频 领取奖励 */
    internal fun lotteryPacket(view: ImageView, index: Int) {
        // Ignores taps while statuses are not loaded (an empty list) or when the index has no
        // entry.
        if (index >= lotteryStatus.size) return
        startRewardVideoAD(onReward = { getLotteryCoin(index, view) })
    }

    /** 领取红包 */
    private fun getLotteryCoin(index: Int, view: ImageView) {
        launch(Dispatchers.IO) {
            runCatching {
                val map = HashMap<String, String>()
                // The server index is 1-based, so the packet at list index 0 is sent as "1".
                map["index"] = "${index + 1}"
                apiLib.getLotteryPacketCoin(map)
            }.onSuccess {
                if (it.code == 200) withContext(Dispatchers.Main) {
                    // Marks the packet claimed in both view and list before canLotteryPacket runs,
                    // so the just-claimed packet counts.
                    updatePacket(1, view)
                    lotteryStatus[index] = 1
                    val result = it.data
                    if (canLotteryPacket()) { // 还可以继续领取红包
                        continueCoinDialog.showDialog(result.money, result.point, result.receivePoint)
                        // After 3 seconds the dialog's close control appears; lifecycleScope stops
                        // the timer with the activity.
                        countDownCoroutines(3, onTick = {}, scope = lifecycleScope, onFinish = { continueCoinDialog.showCloseView() })
                    } else { // 红包领取完成
                        // Closes the continue dialog in case it is still open from an earlier
                        // claim before the final dialog appears.
                        continueCoinDialog.dismissDialog()
                        obtainCoinDialog.showDialog(result.money, result.point, result.receivePoint)
                        countDownCoroutines(3, onTick = {}, scope = lifecycleScope, onFinish = { obtainCoinDialog.showCloseView() })
                    }
                }
            }
        }
    }

    /** 倒计时，每秒回调一次剩余秒数，结束后回调 onFinish */
    internal fun countDownCoroutines(
        total: Int,
        onTick: (Int) -> Unit,
        onFinish: () -> Unit,
        scope: CoroutineScope = GlobalScope
    ): Job {
        // For total 3 this emits 3, 2 and 1 one second apart, then calls onFinish. flowOn moves
        // only the emit-and-delay part to IO, so onTick and onFinish run on the scope's
        // dispatcher. onCompletion also fires if the flow is cancelled, so onFinish can run early.
        return flow {
            for (i in total downTo 1) {
                emit(i)
                delay(1000)
            }
        }.flowOn(Dispatchers.IO)
            .onCompletion { onFinish.invoke() }
            .onEach { onTick.invoke(it) }
            .launchIn(scope)
    }

    /** 更新红包 UI 状态 */
    internal fun updatePacket(status: Int, view: ImageView) {
        // Only 0 leaves the packet tappable; any other value shows the claimed image and disables
        // clicks.
        if (status == 0) {
            view.isClickable = true
            view.setImageResource(R.drawable.img_lottery_default)
        } else {
            view.isClickable = false
            view.setImageResource(R.drawable.img_lottery_active)
        }
    }

    companion object {
        fun launch(context: Context, dark: Boolean = false) {
            val intent = Intent(context, LotteryRedPacketActivity::class.java)
            // Passes the dark flag as the "darkID" extra.
            intent.putExtra("darkID", dark)
            context.startActivity(intent)
        }
    }
}
