/*
 * Shows a CalendarView whose title tracks the selected year and month and follows month changes.
 * loadData requests holidays and observes holidaysLive. Each holiday's start day and dayCount
 * become a map of scheme calendars marked "假", which is handed to setSchemeDate.
 */
package com.welveno.tools.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.welveno.tools.R
import com.welveno.tools.base.BaseFragment
import com.welveno.tools.vm.CalendarFragmentViewModel
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import unnamed.SolarDate

class CalendarV2Fragment : BaseFragment<CalendarFragmentViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(@LayoutRes layoutResID: Int? = null): CalendarV2Fragment {
            val fragment = CalendarV2Fragment()
            val bundle = Bundle()
            if (layoutResID != null) {
                bundle.putInt("layoutResID", layoutResID)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_calendar_v2
    override fun initDataObserver() {
    }

    /**
     * Builds a Calendar carrying only a date and scheme text; its toString also serves as the map
     * key.
     */
    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        text: String,
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.scheme = text
        return calendar
    }

    private lateinit var calendarView: CalendarView
    private lateinit var dateTxt: TextView

    override fun initView() {
        // requireView throws if the view does not exist yet, so this must run after view creation.
        calendarView = requireView().findViewById(R.id.must_calendar_view)
        dateTxt = requireView().findViewById(R.id.must_calendar_title_tv)
        val year = calendarView.selectedCalendar.year
        val month = calendarView.selectedCalendar.month
        dateTxt.text = "${year}年${month}月"

        calendarView.setOnMonthChangeListener { year, month ->
            dateTxt.text = "${year}年${month}月"
        }
    }

    override fun loadData() {
        super.loadData()
        mViewModel.getYearHoliday()
        // Each emission builds a new map, and a null list produces an empty one.
        mViewModel.holidaysLive.observe(this) {
            val map = hashMapOf<String, Calendar>()
            it?.forEach { holiday ->
                val yyyyMMdd = holiday.startDay.split("-")
                val day = SolarDate.of(yyyyMMdd[0].toInt(), yyyyMMdd[1].toInt(), yyyyMMdd[2].toInt())
                // Keys come from equal Calendar objects, so a day covered by two holidays keeps
                // only the later entry.
                map[getSchemeCalendar(
                    yyyyMMdd[0].toInt(),
                    yyyyMMdd[1].toInt(),
                    yyyyMMdd[2].toInt(),
                    "假"
                ).toString()] = getSchemeCalendar(
                    yyyyMMdd[0].toInt(),
                    yyyyMMdd[1].toInt(),
                    yyyyMMdd[2].toInt(),
                    "假"
                )
                // Mark each following day of the holiday, counted from the start day
                if (holiday.dayCount.toInt() > 1) {
                    // With startDay 2024-10-01 and dayCount 7, i runs from 1 to 6, so together
                    // with the start day seven days are marked; a dayCount of 1 or less marks only
                    // the start day.
                    for (i in 1 until holiday.dayCount.toInt()) {
                        val nextDay = day.plusDays(i)
                        map[getSchemeCalendar(
                            nextDay.year(),
                            nextDay.month(),
                            nextDay.day(),
                            "假"
                        ).toString()] = getSchemeCalendar(
                            nextDay.year(),
                            nextDay.month(),
                            nextDay.day(),
                            "假"
                        )
                    }
                }
            }
            // The map is passed whole and is rebuilt from scratch on every emission.
            calendarView.setSchemeDate(map)
        }
    }
}
