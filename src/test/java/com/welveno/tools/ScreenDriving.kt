package com.welveno.tools

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Lets the main looper run [ms] of its time. */
internal fun idle(ms: Long = 10) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Runs the main looper, [step] ms of its time at once, until [condition] holds or [seconds] have passed. */
internal fun waitFor(seconds: Long = 10, step: Long = 10, condition: () -> Boolean) {
    // The deadline runs on wall-clock time, while each pass advances the looper's own clock by
    // [step].
    val deadline = System.currentTimeMillis() + seconds * 1000
    while (!condition() && System.currentTimeMillis() < deadline) {
        idle(step)
        // Real time has to pass too, so work on background threads, such as network calls, can
        // finish between passes.
        Thread.sleep(10)
    }
    // Checked once more after the loop, so a condition that comes true at the deadline still
    // passes.
    assertTrue("timed out", condition())
}
