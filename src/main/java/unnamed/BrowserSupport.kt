package unnamed

import android.content.res.Resources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchIn
import kotlin.coroutines.CoroutineContext

// Helpers of the tools wallpaper browser under the names its callers use.

typealias DensityUtils = DimenUtils

/** Gson's field name annotation. */
typealias JsonField = com.google.gson.annotations.SerializedName

/** A page of a fragment host (no member is called on it). */
interface FragmentCallbacks

/** The screen's size in pixels. */
object ScreenMetrics {
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}

/** Runs [block] in this scope on [context]. */
fun CoroutineScope.launch(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    launchIn(context, block = block)
