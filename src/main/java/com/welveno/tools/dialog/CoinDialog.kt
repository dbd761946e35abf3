package com.welveno.tools.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.welveno.tools.R
import com.welveno.tools.util.clickDelay

/**
 * The coin games' payout dialog: "+N金币" and the user's total with its worth. Its button runs the
 * reward listener (or only closes when there is none); the close icon shows after showCloseView().
 */
open class CoinDialog(private val activity: Activity, private val buttonText: String) : AppCompatDialog(activity, R.style.CommonCloseDialogTheme) {
    private var onReward: (() -> Unit)? = null

    init {
        setContentView(R.layout.dialog_coin_reward)
        // Only the button or the close icon closes it; back is ignored.
        setCancelable(false)
        findViewById<TextView>(R.id.coin_button_tv)!!.clickDelay {
            // Dismissed before the listener runs, so a listener that opens a dialog or an ad finds
            // this one gone.
            dismissDialog()
            onReward?.invoke()
        }
        findViewById<View>(R.id.coin_close_iv)!!.clickDelay { dismissDialog() }
    }

    fun setRewardListener(listener: () -> Unit) {
        onReward = listener
    }

    fun showDialog(money: String, point: Int, receivePoint: Int) {
        // Nothing shows on a finishing activity, where a window can no longer be added.
        if (activity.isFinishing) return
        findViewById<TextView>(R.id.coin_title_tv)!!.text = "+${receivePoint}金币"
        findViewById<TextView>(R.id.coin_total_tv)!!.text = "我的金币：$point≈${money}元"
        findViewById<TextView>(R.id.coin_button_tv)!!.text = buttonText
        // Hidden on every show; call showCloseView after showDialog to reveal it.
        findViewById<View>(R.id.coin_close_iv)!!.visibility = View.INVISIBLE
        show()
    }

    fun showCloseView() {
        findViewById<View>(R.id.coin_close_iv)!!.visibility = View.VISIBLE
    }

    fun dismissDialog() {
        // Does nothing when already closed, so both buttons may call it.
        if (isShowing) dismiss()
    }
}

/** A lottery packet paid: the button opens the next packet. */
class LotteryContinueCoinDialog(activity: Activity) : CoinDialog(activity, "继续拆红包")

/** The last of the 9 lottery packets paid. */
class LotteryObtainCoinDialog(activity: Activity) : CoinDialog(activity, "今日红包已领完")

/** The red-packet rain paid. */
class RedPacketRainCoinDialog(activity: Activity) : CoinDialog(activity, "开心收下")

/** The red-packet rain paid; the button plays a reward video to double it. */
class RedPacketRainDoubleCoinDialog(activity: Activity) : CoinDialog(activity, "看视频翻倍")
