/*
 * Credits and displays today's sign award when the dialog binds, then offers two exits. Close
 * hands the view to TaskChainManager as a RED_PACKET task with true and dismisses after 1000 ms.
 * Continue plays another reward video whose close callback reports the task with false, dismisses
 * and opens RedPacketActivity. The SQAdBridge comes from the caller, so the video uses the bridge
 * created by NewUserRedPacketDialog.
 */
package com.welveno.startover_lib.redpacket.dialog

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.welveno.ad.SQAdBridge
import com.welveno.startover_lib.R
import com.welveno.startover_lib.redpacket.RedPacketActivity
import com.welveno.startover_lib.repository.bean.RewardHistoryModel
import com.welveno.startover_lib.taskchain.TaskType
import unnamed.RedPacketManager
import unnamed.StartoverLib
import unnamed.TaskChainManager
import unnamed.TimeUtils

class NewUserRedPacketRewardDialog : QQClearDialog {

    companion object {

        /**
         * The same fragment manager is passed to the constructor and used to show the dialog.
         */
        fun show(fragmentManager: FragmentManager, adBridge: SQAdBridge) {
            val dialog = NewUserRedPacketRewardDialog(fragmentManager, adBridge)
            dialog.show(fragmentManager, NewUserRedPacketRewardDialog::class.java.simpleName)
        }

        private fun rewardLayout(): Int {
            val layout = StartoverLib.getConfig().rewardLayout()
            return if (layout == null || layout == 0)
                R.layout.dialog_new_user_red_packet_reward_layout else layout
        }
    }

    /**
     * Stays null after the no-arg constructor, so the continue button then does nothing.
     */
    private var adBridge: SQAdBridge? = null

    constructor()

    constructor(fragmentManager: FragmentManager, adBridge: SQAdBridge)
            : super(rewardLayout(), fragmentManager) {
        this.adBridge = adBridge
    }

    override fun onBindView(viewLayout: View, fragmentManager: FragmentManager?) {
        setDialogCancelable(false)
        viewLayout.findViewById<View>(R.id.bt_close_must_any).setOnClickListener {
            TaskChainManager.getInstance().handle(viewLayout, this@NewUserRedPacketRewardDialog, TaskType.RED_PACKET, true)
            viewLayout.postDelayed({ dismiss() }, 1000)
        }
        val rewardView = viewLayout.findViewById<TextView>(R.id.tv_award_money_must_tv)
        // The reward is applied, shown and logged only when a sign bean exists and the award is
        // nonzero, and otherwise the text keeps its layout value.
        RedPacketManager.let {
            // One list is fetched and passed to getLatestSign, getSignAward and saveSignAward, so
            // all three work on the same list instance.
            val list = it.getSignList()
            val bean = it.getLatestSign(list)
            if (bean != null) {
                val todayMoney = it.getSignAward(list)
                if (todayMoney != 0.0) {
                    // The award is saved against the latest bean before the text and history are
                    // updated.
                    it.saveSignAward(todayMoney, bean, list)
                    rewardView.text = it.formatMoney(todayMoney)
                    // History stores the value returned by floorToCents(todayMoney), not todayMoney
                    // itself.
                    it.saveRewardHistory(
                        arrayListOf(
                            RewardHistoryModel(
                                time = TimeUtils.getTodayDate(),
                                money = it.floorToCents(todayMoney)
                            )
                        )
                    )
                }
            }
        }


        viewLayout.findViewById<View>(R.id.bt_continue_must_any).setOnClickListener {
            // Only a close callback is given, so opening RedPacketActivity does not depend on a
            // reward callback; the task chain gets false here, against true on the close button.
            adBridge?.startRewardVideo(activity = requireActivity(), close = {
                TaskChainManager.getInstance().handle(viewLayout, this@NewUserRedPacketRewardDialog, TaskType.RED_PACKET, false)
                dismiss()
                requireContext().startActivity(Intent(requireContext(), RedPacketActivity::class.java))
            }, pass = true)
        }
    }
}
