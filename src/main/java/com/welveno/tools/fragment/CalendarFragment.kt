/*
 * Shows a Miui10Calendar whose GeneralAdapter marks holidays parsed from JSON cached under the
 * "holiday" key in MMKV. initView asks the view model for the year's holidays, builds the adapter
 * from whatever JSON is already cached and routes date changes to onDateSelected. Each
 * refreshHoliday emission re-reads the same cache, hands the parsed data to the adapter and
 * redraws the calendar. A config given through setConfig is held in a field and reaches the
 * adapter only at the end of initView.
 */
package com.welveno.tools.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.welveno.tools.R
import com.welveno.tools.adapter.GeneralAdapter
import com.welveno.tools.base.BaseFragment
import com.welveno.tools.model.YearByHoliday
import com.welveno.tools.util.CalendarTimeUtil
import com.welveno.tools.util.MMKVUtil
import com.welveno.tools.vm.CalendarFragmentViewModel
import com.google.gson.Gson
import com.necer.calendar.BaseCalendar
import com.necer.calendar.Miui10Calendar
import com.necer.enumeration.DateChangeBehavior
import org.joda.time.LocalDate
import unnamed.SelectedDateStore

class CalendarFragment : BaseFragment<CalendarFragmentViewModel>() {

    /**
     * Supplies optional styling resource values for calendar cells; the fragment only forwards it
     * to GeneralAdapter.
     */
    interface CalendarItemConfigInterface {
        fun getLunarTextColor(): Int?
        fun getHolidayBgShape(): Int?
        fun getSelectedBgShape(): Int?
        fun getTodayBgShape(): Int?
        fun getLunarHolidayTextColor(): Int?
        fun getSelectedTextColor(): Int?
        fun getTodayTextColor(): Int?
        fun getLunarWeekendTextColor(): Int?
    }


    companion object {
        @JvmStatic
        fun newInstance(): CalendarFragment {
            return CalendarFragment()
        }

        @JvmStatic
        fun newInstance(
            @LayoutRes layoutResID: Int?,
            config: CalendarItemConfigInterface?
        ): CalendarFragment {
            // The bundle is attached even when no layout id is given; the "layoutResID" key is
            // only present when one is passed.
            val fragment = CalendarFragment()
            val bundle = Bundle()
            if (layoutResID != null) {
                bundle.putInt("layoutResID", layoutResID)
            }
            fragment.arguments = bundle
            // The config is kept in a plain field, not in the arguments bundle.
            if (config != null) {
                fragment.setConfig(config)
            }
            return fragment
        }

        /**
         * Stores the selected date and shows its year and month in the title.
         */
        private fun onDateSelected(
            fragment:CalendarFragment,
            calendar: BaseCalendar,
            year: Int,
            month: Int,
            localDate: LocalDate?,
            dateChangeBehavior: DateChangeBehavior
        ) {
            // A null date leaves both the stored date and the title unchanged.
            if (localDate == null) {
                return
            }
            // Joda's LocalDate.toString gives an ISO date, so 2024-03-05 is stored and the title
            // becomes "2024年3月", since monthOfYear is not zero-padded.
            val date = CalendarTimeUtil.dateStringToDate(localDate.toString())
            SelectedDateStore.save(date)
            fragment.view?.findViewById<TextView>(R.id.tv_title)?.text =
                localDate.year.toString() + "年" + localDate.monthOfYear + "月"
        }
    }

    private var generalAdapter: GeneralAdapter? = null
    private var config: CalendarItemConfigInterface? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_calendar
    }

    override fun initDataObserver() {
        // An empty or non-String cached value leaves the adapter's current holidays in place;
        // otherwise notifyCalendar redraws with the new data.
        mViewModel.refreshHoliday.observe(this) {

            val yearHoliday = MMKVUtil.get("holiday", "");
            if (yearHoliday is String && yearHoliday.isNotEmpty()) {
                val yearByHoliday = Gson().fromJson(yearHoliday, YearByHoliday::class.java)
                generalAdapter?.setYearByHoliday(yearByHoliday)
                view?.findViewById<Miui10Calendar>(R.id.miui10Calendar)?.notifyCalendar()
            }
        }
    }

    override fun initView() {
        mViewModel.getYearHoliday()
        // An empty cache leaves yearByHoliday null, and that null is what the adapter is built
        // with.
        val yearHoliday = MMKVUtil.get("holiday", "");
        var yearByHoliday: YearByHoliday? = null;
        if (yearHoliday is String && yearHoliday.isNotEmpty()) {
            yearByHoliday = Gson().fromJson(yearHoliday, YearByHoliday::class.java)
        }

        // If the calendar view is not found, generalAdapter stays null and the setConfig call
        // below does nothing.
        view?.findViewById<Miui10Calendar>(R.id.miui10Calendar)?.let {

            generalAdapter = GeneralAdapter(yearByHoliday)
            it.calendarAdapter = generalAdapter
            it.setOnCalendarChangedListener { calendar, year, month, localDate, dateChangeBehavior ->
                onDateSelected(this, calendar, year, month, localDate, dateChangeBehavior)
            }
        }

        // This is the only place the config reaches the adapter, so setConfig must be called
        // before initView runs.
        generalAdapter?.setConfig(config)
    }

    fun setConfig(config: CalendarItemConfigInterface) {
        this@CalendarFragment.config = config
    }

}
