package com.welveno.tools.model

/** One ping: its round trip in ms. */
data class NetWorkPingBean(val netDelay: Long)
