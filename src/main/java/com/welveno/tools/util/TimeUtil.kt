package com.welveno.tools.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Dates and labels of the weather pages: days counted from today, and the 3-hourly line's labels. */
object TimeUtil {
    /** Labels of a day's 3-hourly line: 00:00, 03:00 .. 21:00. */
    val timeStrings = (0 until 24 step 3).map { "%02d:00".format(it) }

    /** Labels of the line from now on: 现在, 3小时后 .. 21小时后. */
    val futureTimeStrings = listOf("现在") + (3 until 24 step 3).map { "${it}小时后" }

    /**
     * Accepts unpadded month and day; throws when the text does not parse.
     */
    fun dateStringToDate(date: String): Date = SimpleDateFormat("yyyy-M-d", Locale.CHINA).parse(date)!!

    /** The day [delay] days from today, as MM/dd. */
    fun getDelayDay(delay: Int): String = SimpleDateFormat("MM/dd", Locale.CHINA).format(day(delay))

    /** 昨天, 今天, 明天, else the weekday (周一..周日) of the day [delay] days from today. */
    fun getDelayWeek(delay: Int): String = when (delay) {
        -1 -> "昨天"
        0 -> "今天"
        1 -> "明天"
        else -> SimpleDateFormat("EEE", Locale.CHINA).format(day(delay))
    }

    /**
     * add rolls over months and years, so -1 on the 1st gives the previous month's last day.
     */
    private fun day(delay: Int): Date = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, delay) }.time
}
