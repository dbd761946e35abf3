package unnamed

import android.icu.util.ChineseCalendar
import java.util.Date

/** A day of the Chinese lunar calendar; [year] is the lunar year by its Gregorian number. */
class LunarCalendar(val year: Int, val month: Int, val day: Int, val isLeapMonth: Boolean) {
    companion object {
        fun fromDate(date: Date): LunarCalendar {
            // MONTH is zero-based, hence +1; IS_LEAP_MONTH is 1 in a leap month. Example: extended
            // year 4661 gives 2024.
            val c = ChineseCalendar(date)
            // ChineseCalendar counts its extended years from 2637 BC
            return LunarCalendar(
                c.get(ChineseCalendar.EXTENDED_YEAR) - 2637, c.get(ChineseCalendar.MONTH) + 1,
                c.get(ChineseCalendar.DAY_OF_MONTH), c.get(ChineseCalendar.IS_LEAP_MONTH) == 1
            )
        }
    }
}
