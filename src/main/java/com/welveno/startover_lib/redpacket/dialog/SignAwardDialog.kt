/*
 * Shows a dialog after a sign-in award with the awarded amount, the new total and the amount still
 * missing, and lets the user watch a reward ad to continue. The companion `show` builds the dialog
 * with these values and a callback, then adds it to the activity's fragment manager. `onBindView`
 * later fills the views from the stored fields. The continue button checks the latest sign record
 * before offering the ad, and it dismisses and runs the callback only once the reward is earned.
 */
package com.welveno.startover_lib.redpacket.dialog

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.welveno.startover_lib.R
import com.welveno.startover_lib.base.StartoverBaseActivity
import unnamed.RewardAdHelper
import unnamed.clickWithDebounce
import unnamed.RedPacketManager
import unnamed.StartoverLib

class SignAwardDialog : QQClearDialog {

    /**
     * Runs after the ad reward is earned. It defaults to a no-op, so an instance from the
     * no-argument constructor can still be invoked.
     */
    private var onOpenRed: () -> Unit = {}
    private var currentTotalMoney: Double = 0.0
    private var awardMoney: Double = 0.0
    private var differenceMoney: Double = 0.0
    /**
     * Passed to the ad helper. It is null after the no-argument constructor, and then an allowed
     * continue click does nothing.
     */
    private var activity: StartoverBaseActivity? = null

    /**
     * Leaves the amounts at zero and the callback empty, because only the other constructor sets
     * them.
     */
    constructor() : super()

    constructor(
        activity: StartoverBaseActivity,
        awardMoney: Double,
        currentTotalMoney: Double,
        differenceMoney: Double,
        openRed: () -> Unit
    ) : super(
        // A configured non-zero layout id replaces the default layout
        StartoverLib.getConfig().getSignAwardLayoutId()?.let {
            if (it != 0) {
                it
            } else {
                R.layout.dialog_sign_award_layout
            }
        } ?: R.layout.dialog_sign_award_layout, activity.supportFragmentManager

    ) {
        this.currentTotalMoney = currentTotalMoney
        this.awardMoney = awardMoney
        this.differenceMoney = differenceMoney
        this.onOpenRed = openRed
        this.activity = activity
    }

    override fun onBindView(viewLayout: View, manager: FragmentManager?) {
        val closeImg = viewLayout.findViewById<View>(R.id.bt_close_must_any)
        closeImg.setOnClickListener {
            dismiss()
        }

        val awardSizeTv = viewLayout.findViewById<TextView>(R.id.tv_award_size_must_tv)
        val currentTotalMoneyTv =
            viewLayout.findViewById<TextView>(R.id.tv_current_total_money_must_tv)
        val differenceSizeTv = viewLayout.findViewById<TextView>(R.id.tv_difference_size_must_tv)

        // The three amounts are shown exactly as passed in and are not recomputed from the manager
        // here.
        awardSizeTv.text = RedPacketManager.formatMoney(awardMoney)
        currentTotalMoneyTv.text = RedPacketManager.formatMoney(currentTotalMoney)
        differenceSizeTv.text = RedPacketManager.formatMoney(differenceMoney)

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
                    // If the ad is not completed, the dialog stays open. On reward, the dialog is
                    // dismissed before the callback runs.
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
            // Uses the class simple name, "SignAwardDialog", as the fragment tag.
            SignAwardDialog(
                activity,
                awardMoney,
                currentTotalMoney,
                differenceMoney,
                openRed
            ).show(
                activity.supportFragmentManager, SignAwardDialog::class.java.simpleName
            )
        }

    }
}
