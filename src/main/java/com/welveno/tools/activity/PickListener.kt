/*
 * Writes monthNum and dayNum on the activity, then labels must_birth_date_tv as "M月D日", so month 3
 * and day 8 give "3月8日".
 */
package com.welveno.tools.activity

import android.widget.TextView
import com.welveno.tools.R

/** Takes the birthday picked in MonthDayPickerDialog into BirthdayPersonActivity. */
class PickListener(private val activity: BirthdayPersonActivity) {
    fun onPick(month: Int, day: Int) {
        activity.monthNum = month
        activity.dayNum = day
        // If the label isn't found, ?. skips it; the fields are already set.
        activity.findViewById<TextView>(R.id.must_birth_date_tv)?.text = "${month}月${day}日"
    }
}
