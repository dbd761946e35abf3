package unnamed

import android.app.Activity

/** What the app does on the host activity when a reward video starts showing: nothing here. */
object RewardShowHook {
    /**
     * Each call returns a fresh no-op, safe to invoke any number of times.
     */
    fun callback(): (Activity) -> Unit = {}
}
