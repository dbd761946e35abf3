package com.welveno.tools.wifi.bean

/** A marked signal reading: the network's name and its strength. */
data class WifiAnalysisHistoryBean(val name: String, val signal: String)
