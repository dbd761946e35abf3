package com.welveno.ad.net

/** A local feed ad: three image URLs, top to bottom, and where a tap on the bottom one leads. */
data class FeedBean(
    val topUrl: String?,
    val url: String?,
    val bottomUrl: String?,
    val jumpType: String?,
    val jumpUrl: String?,
)
