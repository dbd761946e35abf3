/*
 * Writes the app's messages to logcat under the tag App through one shared instance. log writes at
 * debug level, and trace writes at verbose level.
 */
package unnamed

import android.util.Log

/** The app's log, written to logcat. */
class AppLogger private constructor() {
    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    fun trace(msg: String) {
        Log.v(TAG, msg)
    }

    companion object {
        private const val TAG = "App"
        val instance = AppLogger()
    }
}
