package unnamed

import android.os.Build
import android.os.SystemClock

/** This device as the red-packet API's requests describe it: when it booted (epoch seconds) and its model. */
object DeviceInfo {
    /**
     * Wall clock minus time since boot, deep sleep included, so it moves if the clock is changed.
     */
    val startTime get() = (System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000
    val model: String get() = Build.MODEL
}
