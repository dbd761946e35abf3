package com.welveno.ad.config

/** The module's own ads; a type really loads on its first request and then on every [interval]-th. */
enum class LocalAdType(val interval: Int) {
    /**
     * An interval of 1 means every feed request loads.
     */
    FEED(1),
    VIDEO(2),
}
