package com.welveno.tools.wifi.bean

/** One entry of a troubleshooting menu. */
data class RemoveObstaclesBean(val iconResId: Int, val title: String, val isHot: Boolean)
