/*
 * Shows withdrawal progress toward a target of 100, using the live total from `RedPacketManager`
 * rather than the constructor amounts. `onBindView` puts the missing amount into a string resource
 * and sets a progress bar to the total. The continue button follows the same daily-limit check and
 * reward-ad path as `SignAwardDialog`, and it dismisses and runs the callback only after the
 * reward is earned.
 */
package com.welveno.startover_lib.redpacket.dialog

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.welveno.startover_lib.R
import com.welveno.startover_lib.base.StartoverBaseActivity
import unnamed.RewardAdHelper
import unnamed.clickWithDebounce
import unnamed.RedPacketManager
import unnamed.StartoverLib

class WithdrawalDialog : QQClearDialog {

    /**
     * Runs after the ad reward is earned. It defaults to a no-op for instances from the
     * no-argument constructor.
     */
    private var onOpenRed: () -> Unit = {}
    private var currentTotalMoney: Double = 0.0
    private var awardMoney: Double = 0.0
    private var differenceMoney: Double = 0.0
    /**
     * Null after the no-argument constructor, and then an allowed continue click shows no ad.
     */
    private var activity: StartoverBaseActivity? = null

    constructor() : super()

    constructor(
        activity: StartoverBaseActivity,
        awardMoney: Double,
        currentTotalMoney: Double,
        differenceMoney: Double,
        openRed: () -> Unit
    ) : super(
        // A configured non-zero layout id replaces the default layout
        StartoverLib.getConfig().getWithdrawalLayoutId()?.let {
            if (it != 0) {
                it
            } else {
                R.layout.dialog_withdrawal_layout
            }
        } ?: R.layout.dialog_withdrawal_layout, activity.supportFragmentManager

    ) {
        this.currentTotalMoney = currentTotalMoney
        this.awardMoney = awardMoney
        this.differenceMoney = differenceMoney
        this.onOpenRed = openRed
        this.activity = activity
    }

    override fun onBindView(viewLayout: View, manager: FragmentManager?) {
        viewLayout.findViewById<View>(R.id.bt_close_must_any).setOnClickListener {
            dismiss()
        }
        val differenceMoneyTv =
            viewLayout.findViewById<TextView>(R.id.tv_difference_money_must_tv)
        val progressBar =
            viewLayout.findViewById<ProgressBar>(R.id.progress_must_pb)

        // With no context or no string, `txt` stays null and the text view receives null.
        var txt = context?.resources?.getString(R.string.sign_dialog_txt_20)
        txt = txt?.let {
            // For a total of 62.5, the gap is 37.5, and its formatted form fills the resource's
            // placeholder. A total above 100 gives a negative gap.
            String.format(
                it,
                RedPacketManager.formatMoney(
                    100.0 - RedPacketManager.getTotalMoney()
                )
            )
        }

        differenceMoneyTv.text = txt
        // `toInt` truncates, so 62.9 shows as 62. The bar's maximum comes from the layout, not
        // from here.
        progressBar.progress = RedPacketManager.getTotalMoney().toInt()

        val continueBt = viewLayout.findViewById<View>(R.id.bt_continue_must_any)
        // Clicks within 2 seconds of the previous one are ignored
        continueBt.clickWithDebounce(2000) {
            val latestSign = RedPacketManager.getLatestSign(RedPacketManager.getSignList())
            // No sign record for today, or ten or more sign-ins today, blocks continuing.
            if ((latestSign?.signCount ?: 10) >= 10
            ) {
                Toast.makeText(context, "当天赚钱次数已经用光了，请明天再来~", Toast.LENGTH_SHORT).show()
            } else {
                activity?.let {
                    // Dismisses and then invokes the callback only from the earned-reward
                    // callback.
                    RewardAdHelper.showRewardAd(it, incentiveContinue = true, onUserEarnedReward = {
                        dismiss()
                        onOpenRed.invoke()
                    })
                }
            }
        }
    }

    companion object {

        fun show(
            activity: StartoverBaseActivity,
            awardMoney: Double,
            currentTotalMoney: Double,
            differenceMoney: Double,
            openRed: () -> Unit
        ) {
            // Tagged with "WithdrawalDialog", the class simple name.
            WithdrawalDialog(activity, awardMoney, currentTotalMoney, differenceMoney, openRed).show(
                activity.supportFragmentManager,
                WithdrawalDialog::class.java.simpleName
            )
        }

    }


}
