/*
 * Shows a sleep-subsidy screen: it asks the view model for the sleep state, then runs a per-second
 * clock seeded from the server time and a countdown to the next 20:00 claim window. The sleep-bean
 * observer drives the screen: it stores the bean, which the two reward-time helpers read, restarts
 * the clock and picks a UI state by status. When either timer finishes it calls getSleepTime
 * again, so each fetch restarts both timers. A claim plays a reward video, then receiveReward
 * posts to the API on IO and shows a normal or double reward dialog on the main thread.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.welveno.tools.R
import com.welveno.tools.ad_new.LibProjectListener
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.dialog.RewardDialogUtils
import com.welveno.tools.model.SleepRewardBean
import com.welveno.tools.net.apiLib
import com.welveno.tools.util.clickDelay
import com.welveno.tools.vm.SleepTimeViewModel
import com.drake.interval.Interval
import com.gyf.immersionbar.ImmersionBar
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SleepTimeActivity : BaseLibActivity<SleepTimeViewModel>(){

    /**
     * Latest bean from mSleepBean; getNextRewardTime and getTomorrowRewardTime read its
     * systemTime, so they are only meaningful after the observer has stored it.
     */
    private var mSleepRewardBeans: SleepRewardBean? = null
    /**
     * The two running timers are kept so each restart cancels the old one first; otherwise two
     * tickers would write the same TextView and both would fire a refresh on finish.
     */
    private var clock: Interval? = null
    private var countdown: Interval? = null

    /**
     * 更新当前时间
     * @param systemTime Long
     */
    private fun countCurrentDown(systemTime : Long){
        clock?.cancel()
        // The tick index is not used; the shown time comes from the calendar below, so the clock
        // follows the server's systemTime rather than the device clock.
        val interval = Interval(-1, 1, TimeUnit.SECONDS,systemTime).life(this)
        clock = interval
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = systemTime
        interval.subscribe {
            // Advancing by 1000 ms per tick means the first display is already one second past
            // systemTime.
            calendar.timeInMillis += 1000
            val result = String.format(
                "现在是%s月%s日%02d:%02d:%02d",
                calendar[Calendar.MONTH] + 1,
                calendar[Calendar.DAY_OF_MONTH],
                calendar[Calendar.HOUR_OF_DAY],
                calendar[Calendar.MINUTE],
                calendar[Calendar.SECOND],
            )
            findViewById<TextView>(R.id.tv_current_time_must).text = result
        }.finish {
            // Finishing triggers a new fetch, which makes the observer call this method again with
            // a fresh server time.
            mViewModel.getSleepTime()
        }.start()
    }

    private fun countDown(remainTime : Long){
         // The index counts down from remainTime towards 0 and is read as the seconds still
         // remaining.
         countdown?.cancel()
         countdown = Interval(0, 1, TimeUnit.SECONDS,remainTime).life(this).subscribe { index ->
             val hour = index / 3600
             val minute = index % 3600 / 60
             val second = index % 60
             val result = String.format("%02d:%02d:%02d后领取睡觉补贴", hour, minute, second)
             findViewById<TextView>(R.id.tv_next_must).text = result
        }.finish {
            // When the countdown reaches 0 the state is fetched again, so a status change from the
            // server updates the UI.
            mViewModel.getSleepTime()
        }.start()

    }

    /**
     * 获取距当天20点的秒数
     * @return Long
     */
    private fun getNextRewardTime() : Long{
        val calendar = Calendar.getInstance()
        // A missing bean falls back to 0 ms, both here and in the subtraction below.
        calendar.timeInMillis = mSleepRewardBeans?.systemTime?:0
        val HOUR: Int = 20
        val MINUTE: Int = 0
        calendar[Calendar.HOUR_OF_DAY] = HOUR
        calendar[Calendar.MINUTE] = MINUTE
        calendar[Calendar.SECOND] = 0
        // Only hour, minute and second are replaced, so milliseconds cancel out in the difference.
        // Example: systemTime at 18:30:00 gives 20:00:00 and returns 5400.
        val period = calendar.timeInMillis
        return (period - (mSleepRewardBeans?.systemTime?:0)) / 1000
    }

    /**
     * 获取距次日20点的秒数
     * @return Long
     */
    private fun getTomorrowRewardTime() : Long{
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = mSleepRewardBeans?.systemTime?:0
        val HOUR: Int = 20
        val MINUTE: Int = 0
        calendar[Calendar.HOUR_OF_DAY] = HOUR
        calendar[Calendar.MINUTE] = MINUTE
        calendar[Calendar.SECOND] = 0
        // Same as getNextRewardTime but one day later. Example: systemTime at 21:00:00 returns
        // 82800, that is 23 hours.
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        val period = calendar.timeInMillis
        return (period - (mSleepRewardBeans?.systemTime?:0)) / 1000
    }

    override fun getLayoutId(): Int = R.layout.activity_sleep_time
    override fun getViewModel(): Class<SleepTimeViewModel> = SleepTimeViewModel::class.java
    override fun initDataObserver() {
        // Reward result delivered by the view model; the first callback opens withdrawal, the
        // second pushes the new gold figures to the host listener.
        mViewModel.mRedPacketCoinData.observe(this){
            it?.let {
                RewardDialogUtils.showRewardDialog(
                    this,
                    it.receivePoint.toString(),
                    it.point.toString(),
                    it.money.toString(),
                    {
                        LibProjectListener.listener?.toWithDrawActivity()
                    },
                    {
                        LibProjectListener.listener?.updateUserGold(
                            it.receivePoint.toString(),
                            it.point.toString(),
                            it.money.toString()
                        )
                    }
                )
            }
        }

        // Every new bean restarts the server clock before the status branch sets the claim row.
        mViewModel.mSleepBean.observe(this){
            mSleepRewardBeans = it
            countCurrentDown(it?.systemTime?:0)
            // Status 0 counts down to today's 20:00 with the row unselected; status 2 makes the
            // row claimable; any other value, including a null bean, is treated as claimed and
            // counts down to tomorrow's 20:00.
            when (it?.status) {
                0 -> {
                    findViewById<View>(R.id.ll_next_must).isSelected = false
                    findViewById<View>(R.id.iv_ad_must).visibility = View.GONE
                    countDown(getNextRewardTime())
                }
                2 -> {
                    findViewById<View>(R.id.ll_next_must).isSelected = true
                    // The click listener is only attached in status 2; the other branches leave
                    // any earlier listener in place.
                    findViewById<View>(R.id.ll_next_must).setOnClickListener {
                        startRewardVideoAD(true, onReward = {
                            receiveReward()
                        })
                    }
                    findViewById<View>(R.id.iv_ad_must).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_next_must).text = "领取睡觉补贴"
                }
                else -> {
                    // Here tv_next_must first reads "已领取" and is then overwritten by the
                    // countdown's first tick.
                    findViewById<View>(R.id.ll_next_must).isSelected = false
                    findViewById<View>(R.id.iv_ad_must).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_next_must).text = "已领取"
                    countDown(getTomorrowRewardTime())
                }
            }

        }




    }
    override fun initView() {
        val topView = R.id.top_view_must
        // The top view is used both as title bar and status bar placeholder; darkFront comes from
        // the base class.
        ImmersionBar.with(this).titleBar(topView).statusBarView(topView).statusBarDarkFont(darkFront).init()
        initClickEvent()
        // The first fetch; everything else on screen follows from the mSleepBean observer.
        mViewModel.getSleepTime()
    }

    /**
     * 初始化点击事件监听
     */
    private fun initClickEvent() {
        findViewById<View>(R.id.tv_rule_must).clickDelay {
            RewardDialogUtils.showSleepRuleDialog(this)
        }
        findViewById<View>(R.id.iv_back_must).clickDelay { finish()
        }
    }

    fun receiveReward() {
        // The request runs on IO and any exception becomes a failure result instead of crashing
        // the coroutine.
        launch(Dispatchers.IO) {
            val result = kotlin.runCatching {
                apiLib.addEatInfo(hashMapOf("type" to "0"))
            }
            result.onSuccess {
                // Only a 200 code with non-null data shows a dialog; any other response shows the
                // server message.
                if (it.code == 200 && it.data != null) {
                    withContext(Dispatchers.Main) {
                        // A value of 1 selects the double dialog, whose confirm callback also asks
                        // the view model for double gold using doublePointSecret.
                        if (it.data.accessDoublePoint == 1) {
                            // 双倍领取
                            RewardDialogUtils.showDoubleRewardDialog(
                                this@SleepTimeActivity,
                                it.data.receivePoint.toString(),
                                it.data.point.toString(),
                                it.data.money.toString(),
                                {
                                    LibProjectListener.listener?.toWithDrawActivity()
                                },
                                {
                                    LibProjectListener.listener?.updateUserGold(
                                        it.data.receivePoint.toString(),
                                        it.data.point.toString(),
                                        it.data.money.toString()
                                    )
                                    // Refreshing here moves the screen from status 2 to the
                                    // claimed state after the reward is taken.
                                    mViewModel.getSleepTime()
                                    // 双倍金币
                                    mViewModel.getDoubleGold(it.data.doublePointSecret)
                                })
                        } else {
                            RewardDialogUtils.showRewardDialog(
                                this@SleepTimeActivity,
                                it.data.receivePoint.toString(),
                                it.data.point.toString(),
                                it.data.money.toString(),
                                {
                                    LibProjectListener.listener?.toWithDrawActivity()
                                },
                                {
                                    LibProjectListener.listener?.updateUserGold(
                                        it.data.receivePoint.toString(),
                                        it.data.point.toString(),
                                        it.data.money.toString()
                                    )
                                    mViewModel.getSleepTime()
                                }
                            )
                        }
                    }
                } else {
                    showToast(it.msg)
                }
            }.onFailure {
                // Network errors and parsing exceptions both end up here with the same fixed
                // message.
                showToast("当前网络异常，请稍后重试")
            }
        }
    }

    override fun loadData() = Unit

    companion object{

        /**
         * 启动当前页面
         */
        fun startActivity(
            context: Context,
            showAd : Boolean,
            darkId : Boolean = false
        ){
            val intent = Intent(context, SleepTimeActivity::class.java)
            // The extras are written under the keys "showAd" and "darkID".
            intent.putExtra("showAd",showAd)
            intent.putExtra("darkID",darkId)
            intent.addFlags(0)
            context.startActivity(intent)
        }

    }

}
