package com.welveno.ad.util

/** Whether a hot-launch splash is due: set when the app goes to the background, cleared when that splash ends. */
object ReSplashHelper {
    /**
     * Volatile, so a value set on one thread is seen by reads on others.
     */
    @Volatile
    private var reSplash = false

    fun isReSplash() = reSplash

    fun setReSplash(reSplash: Boolean) {
        this.reSplash = reSplash
    }
}
