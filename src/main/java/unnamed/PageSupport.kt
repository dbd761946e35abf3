package unnamed

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.View
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welveno.wallpaper.model.GroupLiveRecord

// Helpers of the wallpaper pages under the names their callers use.

/** Runs [action] on a click, ignoring clicks within [interval] ms of the last one that ran. */
fun View.clickNoRepeat(interval: Long = 500, action: (View) -> Unit) {
    // Starting at -interval lets the first click through even just after boot.
    var last = -interval
    setOnClickListener {
        // Uptime ignores wall-clock changes, so setting the clock back cannot block clicks.
        val now = SystemClock.uptimeMillis()
        if (now - last >= interval) {
            last = now
            action(it)
        }
    }
}

fun View.show() { visibility = View.VISIBLE }
/**
 * INVISIBLE keeps the view's space in the layout; gone() frees it.
 */
fun View.hide() { visibility = View.INVISIBLE }
fun View.gone() { visibility = View.GONE }

/** dp to px on the screen's density. */
object DimenUtils {
    /**
     * Rounds to nearest on the system density: 1.5dp at density 3 is 4.5+0.5, so 5px.
     */
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    fun dp2px(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    fun dp(dp: Int): Int = dp2px(dp.toFloat())
}

fun Int.dpToPx(): Int = DimenUtils.dp(this)
fun Float.dp2px(): Int = DimenUtils.dp2px(this)

object NetworkChecker {
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
}

/** Whether the v2 class API (v2/wallpaperClass) serves the class lists. */
object ApiSwitch {
    /**
     * A public var, so isEnabled returns whatever a caller last set.
     */
    var enabled = true
    fun isEnabled() = enabled
}

object ListUtils {
    fun <T> copyOf(list: List<T>): MutableList<T> = list.toMutableList()
    /**
     * Returns fewer than n items when the list is shorter; the input list is left unchanged.
     */
    fun <T> takeRandom(list: List<T>, n: Int): List<T> = list.shuffled().take(n)
}

/** The repository type argument of the view models. */
open class BaseModel<T>

/** A group row (type 1) or the ad row after it (type 2). */
class GroupListItem(val record: GroupLiveRecord, override val itemType: Int) : MultiItemEntity
