package unnamed

/** Whether the next red-packet page to resume shows an interstitial. */
object InterstitialState {
    /**
     * Held in memory only, so a new process starts at false.
     */
    private var pending = false

    fun isPending() = pending

    fun setPending(pending: Boolean) {
        this.pending = pending
    }
}
