package com.welveno.tools.util

/** The tools module logs through the ad module's LogUtil. */
typealias LogUtil = com.welveno.ad.util.LogUtil
