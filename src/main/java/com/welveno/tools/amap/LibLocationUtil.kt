/*
 * Checks location permission and gets one AMap location fix, handing the fix to callbacks.
 * requestAMapLocation builds a new client on the application context and starts it. The listener
 * destroys the client as soon as it receives a result, then calls onOk or onFail.
 */
package com.welveno.tools.amap

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.amap.api.location.AMapLocationClient

/** One location fix through AMap location. */
object LibLocationUtil {
    /**
     * True when either the fine or the coarse permission is granted; one of the two is enough.
     */
    fun isLocationPermission(activity: Activity) =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }

    /** Gives [onOk] the fix's area code, city, longitude and latitude, or calls [onFail]. */
    fun requestAMapLocation(
        activity: Activity,
        onOk: (code: String, city: String, lon: String, lat: String) -> Unit,
        onFail: () -> Unit
    ) {
        val client = AMapLocationClient(activity.applicationContext)
        client.setLocationListener { location ->
            client.onDestroy()
            // Error code 0 means success; any other code goes to onFail with no detail.
            if (location.errorCode == 0) {
                onOk(location.adCode, location.city, location.longitude.toString(), location.latitude.toString())
            } else {
                onFail()
            }
        }
        client.startLocation()
    }
}
