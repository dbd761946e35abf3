/*
 * Gson maps the JSON "records" array onto the records list.
 */
package com.welveno.tools.wallpaper

import com.google.gson.annotations.SerializedName

data class WallpaperListModel(
    @SerializedName("records")
    val records: List<Records>
)
