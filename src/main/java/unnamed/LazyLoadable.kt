package unnamed

/** A page that loads when first shown, and hears of a manual tap and of the app returning from the background. */
interface LazyLoadable {
    fun lazyLoadData()
    fun manualClick()
    fun appFromBackground()
}
