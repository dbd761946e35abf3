/*
 * One row of user speeds: rank, speed, city and carrier, all strings.
 */
package com.welveno.tools.adapter

import androidx.annotation.Keep

@Keep
data class FoundUserSpModel(
    val rank: String,
    val speed: String,
    val city: String,
    val carrier: String
)
