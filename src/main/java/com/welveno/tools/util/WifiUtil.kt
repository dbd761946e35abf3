package com.welveno.tools.util

import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import com.welveno.tools.Tools

/** The connected Wi-Fi, read through the tools module's application. */
object WifiUtil {
    /**
     * WifiManager.connectionInfo is deprecated; the suppression keeps this call warning-free.
     */
    @Suppress("DEPRECATION")
    fun getConnectionInfo(): WifiInfo =
        (Tools.app.getSystemService(android.content.Context.WIFI_SERVICE) as WifiManager).connectionInfo
}
