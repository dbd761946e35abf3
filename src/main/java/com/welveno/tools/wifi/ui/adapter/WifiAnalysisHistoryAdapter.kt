/*
 * Shows each Wi-Fi analysis history entry as a row holding its name and signal text, filled in
 * BaseQuickAdapter's convert callback.
 */
package com.welveno.tools.wifi.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R
import com.welveno.tools.wifi.bean.WifiAnalysisHistoryBean

class WifiAnalysisHistoryAdapter(
    layout: Int,
    data: ArrayList<WifiAnalysisHistoryBean>
) : BaseQuickAdapter<WifiAnalysisHistoryBean, BaseViewHolder>(layout, data) {
    /**
     * This constructor fixes the row layout, so callers pass only the list, which becomes the
     * adapter's data.
     */
    constructor(data: ArrayList<WifiAnalysisHistoryBean>) : this(R.layout.item_wifi_analysis_history, data)

    override fun convert(holder: BaseViewHolder, item: WifiAnalysisHistoryBean) {
        val nameTv = holder.getViewOrNull<TextView>(R.id.must_name_tv)
        val signalTv = holder.getViewOrNull<TextView>(R.id.must_signal_tv)
        nameTv?.text = item.name
        signalTv?.text = item.signal
    }
}
