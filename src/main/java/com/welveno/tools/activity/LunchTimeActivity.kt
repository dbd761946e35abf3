/*
 * Shows a screen of meal-time reward slots, with a claim button, a countdown to the next slot and
 * dialogs for rewards, records and rules. initView asks the view model for the reward time and
 * then the slot list. The LiveData observers turn each list into button text, click actions and a
 * countdown. Every reward result and every finished countdown asks for the list again, so the
 * screen keeps refreshing itself. Shared state is the latest list, the latest reward-time bean and
 * the one running countdown.
 */
package com.welveno.tools.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.welveno.tools.R
import com.welveno.tools.ad_new.LibProjectListener
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.dialog.RewardDialogUtils
import com.welveno.tools.model.LunchBeans
import com.welveno.tools.model.LunchRewardBean
import com.welveno.tools.util.clickDelay
import com.welveno.tools.vm.LunchTimeViewModel
import com.drake.interval.Interval
import com.gyf.immersionbar.ImmersionBar
import java.util.Calendar

class LunchTimeActivity : BaseLibActivity<LunchTimeViewModel>() {

    /**
     * The only running countdown; countDown cancels it before starting a new one, so list
     * refreshes never stack timers.
     */
    private var countDownInterval: Interval? = null
    /**
     * Holds the bean whose systemTime is the base for both countdown calculations; it stays null
     * until its observer receives a value.
     */
    private var mLunchRewardBeans: LunchRewardBean? = null
    /**
     * The latest slot list, kept so the record dialog can show it; it is still null if the list
     * has not arrived yet.
     */
    private var mTempLunchBeans: LunchBeans? = null

    companion object {
        /**
         * Puts showAd and darkID into the intent as extras for whatever reads them on the other
         * side; the flag value added is 0.
         */
        fun startActivity(context: Context, showAd: Boolean, darkID: Boolean = false) {
            val intent = Intent(context, LunchTimeActivity::class.java)
            intent.putExtra("showAd", showAd)
            intent.putExtra("darkID", darkID)
            intent.addFlags(0)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_lunch_time
    }

    override fun getViewModel(): Class<LunchTimeViewModel> {
        return LunchTimeViewModel::class.java
    }

    @SuppressLint("SetTextI18n")
    override fun initDataObserver() {
        mViewModel.mRedPacketCoinData.observe(this, Observer { data ->
            if (data != null) {
                RewardDialogUtils.showRewardDialog(this, data.receivePoint.toString(),
                    data.point.toString(), data.money.toString(), {
                        LibProjectListener.listener?.toWithDrawActivity()
                    }, {
                        LibProjectListener.listener?.updateUserGold(
                            data.receivePoint.toString(), data.point.toString(), data.money.toString()
                        )
                    })
            }
        })
        // Any reward result, including null, ends with a new list request, so slot states update
        // after a claim.
        mViewModel.mRewardBeans.observe(this, Observer { beans ->
            run {
                if (beans != null) {
                    // accessDoublePoint == 1 picks the double-reward dialog, whose second callback
                    // also requests the doubled gold with doublePointSecret.
                    if (beans.accessDoublePoint == 1) {
                        RewardDialogUtils.showDoubleRewardDialog(this, beans.receivePoint.toString(),
                            beans.point.toString(), beans.money.toString(), {
                                LibProjectListener.listener?.toWithDrawActivity()
                            }, {
                                LibProjectListener.listener?.updateUserGold(
                                    beans.receivePoint.toString(), beans.point.toString(), beans.money.toString())
                                mViewModel.getDoubleGold(beans.doublePointSecret)
                            })
                    } else {
                        RewardDialogUtils.showRewardDialog(this, beans.receivePoint.toString(),
                            beans.point.toString(), beans.money.toString(), {
                                LibProjectListener.listener?.toWithDrawActivity()
                            }, {
                                LibProjectListener.listener?.updateUserGold(
                                    beans.receivePoint.toString(), beans.point.toString(), beans.money.toString())
                            })
                    }
                }
                mViewModel.getLunchTimeList()
            }
        })
        mViewModel.mLunchBeans.observe(this, Observer { beans ->
            if (beans != null) {
                mTempLunchBeans = beans
                // The first slot with status 2 in list order is the one to claim; the makeup path
                // below is used only when there is none.
                val optionalCanReward = beans.filter { it.status == 2 }.firstOrNull()
                if (optionalCanReward == null) {
                    // 没有可领取的饭点时，取最后一个状态为 0 的饭点作为补签
                    val optionalMaybeMustReward = beans.filter { it.status == 0 }.lastOrNull()
                    if (optionalMaybeMustReward == null) {
                        findViewById<View>(R.id.ll_current_must).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.tv_current_must).text = "补签领取${convertString(optionalMaybeMustReward.filed)}补贴"
                        // The click action is set again on each refresh, so the button always
                        // claims the slot chosen from the newest list; the claim is the third
                        // callback given to startRewardVideoAD.
                        findViewById<View>(R.id.ll_current_must).clickDelay {
                            startRewardVideoAD(true, {}, {
                                mViewModel.receiveReward(optionalMaybeMustReward.type.toString())
                            }, {}, {}, false)
                        }
                    }
                } else {
                    findViewById<TextView>(R.id.tv_current_must).text = "领取${convertString(optionalCanReward.filed)}补贴"
                    findViewById<View>(R.id.ll_current_must).clickDelay {
                        startRewardVideoAD(true, {}, {
                            mViewModel.receiveReward(optionalCanReward.type.toString())
                        }, {}, {}, false)
                    }
                    findViewById<TextView>(R.id.tv_current_lunch_time_must).text =
                        "饭点时间：${optionalCanReward.startTime}-${optionalCanReward.endTime}"
                }
                // The first status-3 slot is the target of the countdown.
                val optionalNextReward = beans.filter { it.status == 3 }.firstOrNull()
                // With no upcoming slot left today, count down to tomorrow's breakfast and show
                // its fixed 05:00-09:00 window, unless a claimable slot shows its own.
                if (optionalNextReward == null) {
                    countDown(getTomorrowRewardTime(), "morning")
                    if (optionalCanReward == null) findViewById<TextView>(R.id.tv_current_lunch_time_must).text =
                        "饭点时间：05:00-09:00"
                } else {
                    countDown(getNextRewardTime(optionalNextReward.filed), optionalNextReward.filed)
                    // The next slot's time is written only if the label is still empty, so a time
                    // already shown, such as that of a claimable slot, is not replaced.
                    if (findViewById<TextView>(R.id.tv_current_lunch_time_must).text.isEmpty()) {
                        findViewById<TextView>(R.id.tv_current_lunch_time_must).text =
                            "饭点时间：${optionalNextReward.startTime}-${optionalNextReward.endTime}"
                    }
                }
            }
        })
        // Null values are ignored, so the last good systemTime is kept for the countdown math.
        mViewModel.mLunchRewardBeans.observe(this, Observer { bean ->
            if (bean != null) {
                mLunchRewardBeans = bean
            }
        })
    }

    /**
     * Maps a slot key to its meal label; any key other than the three listed gets the late-night
     * label.
     */
    private fun convertString(content: String): String {
        return when (content) {
            "noon" -> "午饭"
            "morning" -> "早饭"
            "night" -> "晚饭"
            else -> "宵夜"
        }
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.top_view_must).statusBarView(R.id.top_view_must).statusBarDarkFont(darkFront).init()
        initClickEvent()
        // The list is requested only after getLunchRewardTime reports true, so the list observer
        // can build its countdown on systemTime from mLunchRewardBeans.
        mViewModel.getLunchRewardTime {
            if (it) {
                mViewModel.getLunchTimeList()
            }
        }
    }

    override fun loadData() {
    }

    /** Replaces the running countdown, so each list refresh counts down to its own next slot. */
    private fun countDown(remainTime: Long, field: String) {
        // Interval ticks once a second from remainTime down to 0 and is tied to this activity's
        // lifecycle.
        countDownInterval?.cancel()
        countDownInterval = Interval(0L, 1L, java.util.concurrent.TimeUnit.SECONDS, remainTime, 0L).life(this).subscribe { time ->
            val hour = time / 3600L
            val remain = time % 3600L
            val minute = remain / 60L
            val seconds = time % 60L
            val content = String.format("%02d:%02d:%02d后领取${convertString(field)}补贴",hour, minute, seconds)
            findViewById<TextView>(R.id.tv_next_lunch_must).text = content
        }.finish {
            // When the countdown ends, the reward time and then the list are fetched again, which
            // starts the next countdown.
            mViewModel.getLunchRewardTime {
                if (it) {
                    mViewModel.getLunchTimeList()
                }
            }
        }.start()
    }

    /**
     * Sets the server time's hour to the slot's start hour on the same day and returns the gap in
     * seconds; at 09:30 with field noon, 11:00 minus 09:30 gives 5400.
     */
    private fun getNextRewardTime(field: String): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = mLunchRewardBeans?.systemTime ?: 0L
        when (field) {
            "morning" -> calendar.set(Calendar.HOUR_OF_DAY, 5)
            "noon" -> calendar.set(Calendar.HOUR_OF_DAY, 11)
            "night" -> calendar.set(Calendar.HOUR_OF_DAY, 17)
            else -> calendar.set(Calendar.HOUR_OF_DAY, 21)
        }
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        return (calendar.timeInMillis - (mLunchRewardBeans?.systemTime ?: 0)) / 1000
    }

    /**
     * Like getNextRewardTime but fixed at 05:00 the next day; at 22:15 this gives 6 h 45 min, or
     * 24300 seconds.
     */
    private fun getTomorrowRewardTime(): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = mLunchRewardBeans?.systemTime ?: 0L
        calendar.set(Calendar.HOUR_OF_DAY, 5)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        // The day is added after setting the time of day, so the target is always 05:00 on the
        // following calendar day.
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        return (calendar.timeInMillis - (mLunchRewardBeans?.systemTime ?: 0)) / 1000
    }

    private fun initClickEvent() {
        findViewById<View>(R.id.ll_record_must).clickDelay {
            // The dialog's callback value is handed straight to receiveReward, and its result
            // comes back through mRewardBeans like any other claim.
            RewardDialogUtils.showLunchTimeDialog(this, mTempLunchBeans, {
                mViewModel.receiveReward(it)
            })
        }
        findViewById<View>(R.id.tv_rule_must).clickDelay {
            RewardDialogUtils.showLunchRuleDialog(this)
        }
        findViewById<View>(R.id.iv_back_must).clickDelay {
            finish()
        }
    }

}
