/*
 * Each getter reads its field from a new Calendar in the device's default time zone.
 */
package com.welveno.tools.util

import java.util.Calendar

/** Today's date parts (month 1..12). */
object DateUtil {
    fun getCurrentYear() = Calendar.getInstance().get(Calendar.YEAR)

    /**
     * Calendar.MONTH counts from 0 (January is 0), so one is added.
     */
    fun getCurrentMonth() = Calendar.getInstance().get(Calendar.MONTH) + 1

    fun getCurrentDay() = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
}
