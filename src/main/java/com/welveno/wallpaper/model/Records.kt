package com.welveno.wallpaper.model

/** One class or wallpaper of a list answer. */
class Records(
    val id: Int,
    val name: String,
    val url: String,
    val classId: Int,
    val urls: String,
    val videoCoverImageUrl: String? = null,
    val collectNum: Int = 0
)
