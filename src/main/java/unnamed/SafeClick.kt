package unnamed

import android.os.SystemClock
import android.view.View

/** A click listener that ignores a repeat within half a second. */
fun View.setSafeClickListener(onClick: () -> Unit) {
    // Starting at -500 lets the first click through even just after boot.
    var last = -500L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= 500) {
            last = now
            onClick()
        }
    }
}
