/*
 * Logs connectivity changes through AppLogger, using one shared instance registered against the
 * application context.
 */
package com.welveno.wallpaper.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import unnamed.AppLogger

/** Logs network changes; registered once per process by whichever start path comes first. */
class MyBroadReceiver private constructor() : BroadcastReceiver() {
    private var registered = false

    @Synchronized
    fun register(context: Context) {
        // The flag is checked and set under the instance lock, so a second register call, from any
        // thread, returns without adding another registration.
        if (registered) return
        context.applicationContext.registerReceiver(this, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        registered = true
    }

    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra counts as false, so such a broadcast logs connected: true.
        val connected = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
        AppLogger.instance.log("network connected: $connected")
    }

    companion object {
        val instance = MyBroadReceiver()
    }
}
