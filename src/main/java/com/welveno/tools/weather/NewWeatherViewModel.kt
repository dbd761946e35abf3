/*
 * Requests home weather, per-day detail and text-to-speech audio through getApiLib calls launched
 * in viewModelScope, and publishes the results as LiveData for observers. Each request builds a
 * string map of query parameters and wraps the call in runCatching. On success, chart bounds are
 * set to the highest and lowest temperatures of a copied list, widened by 2 degrees. A failed home
 * request still publishes a HomeWeatherTotalData, but with an empty WeatherHomeBean.
 */
package com.welveno.tools.weather

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.tools.base.BaseRepository
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.model.HomeWeatherTotalData
import com.welveno.tools.model.LunarDate
import com.welveno.tools.model.WeatherDailyBeanV2
import com.welveno.tools.model.WeatherHomeBean
import com.welveno.tools.net.getApiLib
import com.welveno.tools.util.DateUtil
import com.welveno.tools.util.LoadingUtils
import com.welveno.tools.util.LunarDataUtil
import com.welveno.tools.util.TimeUtil
import kotlinx.coroutines.launch
import unnamed.LunarCalendar

class NewWeatherViewModel : BaseViewModel<BaseRepository<*>>() {
    /**
     * Set only when text2audio succeeds, to the response with its first 22 characters removed.
     */
    val mWeatherForecastAudioBase64 = MutableLiveData<String>()

    // 天气预报是否正在播放
    var mWeatherForecastPlayStatus = MutableLiveData<Boolean>(false)

    var mWeatherAudioText = ""


    /**
     * Set by getHomeWeatherInfo on both success and failure, so observers get a value for every
     * home request.
     */
    val totalWeatherData = MutableLiveData<HomeWeatherTotalData>()

    /**
     * Updated only on a successful detail request; a failure leaves the previous value and
     * notifies no observer.
     */
    val detailLiveData = MutableLiveData<WeatherDailyBeanV2.ItemWeatherDailyBeanV2>()


    var weatherDailyBean = WeatherDailyBeanV2()


    /**
     * Sorts the given list itself in descending order, so callers pass a fresh copy; for
     * maxTemperature values 25, 31 and 28 it returns 31.
     */
    private fun getMax(weatherList: MutableList<WeatherHomeBean.ItemDailyBean>): Int {
        // Returns a fixed 20 for an empty list instead of throwing on index 0, as getMaxV2 does.
        if (weatherList.size == 0) return 20
        if (weatherList.size > 1) {
            // Sorts the copied list in place, so the caller's data keeps its own order.
            weatherList.sortByDescending { it.maxTemperature }
        }
        return weatherList[0].maxTemperature
    }

    /**
     * Each temperature string is parsed as a Double and truncated toward zero, so "27.8" gives 27
     * and "-3.6" gives -3.
     */
    private fun getMaxV2(weatherList: MutableList<WeatherDailyBeanV2.ItemFutureWeatherV2>): Int {
        if (weatherList.size == 0) return 20
        if (weatherList.size > 1) {
            weatherList.sortByDescending { it.temperature.toDouble().toInt() }
        }
        return weatherList[0].temperature.toDouble().toInt()
    }

    /**
     * Sorts the given list itself in ascending order and returns its first minTemperature; an
     * empty list gives -20.
     */
    private fun getMin(weatherList: MutableList<WeatherHomeBean.ItemDailyBean>): Int {
        if (weatherList.size == 0) return -20
        if (weatherList.size > 1) {
            weatherList.sortBy { it.minTemperature }
        }
        return weatherList[0].minTemperature
    }

    /**
     * Uses the same truncating parse as getMaxV2, then returns the lowest value.
     */
    private fun getMinV2(weatherList: MutableList<WeatherDailyBeanV2.ItemFutureWeatherV2>): Int {
        if (weatherList.size == 0) return -20
        if (weatherList.size > 1) {
            weatherList.sortBy { it.temperature.toDouble().toInt() }
        }
        return weatherList[0].temperature.toDouble().toInt()
    }


    /**
     * Builds a year-month-day string from the current date, parses it with TimeUtil and converts
     * it through LunarCalendar into a LunarDate.
     */
    private fun queryDateByDay(): LunarDate {
        val year = DateUtil.getCurrentYear()
        val month = DateUtil.getCurrentMonth()
        val day = DateUtil.getCurrentDay()
        val lunar = LunarCalendar.fromDate(TimeUtil.dateStringToDate("$year-$month-$day"))
        return LunarDataUtil.lunarToLunarDate(lunar)
    }


    fun getDailyWeatherDetail(
        lon: String = "",
        lat: String = "",
        index: Int
    ) {
        viewModelScope.launch {
            val map: HashMap<String, String> = HashMap()
            map["lon"] = lon
            map["lat"] = lat
            // The day index is sent under the key "daily".
            map["daily"] = index.toString()
            runCatching {
                getApiLib().getDailyDetail(map)
            }.onSuccess {
                val data = it.data
                val futureWeather = ArrayList<WeatherDailyBeanV2.ItemFutureWeatherV2>()
                // With an empty list, maxTop and minTop keep whatever the response carried.
                // Otherwise, temperatures "18", "24.5" and "21" give maxTop 26 and minTop 16.
                if (data.futureWeatherList.size > 0) {
                    futureWeather.addAll(data.futureWeatherList)
                    val max = getMaxV2(futureWeather) + 2
                    val min = getMinV2(futureWeather) - 2

                    data.maxTop = max
                    data.minTop = min
                }
                detailLiveData.value = data

            }
        }
    }

    fun getHomeWeatherInfo(lon: String = "", lat: String = "") {
        viewModelScope.launch {
            val map: HashMap<String, String> = HashMap()
            map["lon"] = lon
            map["lat"] = lat
            val homeWeatherData = HomeWeatherTotalData()
            runCatching {
                getApiLib().getHomeWeatherInfo(map)
            }.onSuccess {
                val homeBean = it.data
                val futureDaily = ArrayList<WeatherHomeBean.ItemDailyBean>()
                // Copied because getMax and getMin reorder the list they receive.
                futureDaily.addAll(homeBean.weatherDailyList)
                // For maxTemperature values 30 and 27 and minTemperature values 19 and 22, max is
                // 32 and min is 17; an empty list gives 22 and -22.
                val max = getMax(futureDaily) + 2
                val min = getMin(futureDaily) - 2

                homeBean.maxTop = max
                homeBean.minTop = min
                homeBean.maxBottom = max
                homeBean.minBottom = min
                homeWeatherData.weatherHomeBean = homeBean
                homeWeatherData.lunarDate = queryDateByDay()
                homeWeatherData.refreshTime = System.currentTimeMillis()
                totalWeatherData.value = homeWeatherData
            }.onFailure {
                homeWeatherData.weatherHomeBean = WeatherHomeBean()
                totalWeatherData.value = homeWeatherData
            }
        }
    }


    fun setWeatherDailyBeanV2(weatherDailyBean: WeatherDailyBeanV2) {
        this.weatherDailyBean = weatherDailyBean
    }

    fun text2audio(text: String) {
        viewModelScope.launch {
            val map: HashMap<String, String> = HashMap()
            map["text"] = text
            runCatching {
                getApiLib().text2audio(map)
            }.onSuccess {
                mWeatherForecastAudioBase64.value = it.substring(22)
            }.onFailure {
                // On failure only the loading dialog is closed, and no audio value is posted.
                LoadingUtils.closeDialog()
            }
        }
    }


}
