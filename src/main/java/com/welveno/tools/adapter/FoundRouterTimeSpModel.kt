/*
 * One row: a name, a float progress and rate text, kept by @Keep.
 */
package com.welveno.tools.adapter

import androidx.annotation.Keep

@Keep
data class FoundRouterTimeSpModel(
    val name: String,
    val process: Float,
    val rate: String
)
