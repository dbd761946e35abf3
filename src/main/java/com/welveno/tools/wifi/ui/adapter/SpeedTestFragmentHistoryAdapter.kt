/*
 * Fills each speed-test history row with the upload and download strings as given, the ping with
 * an "ms" suffix, and the record time as a formatted date and time.
 */
package com.welveno.tools.wifi.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R
import java.text.SimpleDateFormat
import java.util.Locale

class SpeedTestFragmentHistoryAdapter : BaseQuickAdapter<SptFHHistoryModel, BaseViewHolder>(R.layout.item_speed_test_fragment) {
    override fun convert(holder: BaseViewHolder, item: SptFHHistoryModel) {
        holder.setText(R.id.must_item_up_tv, item.upSpeed)
        holder.setText(R.id.must_item_dl_tv, item.dlSpeed)
        holder.setText(R.id.must_item_ping_tv, item.ping.toString() + "ms")
        // DateFormat.format treats the Long as milliseconds since the epoch and renders it in the
        // device's default time zone. A new formatter is built on every bind.
        holder.setText(
            R.id.must_date_time, SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(
                item.dateTime
            )
        )
    }
}
