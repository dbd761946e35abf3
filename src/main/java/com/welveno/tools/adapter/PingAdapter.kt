/*
 * Draws each ping result as a bar: a label with the delay, shown as "80+" above 80, and a view
 * whose height grows with the delay up to the item height dimension.
 */
package com.welveno.tools.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R
import com.welveno.tools.model.NetWorkPingBean

class PingAdapter(data: MutableList<NetWorkPingBean>) :
    BaseQuickAdapter<NetWorkPingBean, BaseViewHolder>(R.layout.item_ping, data) {
    override fun convert(holder: BaseViewHolder, item: NetWorkPingBean) {
        val longTime = item.netDelay

        val itemHeightPx = context.resources.getDimension(R.dimen.ping_item_hig)

        holder.getView<TextView>(R.id.tv_item_ping).text =
            if (longTime > 80) "80+" else "$longTime"

        val vi = holder.getView<View>(R.id.vi_item_ping)

        // Pixels per delay unit, by integer division: a 160px dimension gives 2, so a delay of 30
        // makes a 60px bar; below 80px this is 0 and every bar has zero height.
        val div = (itemHeightPx.toInt() / 80)


        val layoutParams = vi.layoutParams
        // From 80 upward the height is held at div*80, the full bar.
        layoutParams.height = if (longTime >= 80) div * 80 else (longTime * div).toInt()

        vi.layoutParams = layoutParams
    }

}
