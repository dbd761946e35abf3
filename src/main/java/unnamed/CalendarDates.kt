package unnamed

import java.time.LocalDate
import java.util.Date

/** The day last picked on a calendar page, for the screens that show that day. */
object SelectedDateStore {
    /**
     * Null until a page saves; one value shared by all screens.
     */
    var date: Date? = null
        private set

    fun save(date: Date?) {
        this.date = date
    }
}

/** A day of the solar (Gregorian) calendar. */
class SolarDate private constructor(private val date: LocalDate) {
    /**
     * Crosses months and years: day 31 of month 12 plus 1 gives day 1 of month 1.
     */
    fun plusDays(days: Int) = SolarDate(date.plusDays(days.toLong()))
    fun year() = date.year
    fun month() = date.monthValue
    fun day() = date.dayOfMonth

    companion object {
        /**
         * An impossible day, such as day 30 of month 2, throws DateTimeException.
         */
        fun of(year: Int, month: Int, day: Int) = SolarDate(LocalDate.of(year, month, day))
    }
}
