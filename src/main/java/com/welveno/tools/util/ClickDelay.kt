package com.welveno.tools.util

import android.os.SystemClock
import android.view.View

/** Runs [block] on a click, ignoring further clicks within [delay] ms of the last one it ran. */
fun View.clickDelay(delay: Long = 1000, block: (View) -> Unit) {
    var last = -delay
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= delay) {
            last = now
            block(it)
        }
    }
}
