package unnamed

import android.view.View

/** Fades a tip in. */
object TipsAnimator {
    fun start(view: View) {
        // Starts fully transparent even if the view was already visible.
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(600).start()
    }
}
