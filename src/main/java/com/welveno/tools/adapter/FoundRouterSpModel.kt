/*
 * One router row: image resource id, name, star rating, point text.
 */
package com.welveno.tools.adapter

import androidx.annotation.Keep

@Keep
data class FoundRouterSpModel(
    val img: Int,
    val name: String,
    val start: Float,
    val point: String
)
