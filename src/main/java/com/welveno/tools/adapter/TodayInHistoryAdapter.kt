/*
 * Binds one "today in history" row per day: its dayMonth label plus up to two events taken from
 * the first two entries of the item's list. Each event is shown as a year followed by 年 and a
 * title. The must_shapeConstraintLayout_any view is made visible only when at least two entries
 * exist.
 */
package com.welveno.tools.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R
import com.welveno.tools.model.TodayInHistoryBean
import com.welveno.tools.model.TodayInHistoryData

/**
 * 历史上的今天
 *
 */
class TodayInHistoryAdapter(mList: MutableList<TodayInHistoryData>, @LayoutRes private val layoutResId: Int) :
    BaseQuickAdapter<TodayInHistoryData, BaseViewHolder>(layoutResId, mList) {
    override fun convert(holder: BaseViewHolder, item: TodayInHistoryData) {

        holder.setText(R.id.must_history_today_date_tv, item.dayMonth)

        // With three or more entries, only indexes 0 and 1 are shown. The casts require those
        // entries to be TodayInHistoryBean, or a ClassCastException is raised.
        if (item.list.size > 1) {
            val dataList1 = item.list[1] as TodayInHistoryBean
            val dataList0 = item.list[0] as TodayInHistoryBean

            // A date of "1900" becomes "1900年 ".
            holder.setText(R.id.must_history_today_data1_year_tv, dataList0.date + "年 ")
            holder.setText(R.id.must_history_today_data1_tv, dataList0.title)

            holder.setText(R.id.must_history_today_data2_year_tv, dataList1.date + "年 ")
            holder.setText(R.id.must_history_today_data2_tv, dataList1.title)

            holder.setVisible(R.id.must_shapeConstraintLayout_any, true)

        } else if (item.list.size == 1) {
            val dataList0 = item.list[0] as TodayInHistoryBean

            holder.setText(R.id.must_history_today_data1_year_tv, dataList0.date + "年 ")
            holder.setText(R.id.must_history_today_data1_tv, dataList0.title)

            holder.setVisible(R.id.must_shapeConstraintLayout_any, false)
        } else {
            holder.setVisible(R.id.must_shapeConstraintLayout_any, false)
        }

    }
}
