/*
 * Builds the coin-reward, meal-record and rules dialogs as plain Dialogs on shared layouts.
 * showRewardDialog and showDoubleRewardDialog both go through rewardDialog. They differ only in
 * the button text and in whether the button plays a reward video before the callback.
 * showLunchTimeDialog adds one row per meal slot and makes only missed or open slots clickable.
 * The rule dialogs put one text row into the same rule layout. Every button dismisses its dialog
 * before running any callback.
 */
package com.welveno.tools.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.model.LunchBeans
import com.welveno.tools.util.clickDelay

/** The meal and sleep subsidies' dialogs: the payout, its double, the day's meal records, the rules. */
object RewardDialogUtils {
    /** "恭喜获得N金币": [onWithdraw] opens the host's withdrawal, [onOk] takes the coins. */
    fun showRewardDialog(activity: Activity, receivePoint: String, point: String, money: String, onWithdraw: () -> Unit, onOk: () -> Unit) =
        rewardDialog(activity, receivePoint, point, money, "开心收下", onWithdraw, onOk)

    /** As showRewardDialog, but the button plays a reward video and then runs [onDouble]. */
    fun showDoubleRewardDialog(activity: BaseLibActivity<*>, receivePoint: String, point: String, money: String, onWithdraw: () -> Unit, onDouble: () -> Unit) =
        rewardDialog(activity, receivePoint, point, money, "看视频翻倍领取", onWithdraw) { activity.startRewardVideoAD(true, onReward = onDouble) }

    /** The day's 4 meal slots; an open or missed one is claimed through a reward video: [onReceive] gets its type. */
    fun showLunchTimeDialog(activity: BaseLibActivity<*>, beans: LunchBeans?, onReceive: (String) -> Unit) {
        val dialog = textDialog(activity, "饭点记录")
        val list = dialog.findViewById<LinearLayout>(R.id.rule_content_ll)
        // A null beans list leaves the dialog with only its title and close button.
        beans?.forEach { bean ->
            val state = when (bean.status) { 0 -> "补签领取"; 1 -> "已领取"; 2 -> "立即领取"; else -> "未开始" }
            // Status 0, 1 and 2 each have a label, and any other value reads 未开始. For example, a
            // noon slot from 11:00 to 14:00 with status 2 shows 午饭 11:00-14:00  立即领取.
            val row = row(activity, "${meal(bean.filed)} ${bean.startTime}-${bean.endTime}  $state")
            // Only status 0 and status 2 rows get a click handler; the others stay inert.
            if (bean.status == 0 || bean.status == 2) row.clickDelay {
                dialog.dismiss()
                // onReceive runs only from the video's reward callback, with the slot's type as
                // text, for example 2 becomes "2".
                activity.startRewardVideoAD(true, onReward = { onReceive(bean.type.toString()) })
            }
            list.addView(row)
        }
        dialog.show()
    }

    fun showLunchRuleDialog(activity: Activity) = showRules(activity, "1. 每天早饭(05:00-09:00)、午饭(11:00-14:00)、晚饭(17:00-20:00)、宵夜(21:00-24:00)各可领取一次补贴。\n2. 错过的饭点可看视频补签。\n3. 金币可在提现页兑换现金。")

    fun showSleepRuleDialog(activity: Activity) = showRules(activity, "1. 每天20:00后可领取一次睡觉补贴。\n2. 看完视频即可领取，部分奖励可再看视频翻倍。\n3. 金币可在提现页兑换现金。")

    /**
     * Shares the dialog_coin_rule layout with the meal records; the whole rules text goes into a
     * single row.
     */
    private fun showRules(activity: Activity, rules: String) {
        val dialog = textDialog(activity, "活动规则")
        dialog.findViewById<LinearLayout>(R.id.rule_content_ll).addView(row(activity, rules))
        dialog.show()
    }

    /**
     * Any value other than morning, noon or night is labelled 宵夜.
     */
    private fun meal(filed: String) = when (filed) { "morning" -> "早饭"; "noon" -> "午饭"; "night" -> "晚饭"; else -> "宵夜" }

    private fun row(activity: Activity, text: String) =
        (LayoutInflater.from(activity).inflate(R.layout.item_coin_rule, null) as TextView).also { it.text = text }

    /**
     * Returns the dialog unshown so callers can fill rule_content_ll first; the close button only
     * dismisses.
     */
    private fun textDialog(activity: Activity, title: String) = Dialog(activity, R.style.CommonCloseDialogTheme).apply {
        setContentView(R.layout.dialog_coin_rule)
        findViewById<TextView>(R.id.rule_title_tv).text = title
        findViewById<View>(R.id.rule_close_tv).clickDelay { dismiss() }
    }

    private fun rewardDialog(activity: Activity, receivePoint: String, point: String, money: String, button: String, onWithdraw: () -> Unit, onOk: () -> Unit) {
        // Nothing is shown for a finishing activity, so none of the callbacks will run.
        if (activity.isFinishing) return
        Dialog(activity, R.style.CommonCloseDialogTheme).apply {
            setContentView(R.layout.dialog_coin_reward)
            // Back and outside touches cannot close it; only the withdraw, main and close buttons
            // do.
            setCancelable(false)
            findViewById<TextView>(R.id.coin_title_tv).text = "恭喜获得${receivePoint}金币"
            findViewById<TextView>(R.id.coin_total_tv).text = "我的金币：$point≈${money}元"
            findViewById<TextView>(R.id.coin_button_tv).text = button
            findViewById<View>(R.id.coin_withdraw_tv).visibility = View.VISIBLE
            findViewById<View>(R.id.coin_withdraw_tv).clickDelay {
                dismiss()
                onWithdraw()
            }
            findViewById<View>(R.id.coin_button_tv).clickDelay {
                dismiss()
                onOk()
            }
            findViewById<View>(R.id.coin_close_iv).clickDelay { dismiss() }
            show()
        }
    }
}
