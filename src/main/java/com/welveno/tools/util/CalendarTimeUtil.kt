package com.welveno.tools.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A new SimpleDateFormat per call, as that class is not thread-safe.
 */
object CalendarTimeUtil {
    /** "yyyy-MM-dd" as a Date at the start of that day, or null when it does not parse. */
    fun dateStringToDate(text: String): Date? =
        runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text) }.getOrNull()
}
