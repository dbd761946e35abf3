package com.welveno.tools.model

/** The home weather (v2/weather/homeV2): now, and the daily list from yesterday on; the top/bottom bounds are set by the client. */
class WeatherHomeBean {
    var realtimeData = RealtimeData()
    /**
     * Starts empty, never null, so callers can iterate before data arrives.
     */
    var weatherDailyList: List<ItemDailyBean> = ArrayList()
    var maxTop = 0
    var minTop = 0
    var maxBottom = 0
    var minBottom = 0

    class RealtimeData {
        /**
         * Fields default to empty strings or 0, so absent values are never null.
         */
        var temperature = ""
        var skycon = ""
        var aqiEnum = 0
        var windSpeed = 0
        var windDirection = ""
        var humidity = ""
        var alertShortTitle = ""
        /**
         * Unlike the other fields, this one may stay null; check it before use.
         */
        var skyconDescription: String? = null
    }

    class ItemDailyBean {
        var maxTemperature = 0
        var minTemperature = 0
        var morningSkyconNum = 0
        var afternoonSkyconNum = 0
        var airQuality = 0
    }
}

/** Daily weather (v2/weather/dailyDetail answers one ItemWeatherDailyBeanV2). */
class WeatherDailyBeanV2 {
    var weatherDailyList = ArrayList<ItemWeatherDailyBeanV2>()

    class ItemWeatherDailyBeanV2 {
        var morningSkyconNum = 0
        var afternoonSkyconNum = 0
        var select = false
        var minTemperature = 0
        var maxTemperature = 0
        var airQualityNum = 0
        var airQuality = 0
        var windDescNum = 0
        var maxWind = 0
        var minWind = 0
        var humidity = 0
        var pressure = 0
        var visibility = 0
        var ultraviolet = ""
        var sunRise = ""
        var sunSet = ""
        // Starts empty and is mutable, so it can be filled in place.
        var futureWeatherList: MutableList<ItemFutureWeatherV2> = ArrayList()
        var maxTop = 0
        var minTop = 0
    }

    class ItemFutureWeatherV2 {
        var temperature = ""
        var windDescNum = 0
        var windSpeed = 0
        var airQuality = 0
        var skyconNum = 0
    }
}

/** A day of the lunar calendar in words, e.g. 丙午马年 十月 廿四. */
class LunarDate(val year: String, val month: String, val day: String)

/** What the weather pages show: the home weather, today's lunar date and when it was fetched. */
class HomeWeatherTotalData {
    var weatherHomeBean = WeatherHomeBean()
    /**
     * Null until a lunar date has been set.
     */
    var lunarDate: LunarDate? = null
    var refreshTime = 0L
}
