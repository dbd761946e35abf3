package unnamed

import android.content.res.Resources

// Helpers of the tools wallpaper browser under the names its callers use.

/** A page of a fragment host (no member is called on it). */
interface FragmentCallbacks

/** The screen's size in pixels. */
object ScreenMetrics {
    /**
     * Uses system resources, not an activity's, so the result ignores the app's window size.
     */
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
