package unnamed

import android.content.res.Resources

object ScreenUtils {
    /** The screen's width in pixels. */
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
