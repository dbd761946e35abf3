/*
 * Runs a seven-day sign-in cash screen with a marquee of fixed entries, seven sign-in slots, a
 * progress bar toward 100, a reward history list and a countdown label. Each view lookup is
 * null-safe, because the layout can be swapped for a config-supplied id and missing views are
 * skipped. The balance, sign list and history are kept in RedPacketManager. onResume calls
 * refreshViews, which rereads that state and redraws everything. The reward-ad, deposit and back
 * paths each open a dialog whose callback calls showSignAward, which saves an award, appends
 * history, refreshes and opens the next dialog, returning early when the latest entry's signCount
 * is exactly 10.
 */
package com.welveno.startover_lib.redpacket

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.welveno.startover_lib.R
import com.welveno.startover_lib.base.StartoverBaseActivity
import com.welveno.startover_lib.redpacket.dialog.LeaveDialog
import com.welveno.startover_lib.redpacket.dialog.SignAwardDialog
import com.welveno.startover_lib.redpacket.dialog.WithdrawalDialog
import com.welveno.startover_lib.repository.bean.RedPacketMarqueeModel
import com.welveno.startover_lib.repository.bean.RewardHistoryModel
import com.welveno.startover_lib.repository.bean.SignBean
import com.welveno.startover_lib.taskchain.TaskType
import com.gyf.immersionbar.ImmersionBar
import com.stx.xmarqueeview.XMarqueeView

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar

import kotlin.math.max
import kotlin.math.min

import unnamed.Logger
import unnamed.MarqueeAdapter
import unnamed.RedPacketManager
import unnamed.RewardAdHelper
import unnamed.StartoverLib
import unnamed.TaskChainManager
import unnamed.TimeUtils
import unnamed.clickWithDebounce

/**
 * Screen for the sign-in cash flow; on the main thread it reads and writes only through
 * RedPacketManager, reports to TaskChainManager on finish and cancels its timer message on
 * destroy.
 */
class RedPacketActivity : StartoverBaseActivity() {

    /**
     * Fixed marquee rows of drawable, text and relative-time label, built once per instance and
     * handed to MarqueeAdapter in onCreate.
     */
    private val marqueeModels = listOf(
        RedPacketMarqueeModel(R.drawable.ic_head, "下雨不打伞轻松提现了", "5天前"),
        RedPacketMarqueeModel(R.drawable.ic_random_1, "紫苏田螺轻松提现了", "7天前"),
        RedPacketMarqueeModel(R.drawable.ic_random_2, "cf火麒麟轻松提现了", "8天前"),
        RedPacketMarqueeModel(R.drawable.ic_random_3, "怒焰暴龙兽轻松提现了", "9天前"),
        RedPacketMarqueeModel(R.drawable.ic_random_4, "和和气气轻松提现了", "10天前"),
        RedPacketMarqueeModel(R.drawable.ic_random_5, "平安是福轻松提现了", "10天前"),
        RedPacketMarqueeModel(R.drawable.ic_random_6, "猪八戒轻松提现了", "10天前"),
        RedPacketMarqueeModel(R.drawable.ic_random_7, "常住民轻松提现了", "5天前"),
        RedPacketMarqueeModel(R.drawable.ic_random_8, "熬夜冠军轻松提现了", "7天前"),
        RedPacketMarqueeModel(R.drawable.ic_random_9, "倒霉熊轻松提现了", "8天前"),
        RedPacketMarqueeModel(R.drawable.ic_random_10, "抬头45°轻松提现了", "31分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_11, "西洲轻松提现了", "33分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_12, "意中人轻松提现了", "47分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_13, "帅的被人砍轻松提现了", "45分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_14, "独立日轻松提现了", "16分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_15, "独立的猫轻松提现了", "24分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_16, "幸福一辈子轻松提现了", "35分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_17, "聪慧轻松提现了", "30分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_18, "体贴温柔轻松提现了", "29分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_19, "瓜子轻松提现了", "25分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_20, "定义的风轻松提现了", "54分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_21, "美腻仙女轻松提现了", "55分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_22, "一眼万年轻松提现了", "59分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_23, "枫叶轻松提现了", "55分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_24, "冷轻松提现了", "15分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_25, "金东轻松提现了", "44分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_26, "好吃鬼轻松提现了", "12分钟前")
    )

    /**
     * Assigned in onCreate, which runs before the first onResume, so refreshViews can call setList
     * on it.
     */
    private lateinit var rewardAdapter: RewardHistoryAdapter
    /**
     * Holds only the initial empty list the adapter is built on; refreshViews shadows this name
     * with a local and feeds the adapter from RedPacketManager.
     */
    private var rewardHistory: MutableList<RewardHistoryModel> = mutableListOf()

    /**
     * Millis of the day-7 sign entry's date, set by updateExpireText just before message 110 is
     * sent; the handler compares its calendar day with RedPacketManager.getCurrentCalendar().
     */
    private var countdownTargetTime: Long = 0L
    /**
     * Built lazily on the main looper and handles only message 110; the callback returns false, so
     * the message is not marked as consumed.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == 110) {
            val current = RedPacketManager.getCurrentCalendar()
            val now = Calendar.getInstance()
            val target = Calendar.getInstance()
            target.timeInMillis = countdownTargetTime

            // 计算目标时间点
            val dayEnd = Calendar.getInstance()
            // clear() zeroes every field, including milliseconds, so the set below yields an exact
            // local midnight rather than carrying the current time.
            dayEnd.clear()
            dayEnd[now[Calendar.YEAR], now[Calendar.MONTH], now[Calendar.DAY_OF_MONTH], 0, 0] = 0

            // Each field adds its complement to the next unit. For now = 22:10:30.400, that is 1 h
            // + 49 min + 29 s + 600 ms. The result is midnight + 01:49:29.600, the time left.
            var hour = max(23 - now[Calendar.HOUR_OF_DAY], 0)
            dayEnd.add(Calendar.HOUR, hour)

            var minute = max(59 - now[Calendar.MINUTE], 0)
            dayEnd.add(Calendar.MINUTE, minute)

            var second = max(59 - now[Calendar.SECOND], 0)
            dayEnd.add(Calendar.SECOND, second)

            // This complement runs from 1 to 1000, never 0, so dayEnd always gains at least one
            // millisecond.
            var millisecond = max(1000 - now[Calendar.MILLISECOND], 0)
            dayEnd.add(Calendar.MILLISECOND, millisecond)

            Logger.d("当前倒计时：$hour:$minute:$second:$millisecond")

            // 比较年月日是否落在同一天
            if (target[Calendar.YEAR] == current[Calendar.YEAR]
                && target[Calendar.MONTH] == current[Calendar.MONTH]
                && target[Calendar.DAY_OF_MONTH] == current[Calendar.DAY_OF_MONTH]
            ) {
                val tv = findViewById<TextView>(R.id.tv_time_up_must_tv)
                // The target is this day's midnight, so dayEnd less it is the time left.
                tv?.text = "%s后现金失效".format(TimeUtils.convertToDaysAndHoursFormat(dayEnd.time.time - countdownTargetTime))
                // Reposting after 1000 ms makes the label tick once a second for as long as the
                // target day equals the current day.
                handler.sendMessageDelayed(handler.obtainMessage(110), 1000)
            } else {
                // 不在同一天，直接显示失效
                val tv = findViewById<TextView>(R.id.tv_time_up_must_tv)
                // This branch does not repost 110, so the per-second loop ends once the day no
                // longer matches.
                tv?.text = "现金已失效"
            }
        }
        false
    } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 配置中的布局为 0 时使用默认布局
        val layoutId = StartoverLib.getConfig().getRedPacketLayoutId() ?: 0
        setContentView(if (layoutId == 0) R.layout.activity_red_packet else layoutId)
        // statusBarDarkFont(false) keeps status bar icons light over this screen's header.
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        findViewById<XMarqueeView>(R.id.marquee_must_xmv)?.apply {
            val adapter = MarqueeAdapter(this@RedPacketActivity, marqueeModels)
            setAdapter(adapter)
        }
        // The adapter starts empty; rows arrive on the first refreshViews call from onResume.
        rewardAdapter = RewardHistoryAdapter(rewardHistory)
        val rv = findViewById<RecyclerView>(R.id.history_must_rcv)
        rv?.adapter = rewardAdapter
        // Must follow setContentView, because the listeners are attached to views found in the
        // inflated layout.
        initListener()
    }

    private fun initListener() {
        findViewById<View>(R.id.bt_back_must_any)?.setOnClickListener { onBackClick() }
        findViewById<View>(R.id.rule_must_any)?.setOnClickListener { onRuleClick() }
        findViewById<View>(R.id.ll_reward_must_any)?.apply {
            // Taps on the reward button go through clickWithDebounce with a 2000 ms window before
            // an ad is requested.
            clickWithDebounce(2000L) {
                startRewardAd()
            }
        }
        findViewById<View>(R.id.deposit_must_any)?.setOnClickListener { onDepositClick() }
    }


    override fun onResume() {
        super.onResume()
        // Redraws on every resume, so returning from the rule screen or an ad shows current
        // totals.
        refreshViews()

        val signList = RedPacketManager.getSignList()
        // hasCheckedSign limits the automatic award dialog to the first resume of this instance; a
        // recreated activity starts with false again.
        if(!hasCheckedSign){
            hasCheckedSign = true
            val end = RedPacketManager.getLatestSign(signList)
            // With no latest sign entry, or a signCount of 10 or more, no dialog opens on resume.
            if (end != null && end.signCount < 10) {
                showSignAward()
            }
        }
    }

    private fun refreshViews() {
        updateExpireText()
        updateSignItems()
        updateProgress()
        updateRewardButton()

        // The balance text is RedPacketManager.getTotalMoney() passed through formatMoney.
        findViewById<TextView>(R.id.money_must_tv)?.let {
            it.text = RedPacketManager.formatMoney(RedPacketManager.getTotalMoney())
        }

        val rewardHistory = RedPacketManager.getRewardHistory()
        rewardAdapter.setList(rewardHistory)
        val list = RedPacketManager.getSignList()
        // This runs after updateRewardButton, so its text is what num_must_tv keeps: signCount 3
        // gives "× 7", and no sign entry gives " × 10".
        if (list.isNotEmpty()) {
            if (RedPacketManager.getLatestSign(list) != null) {
                findViewById<TextView>(R.id.num_must_tv)?.let { tv ->
                    val num = 10 - RedPacketManager.getLatestSign(list)!!.signCount
                    "× $num".also { tv.text = it }
                }
            } else {
                findViewById<TextView>(R.id.num_must_tv)?.let { tv ->
                    tv.text = " × 10"
                }
            }
        } else {
            findViewById<TextView>(R.id.num_must_tv)?.let { tv ->
                tv.text = " × 10"
            }
        }


    }

    /**
     * Day 7 starts the per-second countdown; earlier days show whole days left, e.g. indexDate 3
     * gives "4天后现金失效"; no latest entry shows the expired text.
     */
    private fun updateExpireText() {
        RedPacketManager.getLatestSign(RedPacketManager.getSignList())?.let { bean ->
            if (bean.indexDate == 7) {
                countdownTargetTime = bean.date
                handler.sendEmptyMessage(110)
            } else {
                val tv = findViewById<TextView>(R.id.tv_time_up_must_tv)
                tv?.text = "%s天后现金失效".format(7 - bean.indexDate)
            }
        } ?: kotlin.run {
            val tv = findViewById<TextView>(R.id.tv_time_up_must_tv)
            tv?.text = "签到时间已过期"
        }

    }

    private fun updateSignItems() {
        val signList = RedPacketManager.getSignList()
        signList.forEach { bean -> updateSignPacket(bean) }
    }

    /**
     * Marks one slot as signed or unsigned and tells the config hook whether that slot is today.
     */
    private fun updateSignPacket(bean: SignBean) {
        var isToday = false
        val isCheckIn = bean.isSign
        if (isCheckIn) {
            // indexDate values outside 1..7 match no branch and change no view.
            when (bean.indexDate) {
                1 -> {
                    findViewById<View>(R.id.bg_packet_1_must_any)?.isSelected = true
                    findViewById<ImageView>(R.id.packet_1_must_iv)?.setImageResource(R.drawable.ic_packet_got)
                    findViewById<TextView>(R.id.status_1_must_tv)?.text = "已签"
                }

                2 -> {
                    findViewById<View>(R.id.bg_packet_2_must_any)?.isSelected = true
                    findViewById<ImageView>(R.id.packet_2_must_iv)?.setImageResource(R.drawable.ic_packet_got)
                    findViewById<TextView>(R.id.status_2_must_tv)?.text = "已签"
                }

                3 -> {
                    findViewById<View>(R.id.bg_packet_3_must_any)?.isSelected = true
                    findViewById<ImageView>(R.id.packet_3_must_iv)?.setImageResource(R.drawable.ic_packet_got)
                    findViewById<TextView>(R.id.status_3_must_tv)?.text = "已签"
                }

                4 -> {
                    findViewById<View>(R.id.bg_packet_4_must_any)?.isSelected = true
                    findViewById<ImageView>(R.id.packet_4_must_iv)?.setImageResource(R.drawable.ic_packet_got)
                    findViewById<TextView>(R.id.status_4_must_tv)?.text = "已签"
                }

                5 -> {
                    findViewById<View>(R.id.bg_packet_5_must_any)?.isSelected = true
                    findViewById<ImageView>(R.id.packet_5_must_iv)?.setImageResource(R.drawable.ic_packet_got)
                    findViewById<TextView>(R.id.status_5_must_tv)?.text = "已签"
                }

                6 -> {
                    findViewById<View>(R.id.bg_packet_6_must_any)?.isSelected = true
                    findViewById<ImageView>(R.id.packet_6_must_iv)?.setImageResource(R.drawable.ic_packet_got)
                    findViewById<TextView>(R.id.status_6_must_tv)?.text = "已签"
                }

                7 -> {
                    findViewById<View>(R.id.bg_packet_7_must_any)?.isSelected = true
                    findViewById<ImageView>(R.id.packet_7_must_iv)?.setImageResource(R.drawable.ic_packet_got)
                    findViewById<TextView>(R.id.status_7_must_tv)?.text = "已签"
                }
            }
        } else {
            // Unsigned slots only lose the selected state; their image and status text are left as
            // they are.
            when (bean.indexDate) {
                1 -> findViewById<View>(R.id.bg_packet_1_must_any)?.isSelected = false
                2 -> findViewById<View>(R.id.bg_packet_2_must_any)?.isSelected = false
                3 -> findViewById<View>(R.id.bg_packet_3_must_any)?.isSelected = false
                4 -> findViewById<View>(R.id.bg_packet_4_must_any)?.isSelected = false
                5 -> findViewById<View>(R.id.bg_packet_5_must_any)?.isSelected = false
                6 -> findViewById<View>(R.id.bg_packet_6_must_any)?.isSelected = false
                7 -> findViewById<View>(R.id.bg_packet_7_must_any)?.isSelected = false
            }
        }
        val now = Calendar.getInstance()
        val start = Calendar.getInstance()
        start.clear()
        start[now[Calendar.YEAR], now[Calendar.MONTH], now[Calendar.DAY_OF_MONTH], 0, 0] = 0
        // isToday holds only when bean.date is exactly today's local midnight in milliseconds, so
        // stored dates must be midnight-aligned.
        if (bean.date == start.time.time) {
            isToday = true
        }
        val sign = bean.isSign
        val index = bean.indexDate
        // bg_packet_7 is looked up only to reach rootView; if a layout lacks it, the hook is
        // skipped for every slot.
        findViewById<View>(R.id.bg_packet_7_must_any)
            ?.run {
                // Called once per sign entry with the root view, slot index, today flag and signed
                // flag.
                StartoverLib.getConfig().onSignPacketRefresh(
                    this.rootView,
                    index,
                    isToday,
                    sign
                )
            }

    }

    private fun updateProgress() {
        val progress = RedPacketManager.getTotalMoney()
        // toInt truncates the balance, so 37.8 fills the bar to 37, while the shortfall below uses
        // the unrounded value: 100 - 37.8 = 62.2.
        findViewById<ProgressBar>(R.id.pb_must_pb)?.progress = progress.toInt()
        findViewById<TextView>(R.id.lack_money_must_tv)?.text = "仅差" + RedPacketManager.formatMoney(100 - progress) + "即可提现！"
    }

    private fun updateRewardButton() {
        val signList = RedPacketManager.getSignList()
        // Without a latest sign entry the button views keep whatever state they had.
        val end = RedPacketManager.getLatestSign(signList) ?: return
        val count = min(end.signCount, 10)
        // Reached only when signCount is 10 or more, which swaps in the gray button that just
        // shows a toast.
        if (count >= 10) {
            findViewById<View>(R.id.reward_gray_must_any)?.visibility = View.VISIBLE
            findViewById<View>(R.id.ll_reward_must_any)?.visibility = View.INVISIBLE
            findViewById<View>(R.id.num_must_tv)?.visibility = View.INVISIBLE
            findViewById<View>(R.id.reward_gray_must_any)?.setOnClickListener { onRewardExhaustedClick() }
        } else {
            // This branch does not restore views hidden by the other branch, and refreshViews
            // overwrites this text right after.
            findViewById<TextView>(R.id.num_must_tv)?.text = "×${10 - end.signCount}"
        }
    }

    private fun showSignAward() {

        val curSignList = RedPacketManager.getSignList()
        val cur = RedPacketManager.getLatestSign(curSignList)
        // Only exactly 10 returns here; any other count goes on and appends a history row.
        if (cur?.signCount == 10) return

        var totalMoney = 0.0
        var addPercent = 0.0
        var listMoney = 0.0

        val list = RedPacketManager.getSignList()
        RedPacketManager.getLatestSign(list)
            ?.let { cur ->
                val award = RedPacketManager.getSignAward(list)
                // A zero award or a count of 10 or more saves nothing and leaves all three amounts
                // at 0.0.
                if (award != 0.0 && cur.signCount < 10) {
                    listMoney = award
                    // totalMoney is summed from the same list passed to saveSignAward, and
                    // addPercent is the gap to 100, e.g. total 62.5 gives 37.5.
                    RedPacketManager.saveSignAward(listMoney, cur, list)
                    totalMoney = list.sumOf { it.awardSize }
                    addPercent = 100 - totalMoney
                }
            }

        // Both branches append the same row; the amount is floored to two decimals, so 1.239 is
        // stored as 1.23, and 0.0 is appended when no award was saved.
        val history = RedPacketManager.getRewardHistory() ?: arrayListOf()
        if (history.isEmpty()) {
            history.add(
                RewardHistoryModel(
                    TimeUtils.getTodayDate(),
                    BigDecimal.valueOf(listMoney).setScale(2, RoundingMode.FLOOR).toDouble()
                )
            )
        } else {
            history.add(RewardHistoryModel(TimeUtils.getTodayDate(), BigDecimal.valueOf(listMoney).setScale(2, RoundingMode.FLOOR).toDouble()))
        }
        // History is saved and refreshViews runs before the dialog opens, so the screen already
        // shows the new balance behind it.
        RedPacketManager.saveRewardHistory(history)
        refreshViews()
        // The dialog callback reenters showSignAward, chaining awards until the count is exactly
        // 10 or the award is 0.0.
        SignAwardDialog.show(this, listMoney, totalMoney, addPercent) {
            showSignAward()
        }

    }

    /**
     * Shows the withdrawal dialog with the next award amount without saving it; totalMoney here is
     * the latest entry's awardSize, not the sum over the list.
     */
    private fun onDepositClick() {
        var totalMoney = 0.0
        var addPercent = 0.0
        var listMoney = 0.0

        val list = RedPacketManager.getSignList()
        RedPacketManager.getLatestSign(list)
            ?.let { cur ->
                val award = RedPacketManager.getSignAward(list)
                if (award != 0.0 && cur.signCount < 10) {
                    listMoney = award
                    totalMoney = cur.awardSize
                    addPercent = 100 - totalMoney
                }
            }
        WithdrawalDialog.show(this, listMoney, totalMoney, addPercent) {
            showSignAward()
        }
    }

    /**
     * While the latest signCount is below 10, back opens the leave dialog instead of closing;
     * otherwise, or with no sign entry, it closes normally.
     */
    override fun onBackPressed() {
        RedPacketManager.getLatestSign(RedPacketManager.getSignList())?.let {
            if (it.signCount < 10) {
                var totalMoney = 0.0
                var addPercent = 0.0
                var listMoney = 0.0

                val list = RedPacketManager.getSignList()
                RedPacketManager.getLatestSign(list)
                    ?.let { cur ->
                        val award = RedPacketManager.getSignAward(list)
                        if (award != 0.0 && cur.signCount < 10) {
                            listMoney = award
                            totalMoney = list.sumOf { it.awardSize }
                            addPercent = 100 - totalMoney
                        }
                    }
                LeaveDialog.show(this, listMoney, totalMoney, addPercent) {
                    showSignAward()
                }
                // Returning here skips super.onBackPressed, so the screen stays open under the
                // dialog.
                return
            }
            super.onBackPressed()
        } ?: super.onBackPressed()
    }

    private fun startRewardAd() {
        // The lambda given to showRewardAd runs showSignAward; the other arguments are passed as
        // the fixed values shown.
        RewardAdHelper.showRewardAd(this, true, null, {
            showSignAward()
        }, null, null, false)
    }


    private fun onRuleClick() {
        startActivity(Intent(this, RedPacketRuleActivity::class.java))
    }

    private fun onRewardExhaustedClick() {
        Toast.makeText(this, "当天赚钱机会已经用光咯~", Toast.LENGTH_SHORT).show()
    }

    private fun onBackClick() {
        // Routing through onBackPressed gives the on-screen back button the same leave-dialog rule
        // as the system back key.
        onBackPressed()
    }

    /**
     * Read and set only in onResume.
     */
    private var hasCheckedSign = false
    override fun finish() {
        // Every finish path, including the back key once signCount reaches 10, tells the task
        // chain that RED_PACKET is done before the activity closes.
        TaskChainManager.getInstance().finishTask(TaskType.RED_PACKET)
        super.finish()
    }


    override fun onDestroy() {
        // Drops any pending 110 message so the countdown does not write to views after the
        // activity is destroyed.
        handler.removeMessages(110)
        super.onDestroy()
    }
}
