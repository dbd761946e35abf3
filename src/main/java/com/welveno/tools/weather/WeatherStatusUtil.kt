/*
 * Turns weather numbers and status names into Chinese texts and drawable ids by indexing or
 * searching fixed lists built once. Out-of-range numbers and unmatched statuses fall back to
 * defaults instead of throwing. Sky lookups by number and by status share one list, so a number
 * and the status it names always give the same icon and text.
 */
package com.welveno.tools.weather

import android.widget.ImageView
import com.welveno.tools.R

/**
 * Weather codes to texts and icons. A sky is given either as its status (the server's skycon,
 * e.g. LIGHT_RAIN) or as its number (its index in [SKIES]); wind directions and air-quality
 * levels (1 优 .. 6 严重污染) come as numbers.
 */
object WeatherStatusUtil {
    /**
     * Pairs an icon, its status name and its text. The status is read only through getStatus.
     */
    class ImageEntity(val iconImageId: Int, private val status: String, val desc: String) {
        fun getStatus() = status
    }

    /**
     * The list order is the numbering. Index 8 is LIGHT_RAIN, so getWeatherDescByNum(8) gives 小雨.
     * Inserting or reordering entries changes what every stored number means.
     */
    private val SKIES = listOf(
        ImageEntity(R.drawable.weather_icon_sunny, "CLEAR_DAY", "晴"),
        ImageEntity(R.drawable.weather_icon_sunny, "CLEAR_NIGHT", "晴"),
        ImageEntity(R.drawable.weather_icon_cloudy, "PARTLY_CLOUDY_DAY", "多云"),
        ImageEntity(R.drawable.weather_icon_cloudy, "PARTLY_CLOUDY_NIGHT", "多云"),
        ImageEntity(R.drawable.weather_icon_cloudy, "CLOUDY", "阴"),
        ImageEntity(R.drawable.weather_icon_fog, "LIGHT_HAZE", "轻度雾霾"),
        ImageEntity(R.drawable.weather_icon_fog, "MODERATE_HAZE", "中度雾霾"),
        ImageEntity(R.drawable.weather_icon_fog, "HEAVY_HAZE", "重度雾霾"),
        ImageEntity(R.drawable.weather_icon_rain, "LIGHT_RAIN", "小雨"),
        ImageEntity(R.drawable.weather_icon_rain, "MODERATE_RAIN", "中雨"),
        ImageEntity(R.drawable.weather_icon_rain, "HEAVY_RAIN", "大雨"),
        ImageEntity(R.drawable.weather_icon_rain, "STORM_RAIN", "暴雨"),
        ImageEntity(R.drawable.weather_icon_fog, "FOG", "雾"),
        ImageEntity(R.drawable.weather_icon_snow, "LIGHT_SNOW", "小雪"),
        ImageEntity(R.drawable.weather_icon_snow, "MODERATE_SNOW", "中雪"),
        ImageEntity(R.drawable.weather_icon_snow, "HEAVY_SNOW", "大雪"),
        ImageEntity(R.drawable.weather_icon_snow, "STORM_SNOW", "暴雪"),
        ImageEntity(R.drawable.weather_icon_wind, "DUST", "浮尘"),
        ImageEntity(R.drawable.weather_icon_wind, "SAND", "沙尘"),
        ImageEntity(R.drawable.weather_icon_wind, "WIND", "大风"),
    )
    /**
     * This is the fallback for both lookups. Its status matches no entry, so the status
     * getWeatherStatusByNum returns for an unknown number maps back here through byStatus.
     */
    private val UNKNOWN = ImageEntity(R.drawable.weather_icon_cloudy, "", "未知")
    /**
     * Eight directions run clockwise from north, at indexes 0 to 7. For example,
     * getWindDescByNum(2) gives 东风.
     */
    private val WINDS = listOf("北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风")
    private val AIR = listOf("优", "良", "轻度污染", "中度污染", "重度污染", "严重污染")
    /**
     * Kept index-aligned with AIR, so a level's text and its colour come from the same position.
     */
    private val AIR_COLORS = listOf(
        R.color.weather_air_1, R.color.weather_air_2, R.color.weather_air_3,
        R.color.weather_air_4, R.color.weather_air_5, R.color.weather_air_6
    )

    fun getImageEntityByNum(num: Int) = SKIES.getOrElse(num) { UNKNOWN }

    /**
     * This is an exact, case-sensitive match, and the first entry with that status wins.
     */
    private fun byStatus(status: String) = SKIES.firstOrNull { it.getStatus() == status } ?: UNKNOWN

    fun getWeatherByStatus(status: String) = byStatus(status).desc

    fun getWeatherDescByNum(num: Int) = getImageEntityByNum(num).desc

    fun getStringEntityByDesc(num: Int) = getWeatherDescByNum(num)

    fun getWeatherStatusByNum(num: Int) = getImageEntityByNum(num).getStatus()

    fun setIconImageByStatus(imageView: ImageView, status: String) = imageView.setImageResource(byStatus(status).iconImageId)

    /** As setIconImageByStatus; an unknown or empty status still gets an icon (the cloudy one). */
    fun setSafeWeatherIcon(imageView: ImageView, status: String) = setIconImageByStatus(imageView, status)

    fun getWindDescByNum(num: Int) = WINDS.getOrElse(num) { "无持续风向" }

    /**
     * Levels are 1-based: level 3 reads index 2, which is 轻度污染. Level 0 or level 7 gives --.
     */
    fun getAirQualityDesc(level: Int) = AIR.getOrElse(level - 1) { "--" }

    fun getDescBgColorId(level: Int) = AIR_COLORS.getOrElse(level - 1) { R.color.weather_air_unknown }
}
