package unnamed

/** Per-app display switches: one setting per flag, defaulting to this app's value. */
class DisplaySettings private constructor() {
    var largeScreen = false

    /** History types 3 and 4 trade places on read. */
    var swapTypes = false

    fun isLargeScreen(): Boolean = largeScreen

    /** The user page and its lists: tablet and folded layouts, avatar placeholder, profile editing locked. */
    var tablet = false
    var folded = false
    var loggedIn = false
    var editLocked = false

    companion object {
        val instance = DisplaySettings()

        fun shouldSwap(): Boolean = instance.swapTypes

        fun isTablet(): Boolean = instance.tablet

        fun isFolded(): Boolean = instance.folded

        fun isLoggedIn(): Boolean = instance.loggedIn

        fun isEditLocked(): Boolean = instance.editLocked
    }
}
