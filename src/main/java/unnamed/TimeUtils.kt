package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    /** A duration as hh:mm:ss, with the days before it when there are any. */
    fun convertToDaysAndHoursFormat(millis: Long): String {
        val s = millis / 1000
        // Example: 90061000 ms is 90061 s, one day plus 3661 s, shown as "1天01:01:01".
        val time = String.format(Locale.ROOT, "%02d:%02d:%02d", s / 3600 % 24, s / 60 % 60, s % 60)
        return if (s >= 86400) "${s / 86400}天$time" else time
    }

    /**
     * Uses the device's time zone.
     */
    fun getTodayDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date())
}
