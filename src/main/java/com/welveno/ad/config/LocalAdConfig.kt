package com.welveno.ad.config

/**
 * For example, VIDEO with interval 2 loads on requests 1, 3 and 5, but not on 2 or 4.
 */
object LocalAdConfig {
    /** Whether the [count]-th request (from 1) of a local ad of [type] really loads it. */
    fun isNeedLoad(count: Int, type: LocalAdType): Boolean = (count - 1) % type.interval == 0
}
