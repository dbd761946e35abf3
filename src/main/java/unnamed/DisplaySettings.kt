package unnamed

/** Per-app display switches: one setting per flag, defaulting to this app's value. */
class DisplaySettings private constructor() {
    var largeScreen = false

    /** History types 3 and 4 trade places on read. */
    var swapTypes = false

    fun isLargeScreen(): Boolean = largeScreen

    companion object {
        val instance = DisplaySettings()

        fun shouldSwap(): Boolean = instance.swapTypes
    }
}
