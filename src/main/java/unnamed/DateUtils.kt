package unnamed

import java.util.TimeZone
import kotlin.math.abs

object DateUtils {
    /** Calendar days (local time) between two instants, in either order. */
    fun daysBetween(time1: Long, time2: Long): Int = abs(day(time1) - day(time2)).toInt()

    /**
     * The zone offset at that instant puts day boundaries at local midnight. At UTC+8, 23:00 and
     * 01:00 the next local day are 1 day apart, though only 2 hours.
     */
    private fun day(time: Long) = (time + TimeZone.getDefault().getOffset(time)) / 86_400_000L
}
