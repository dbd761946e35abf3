package unnamed

/** A value each BaseActivity takes when it is created. */
object ValueProvider {
    /**
     * Returns the same value on every call, for every activity.
     */
    fun get(): String = ""
}
