/*
 * Shows a non-cancelable new-user red packet. Its close button claims the reward, hands the view
 * to TaskChainManager as a RED_PACKET task and dismisses a second later. The open button plays a
 * reward video through an SQAdBridge. When the video closes, the dialog dismisses and, if a
 * fragment manager was passed to onBindView, claims again and shows NewUserRedPacketRewardDialog
 * with the same bridge.
 */
package com.welveno.startover_lib.redpacket.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.welveno.ad.SQAdBridge
import com.welveno.startover_lib.R
import com.welveno.startover_lib.taskchain.TaskType
import unnamed.ClickHelper
import unnamed.RedPacketManager
import unnamed.StartoverLib
import unnamed.TaskChainManager
import unnamed.ViewHelper

class NewUserRedPacketDialog : QQClearDialog {

    companion object {

        fun show(activity: FragmentActivity) {
            val dialog = NewUserRedPacketDialog(activity)
            dialog.show(activity.supportFragmentManager, NewUserRedPacketDialog::class.java.simpleName)
        }

        private fun newUserLayout(): Int {
            val layout = StartoverLib.getConfig().newUserLayout()
            return if (layout == null || layout == 0)
                R.layout.dialog_new_user_red_packet_layout else layout
        }
    }

    private var adBridge: SQAdBridge? = null

    constructor()

    constructor(activity: FragmentActivity) : super(newUserLayout(), activity.supportFragmentManager)


    override fun onBindView(viewLayout: View, fragmentManager: FragmentManager?) {
        adBridge = SQAdBridge(requireActivity())
        setDialogCancelable(false)
        viewLayout.findViewById<View>(R.id.bt_close_must_any).setOnClickListener {
            RedPacketManager.onRewardClaimed()
            TaskChainManager.getInstance().handle(viewLayout, this@NewUserRedPacketDialog, TaskType.RED_PACKET, true)
            // Dismissal waits 1000 ms, so the task-chain handler runs while the dialog is still
            // shown.
            viewLayout.postDelayed({ dismiss() }, 1000)
        }
        val openView = viewLayout.findViewById<View>(R.id.bt_open_must_any)
        ViewHelper.prepare(openView)
        ClickHelper.setDelayedClick(openView, 2000) {
            adBridge?.let {
                // Captured for the close callback; when it is null, closing the video only
                // dismisses and no reward dialog follows.
                val fm = fragmentManager
                it.startRewardVideo(activity = requireActivity(), reward = {
                    RedPacketManager.onRewardClaimed()
                }, close = {
                    dismiss()
                    if (fm != null) {
                        // Runs on close whether or not the reward callback fired, so a video that
                        // fires both calls onRewardClaimed twice.
                        RedPacketManager.onRewardClaimed()
                        NewUserRedPacketRewardDialog.show(fm, it)
                    }
                }, pass = true)
            }
        }
    }
}
