/*
 * Fetches this year's holidays and expands each into its single days. It stores that day-to-name
 * map as JSON in MMKV, then publishes the list and a refresh signal.
 */
package com.welveno.tools.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.welveno.tools.base.BaseRepository
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.model.YearByHoliday
import com.welveno.tools.model.YearHolidayResult
import com.welveno.tools.net.getApiLib
import com.welveno.tools.util.MMKVUtil
import kotlinx.coroutines.launch
import java.time.LocalDate

/** This year's holidays: kept under "holiday" (day to name) for the calendar cells, then published. */
class CalendarFragmentViewModel : BaseViewModel<BaseRepository<*>>() {
    /**
     * Set to true after each successful fetch, once the stored map is up to date.
     */
    val refreshHoliday = MutableLiveData<Boolean>()
    val holidaysLive = MutableLiveData<List<YearHolidayResult.Holiday>?>()

    fun getYearHoliday() {
        viewModelScope.launch {
            val result = runCatching {
                // The year comes from LocalDate.now() in the device's time zone.
                getApiLib().getYearHoliday(hashMapOf("year" to LocalDate.now().year.toString()))
            }.getOrNull()
            // A thrown call or a non-200 code leaves the stored map and both LiveData unchanged.
            if (result?.code != 200) return@launch
            val days = HashMap<String, String>()
            result.data.list.forEach { holiday ->
                val start = LocalDate.parse(holiday.startDay)
                // A start day D with dayCount 3 fills D, D+1 and D+2 as yyyy-MM-dd keys. A later
                // holiday on the same day overwrites the name.
                repeat(holiday.dayCount) { days[start.plusDays(it.toLong()).toString()] = holiday.name }
            }
            // Saved before either LiveData is set, so observers already read the new map.
            MMKVUtil.save("holiday", Gson().toJson(YearByHoliday(days)))
            holidaysLive.value = result.data.list
            refreshHoliday.value = true
        }
    }
}
