/*
 * Binds one row per forecast item in a line-style weather list. The date label comes from one of
 * two TimeUtil string lists, picked by isToday and indexed by the row's layout position.
 * Temperature, wind, air quality and the sky icon all come from the item, mapped through
 * WeatherStatusUtil.
 */
package com.welveno.tools.weather

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R
import com.welveno.tools.model.WeatherDailyBeanV2
import com.welveno.tools.util.TimeUtil

class FutureWeatherLineAdapter(
    data: MutableList<WeatherDailyBeanV2.ItemFutureWeatherV2>,
    val isToday: Boolean = false
) :
    BaseQuickAdapter<WeatherDailyBeanV2.ItemFutureWeatherV2, BaseViewHolder>(
        R.layout.item_line_future_weather,
        data
    ) {

    private var minTopValue = 0
    private var maxTopValue = 1

    fun setMaxTop(maxTopValue: Int) {
        this.maxTopValue = maxTopValue
    }

    fun setMinTop(minTopValue: Int) {
        this.minTopValue = minTopValue
    }

    override fun convert(holder: BaseViewHolder, item: WeatherDailyBeanV2.ItemFutureWeatherV2) {
        // The layout position indexes the time string list. The chosen list must therefore hold at
        // least as many entries as the adapter has rows.
        val position = holder.layoutPosition
        // When isToday is true, labels come from futureTimeStrings; otherwise they come from
        // timeStrings.
        if (isToday) {
            val timeStrs = TimeUtil.futureTimeStrings
            holder.setText(
                R.id.must_date_str_tv,
                timeStrs[position]
            )
        } else {
            val timeStrs = TimeUtil.timeStrings
            holder.setText(
                R.id.must_date_str_tv,
                timeStrs[position]
            )
        }
        holder.setText(R.id.must_temperature_max_tv, "${item.temperature}°")
        holder.setText(R.id.must_wind_tv, "${WeatherStatusUtil.getWindDescByNum(item.windDescNum)}")
        // A positive speed is shown with the level suffix, so 3 gives "3级". Zero or a negative
        // value shows the breeze text instead.
        holder.setText(
            R.id.must_wind_level_tv,
            if (item.windSpeed > 0) "${item.windSpeed}级" else "微风"
        )
        val airDesc = WeatherStatusUtil.getAirQualityDesc(item.airQuality)
        holder.setText(R.id.must_quality_tv, airDesc)

        // The air quality value picks both the label text and its background colour, so the two
        // always describe the same reading.
        holder.setBackgroundResource(
            R.id.must_quality_tv,
            WeatherStatusUtil.getDescBgColorId(item.airQuality)
        )
        WeatherStatusUtil.setIconImageByStatus(
            holder.getView<ImageView>(R.id.must_status_day_iv),
            WeatherStatusUtil.getWeatherStatusByNum(item.skyconNum)
        )

    }
}
