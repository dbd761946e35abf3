package com.welveno.tools.model

/** The connected Wi-Fi's signal strength in dBm. */
data class NetWorkWifiBean(val intensity: Int)
