/*
 * Stand-in for AMap location's (com.amap.api.location) AMapLocationClient, a device service: a fix
 * is the device's last known location (Android's LocationManager), its city and area code come from
 * Android's Geocoder; it is reported on the main thread, as AMap does. Error 12: no location
 * permission; error 4: no fix.
 */
package com.amap.api.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import java.util.Locale

class AMapLocationClient(private val context: Context) {
    private var listener: AMapLocationListener? = null

    fun setLocationListener(listener: AMapLocationListener) {
        this.listener = listener
    }

    fun startLocation() {
        val result = locate()
        Handler(Looper.getMainLooper()).post { listener?.onLocationChanged(result) }
    }

    fun onDestroy() {
        listener = null
    }

    @Suppress("DEPRECATION", "MissingPermission")
    private fun locate(): AMapLocation {
        val permitted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        if (!permitted) return AMapLocation(12)
        val manager = context.getSystemService(LocationManager::class.java)
        val fix = manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            ?: return AMapLocation(4)
        val address = runCatching { Geocoder(context, Locale.CHINA).getFromLocation(fix.latitude, fix.longitude, 1) }
            .getOrNull()?.firstOrNull()
        // adCode is the Geocoder's postal code here; AMap's adCode is its administrative district
        // code, a different number.
        return AMapLocation(0, fix.longitude, fix.latitude, address?.locality.orEmpty(), address?.postalCode.orEmpty())
    }
}
