/*
 * Holds one store whose SharedPreferences come from the attached application.
 */
package com.welveno.wallpaper.config

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.atomic.AtomicReference

/** App-wide store of local settings, bound to the application at start. */
class ConfigStore private constructor() {
    lateinit var application: Application
        private set

    /**
     * Looks up the private config file on every read. Reading before attach throws, because
     * application is lateinit.
     */
    val prefs: SharedPreferences
        get() = application.getSharedPreferences("config", Context.MODE_PRIVATE)

    fun attach(application: Application) {
        this.application = application
    }

    companion object {
        /**
         * Starts out holding an instance created when the companion loads.
         */
        val instance = AtomicReference(ConfigStore())
    }
}
