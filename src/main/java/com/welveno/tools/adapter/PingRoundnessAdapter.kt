/*
 * Draws ping results the same way as PingAdapter, a capped delay label over a bar scaled to the
 * delay, but with the roundness layout and its own height dimension.
 */
package com.welveno.tools.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R
import com.welveno.tools.model.NetWorkPingBean

class PingRoundnessAdapter(data: MutableList<NetWorkPingBean>) :
    BaseQuickAdapter<NetWorkPingBean, BaseViewHolder>(R.layout.item_ping_roundness, data) {
    override fun convert(holder: BaseViewHolder, item: NetWorkPingBean) {
        val longTime = item.netDelay

        val itemHeightPx = context.resources.getDimension(R.dimen.ping_item_hig_roundness)

        holder.getView<TextView>(R.id.tv_item_ping).text =
            if (longTime > 80) "80+" else "$longTime"

        val vi = holder.getView<View>(R.id.vi_item_ping)

        // Integer pixels per delay unit: a 240px dimension gives 3, so a delay of 20 makes a 60px
        // bar; a dimension under 80px gives 0.
        val div = (itemHeightPx.toInt() / 80)


        val layoutParams = vi.layoutParams
        // Delays of 80 or more are held at div*80, so the bar never grows past the scaled full
        // height.
        layoutParams.height = if (longTime >= 80) div * 80 else (longTime * div).toInt()

        vi.layoutParams = layoutParams

    }

}
