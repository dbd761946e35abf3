package com.welveno.wallpaper.db

/** One browsed item: its url and the list type it was seen in. */
data class HistoryBean(val url: String, val type: Int)
