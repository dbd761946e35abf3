/*
 * Holds the app's display flags in one mutable instance. The companion's readers return that
 * instance's current values, so a change made through instance shows at the next read. Every flag
 * starts false except showItemName, which starts true. Nothing here synchronizes access, so the
 * fields should be set from one thread.
 */
package unnamed

/** Per-app display switches: one setting per flag, defaulting to this app's value. */
class DisplaySettings private constructor() {
    var largeScreen = false

    /** History types 3 and 4 trade places on read. */
    var swapTypes = false

    /**
     * This reads the same field as the largeScreen property, so the two always agree.
     */
    fun isLargeScreen(): Boolean = largeScreen

    // Wallpaper page variants.
    var topImmersive = false
    var darkStatusBar = false
    var funMode = false
    var emojiSetMode = false
    var avatarModeA = false
    var avatarModeB = false
    var wallpaperTitleMode = false
    var tabDividerMode = false
    var searchTabMode = false
    var searchTabModeAlt = false
    var showDividers = false
    var showTabIndicator = false
    var hideClassifyButton = false
    var beautifulMode = false
    var headViewShown = false
    var groupCountEnabled = false
    var countFromPics = false
    var gridLayout = false
    var tablet = false
    var folded = false
    var notched = false
    var wideScreen = false
    /**
     * This is the only flag that starts true: item names show unless it is turned off.
     */
    var showItemName = true
    var minorMode = false
    var restricted = false
    var hideLogo = false
    // User page.
    var loggedIn = false
    var editLocked = false

    companion object {
        /**
         * The private constructor keeps this the only instance, and every companion reader uses
         * it.
         */
        val instance = DisplaySettings()

        /**
         * Returns swapTypes from the shared instance.
         */
        fun shouldSwap(): Boolean = instance.swapTypes

        fun isTopImmersive() = instance.topImmersive
        fun isDarkStatusBar() = instance.darkStatusBar
        fun isFunMode() = instance.funMode
        fun isEmojiSetMode() = instance.emojiSetMode
        fun isAvatarModeA() = instance.avatarModeA
        fun isAvatarModeB() = instance.avatarModeB
        fun isWallpaperTitleMode() = instance.wallpaperTitleMode
        fun isTabDividerMode() = instance.tabDividerMode
        fun isSearchTabMode() = instance.searchTabMode
        fun isSearchTabModeAlt() = instance.searchTabModeAlt
        fun isShowDividers() = instance.showDividers
        fun isShowTabIndicator() = instance.showTabIndicator
        fun isHideClassifyButton() = instance.hideClassifyButton
        fun isBeautifulMode() = instance.beautifulMode
        fun isHeadViewShown() = instance.headViewShown
        fun isGroupCountEnabled() = instance.groupCountEnabled
        fun isCountFromPics() = instance.countFromPics
        fun isGridLayout() = instance.gridLayout
        fun isTablet() = instance.tablet
        fun isFolded() = instance.folded
        fun isNotched() = instance.notched
        fun isWideScreen() = instance.wideScreen
        fun isShowItemName() = instance.showItemName
        /**
         * These three are properties rather than functions, so callers read them without
         * parentheses.
         */
        val isMinorMode get() = instance.minorMode
        val isRestricted get() = instance.restricted
        val isHideLogo get() = instance.hideLogo
        /**
         * Both user-page flags start false.
         */
        fun isLoggedIn(): Boolean = instance.loggedIn
        fun isEditLocked(): Boolean = instance.editLocked
    }
}
