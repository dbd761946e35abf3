package com.welveno.wallpaper.util

import com.welveno.wallpaper.config.ConfigStore
import kotlin.random.Random

object CommonUtil {
    private const val RANDOM_NUMBERS = "random_numbers"

    /** Saves 16 random digits once per install (kept in the config store) and returns the saved ones. */
    @Synchronized
    fun saveRandomNumbersToLocal(): String {
        val prefs = ConfigStore.instance.get().prefs
        prefs.getString(RANDOM_NUMBERS, null)?.let { return it }
        val numbers = (1..16).joinToString("") { Random.nextInt(10).toString() }
        prefs.edit().putString(RANDOM_NUMBERS, numbers).apply()
        return numbers
    }
}
