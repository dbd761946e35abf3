/*
 * Shows each row's name and rate text, plus a progress bar set from process converted with toInt;
 * ProgressBar clamps that value to its own minimum and maximum.
 */
package com.welveno.tools.adapter

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R

class FoundRouterTimeAdapter : BaseQuickAdapter<FoundRouterTimeSpModel, BaseViewHolder>(R.layout.item_found_time_router) {
    override fun convert(holder: BaseViewHolder, item: FoundRouterTimeSpModel) {
        holder.setText(R.id.must_name_tv, item.name)
        val pb = holder.itemView.findViewById<ProgressBar>(R.id.must_pb)
        pb.progress = item.process.toInt()
        holder.setText(R.id.must_rate_tv, item.rate)

    }
}
