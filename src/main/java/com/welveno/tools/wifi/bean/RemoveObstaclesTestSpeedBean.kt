package com.welveno.tools.wifi.bean

import java.io.Serializable

/** A site whose response time is probed; [speed] is the measured delay in ms. */
data class RemoveObstaclesTestSpeedBean(val iconResId: Int, val title: String, val url: String, var speed: Long = 0) : Serializable
