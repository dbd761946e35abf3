/*
 * Decides each calendar cell's look in one shared bind step: the library calls one of three hooks
 * per cell, each picks a background resource and a text colour, then bind writes the day number
 * and the holiday name. The holiday table and config can be swapped after construction; cells
 * bound afterwards use them.
 */
package com.welveno.tools.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.necer.painter.CalendarAdapter
import com.welveno.tools.R
import com.welveno.tools.fragment.CalendarFragment
import com.welveno.tools.model.YearByHoliday
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDate

/**
 * The day cells of CalendarFragment: the day and, under it, the holiday's name; holidays, the
 * selected day and today get their backgrounds. Colours and shapes come from the host's config,
 * else these defaults.
 */
class GeneralAdapter(private var yearByHoliday: YearByHoliday?) : CalendarAdapter() {
    /**
     * Null means every getter falls back to the built-in resource or colour.
     */
    private var config: CalendarFragment.CalendarItemConfigInterface? = null

    fun setYearByHoliday(yearByHoliday: YearByHoliday) {
        this.yearByHoliday = yearByHoliday
    }

    fun setConfig(config: CalendarFragment.CalendarItemConfigInterface?) {
        this.config = config
    }

    /**
     * bind relies on this shape: a LinearLayout whose child 0 is the 16sp day and child 1 the 10sp
     * holiday line.
     */
    override fun getCalendarItemView(context: Context): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        addView(TextView(context).apply { gravity = Gravity.CENTER; textSize = 16f })
        addView(TextView(context).apply { gravity = Gravity.CENTER; textSize = 10f })
    }

    override fun onBindToadyView(view: View, localDate: LocalDate, selectedDateList: List<LocalDate>) {
        val selected = localDate in selectedDateList
        // On today, being selected wins over the today look.
        bind(view, localDate, if (selected) config?.getSelectedBgShape() ?: R.drawable.tools_calendar_selected
        else config?.getTodayBgShape() ?: R.drawable.tools_calendar_today,
            if (selected) config?.getSelectedTextColor() ?: Color.WHITE else config?.getTodayTextColor() ?: Color.parseColor("#2F6BFF"))
    }

    override fun onBindCurrentMonthOrWeekView(view: View, localDate: LocalDate, selectedDateList: List<LocalDate>) {
        // Joda numbers Monday 1 to Sunday 7, so >= SATURDAY (6) takes Saturday and Sunday.
        val weekend = localDate.dayOfWeek >= DateTimeConstants.SATURDAY
        // Order sets precedence: selected, then holiday, then plain; the weekend colour applies
        // only to plain days.
        when {
            localDate in selectedDateList -> bind(view, localDate, config?.getSelectedBgShape() ?: R.drawable.tools_calendar_selected,
                config?.getSelectedTextColor() ?: Color.WHITE)
            holidayName(localDate) != null -> bind(view, localDate, config?.getHolidayBgShape() ?: R.drawable.tools_calendar_holiday,
                config?.getLunarHolidayTextColor() ?: Color.parseColor("#E53935"))
            else -> bind(view, localDate, 0, if (weekend) config?.getLunarWeekendTextColor() ?: Color.parseColor("#E53935")
            else config?.getLunarTextColor() ?: Color.parseColor("#333333"))
        }
    }

    override fun onBindLastOrNextMonthView(view: View, localDate: LocalDate, selectedDateList: List<LocalDate>) {
        bind(view, localDate, 0, Color.parseColor("#BBBBBB"))
    }

    /**
     * Keys are LocalDate.toString, the ISO yyyy-MM-dd form; no table or no entry gives null.
     */
    private fun holidayName(date: LocalDate) = yearByHoliday?.days?.get(date.toString())

    private fun bind(view: View, date: LocalDate, background: Int, textColor: Int) {
        // Resource 0 clears the background, so a reused cell drops a previous day's highlight.
        view.setBackgroundResource(background)
        val cell = view as LinearLayout
        (cell.getChildAt(0) as TextView).apply { text = date.dayOfMonth.toString(); setTextColor(textColor) }
        (cell.getChildAt(1) as TextView).apply { text = holidayName(date).orEmpty(); setTextColor(textColor) }
    }
}
