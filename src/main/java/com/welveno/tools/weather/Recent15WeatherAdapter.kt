/*
 * Binds each daily weather item to a date tab showing its selection state, day, weekday and
 * morning sky text.
 */
package com.welveno.tools.weather

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R
import com.welveno.tools.model.WeatherDailyBeanV2
import com.welveno.tools.util.TimeUtil

class Recent15WeatherAdapter(
    mutableList: MutableList<WeatherDailyBeanV2.ItemWeatherDailyBeanV2>
) :
    BaseQuickAdapter<WeatherDailyBeanV2.ItemWeatherDailyBeanV2, BaseViewHolder>(
        R.layout.item_tab_date,
        mutableList
    ) {

    override fun convert(holder: BaseViewHolder, item: WeatherDailyBeanV2.ItemWeatherDailyBeanV2) {
        // The item's select flag sets the tab's selected state, which the layout can use to
        // highlight the chosen day.
        holder.getView<View>(R.id.must_item_tab_date_any).isSelected = item.select
        // The position comes from looking the item up in the adapter data, not from the holder.
        val position = getItemPosition(item)
        // The date offset is the position minus one. The first item gets −1, the second 0, the
        // third 1.
        holder.setText(
            R.id.must_date_tv,
            "${TimeUtil.getDelayDay(position - 1)}"
        )
        holder.setText(
            R.id.must_date_str_tv,
            TimeUtil.getDelayWeek(position - 1)
        )
        holder.setText(
            R.id.must_status_tv, "${
                WeatherStatusUtil.getStringEntityByDesc(item.morningSkyconNum)
            }"
        )

    }
}
