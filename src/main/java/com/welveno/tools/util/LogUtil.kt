package com.welveno.tools.util

/** The tools module logs as the ad module does: d(tag, msg), e(msg), e(tag, msg). */
typealias LogUtil = com.welveno.ad.util.LogUtil
