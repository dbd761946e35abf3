/*
 * Fills one holiday row of the nested list: five text views take month, day, name, lunar and
 * aFewDay from the model as they stand, with no formatting or checks.
 */
package com.welveno.tools.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R
import com.welveno.tools.model.PublicVacationChildModel

class PublicVacationChildAdapter :
    BaseQuickAdapter<PublicVacationChildModel, BaseViewHolder>(R.layout.item_public_vacation_child) {
    override fun convert(holder: BaseViewHolder, item: PublicVacationChildModel) {
        val monthTv = holder.getView<TextView>(R.id.must_month_tv)
        val dayTv = holder.getView<TextView>(R.id.must_day_tv)
        val nameTv = holder.getView<TextView>(R.id.must_name_tv)
        val dateTv = holder.getView<TextView>(R.id.must_date_tv)
        val aFewDayTv = holder.getView<TextView>(R.id.must_a_few_days_tv)

        monthTv.text = item.month
        dayTv.text = item.day
        nameTv.text = item.name
        // The date view is filled from the lunar field.
        dateTv.text = item.lunar
        aFewDayTv.text = item.aFewDay
    }

}
