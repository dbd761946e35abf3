/*
 * Checks the active network through the context SQAdManager.init stored; no active network counts
 * as disconnected.
 */
package com.welveno.ad.util

import android.content.Context
import android.net.ConnectivityManager
import com.welveno.ad.SQAdManager

object NetworkUtil {
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val cm = SQAdManager.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }
}
