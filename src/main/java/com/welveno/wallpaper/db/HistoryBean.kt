package com.welveno.wallpaper.db

/** One browsed item: its url and the list type it was seen in. */
data class HistoryBean(override val url: String, override val type: Int) : BaseDbBean(url = url, type = type)
