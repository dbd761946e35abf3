package unnamed

import android.view.View

/** Sets [action] as [view]'s click; the view, held inactive by [ViewHelper.prepare], takes clicks after [delay] ms. */
object ClickHelper {
    fun setDelayedClick(view: View, delay: Long, action: () -> Unit) {
        view.setOnClickListener { action() }
        // Clicks are ignored while the view is disabled. Without prepare, the view takes clicks at
        // once.
        view.postDelayed({ view.isEnabled = true }, delay)
    }
}

object ViewHelper {
    /** Holds [view] inactive until its click is set. */
    fun prepare(view: View) {
        view.isEnabled = false
    }
}

/** Sets [action] as this view's click, dropping clicks within [ms] of the last one taken. */
fun View.clickWithDebounce(ms: Long = 500, action: () -> Unit) = clickNoRepeat(ms) { action() }
