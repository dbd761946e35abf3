/*
 * Binds each RewardHistoryModel to an item_reward_history row, the time shown as given.
 */
package com.welveno.startover_lib.redpacket

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.startover_lib.R
import com.welveno.startover_lib.repository.bean.RewardHistoryModel
import unnamed.RedPacketManager

/** The red-packet page's award history: time and amount of each award. */
class RewardHistoryAdapter(list: MutableList<RewardHistoryModel>) :
    BaseQuickAdapter<RewardHistoryModel, BaseViewHolder>(R.layout.item_reward_history, list) {
    override fun convert(holder: BaseViewHolder, item: RewardHistoryModel) {
        // The amount's text comes from RedPacketManager.formatMoney with a plus sign in front,
        // each row being money received.
        holder.setText(R.id.tv_time, item.time).setText(R.id.tv_money, "+" + RedPacketManager.formatMoney(item.money))
    }
}
