/*
 * Reports whether the device has a connected network by asking ConnectivityManager for the active
 * NetworkInfo; callers must hold ACCESS_NETWORK_STATE.
 */
package com.welveno.tools.wallpaper

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.annotation.RequiresPermission

object NetworkUtils {

    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    private fun getActiveNetworkInfo(context: Context): NetworkInfo? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo
    }

    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    fun isConnected(context: Context): Boolean {
        val info = getActiveNetworkInfo(context)
        // With no active network the info is null, which counts as not connected.
        return info != null && info.isConnected
    }
}
