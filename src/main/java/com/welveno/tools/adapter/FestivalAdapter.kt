/*
 * Binds an upcoming festival's month, day, name, date text and day gap into a layout the caller
 * chooses, which must hold all five view ids.
 */
package com.welveno.tools.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R
import com.welveno.tools.model.UpcomingFestivals

class FestivalAdapter(layoutResId: Int,list:MutableList<UpcomingFestivals>) : BaseQuickAdapter<UpcomingFestivals, BaseViewHolder>(layoutResId, list) {

    override fun convert(holder: BaseViewHolder, item: UpcomingFestivals) {
        holder.setText(R.id.must_month_tv,item.month)
        holder.setText(R.id.must_day_of_month_tv,item.dayOfMonth)
        holder.setText(R.id.must_festival_tv,item.festival)
        holder.setText(R.id.must_data_tv,item.data)
        // The gap gets the suffix 天, so a differDay of 5 reads 5天.
        holder.setText(R.id.must_differ_day_tv,"${item.differDay}天")
    }
}
