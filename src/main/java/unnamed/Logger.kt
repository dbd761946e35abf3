package unnamed

import android.util.Log

/** The red-packet library's log, written to logcat. */
object Logger {
    /**
     * Debug lines share one fixed tag; e and i take the caller's tag.
     */
    fun d(msg: String) = Log.d("startover", msg)

    fun e(tag: String, msg: String) = Log.e(tag, msg)

    fun i(tag: String, msg: String) = Log.i(tag, msg)
}
