package com.welveno.tools.wallpaper

import unnamed.JsonField

/**
 * Each field is mapped from the JSON key named in its annotation.
 */
data class Records(
    @JsonField("id")
    val id: Int,

    @JsonField("name")
    val name: String,

    @JsonField("url")
    val url: String,

    @JsonField("wallpaperClassId")
    val wallpaperClassId: Int,
)
