/*
 * Gson-mapped wallpaper record, with each field bound to its JSON key through SerializedName.
 */
package com.welveno.tools.wallpaper

import com.google.gson.annotations.SerializedName

data class Records(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("url")
    val url: String,

    @SerializedName("wallpaperClassId")
    val wallpaperClassId: Int,
)
