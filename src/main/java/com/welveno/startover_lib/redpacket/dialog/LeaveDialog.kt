/*
 * Shows a leave prompt that displays the formatted lacking amount and offers three buttons. Close
 * only dismisses, leave dismisses and finishes the host activity, and continue plays a reward ad
 * whose earned-reward callback dismisses and runs openRed. The layout comes from the StartoverLib
 * config when one is set, otherwise from a bundled default. The full constructor must be used so
 * the callback and activity are filled in before onBindView runs.
 */
package com.welveno.startover_lib.redpacket.dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.welveno.startover_lib.R
import com.welveno.startover_lib.base.StartoverBaseActivity
import unnamed.RedPacketManager
import unnamed.RewardAdHelper
import unnamed.StartoverLib

class LeaveDialog : QQClearDialog {

    companion object {

        fun show(
            activity: StartoverBaseActivity,
            awardMoney: Double,
            currentTotalMoney: Double,
            lackMoney: Double,
            openRed: () -> Unit,
        ) {
            val dialog =
                LeaveDialog(activity, awardMoney, currentTotalMoney, lackMoney, openRed)
            dialog.show(activity.supportFragmentManager, LeaveDialog::class.java.simpleName)
        }

        /**
         * Null and 0 both mean no override, so a config value of 0 selects
         * R.layout.dialog_sign_leave_layout; a replacement layout needs the ids looked up in
         * onBindView.
         */
        private fun leaveLayout(): Int {
            val layout = StartoverLib.getConfig().leaveLayout()
            return if (layout == null || layout == 0) R.layout.dialog_sign_leave_layout else layout
        }

    }

    private var openRed: () -> Unit = {}
    private var currentTotalMoney: Double = 0.0
    private var awardMoney: Double = 0.0
    private var lackMoney: Double = 0.0
    private var activity: StartoverBaseActivity? = null

    /**
     * Leaves every field at its default, so activity is null and the continue button does nothing.
     */
    constructor()

    constructor(
        activity: StartoverBaseActivity,
        awardMoney: Double, currentTotalMoney: Double,
        lackMoney: Double, openRed: () -> Unit,
    ) : super(leaveLayout(), activity.supportFragmentManager) {
        this.currentTotalMoney = currentTotalMoney
        this.awardMoney = awardMoney
        this.lackMoney = lackMoney
        this.openRed = openRed
        this.activity = activity
    }

    override fun onBindView(viewLayout: View, fragmentManager: FragmentManager?) {
        viewLayout.findViewById<View>(R.id.bt_close_must_any).setOnClickListener {
            dismiss()
        }
        viewLayout.findViewById<TextView>(R.id.tv_lack_money_must_tv).text =
            RedPacketManager.formatMoney(lackMoney)
        viewLayout.findViewById<View>(R.id.bt_leave_must_any).setOnClickListener {
            dismiss()
            requireActivity().finish()
        }
        viewLayout.findViewById<View>(R.id.bt_continue_must_any).setOnClickListener {
            activity?.let {
                // Dismissal and openRed are passed only as onUserEarnedReward, so they run only
                // when that callback fires.
                RewardAdHelper.showRewardAd(it, true, onUserEarnedReward = {
                    dismiss()
                    openRed.invoke()
                })
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.DialogFragmentStyle
    }
}
