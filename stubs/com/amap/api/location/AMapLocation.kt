/* Stand-in for AMap location's (com.amap.api.location) AMapLocation: one fix, errorCode 0 when it succeeded. */
package com.amap.api.location

class AMapLocation(
    val errorCode: Int,
    val longitude: Double = 0.0,
    val latitude: Double = 0.0,
    val city: String = "",
    val adCode: String = "",
)

fun interface AMapLocationListener {
    fun onLocationChanged(location: AMapLocation)
}
